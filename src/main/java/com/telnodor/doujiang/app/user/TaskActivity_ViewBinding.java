/*
 * Binds TaskActivity's views from the inflated layout and sends back-arrow clicks to its onClick;
 * unbind reverses both. The back view is both a field and a click target. It is looked up once,
 * cast, and kept in imgBackView so that unbind can detach its listener.
 */
package com.telnodor.doujiang.app.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnodor.doujiang.R;

import me.grantland.widget.AutofitTextView;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  private View imgBackView;

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife fails with this description if the layout has no view with this id, so a renamed
    // id shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'actionTitle'", AutofitTextView.class);
    target.taskVote = Utils.findRequiredViewAsType(source, R.id.task_vote, "field 'taskVote'", TextView.class);
    target.taskShare = Utils.findRequiredViewAsType(source, R.id.task_share, "field 'taskShare'", TextView.class);
    target.taskBuy = Utils.findRequiredViewAsType(source, R.id.task_buy, "field 'taskBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // A second unbind fails here instead of clearing fields on a target that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.actionTitle = null;
    target.taskVote = null;
    target.taskShare = null;
    target.taskBuy = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
