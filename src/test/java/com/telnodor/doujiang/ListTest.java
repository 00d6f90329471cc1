package com.telnodor.doujiang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.telnodor.doujiang.app.detail.ArticleDetailActivity;
import com.telnodor.doujiang.app.detail.MusicDetailActivity;
import com.telnodor.doujiang.app.detail.VideoDetailActivity;
import com.telnodor.doujiang.app.home.activity.MusicActivity;
import com.telnodor.doujiang.app.home.activity.NewsActivity;
import com.telnodor.doujiang.app.home.activity.StarActivity;
import com.telnodor.doujiang.app.home.activity.VideoActivity;
import com.telnodor.doujiang.app.user.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ListTest extends AppTest {

    static RecyclerView list(android.app.Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recycle_view);
    }

    /**
     * Scrolls the list to its end, as a user's fling does.
     */
    static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Five seconds of clock time let the smooth scroll finish and the load-more request go
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        // Drags 250 px downward, from y=50 to y=300, in a single move.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    @Test
    public void newsListPagesRefreshesAndOpensArticle() throws Exception {
        NewsActivity news = start(NewsActivity.class, null);
        RecyclerView list = list(news);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // A failed load-more leaves the next one free to ask again.
        System.setProperty("doujiang.api", "http://127.0.0.1:1");
        scrollToEnd(list);
        waitUntil(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        // Restores the real port so the retry below can reach the server.
        System.setProperty("doujiang.api", "http://127.0.0.1:" + server.port());
        // Scrolling back to the top first lets the next scroll to the end reach the bottom afresh.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        scrollToEnd(list);
        // 20 + 2: the failed attempt must not block this second page.
        waitUntil(() -> list.getAdapter().getItemCount() == 22);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        pullDown(news.findViewById(R.id.refresh_layout));
        // A refresh replaces the list with the first page again, going from 22 back to 20.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        list.getChildAt(1).performClick();
        // The second row holds the item with id 2.
        assertEquals(2, nextStarted(ArticleDetailActivity.class).getLongExtra("id", 0));
    }

    @Test
    public void musicAndVideoListsShowTheirResources() throws Exception {
        MusicActivity music = start(MusicActivity.class, null);
        waitUntil(() -> list(music).getAdapter().getItemCount() == 4);
        assertEquals("歌曲 1", ((TextView) list(music).getChildAt(0).findViewById(R.id.title)).getText());
        list(music).getChildAt(0).performClick();
        assertEquals(1, nextStarted(MusicDetailActivity.class).getLongExtra("id", 0));
        VideoActivity video = start(VideoActivity.class, null);
        waitUntil(() -> list(video).getAdapter().getItemCount() == 4);
        list(video).getChildAt(0).performClick();
        // The first video in the stub data has id 5.
        assertEquals(5, nextStarted(VideoDetailActivity.class).getLongExtra("id", 0));
    }

    @Test
    public void artistGridPagesAndFollows() throws Exception {
        StarActivity stars = start(StarActivity.class, null);
        RecyclerView grid = list(stars);
        waitUntil(() -> grid.getAdapter().getItemCount() == 50);
        click(grid.getChildAt(0).findViewById(R.id.status));
        // Following while signed out sends the user to the sign-in screen.
        nextStarted(LoginActivity.class);
        scrollToEnd(grid);
        waitUntil(() -> grid.getAdapter().getItemCount() == 52);

        // Sign-in goes through the real screen, so the later follow requests carry the new
        // session.
        signIn("13800000001", "secret1");
        grid.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        TextView first = grid.getChildAt(0).findViewById(R.id.status);
        // The first artist starts out unfollowed for this user.
        assertEquals("关注", first.getText());
        click(first);
        // One tap follows and the button shows the followed label; a second tap switches it back.
        waitUntil(() -> "已关注".equals(((TextView) grid.getChildAt(0).findViewById(R.id.status)).getText()));
        click(grid.getChildAt(0).findViewById(R.id.status));
        waitUntil(() -> "关注".equals(((TextView) grid.getChildAt(0).findViewById(R.id.status)).getText()));
    }
}
