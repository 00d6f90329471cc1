/*
 * Looks up the nine views of the music screen by id and stores them in the activity's fields after
 * the parent binding has bound its own, then clears them again in unbind. The single-argument
 * constructor uses the window's decor view as the root for every lookup.
 */
package com.telnodor.doujiang.app.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telnodor.doujiang.R;

import me.grantland.widget.AutofitTextView;

public class MusicDetailActivity_ViewBinding extends DetailBaseAc_ViewBinding {
    private MusicDetailActivity target;

    @UiThread
    public MusicDetailActivity_ViewBinding(MusicDetailActivity target) {
        // Binding through the decor view means the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MusicDetailActivity_ViewBinding(MusicDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if a view with the id is missing or has another type, so
        // the layout must contain every one of these.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.actionTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'actionTitle'", AutofitTextView.class);
        target.endTitle = Utils.findRequiredViewAsType(source, R.id.end_title, "field 'endTitle'", TextView.class);
        target.musicProgress = Utils.findRequiredViewAsType(source, R.id.music_progress, "field 'musicProgress'", ProgressBar.class);
        target.currentProgress = Utils.findRequiredViewAsType(source, R.id.current_progress, "field 'currentProgress'", TextView.class);
        target.totalProgress = Utils.findRequiredViewAsType(source, R.id.total_progress, "field 'totalProgress'", TextView.class);
        target.musicPlayerLayout = Utils.findRequiredViewAsType(source, R.id.music_player_layout, "field 'musicPlayerLayout'", LinearLayout.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bgImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        MusicDetailActivity target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.actionTitle = null;
        target.endTitle = null;
        target.musicProgress = null;
        target.currentProgress = null;
        target.totalProgress = null;
        target.musicPlayerLayout = null;
        target.play = null;
        target.bgImage = null;

        // The parent is unbound last, after this class has cleared its own fields.
        super.unbind();
    }
}
