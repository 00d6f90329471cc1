/*
 * Binds the article views for ButterKnife. The base binding runs first and wires the comment list
 * and the add-comment button. This constructor then looks up the seven article views and stores
 * them in the activity's fields. unbind nulls those fields before calling the base unbind, which
 * clears the rest and removes the button listener.
 */
package com.telnodor.doujiang.app.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telnodor.doujiang.R;

import me.grantland.widget.AutofitTextView;

public class ArticleDetailActivity_ViewBinding extends DetailBaseAc_ViewBinding {
  private ArticleDetailActivity target;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the named
    // type, so a layout mismatch fails at bind time rather than later.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.action_title, "field 'actionTitle'", AutofitTextView.class);
    target.endTitle = Utils.findRequiredViewAsType(source, R.id.end_title, "field 'endTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // Because target is cleared on the first call, a repeated unbind throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.actionTitle = null;
    target.endTitle = null;
    target.title = null;
    target.author = null;
    target.time = null;
    target.content = null;

    super.unbind();
  }
}
