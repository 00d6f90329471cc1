/*
 * Shows a single video item. loadData requests the item's details by id through NewsApiHelper, and
 * the success callback stores the parsed NewsItemVo in the inherited itemVo. convertUI then fills
 * the player and the text fields from that item. The end-title view shares the item's URL when the
 * user is signed in and otherwise opens the login screen. The lifecycle methods forward to JzvdStd
 * so playback pauses, resumes and is released along with the activity.
 */
package com.telnodor.doujiang.app.detail;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.telnodor.doujiang.R;
import com.telnodor.doujiang.app.user.LoginActivity;
import com.telnodor.doujiang.http.HttpResponse;
import com.telnodor.doujiang.http.MyCallBack;
import com.telnodor.doujiang.http.NewsApiHelper;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.utils.ThreeLoginAndShareHelper;
import com.telnodor.doujiang.vo.home.NewsItemVo;

/**
 * 视频详情
 */

public class VideoDetailActivity extends DetailBaseAc {

    /**
     * These fields are assigned by VideoDetailActivity_ViewBinding and cleared again when it
     * unbinds.
     */
    @BindView(R.id.date) TextView date;
    @BindView(R.id.end_title) TextView endTitle;
    @BindView(R.id.play_count) TextView playCount;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.video_player) JzvdStd videoPlayer;

    @Override
    public void init() {
        super.init();
        endTitle.setOnClickListener(v -> share());
    }

    private void share() {
        if (AppUtils.isSign()) {

            // An empty URL means there is nothing to share, so the tap is silently ignored.
            if (TextUtils.isEmpty(itemVo.getUrl())) {
                return;
            }
            ThreeLoginAndShareHelper.share(mActivity, itemVo.getUrl());
        } else {
            jump(LoginActivity.class);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // id and mActivity come from the base class; the callback runs only on a successful
        // response.
        NewsApiHelper.videoDetail(id, new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                // The bean parsed from the response replaces itemVo, and its type is set to 2
                // before the UI is rendered from it.
                itemVo = AppUtils.getBean(response, NewsItemVo.class);
                itemVo.setType(2);
                convertUI();
            }
        });
    }

    private void convertUI() {
        // The inherited loading dialog is dismissed only here, after data has arrived.
        loadingDialog.dismiss();
        AppUtils.loadImg(mActivity, videoPlayer.thumbImageView, itemVo.getImageUrl());
        // The player gets the item URL with an empty title and starts playing as soon as the data
        // is shown.
        videoPlayer.setUp(itemVo.getUrl(), "", JzvdStd.SCREEN_WINDOW_NORMAL);
        videoPlayer.startVideo();
        title.setText(itemVo.getAuthor());
        date.setText(AppUtils.appFormat(itemVo.getCreatedTime()));
        playCount.setText(String.valueOf(itemVo.getClickNum()));

        // The player's own back button closes the activity.
        videoPlayer.backButton.setOnClickListener(v -> mActivity.finish());
    }

    @Override public int getLayoutRes() {
        return R.layout.activity_video_detail;
    }

    @Override protected boolean isArticle() {
        return false;
    }

    @Override protected void onResume() {
        super.onResume();
        JzvdStd.goOnPlayOnResume();
    }

    @Override protected void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Any exception thrown while releasing the players is swallowed, so teardown finishes
        // quietly after super.onDestroy has already run.
        try {
            JzvdStd.releaseAllVideos();
        } catch (Exception e) {
        }

    }
}
