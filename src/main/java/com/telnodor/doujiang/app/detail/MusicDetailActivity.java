/*
 * Plays one audio item fetched by id and shows its progress. loadData requests the item, and
 * convertUI fills the cover and title, resets the MediaPlayer made in init, points it at the
 * item's URL and prepares it asynchronously. Once prepared, the listener records the duration,
 * shows the play button and starts an 80 ms timer whose task posts position updates to the main
 * thread. The play button, onPause, onResume and onDestroy all drive that same player, while
 * start, pause, stop and the completion listener record the last state in currentState.
 */
package com.telnodor.doujiang.app.detail;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.telnodor.doujiang.R;
import com.telnodor.doujiang.app.user.LoginActivity;
import com.telnodor.doujiang.http.HttpResponse;
import com.telnodor.doujiang.http.MyCallBack;
import com.telnodor.doujiang.http.NewsApiHelper;
import com.telnodor.doujiang.mylibrary.manager.ThreadManager;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.utils.ThreeLoginAndShareHelper;
import com.telnodor.doujiang.vo.home.NewsItemVo;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import me.grantland.widget.AutofitTextView;

public class MusicDetailActivity extends DetailBaseAc {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.action_title)
    AutofitTextView actionTitle;
    @BindView(R.id.end_title)
    TextView endTitle;
    @BindView(R.id.music_progress)
    ProgressBar musicProgress;
    @BindView(R.id.current_progress)
    TextView currentProgress;
    @BindView(R.id.total_progress)
    TextView totalProgress;
    @BindView(R.id.music_player_layout)
    LinearLayout musicPlayerLayout;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.bg_img)
    ImageView bgImage;
    /**
     * Track length in milliseconds, set when preparation finishes; the timer task divides by it to
     * scale the position to thousandths, which is why the timer is scheduled only from the
     * prepared listener.
     */
    int duration;
    private Timer timer = new Timer();

    /**
     * Has no null check, so it relies on init having created the player; its callers are the play
     * button and onResume.
     */
    public void start() {
        mediaPlayer.start();
        currentState = MediaStatus.play;
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = MediaStatus.pause;
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            currentState = MediaStatus.stop;
            timer.cancel();
        }
    }

    MediaPlayer mediaPlayer;

    /**
     * Runs on the timer's background thread, so the view updates are posted to the main thread.
     * Example: at position 45000 ms of a 180000 ms track, 45000 * 1000 / 180000 gives 450.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            ThreadManager.doInMainThread(() -> {
                int position = mediaPlayer.getCurrentPosition();
                currentProgress.setText(AppUtils.formatDateMs(position));
                int progress = position * 1000 / duration;
                musicProgress.setProgress(progress);
            });
        }
    };

    private MediaStatus currentState;

    enum MediaStatus {
        play, pause, stop
    }

    @Override
    public void init() {
        super.init();
        imgBack.setVisibility(View.VISIBLE);
        imgBack.setOnClickListener(view -> mActivity.finish());
        endTitle.setVisibility(View.VISIBLE);
        endTitle.setText("分享");
        endTitle.setOnClickListener(view -> share());
        // The button decides by the player's actual state, not by currentState, and its icon then
        // shows the action the next tap will take.
        play.setOnClickListener(view -> {
            if (mediaPlayer.isPlaying()){
                pause();
                play.setImageResource(R.mipmap.music_player_play);
            }else {
                start();
                play.setImageResource(R.mipmap.music_player_pause);
            }
        });
        mediaPlayer = new MediaPlayer();
    }

    private void share() {
        if (AppUtils.isSign()) {
            if (TextUtils.isEmpty(itemVo.getUrl())){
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
        NewsApiHelper.videoDetail(id, new MyCallBack(mActivity) {
            @Override
            public void onSuccessful(HttpResponse response) {
                itemVo = AppUtils.getBean(response, NewsItemVo.class);
                itemVo.setType(1);
                convertUI();
            }
        });
    }

    private void convertUI() {
        // Without a URL nothing is filled in and the player is never prepared.
        if (TextUtils.isEmpty(itemVo.getUrl())) {
            return;
        }
        AppUtils.loadImg(mActivity, bgImage, itemVo.getImageUrl());
        actionTitle.setText(itemVo.getName());
        // reset returns the player to its idle state, which setDataSource requires.
        mediaPlayer.reset();//重置为初始状态
        try {
            mediaPlayer.setDataSource(mActivity, Uri.parse(itemVo.getUrl()));
            mediaPlayer.prepareAsync();//异步准备
            mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                // Runs once preparation ends: the duration is known only now, so the timer that
                // divides by it starts here, first after 80 ms and then every 80 ms.
                duration = mediaPlayer.getDuration();
                play.setVisibility(View.VISIBLE);
                loadingDialog.dismiss();
                //开启计时器
                timer.schedule(timerTask, 80, 80);
                totalProgress.setText(AppUtils.formatDateMs(duration));
            });
            // On completion the player stays prepared, so start() plays it again from the beginning
            // and the timer keeps running.
            mediaPlayer.setOnCompletionListener(mp -> currentState = MediaStatus.stop);//音频播放完毕的监听
        } catch (IOException e) {
            // If the URL cannot be opened the trace is printed and the player stays unprepared, so
            // the timer never starts.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only a track that was started and has not reached its end, so a fresh screen
        // does not autoplay and a finished track does not restart.
        if (mediaPlayer.getCurrentPosition() > 0 && mediaPlayer.getCurrentPosition() != duration) {
            start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        timer.cancel();
        // Posted, so that a progress update the timer has already posted runs before the release.
        ThreadManager.doInMainThread(mediaPlayer::release);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_music_detail;
    }

    @Override
    protected boolean isArticle() {
        return false;
    }
}
