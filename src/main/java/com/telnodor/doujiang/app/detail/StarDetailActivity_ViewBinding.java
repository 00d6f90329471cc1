/*
 * Binds a StarDetailActivity's views from a root view into the activity's fields, looking up each
 * one by id with butterknife's Utils. Those helpers fail when a required id is missing or the view
 * has the wrong type. Five of the views also get a debouncing click listener that forwards to the
 * activity's single onClick. Those views are kept in fields of this binder so unbind can later
 * detach the listeners. unbind clears the activity fields and the listeners and is meant to run
 * once, since a second call throws.
 */
package com.telnodor.doujiang.app.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnodor.doujiang.R;

import me.grantland.widget.AutofitTextView;

public class StarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; a non-null value means the bindings are live, and unbind nulls it to
   * mark them cleared.
   */
  private StarDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the four fields below serve the same
   * purpose for their views.
   */
  private View imgBackClickView;

  private View endTitleClickView;

  private View nameClickView;

  private View focusBtnClickView;

  private View voteLayoutClickView;

  @UiThread
  public StarDetailActivity_ViewBinding(StarDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarDetailActivity_ViewBinding(final StarDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and is used in the error message if the
    // id is not in the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView checks that the found view really is an ImageView before it is stored in the
    // activity field.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so a
    // double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views route to this same target.onClick, so that method must tell
        // them apart by the view passed in.
        target.onClick(p0);
      }
    });
    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'actionTitle'", AutofitTextView.class);
    view = Utils.findRequiredView(source, R.id.end_title, "field 'endTitle' and method 'onClick'");
    target.endTitle = Utils.castView(view, R.id.end_title, "field 'endTitle'", TextView.class);
    endTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.userHeaderBg = Utils.findRequiredViewAsType(source, R.id.user_header_bg, "field 'userHeaderBg'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.ticketsNum = Utils.findRequiredViewAsType(source, R.id.tickets_num, "field 'ticketsNum'", TextView.class);
    target.dataName = Utils.findRequiredViewAsType(source, R.id.data_name, "field 'dataName'", TextView.class);
    target.dataNick = Utils.findRequiredViewAsType(source, R.id.data_nick, "field 'dataNick'", TextView.class);
    target.dataBirth = Utils.findRequiredViewAsType(source, R.id.data_birth, "field 'dataBirth'", TextView.class);
    target.dataEnName = Utils.findRequiredViewAsType(source, R.id.data_en_name, "field 'dataEnName'", TextView.class);
    target.dataHeight = Utils.findRequiredViewAsType(source, R.id.data_height, "field 'dataHeight'", TextView.class);
    target.dataBloodType = Utils.findRequiredViewAsType(source, R.id.data_blood_type, "field 'dataBloodType'", TextView.class);
    target.dataLocation = Utils.findRequiredViewAsType(source, R.id.data_location, "field 'dataLocation'", TextView.class);
    target.dataConstellation = Utils.findRequiredViewAsType(source, R.id.data_constellation, "field 'dataConstellation'", TextView.class);
    target.dataSpecialty = Utils.findRequiredViewAsType(source, R.id.data_specialty, "field 'dataSpecialty'", TextView.class);
    target.dataHobby = Utils.findRequiredViewAsType(source, R.id.data_hobby, "field 'dataHobby'", TextView.class);
    target.picsRecycle = Utils.findRequiredViewAsType(source, R.id.pics_recycle, "field 'picsRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.focus_btn, "field 'focusBtn' and method 'onClick'");
    target.focusBtn = Utils.castView(view, R.id.focus_btn, "field 'focusBtn'", TextView.class);
    focusBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vote_layout is looked up only to attach the click handler; no activity field receives it, so
    // unbind has nothing to null for it.
    view = Utils.findRequiredView(source, R.id.vote_layout, "method 'onClick'");
    voteLayoutClickView = view;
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
    StarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated unbind hits the exception above
    // instead of touching views twice.
    this.target = null;

    target.imgBack = null;
    target.actionTitle = null;
    target.endTitle = null;
    target.userIcon = null;
    target.userHeaderBg = null;
    target.nickname = null;
    target.ticketsNum = null;
    target.dataName = null;
    target.dataNick = null;
    target.dataBirth = null;
    target.dataEnName = null;
    target.dataHeight = null;
    target.dataBloodType = null;
    target.dataLocation = null;
    target.dataConstellation = null;
    target.dataSpecialty = null;
    target.dataHobby = null;
    target.picsRecycle = null;
    target.name = null;
    target.focusBtn = null;

    // Listeners are removed through the views held by this binder rather than the activity fields,
    // because those fields were just nulled and vote_layout never had one.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    endTitleClickView.setOnClickListener(null);
    endTitleClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    focusBtnClickView.setOnClickListener(null);
    focusBtnClickView = null;
    voteLayoutClickView.setOnClickListener(null);
    voteLayoutClickView = null;
  }
}
