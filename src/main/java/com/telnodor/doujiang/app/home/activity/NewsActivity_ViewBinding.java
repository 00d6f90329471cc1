/*
 * Binds NewsActivity's back button, title, refresh layout and list from its window, sending
 * back-button clicks to the activity's onClick. The one-argument constructor roots the lookups at
 * the window's decor view. unbind nulls the activity's fields, removes the back button's listener,
 * and throws if called again.
 */
package com.telnodor.doujiang.app.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnodor.doujiang.R;

import me.grantland.widget.AutofitTextView;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * Kept only so unbind can reach the back button after imgBack has been cleared.
   */
  private View view2131296426;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // Delegates with the decor view as root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming imgBack and onClick if the layout lacks img_back.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296426 = view;
    // Butterknife's debouncing drops repeat clicks that arrive before the next frame, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'actionTitle'", AutofitTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) {
      // target is null only after an earlier unbind, so a repeated call fails here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgBack = null;
    target.actionTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener drops its reference to the activity.
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
  }
}
