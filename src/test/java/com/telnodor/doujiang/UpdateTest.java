package com.telnodor.doujiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnodor.doujiang.app.main.MainAc;
import com.telnodor.doujiang.config.AppConfig;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * AppConfig.SD_ADS_PATH is fixed when the class loads, while Robolectric gives each test its own
 * external storage: this class runs in a sandbox of its own (native graphics) so that the path
 * is this test's.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateTest extends AppTest {

    @Test
    public void newerVersionDownloadsAndOpensTheInstaller() throws Exception {
        MainAc main = start(MainAc.class, null);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("2.0", ((TextView) dialog.findViewById(R.id.version)).getText());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
        click(dialog.findViewById(R.id.update));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("com.telnodor.doujiang.fileprovider", install.getData().getAuthority());
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.update_progress)).getProgress());
        assertEquals(20000, new File(AppConfig.SD_ADS_PATH, "tag.apk").length());

        // A forced update stays on the back key, and a download with no announced length is whole.
        restartServer(data -> {
            data.getAsJsonObject("version").addProperty("isForce", 1);
            data.getAsJsonObject("version").addProperty("chunked", true);
        });
        new File(AppConfig.SD_ADS_PATH, "tag.apk").delete();
        MainAc again = start(MainAc.class, null);
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.cancel).getVisibility());
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        click(forced.findViewById(R.id.update));
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(20000, new File(AppConfig.SD_ADS_PATH, "tag.apk").length());
    }
}
