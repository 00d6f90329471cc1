/*
 * Fills one video row with an image from imageUrl, the item's name and the formatted update time.
 * It uses a single layout for every position.
 */
package com.telnodor.doujiang.app.home.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnodor.doujiang.R;
import com.telnodor.doujiang.mylibrary.comm.CommHolder;
import com.telnodor.doujiang.mylibrary.comm.CommRyAdapter;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.home.NewsItemVo;

import java.util.ArrayList;

public class VideoListAdapter extends CommRyAdapter<NewsItemVo> {

    public VideoListAdapter(Activity context, ArrayList<NewsItemVo> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected void bindData(CommHolder commHolder, NewsItemVo data, int position) {
        ImageView imgIcon = commHolder.getView(R.id.icon);
        // Video rows read imageUrl and name, while news rows read image and title.
        AppUtils.loadImg(mContext, imgIcon, data.getImageUrl());
        TextView title = commHolder.getView(R.id.title);
        title.setText(data.getName());
        TextView time = commHolder.getView(R.id.time);
        time.setText(AppUtils.appFormat(data.getUpdatedTime()));
    }

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.video_list_item;
    }
}
