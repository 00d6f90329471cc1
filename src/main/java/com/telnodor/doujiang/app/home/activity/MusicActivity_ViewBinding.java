/*
 * Binds MusicActivity's header and list views from its window and sends clicks on the back button
 * to the activity's onClick. The one-argument constructor uses the window's decor view as the
 * root, and the two-argument constructor does the lookups. unbind clears the activity's fields and
 * the back button's listener, and may run only once.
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

public class MusicActivity_ViewBinding implements Unbinder {
  private MusicActivity target;

  /**
   * Holds the back button view only so unbind can detach its listener after imgBack is nulled.
   */
  private View view2131296426;

  @UiThread
  public MusicActivity_ViewBinding(MusicActivity target) {
    // Uses the decor view as the search root, so every view in the window can be found, and
    // delegates to the constructor below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicActivity_ViewBinding(final MusicActivity target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException naming the field and method if img_back is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no listeners; the activity wires the refresh and list behaviour
    // itself.
    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'actionTitle'", AutofitTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicActivity target = this.target;
    if (target == null) {
      // A second unbind throws because target was already cleared by the first.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgBack = null;
    target.actionTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Detaches the debouncing listener, which holds the activity, so the view no longer keeps it
    // reachable.
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
  }
}
