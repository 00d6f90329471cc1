/*
 * Fills one recommendation row with a rounded thumbnail, a title, a badge chosen by item type and
 * a heat count taken from the click number. The same layout is used for every position.
 */
package com.telnodor.doujiang.app.home.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnodor.doujiang.R;
import com.telnodor.doujiang.mylibrary.comm.CommHolder;
import com.telnodor.doujiang.mylibrary.comm.CommRyAdapter;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.home.NewsItemVo;

import java.util.ArrayList;
import java.util.Locale;

public class HomeRecommendAdapter extends CommRyAdapter<NewsItemVo> {
    public HomeRecommendAdapter(Activity context, ArrayList<NewsItemVo> mDatas) {
        super(context, mDatas);
    }

    @Override
    protected void bindData(CommHolder commHolder, NewsItemVo data, int position) {
        ImageView imgIcon = commHolder.getView(R.id.icon);
        // Uses image, and falls back to imageUrl when image is null or empty.
        String imgUrl = TextUtils.isEmpty(data.getImage()) ? data.getImageUrl() : data.getImage();
        // 10 is the corner radius passed to the loader.
        AppUtils.loadRoundedCorners(mContext, imgIcon, imgUrl, 10);
        TextView title = commHolder.getView(R.id.title);
        title.setText(data.getTitle());
        ImageView cardLogo = commHolder.getView(R.id.card_logo);
        // Type 1 shows the music badge, type 2 the video badge, and any other value the news
        // badge.
        if (data.getType() == 1) {
            cardLogo.setImageResource(R.mipmap.home_card_music);
        } else if (data.getType() == 2) {
            cardLogo.setImageResource(R.mipmap.home_card_video);
        } else {
            cardLogo.setImageResource(R.mipmap.home_card_news);
        }
        TextView playCount = commHolder.getView(R.id.play_count);
        // Locale.CHINA fixes how the number is formatted; for example, clickNum 42 shows the label
        // followed by 42.
        playCount.setText(String.format(Locale.CHINA, "热度: %d", data.getClickNum()));
    }

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.home_recommend_list_item;
    }
}
