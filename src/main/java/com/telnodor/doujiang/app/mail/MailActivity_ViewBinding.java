/*
 * Binds MailActivity's back arrow, title and list for ButterKnife. The back arrow is both a field
 * and the source of debounced clicks sent to onClick. unbind nulls the three fields and removes
 * that listener.
 */
package com.telnodor.doujiang.app.mail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnodor.doujiang.R;

import me.grantland.widget.AutofitTextView;

public class MailActivity_ViewBinding implements Unbinder {
  private MailActivity target;

  private View imgBackView;

  @UiThread
  public MailActivity_ViewBinding(final MailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView only checks the type of the view
    // already found, instead of searching again.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'actionTitle'", AutofitTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.actionTitle = null;
    target.recyclerView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
