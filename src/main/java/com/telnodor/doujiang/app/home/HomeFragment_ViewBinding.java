/*
 * Binds HomeFragment's view fields to views found under a given root view, and sends clicks on
 * four layouts to the fragment's single onClick method. The constructor looks up each required
 * view by id, casts it and stores it on the target. Each clickable view is also kept in a private
 * field so that unbind can detach its listener later. unbind clears the fragment's fields and the
 * listeners, and may run only once per binding.
 */
package com.telnodor.doujiang.app.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnodor.doujiang.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Holds the news_layout view only so unbind can remove its click listener after the fragment's
   * own field has been cleared.
   */
  private View view7f0900dc;

  private View view7f0900d6;

  private View view7f09019c;

  private View view7f090143;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if no view has this id under source or
    // if it is not a Banner, so a layout without it fails at bind time rather than later.
    target.home_banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'home_banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.news_layout, "field 'news_layout' and method 'onClick'");
    target.news_layout = Utils.castView(view, R.id.news_layout, "field 'news_layout'", LinearLayout.class);
    view7f0900dc = view;
    // Butterknife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // after one click, further clicks on any of these four layouts are dropped until the next
    // frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four layouts call the same onClick with the clicked view, so the fragment has to
        // tell them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_layout, "field 'music_layout' and method 'onClick'");
    target.music_layout = Utils.castView(view, R.id.music_layout, "field 'music_layout'", LinearLayout.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_layout, "field 'video_layout' and method 'onClick'");
    target.video_layout = Utils.castView(view, R.id.video_layout, "field 'video_layout'", LinearLayout.class);
    view7f09019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star_layout, "field 'star_layout' and method 'onClick'");
    target.star_layout = Utils.castView(view, R.id.star_layout, "field 'star_layout'", LinearLayout.class);
    view7f090143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.home_recommend_ry = Utils.findRequiredViewAsType(source, R.id.home_recommend_ry, "field 'home_recommend_ry'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.home_banner = null;
    target.news_layout = null;
    target.music_layout = null;
    target.video_layout = null;
    target.star_layout = null;
    target.home_recommend_ry = null;

    // The anonymous listeners capture the fragment, so a listener left on a view would keep the
    // fragment reachable after unbind.
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f09019c.setOnClickListener(null);
    view7f09019c = null;
    view7f090143.setOnClickListener(null);
    view7f090143 = null;
  }
}
