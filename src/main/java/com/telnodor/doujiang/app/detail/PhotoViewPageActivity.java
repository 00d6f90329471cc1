/*
 * Shows the album images of one star in a swipeable pager. The StarItemVo and the starting index
 * arrive as intent extras, one ImageView is built and loaded per album entry, and the pager opens
 * at that index. loadData does nothing, so all input comes from the intent.
 */
package com.telnodor.doujiang.app.detail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnodor.doujiang.R;
import com.telnodor.doujiang.app.detail.adapter.PicReviewAdapter;
import com.telnodor.doujiang.base.BaseAc;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.star.StarItemVo;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class PhotoViewPageActivity extends BaseAc<StarItemVo.AlbumListBean> {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.action_title)
    AutofitTextView actionTitle;
    @BindView(R.id.end_title)
    TextView endTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private StarItemVo itemVo;
    private int position;

    @Override
    public void init() {
        imgBack.setVisibility(View.VISIBLE);
        try {
            // Any failure reading the extras, such as missing extras, finishes the activity.
            itemVo = (StarItemVo) getIntent().getExtras().getSerializable("data");
            position = getIntent().getExtras().getInt("position");
        } catch (Exception e) {
            mActivity.finish();
        }
        ArrayList<ImageView> pics = new ArrayList<>();
        // All images are created up front, one per album entry and in album order, so position
        // indexes this list.
        for (StarItemVo.AlbumListBean vo: itemVo.getAlbumList()) {
            ImageView simpleImgV = new ImageView(mActivity);
            AppUtils.loadImg(mActivity,simpleImgV,vo.getUrl());
            pics.add(simpleImgV);
        }
        PicReviewAdapter adapter = new PicReviewAdapter(pics);
        viewPager.setAdapter(adapter);
        // Example: with three images and position 2, the pager opens on the third.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.finish();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_review_pics_layout;
    }
}
