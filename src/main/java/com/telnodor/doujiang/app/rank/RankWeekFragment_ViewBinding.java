/*
 * Binds three views of a rank-week fragment's layout to that fragment's fields, then clears them
 * again. The constructor looks up each view by id under source and casts it to the field's type.
 * unbind() nulls those fields along with its own reference to the fragment, so it works only once
 * per binding.
 */
package com.telnodor.doujiang.app.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnodor.doujiang.R;

public class RankWeekFragment_ViewBinding implements Unbinder {
  private RankWeekFragment target;

  @UiThread
  public RankWeekFragment_ViewBinding(RankWeekFragment target, View source) {
    this.target = target;

    // A missing id makes the lookup throw, quoting the field description passed here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankWeekFragment target = this.target;
    // A second unbind() call lands here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
  }
}
