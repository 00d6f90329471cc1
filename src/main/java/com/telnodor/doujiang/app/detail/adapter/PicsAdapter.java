/*
 * RecyclerView adapter for a star's album images. Each AlbumListBean is bound into the
 * star_detail_pics_adapter layout by loading its URL into the icon ImageView with
 * AppUtils.loadImg.
 */
package com.telnodor.doujiang.app.detail.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.telnodor.doujiang.R;
import com.telnodor.doujiang.mylibrary.comm.CommHolder;
import com.telnodor.doujiang.mylibrary.comm.CommRyAdapter;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.star.StarItemVo;

import java.util.ArrayList;

public class PicsAdapter extends CommRyAdapter<StarItemVo.AlbumListBean> {

    public PicsAdapter(Activity mContext, ArrayList<StarItemVo.AlbumListBean> mList) {
        super(mContext, mList);
    }

    @Override protected void bindData(CommHolder holder, StarItemVo.AlbumListBean albumListBean, int i) {
        ImageView icon = holder.getView(R.id.icon);
        // The image is loaded from the bean's URL into the recycled icon view.
        AppUtils.loadImg(mContext,icon,albumListBean.getUrl());
    }

    /**
     * Every position uses the same layout, so there is a single view type.
     */
    @Override protected int getLayoutRes(int i) {
        return R.layout.star_detail_pics_adapter;
    }
}
