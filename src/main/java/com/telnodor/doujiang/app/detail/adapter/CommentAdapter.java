/*
 * Renders CommentVo entries in a RecyclerView through CommRyAdapter. Every position uses the
 * comment_list_item layout. bindData fills each row with a circle-cropped avatar, the user's
 * nickname, the creation time formatted by AppUtils.appFormat and the comment text.
 */
package com.telnodor.doujiang.app.detail.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnodor.doujiang.R;
import com.telnodor.doujiang.mylibrary.comm.CommHolder;
import com.telnodor.doujiang.mylibrary.comm.CommRyAdapter;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.comment.CommentVo;

import java.util.ArrayList;

public class CommentAdapter extends CommRyAdapter<CommentVo> {

    public CommentAdapter(Activity mContext, ArrayList<CommentVo> mList) {
        super(mContext, mList);

    }

    /**
     * The position argument i is not used; each row depends only on its CommentVo.
     */
    @Override protected void bindData(CommHolder holder, CommentVo vo, int i) {
        ImageView icon = holder.getView(R.id.icon);
        // The avatar is loaded asynchronously into the recycled ImageView from the user's avatar
        // URL.
        AppUtils.loadCircleImg(mContext,icon,vo.getUserAvatar());
        TextView nickName = holder.getView(R.id.user_nickname);
        nickName.setText(vo.getUserNick());
        TextView addTime = holder.getView(R.id.add_time);
        addTime.setText(AppUtils.appFormat(vo.getCreatedTime()));
        TextView content = holder.getView(R.id.comment_content);
        content.setText(vo.getContent());
    }

    @Override protected int getLayoutRes(int i) {
        return R.layout.comment_list_item;
    }
}
