/*
 * Looks up three views under a caller-given root and stores them in UpdateTaskEditActivity's
 * fields. unbind nulls them again and may run only once per instance.
 */
package com.syberix.qifan.ui.institution.classroom.task;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.qifan.R;

/** ButterKnife binding of UpdateTaskEditActivity: finds its @BindView fields by id (ButterKnife.bind looks it up by name). */
public class UpdateTaskEditActivity_ViewBinding implements Unbinder {
  private UpdateTaskEditActivity target;

  public UpdateTaskEditActivity_ViewBinding(UpdateTaskEditActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent or
    // the view is of another class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.x_navigation_item = Utils.findRequiredViewAsType(source, R.id.x_navigation_item, "field 'x_navigation_item'", XnavigationItem.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdateTaskEditActivity target = this.target;
    // The first unbind clears this.target, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.x_navigation_item = null;
    target.et_content = null;
  }
}
