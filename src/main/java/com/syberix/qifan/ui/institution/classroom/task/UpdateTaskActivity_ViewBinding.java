/*
 * Binds four views of an UpdateTaskActivity to its fields by id and clears them again on unbind.
 * Utils.findRequiredViewAsType fails when a view is missing or has another type, so the layout
 * must contain all four ids. The one-argument constructor searches from the window's decor view,
 * so it needs the content view already set.
 */
package com.syberix.qifan.ui.institution.classroom.task;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.qifan.R;

public class UpdateTaskActivity_ViewBinding implements Unbinder {
  private UpdateTaskActivity target;

  public UpdateTaskActivity_ViewBinding(UpdateTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateTaskActivity_ViewBinding(UpdateTaskActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
    target.item_task_name = Utils.findRequiredViewAsType(source, R.id.item_task_name, "field 'item_task_name'", RowItemView.class);
    target.item_related_course = Utils.findRequiredViewAsType(source, R.id.item_related_course, "field 'item_related_course'", RowItemView.class);
  }

  @Override
  public void unbind() {
    UpdateTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind reaches the check above and throws.
    this.target = null;

    target.tv_title = null;
    target.tv_done = null;
    target.item_task_name = null;
    target.item_related_course = null;
  }
}
