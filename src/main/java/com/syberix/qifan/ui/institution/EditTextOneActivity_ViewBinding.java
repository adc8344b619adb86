/*
 * Finds EditTextOneActivity's navigation bar, title and text field under a source view, and clears
 * all three in unbind. The binding keeps only a reference to the activity.
 */
package com.syberix.qifan.ui.institution;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.qifan.R;

/** ButterKnife binding of EditTextOneActivity: finds its @BindView fields by id (ButterKnife.bind looks it up by name). */
public class EditTextOneActivity_ViewBinding implements Unbinder {
  private EditTextOneActivity target;

  public EditTextOneActivity_ViewBinding(EditTextOneActivity target, View source) {
    this.target = target;

    target.x_navigation_item = Utils.findRequiredViewAsType(source, R.id.x_navigation_item, "field 'x_navigation_item'", XnavigationItem.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // et_content must be an EditText or a subclass of it; a plain TextView with this id would make
    // the type check throw.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
  }

  @Override
  public void unbind() {
    EditTextOneActivity target = this.target;
    // Only the first unbind finds a target, and it drops its own reference before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x_navigation_item = null;
    target.tv_title = null;
    target.et_content = null;
  }
}
