/*
 * Checks two things: that the swipe-back gesture acts on real screens, and that removing a
 * favourite clears every copy of it. drag sends a down, two moves and an up to the decor view. It
 * then advances the clock by a second so any slide-out animation and the finish that follows it
 * can run.
 */
package com.telnodor.doujiang;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.telnodor.doujiang.app.home.activity.NewsActivity;
import com.telnodor.doujiang.app.main.MainAc;
import com.telnodor.doujiang.utils.AppUtils;
import com.telnodor.doujiang.vo.home.NewsItemVo;

import org.junit.Test;

import java.time.Duration;

public class FoundationTest extends AppTest {

    static void drag(Activity activity, float fromX, float toX) {
        View decor = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        // The midway move crosses the slop and starts the drag; the second move sets the final
        // offset.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, 200, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void swipeFromTheLeftEdgeFinishesAScreen() {
        NewsActivity news = start(NewsActivity.class, null);
        float width = news.getWindow().getDecorView().getWidth();
        // A down at x=100 lies outside the edge zone, so even a full-width drag leaves the screen
        // open.
        drag(news, 100, width);
        assertFalse(news.isFinishing());
        // Releasing at a quarter of the width stays under the one-third threshold, so the content
        // springs back.
        drag(news, 2, width / 4);
        assertFalse(news.isFinishing());
        MainAc main = start(MainAc.class, null);
        // The home screen stays open even after a full-width drag from the edge.
        drag(main, 2, width);
        assertFalse(main.isFinishing());
        // 0.8 of the width passes one third, so the screen slides out and finishes.
        drag(news, 2, width * 0.8f);
        assertTrue(news.isFinishing());
    }

    @Test
    public void removingAFavouriteRemovesEveryCopy() {
        Gson gson = new Gson();
        NewsItemVo first = gson.fromJson("{\"id\":1}", NewsItemVo.class);
        // The same item is added twice, so removal by id 1 must clear both copies while id 2
        // stays.
        AppUtils.addFavorite(first);
        AppUtils.addFavorite(first);
        AppUtils.addFavorite(gson.fromJson("{\"id\":2}", NewsItemVo.class));
        AppUtils.removeFavorite(1);
        assertFalse(AppUtils.isFavorite(1));
        assertTrue(AppUtils.isFavorite(2));
    }
}
