/*
 * Binds LoginActivity's back arrow, title and two input fields for ButterKnife. It also routes the
 * back arrow, the login button and the two third-party buttons to onClick through debouncing
 * listeners. The click views are kept in an array so unbind can remove each listener after nulling
 * the fields.
 */
package com.telnodor.doujiang.app.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnodor.doujiang.R;

import me.grantland.widget.AutofitTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View[] clickViews;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'actionTitle'", AutofitTextView.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'passwordEdit'", EditText.class);
    // The back arrow appears both as a field above and in this list, so it is looked up twice:
    // once typed, once as a plain click source.
    int[] ids = {R.id.img_back, R.id.login_btn, R.id.wx_login, R.id.wb_login};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.actionTitle = null;
    target.mobileEdit = null;
    target.passwordEdit = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
