/*
 * Fills one music row with a circular image, the item's name and its author, and uses a single
 * layout for every position.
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

public class MusicListAdapter extends CommRyAdapter<NewsItemVo> {
    public MusicListAdapter(Activity context, ArrayList<NewsItemVo> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected void bindData(CommHolder commHolder, NewsItemVo data, int position) {
        ImageView imgIcon = commHolder.getView(R.id.icon);
        // Music rows read imageUrl, not image.
        AppUtils.loadCircleImg(mContext, imgIcon, data.getImageUrl());
        TextView title = commHolder.getView(R.id.title);
        // Shows name rather than title, so a music item needs name set.
        title.setText(data.getName());
        TextView author = commHolder.getView(R.id.author);
        author.setText(data.getAuthor());
    }

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.music_list_item;
    }
}
