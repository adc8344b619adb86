/*
 * Fills EnterCreateClassSuccessActivity's two text views and its share image from a source view,
 * and empties them in unbind, leaving the binding with no target.
 */
package com.syberix.qifan.ui.institution;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syberix.qifan.R;

/** ButterKnife binding of EnterCreateClassSuccessActivity: finds its @BindView fields by id (ButterKnife.bind looks it up by name). */
public class EnterCreateClassSuccessActivity_ViewBinding implements Unbinder {
  private EnterCreateClassSuccessActivity target;

  public EnterCreateClassSuccessActivity_ViewBinding(EnterCreateClassSuccessActivity target, View source) {
    this.target = target;

    target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view is typed as ImageView, so any ImageView subclass with this id passes the check.
    target.img_share_weixin = Utils.findRequiredViewAsType(source, R.id.img_share_weixin, "field 'img_share_weixin'", ImageView.class);
  }

  @Override
  public void unbind() {
    EnterCreateClassSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the order they were bound, though each is independent, so the order
    // does not matter.
    target.tv_tag2 = null;
    target.tv_title = null;
    target.img_share_weixin = null;
  }
}
