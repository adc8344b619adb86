/*
 * Looks up AdminActivity's title, add button and add-admin text once, in the constructor, and
 * drops them in unbind. After that the activity must not touch those fields.
 */
package com.syberix.qifan.ui.institution;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;

/** ButterKnife binding of AdminActivity: finds its @BindView fields by id (ButterKnife.bind looks it up by name). */
public class AdminActivity_ViewBinding implements Unbinder {
  private AdminActivity target;

  public AdminActivity_ViewBinding(AdminActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException naming the field by
    // the quoted text.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.funbt_add = Utils.findRequiredViewAsType(source, R.id.funbt_add, "field 'funbt_add'", FunButton.class);
    target.tv_add_admin = Utils.findRequiredViewAsType(source, R.id.tv_add_admin, "field 'tv_add_admin'", TextView.class);
  }

  @Override
  public void unbind() {
    AdminActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.funbt_add = null;
    target.tv_add_admin = null;
  }
}
