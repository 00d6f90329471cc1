/*
 * Opens the home screen and waits for its recommendation list to fill, then lets pending
 * main-thread work settle. After that it walks the visible view tree, printing each non-empty
 * text, and draws the decor view into a PNG. It inherits the per-test server and the start and
 * waitUntil helpers from AppTest.
 */
package com.telnodor.doujiang;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnodor.doujiang.app.main.MainAc;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): launches MainAc through MyApp against the API server stand-in, prints the
 * texts on screen and saves target/screenshots/main.png. Not a test: surefire runs it only by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        MainAc main = start(MainAc.class, null);
        RecyclerView recommends = (RecyclerView) main.findViewById(R.id.home_recommend_ry);
        waitUntil(() -> recommends.getAdapter().getItemCount() > 0);
        // Fifty rounds of a 20 ms sleep plus an idle, about one second, give replies posted from
        // other threads time to be handled before drawing.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = main.getWindow().getDecorView();
        printTexts(root);
        // The bitmap is sized to the laid-out decor, and createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/main.png");
        // Creates target/screenshots when it is missing; an existing file is overwritten.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
