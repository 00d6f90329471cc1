/*
 * Binds MainAc's two tab views for ButterKnife. Each tab is both a field and a click source routed
 * to onClick. The views are also kept apart from the fields, so unbind can remove their listeners
 * after the fields are nulled.
 */
package com.telnodor.doujiang.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnodor.doujiang.R;

public class MainAc_ViewBinding implements Unbinder {
  private MainAc target;

  private View tabHomeView;

  private View tabRankView;

  @UiThread
  public MainAc_ViewBinding(final MainAc target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onClick'");
    target.tabHome = Utils.castView(view, R.id.tab_home, "field 'tabHome'", TextView.class);
    tabHomeView = view;
    // Both tabs share one handler, which tells them apart by the id of the clicked view passed in
    // as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rank, "field 'tabRank' and method 'onClick'");
    target.tabRank = Utils.castView(view, R.id.tab_rank, "field 'tabRank'", TextView.class);
    tabRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAc target = this.target;
    // Clearing target before the fields means a second unbind throws instead of touching detached
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabHome = null;
    target.tabRank = null;

    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabRankView.setOnClickListener(null);
    tabRankView = null;
  }
}
