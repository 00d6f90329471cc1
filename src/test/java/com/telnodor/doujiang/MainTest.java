package com.telnodor.doujiang;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telnodor.doujiang.app.detail.MusicDetailActivity;
import com.telnodor.doujiang.app.home.activity.MusicActivity;
import com.telnodor.doujiang.app.home.activity.NewsActivity;
import com.telnodor.doujiang.app.home.activity.StarActivity;
import com.telnodor.doujiang.app.home.activity.VideoActivity;
import com.telnodor.doujiang.app.main.MainAc;
import com.telnodor.doujiang.app.web.WebActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainTest extends AppTest {

    @Test
    public void homeShowsBannersTilesAndRecommendations() throws Exception {
        MainAc main = start(MainAc.class, null);
        Banner banner = (Banner) main.findViewById(R.id.home_banner);
        RecyclerView recommends = (RecyclerView) main.findViewById(R.id.home_recommend_ry);
        // The banner gets its adapter and the recommendation list its three items from separate
        // requests, so the wait covers both.
        waitUntil(() -> banner.getAdapter() != null && recommends.getAdapter().getItemCount() == 3);
        banner.getChildAt(0).performClick();
        assertEquals("http://www.example/event/1", nextStarted(WebActivity.class).getStringExtra("url"));
        // The tiles and screens arrays pair up by index, so both must keep the same order.
        int[] tiles = {R.id.news_layout, R.id.music_layout, R.id.video_layout, R.id.star_layout};
        Class<?>[] screens = {NewsActivity.class, MusicActivity.class, VideoActivity.class, StarActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(main.findViewById(tiles[i]));
            nextStarted(screens[i]);
        }
        // Measuring and laying out by hand to 480 by 800 makes the list create its row views
        // before one is clicked.
        recommends.measure(0, 0);
        recommends.layout(0, 0, 480, 800);
        recommends.getChildAt(1).performClick();
        // The second recommendation is a music item with id 2.
        assertEquals(2, nextStarted(MusicDetailActivity.class).getLongExtra("id", 0));
    }

    @Test
    public void forcedUpdateHidesCancelAndAFailedDownloadOffersRetry() throws Exception {
        // Sets isForce to 1 in the version data, which must hide the cancel button.
        restartServer(data -> data.getAsJsonObject("version").addProperty("isForce", 1));
        start(MainAc.class, null);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        // Stopping the server makes the download started by the update button fail.
        server.stop();
        click(dialog.findViewById(R.id.update));
        // On failure the dialog title changes to the download-error message, and the update button
        // offers a retry.
        waitUntil(() -> "下载出错了~".equals(((TextView) dialog.findViewById(R.id.title)).getText().toString()));
        assertEquals("重新下载", ((TextView) dialog.findViewById(R.id.update)).getText());
    }
}
