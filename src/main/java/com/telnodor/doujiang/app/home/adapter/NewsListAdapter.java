/*
 * Fills one news row with an image, a title and the updated time passed through the app's date
 * formatter. It uses a single layout for every position.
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

public class NewsListAdapter extends CommRyAdapter<NewsItemVo> {

    public NewsListAdapter(Activity mContext, ArrayList<NewsItemVo> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected void bindData(CommHolder commHolder, NewsItemVo data, int position) {
        ImageView imgIcon = commHolder.getView(R.id.icon);
        // News rows read image, while the video adapter reads imageUrl.
        AppUtils.loadImg(mContext, imgIcon, data.getImage());
        TextView title = commHolder.getView(R.id.title);
        title.setText(data.getTitle());
        TextView time = commHolder.getView(R.id.time);
        // appFormat turns updatedTime into display text.
        time.setText(AppUtils.appFormat(data.getUpdatedTime()));
    }

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.news_list_item;
    }
}
