/*
 * Binds the views of a KjLiveFragment layout into that fragment's fields and later clears them.
 * The constructor looks up nine views by resource id under the given root view and casts each to
 * its field's type. unbind sets those same fields back to null. The two calls pair up: each
 * binding can be unbound once, and a repeat call throws.
 */
package com.syberix.qifan.ui.institution.uishow.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;
import com.syberix.qifan.ui.institution.institution.KjLiveFragment;

public class LiveCourseFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it so that a second unbind can be detected.
   */
  private KjLiveFragment target;

  public LiveCourseFragment_ViewBinding(KjLiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is of another
    // type, and names the field in its message, so the layout and the fields must match.
    target.funbt_enter_live = Utils.findRequiredViewAsType(source, R.id.funbt_enter_live, "field 'funbt_enter_live'", FunButton.class);
    target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
    target.tv_cover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tv_cover'", TextView.class);
    target.img__real_cover = Utils.findRequiredViewAsType(source, R.id.img__real_cover, "field 'img__real_cover'", ImageView.class);
    target.et_live_name = Utils.findRequiredViewAsType(source, R.id.et_live_name, "field 'et_live_name'", EditText.class);
    target.tv_live_history = Utils.findRequiredViewAsType(source, R.id.tv_live_history, "field 'tv_live_history'", TextView.class);
    target.img_allow = Utils.findRequiredViewAsType(source, R.id.img_allow, "field 'img_allow'", ImageView.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    target.boxhead = Utils.findRequiredViewAsType(source, R.id.boxhead, "field 'boxhead'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    KjLiveFragment target = this.target;
    // A repeated unbind fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.funbt_enter_live = null;
    target.img_cover = null;
    target.tv_cover = null;
    target.img__real_cover = null;
    target.et_live_name = null;
    target.tv_live_history = null;
    target.img_allow = null;
    target.tv_agreement = null;
    target.boxhead = null;
  }
}
