/*
 * Binds six views of AdminMannagerActivity from a given source view, among them its RecyclerView
 * list and the SmartRefreshLayout around it. unbind nulls the same six fields, so the binding no
 * longer points at the activity's views.
 */
package com.syberix.qifan.ui.institution;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;

/** ButterKnife binding of AdminMannagerActivity: finds its @BindView fields by id (ButterKnife.bind looks it up by name). */
public class AdminMannagerActivity_ViewBinding implements Unbinder {
  private AdminMannagerActivity target;

  /**
   * The caller chooses the root that is searched, and every id below must be under it, since each
   * lookup is required and throws when the view is not found.
   */
  public AdminMannagerActivity_ViewBinding(AdminMannagerActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.funbt_enter = Utils.findRequiredViewAsType(source, R.id.funbt_enter, "field 'funbt_enter'", FunButton.class);
    target.tv_add_admin = Utils.findRequiredViewAsType(source, R.id.tv_add_admin, "field 'tv_add_admin'", TextView.class);
  }

  @Override
  public void unbind() {
    AdminMannagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind sees null and throws.
    this.target = null;

    target.tv_title = null;
    target.tv_tag = null;
    // recycle and refreshLayout are cleared like the rest; the binding holds no adapter or
    // listener of its own to undo.
    target.recycle = null;
    target.refreshLayout = null;
    target.funbt_enter = null;
    target.tv_add_admin = null;
  }
}
