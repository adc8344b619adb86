/*
 * Writes five views into ExaminerChooseExaminationRoomActivity's fields when constructed and drops
 * them in unbind. Use the one-argument form only after the content view is set, or pass a root
 * that holds the layout, and unbind only once.
 */
package com.syberix.qifan.ui.institution.institution;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.qifan.R;

/**
 * Binds the five annotated views of ExaminerChooseExaminationRoomActivity by id.
 */
public class ExaminerChooseExaminationRoomActivity_ViewBinding implements Unbinder {
  private ExaminerChooseExaminationRoomActivity target;

  public ExaminerChooseExaminationRoomActivity_ViewBinding(ExaminerChooseExaminationRoomActivity target) {
    // The window's decor view contains the content view, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminerChooseExaminationRoomActivity_ViewBinding(ExaminerChooseExaminationRoomActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType never returns null: a missing id or a view of another class throws
    // IllegalStateException naming the quoted field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rel_container = Utils.findRequiredViewAsType(source, R.id.rel_container, "field 'rel_container'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.x_navigation_item = Utils.findRequiredViewAsType(source, R.id.x_navigation_item, "field 'x_navigation_item'", XnavigationItem.class);
  }

  @Override
  public void unbind() {
    ExaminerChooseExaminationRoomActivity target = this.target;
    // Reached on a second call, because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.rel_container = null;
    target.tv_title = null;
    target.x_navigation_item = null;
  }
}
