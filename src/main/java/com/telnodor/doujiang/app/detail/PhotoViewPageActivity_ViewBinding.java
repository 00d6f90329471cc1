/*
 * Binds the four views of the picture pager screen by id into the activity and routes back-button
 * clicks to its onClick; unbind clears the fields and detaches that listener. It stands alone
 * rather than extending a parent binding.
 */
package com.telnodor.doujiang.app.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnodor.doujiang.R;

import me.grantland.widget.AutofitTextView;

public class PhotoViewPageActivity_ViewBinding implements Unbinder {
  private PhotoViewPageActivity target;

  private View imgBackView;

  @UiThread
  public PhotoViewPageActivity_ViewBinding(PhotoViewPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewPageActivity_ViewBinding(final PhotoViewPageActivity target, View source) {
    this.target = target;

    View view;
    // The back view is fetched once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept so unbind can remove the listener after the field itself has been nulled.
    imgBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'actionTitle'", AutofitTextView.class);
    target.endTitle = Utils.findRequiredViewAsType(source, R.id.end_title, "field 'endTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewPageActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.actionTitle = null;
    target.endTitle = null;
    target.viewPager = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
