/*
 * Binds DetailBaseAc's comment list and add-comment button for ButterKnife, with button taps
 * routed to addComment. unbind nulls the list field and removes the button's listener.
 */
package com.telnodor.doujiang.app.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnodor.doujiang.R;

public class DetailBaseAc_ViewBinding implements Unbinder {
  private DetailBaseAc target;

  private View addCommentView;

  @UiThread
  public DetailBaseAc_ViewBinding(final DetailBaseAc target, View source) {
    this.target = target;

    View view;
    target.commentRecycle = Utils.findRequiredViewAsType(source, R.id.comment_recycle, "field 'commentRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_comment, "method 'addComment'");
    addCommentView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // current one, so a quick double tap opens the input dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailBaseAc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentRecycle = null;

    addCommentView.setOnClickListener(null);
    addCommentView = null;
  }
}
