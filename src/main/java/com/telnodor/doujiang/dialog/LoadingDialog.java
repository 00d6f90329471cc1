/*
 * Wraps a full-screen modal with a transparent background that shows a loading image. Callers pair
 * show and dismiss around their own work.
 */
package com.telnodor.doujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.telnodor.doujiang.R;
import com.telnodor.doujiang.config.GlideApp;

public class LoadingDialog {
    private Dialog dialog;

    public LoadingDialog(Activity activity) {
        dialog = new Dialog(activity, R.style.fullscreenNotTitle);
        // A ColorDrawable with no color is transparent, so only the inflated layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        View view = LayoutInflater.from(activity).inflate(R.layout.loading_dialog, null);
        ImageView loadingImage = view.findViewById(R.id.loading_img);
        // Glide loads the drawable into the view once, at construction, and not again on each
        // show.
        GlideApp.with(activity)
                .load(R.drawable.loading)
                .into(loadingImage);
        dialog.setContentView(view);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
