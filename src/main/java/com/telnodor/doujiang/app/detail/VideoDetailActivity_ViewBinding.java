/*
 * Extends the base detail binding. The super constructor binds the DetailBaseAc fields first, and
 * then the five views specific to the video layout are looked up as required views of the expected
 * types. unbind nulls those fields and then delegates to super.unbind, so the base fields are
 * cleared too. A repeated unbind throws IllegalStateException.
 */
package com.telnodor.doujiang.app.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.telnodor.doujiang.R;

public class VideoDetailActivity_ViewBinding extends DetailBaseAc_ViewBinding {
  private VideoDetailActivity target;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    super(target, source);

    // This subclass keeps its own typed reference to the activity, separate from the parent
    // binder's.
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", JzvdStd.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.endTitle = Utils.findRequiredViewAsType(source, R.id.end_title, "field 'endTitle'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.playCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'playCount'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing fields makes a second unbind fail fast at the check
    // above.
    this.target = null;

    target.videoPlayer = null;
    target.title = null;
    target.endTitle = null;
    target.date = null;
    target.playCount = null;

    // The parent unbind runs last, after this class's own fields have been cleared.
    super.unbind();
  }
}
