/*
 * Binds StarActivity's back button, title, header image and list view from a source view into the
 * activity's fields, and sends back-button clicks to the activity's onClick through a debouncing
 * listener. The constructor must run after the layout is in place, because each lookup is required
 * and fails when its id is missing. unbind clears the fields and the click listener, and it can
 * succeed only once.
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

import com.telnodor.doujiang.R;

import me.grantland.widget.AutofitTextView;

public class StarActivity_ViewBinding implements Unbinder {
  private StarActivity target;

  /**
   * Holds the back-button view so unbind can detach its click listener after the activity's fields
   * are cleared.
   */
  private View view2131296426;

  @UiThread
  public StarActivity_ViewBinding(StarActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarActivity_ViewBinding(final StarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'actionTitle'", AutofitTextView.class);
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.star_header_img, "field 'headerImg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.imgBack = null;
    target.actionTitle = null;
    target.headerImg = null;
    target.recyclerView = null;

    view2131296426.setOnClickListener(null);
    view2131296426 = null;
  }
}
