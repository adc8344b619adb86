/*
 * Puts four views of ExaminerSelectKaodianActivity into its fields when constructed and sets them
 * back to null in unbind. unbind succeeds only once per instance, since it clears the stored
 * target.
 */
package com.syberix.qifan.ui.institution.institution;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

/**
 * Binds the four annotated views of ExaminerSelectKaodianActivity by id.
 */
public class ExaminerSelectKaodianActivity_ViewBinding implements Unbinder {
  private ExaminerSelectKaodianActivity target;

  public ExaminerSelectKaodianActivity_ViewBinding(ExaminerSelectKaodianActivity target) {
    // Binding from the decor view assumes setContentView has already run, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminerSelectKaodianActivity_ViewBinding(ExaminerSelectKaodianActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws IllegalStateException quoting the field
    // description, and the remaining lookups do not run.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_notag = Utils.findRequiredViewAsType(source, R.id.tv_notag, "field 'tv_notag'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ExaminerSelectKaodianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind throws.
    this.target = null;

    target.refreshLayout = null;
    target.recycler = null;
    target.tv_notag = null;
    target.tv_title = null;
  }
}
