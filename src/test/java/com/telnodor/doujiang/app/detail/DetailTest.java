/*
 * Robolectric tests of the four detail screens, each opened with its content id as a long id extra
 * built by withId. They cover an article with its comments, a music player, a video player, and an
 * artist profile with its album, blog copy and follow button. Screens fill from loaded data, so
 * checks poll with waitUntil, and actions that need an account must start LoginActivity until
 * signIn has run. The media tests register a length for the media URL with ShadowMediaPlayer
 * before opening the screen, so the shadow player can prepare it.
 */
package com.telnodor.doujiang.app.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnodor.doujiang.AppTest;
import com.telnodor.doujiang.R;
import com.telnodor.doujiang.app.user.LoginActivity;

import cn.jzvd.JzvdStd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

public class DetailTest extends AppTest {

    static Intent withId(Class<?> cls, long id) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void articleShowsAndTakesCommentsFromSignedInUsers() throws Exception {
        ArticleDetailActivity article = start(ArticleDetailActivity.class, withId(ArticleDetailActivity.class, 3));
        waitUntil(() -> text(article, R.id.title).equals("新闻标题 3"));
        assertEquals("第 3 篇新闻的正文。", text(article, R.id.content));
        // Commenting without an account must start LoginActivity.
        click(article.findViewById(R.id.add_comment));
        nextStarted(LoginActivity.class);

        signIn("13800000001", "secret1");
        click(article.findViewById(R.id.add_comment));
        Dialog input = ShadowDialog.getLatestDialog();
        // An empty comment is refused at once, before any request.
        click(input.findViewById(R.id.submit));
        assertEquals("输入字段不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.input_edit)).setText("写得好");
        click(input.findViewById(R.id.submit));
        RecyclerView comments = (RecyclerView) article.findViewById(R.id.comment_recycle);
        // The posted comment comes back as the only row, shown with the nickname of signed-in user
        // 1.
        waitUntil(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("写得好", ((TextView) comments.getChildAt(0).findViewById(R.id.comment_content)).getText());
        assertEquals("豆豆", ((TextView) comments.getChildAt(0).findViewById(R.id.user_nickname)).getText());
    }

    @Test
    public void musicPlaysPausesAndShowsProgress() throws Exception {
        // MediaInfo(120000, 0) gives 120 s of media with no preparation delay, which the screen
        // shows as 02:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("http://media.example/music/1.mp3")), new ShadowMediaPlayer.MediaInfo(120000, 0));
        // Built with a controller rather than start, so the test can later pause, stop and destroy
        // the screen.
        ActivityController<MusicDetailActivity> controller =
                Robolectric.buildActivity(MusicDetailActivity.class, withId(MusicDetailActivity.class, 1)).setup();
        MusicDetailActivity music = controller.get();
        waitUntil(() -> text(music, R.id.total_progress).equals("02:00"));
        assertEquals("歌曲 1", text(music, R.id.action_title));
        // mediaPlayer is read directly, which works because this test is in the activity's
        // package.
        MediaPlayer player = music.mediaPlayer;
        click(music.findViewById(R.id.play));
        assertTrue(player.isPlaying());
        // 30 s of 120 s is a quarter: the bar reads 250, so its maximum is 1000, and the time
        // reads 00:30.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        ProgressBar progress = (ProgressBar) music.findViewById(R.id.music_progress);
        waitUntil(() -> progress.getProgress() == 250);
        assertEquals("00:30", text(music, R.id.current_progress));
        click(music.findViewById(R.id.play));
        assertFalse(player.isPlaying());

        // Played to the end, it plays again from the start, with progress shown.
        click(music.findViewById(R.id.play));
        // 100 s more from 00:30 passes the 120 s end, so playback stops on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        waitUntil(() -> !player.isPlaying());
        // Playing after the end restarts from 0: 30 s later the bar reads 250 again.
        click(music.findViewById(R.id.play));
        assertTrue(player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        waitUntil(() -> progress.getProgress() == 250);
        // Destroying the screen must release the player; END is the shadow state after release,
        // reached once queued main-thread work has run.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void videoStartsWithItsUrl() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("http://media.example/video/6.mp4")), new ShadowMediaPlayer.MediaInfo(60000, 0));
        VideoDetailActivity video = start(VideoDetailActivity.class, withId(VideoDetailActivity.class, 6));
        waitUntil(() -> text(video, R.id.title).equals("视频作者 6"));
        assertEquals("480", text(video, R.id.play_count));
        JzvdStd player = (JzvdStd) video.findViewById(R.id.video_player);
        // The player holds the video URL and is still preparing, not yet playing.
        assertEquals("http://media.example/video/6.mp4", player.jzDataSource.getCurrentUrl());
        assertEquals(JzvdStd.CURRENT_STATE_PREPARING, player.currentState);
    }

    @Test
    public void artistShowsProfileAlbumFollowAndCopiesBlog() throws Exception {
        StarDetailActivity star = start(StarDetailActivity.class, withId(StarDetailActivity.class, 2));
        RecyclerView pics = (RecyclerView) star.findViewById(R.id.pics_recycle);
        waitUntil(() -> pics.getAdapter().getItemCount() == 3);
        assertEquals("周屿", text(star, R.id.data_name));
        assertEquals("170cm", text(star, R.id.data_height));
        assertEquals("北京", text(star, R.id.data_location));
        assertEquals("舞蹈", text(star, R.id.data_specialty));
        assertEquals("20", text(star, R.id.tickets_num));

        // Tapping the second picture starts the viewer, and started with that intent it opens on
        // page 1, so the tapped index travels in the intent.
        pics.getChildAt(1).performClick();
        Intent photos = nextStarted(PhotoViewPageActivity.class);
        PhotoViewPageActivity viewer = start(PhotoViewPageActivity.class, photos);
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.view_pager)).getCurrentItem());

        // Tapping the name copies the artist's blog address to the clipboard.
        click(star.findViewById(R.id.name));
        ClipboardManager clipboard = (ClipboardManager) star.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("weibo.com/star2", clipboard.getText().toString());

        // Following first asks for sign-in; after signIn, each tap flips the button between
        // followed and follow once the reply arrives.
        click(star.findViewById(R.id.focus_btn));
        nextStarted(LoginActivity.class);
        signIn("13800000001", "secret1");
        click(star.findViewById(R.id.focus_btn));
        waitUntil(() -> text(star, R.id.focus_btn).equals("已关注"));
        click(star.findViewById(R.id.focus_btn));
        waitUntil(() -> text(star, R.id.focus_btn).equals("关注"));
    }
}
