/*
 * Fills a star row with a circular avatar, a name, a follower count and a follow button whose text
 * and background show isFocus. Tapping the button follows or unfollows through the star API, and a
 * signed-out user is sent to login instead. On success the callback changes the item's isFocus in
 * place, shows a toast and redraws the list, so the row is bound again with the new state. Nothing
 * local changes unless the request succeeds.
 */
package com.telnodor.doujiang.app.home.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnodor.doujiang.R;
import com.telnodor.doujiang.http.HttpResponse;
import com.telnodor.doujiang.http.MyCallBack;
import com.telnodor.doujiang.http.StarApiHelper;
import com.telnodor.doujiang.mylibrary.comm.CommHolder;
import com.telnodor.doujiang.mylibrary.comm.CommRyAdapter;
import com.telnodor.doujiang.utils.ActivityJumpHelper;
import com.telnodor.doujiang.utils.AppToast;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.star.StarItemVo;

import java.util.ArrayList;

public class StarListAdapter extends CommRyAdapter<StarItemVo> {
    public StarListAdapter(Activity mContext, ArrayList<StarItemVo> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected void bindData(CommHolder commHolder, StarItemVo data, int position) {
        ImageView imgIcon = commHolder.getView(R.id.icon);
        AppUtils.loadCircleImg(mContext, imgIcon, data.getAvatar());
        TextView title = commHolder.getView(R.id.name);
        title.setText(data.getName());
        TextView lookUpNum = commHolder.getView(R.id.look_up_num);
        // The count is an int, so it is turned into text before setText.
        lookUpNum.setText(String.valueOf(data.getFoucsNum()));
        TextView status = commHolder.getView(R.id.status);
        // Only 1 counts as followed; any other value shows the unfollowed state.
        if (data.getIsFocus() == 1) {
            status.setText("已关注");
            status.setBackgroundResource(R.drawable.action_focus_shape_3);
        } else {
            status.setText("关注");
            status.setBackgroundResource(R.drawable.action_unfocus_shape_3);
        }
        // The listener is set again on each bind and captures this row's current item, so a
        // recycled view acts on the right data.
        status.setOnClickListener(v -> {
            focus(data);
        });
    }

    private void focus(StarItemVo data) {
        // Stops before any request when the user is not signed in.
        if (!AppUtils.isSign()) {
            ActivityJumpHelper.goLogin(mContext);
            return;
        }
        // The current flag decides the call: a followed item is unfollowed, and any other is
        // followed.
        if (data.getIsFocus() == 1) {
            StarApiHelper.cancelFocus(data.getId(), new MyCallBack(mContext) {
                @Override
                public void onSuccessful(HttpResponse response) {
                    data.setIsFocus(0);
                    AppToast.toast(mContext, "已取消关注");
                    // Redrawing all rows makes this row show the new button text and background.
                    notifyDataSetChanged();
                }
            });
        } else {
            StarApiHelper.focus(data.getId(), new MyCallBack(mContext) {
                @Override
                public void onSuccessful(HttpResponse response) {
                    data.setIsFocus(1);
                    AppToast.toast(mContext, "关注成功");
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.star_list_item;
    }
}
