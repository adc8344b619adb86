/*
 * Copies four views from a caller-supplied root into StudentManagerActivity's fields, and unbind
 * clears them again. The root must already hold the inflated layout, and each instance can be
 * unbound only once.
 */
package com.syberix.qifan.ui.institution;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

/** ButterKnife binding of StudentManagerActivity: finds its @BindView fields by id (ButterKnife.bind looks it up by name). */
public class StudentManagerActivity_ViewBinding implements Unbinder {
  private StudentManagerActivity target;

  public StudentManagerActivity_ViewBinding(StudentManagerActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException, quoting the field text, if the id is absent or the view is not
    // of the named class. A layout change therefore fails here rather than as a null later on.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tv_invite_stu = Utils.findRequiredViewAsType(source, R.id.tv_invite_stu, "field 'tv_invite_stu'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycle = null;
    target.tv_invite_stu = null;
    target.tv_title = null;
  }
}
