/*
 * Shows the task centre with a back arrow that closes the screen and one task request that fills
 * three labels. Each label reads 已完成 when the server marks that task done and 未完成 otherwise.
 * BaseAc binds the views before loadData runs, so the callback can write to the labels directly.
 */
package com.telnodor.doujiang.app.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnodor.doujiang.R;
import com.telnodor.doujiang.base.BaseAc;
import com.telnodor.doujiang.http.HttpResponse;
import com.telnodor.doujiang.http.MyCallBack;
import com.telnodor.doujiang.http.UserApiHelper;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.user.TaskVo;

import me.grantland.widget.AutofitTextView;

/**
 * 任务中心: whether today's vote, share and buy tasks are done.
 */
public class TaskActivity extends BaseAc<Object> {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.action_title)
    AutofitTextView actionTitle;
    @BindView(R.id.task_vote)
    TextView taskVote;
    @BindView(R.id.task_share)
    TextView taskShare;
    @BindView(R.id.task_buy)
    TextView taskBuy;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_task;
    }

    @Override
    public void init() {
        imgBack.setVisibility(View.VISIBLE);
        actionTitle.setText("任务中心");
    }

    @Override
    public void loadData() {
        // Only the ok reply reaches onSuccessful, on the main thread. Any other reply goes to
        // MyCallBack's failure or sign-in handling, and the labels keep their layout text.
        UserApiHelper.task(new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                TaskVo vo = AppUtils.getBean(response, TaskVo.class);
                taskVote.setText(vo.isVote() ? "已完成" : "未完成");
                taskShare.setText(vo.isShare() ? "已完成" : "未完成");
                taskBuy.setText(vo.isBuy() ? "已完成" : "未完成");
            }
        });
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        mActivity.finish();
    }
}
