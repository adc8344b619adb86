/*
 * Fills four view fields of SelectOrgExaminationRoomFromHomepageActivity when constructed, from
 * its window or a supplied root, and unbind returns them to null. unbind succeeds only once per
 * instance.
 */
package com.syberix.qifan.ui.institution.institution;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.qifan.R;

/**
 * Binds the four annotated views of SelectOrgExaminationRoomFromHomepageActivity by id.
 */
public class SelectOrgExaminationRoomFromHomepageActivity_ViewBinding implements Unbinder {
  private SelectOrgExaminationRoomFromHomepageActivity target;

  public SelectOrgExaminationRoomFromHomepageActivity_ViewBinding(SelectOrgExaminationRoomFromHomepageActivity target) {
    // Searching the decor view is useful only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectOrgExaminationRoomFromHomepageActivity_ViewBinding(SelectOrgExaminationRoomFromHomepageActivity target, View source) {
    this.target = target;

    // Any missing id or mismatched view class throws IllegalStateException naming the quoted
    // field, and the later lookups do not run.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.x_navigation_item = Utils.findRequiredViewAsType(source, R.id.x_navigation_item, "field 'x_navigation_item'", XnavigationItem.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectOrgExaminationRoomFromHomepageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the throw above.
    this.target = null;

    // Afterwards the activity holds no references to these views.
    target.tv_title = null;
    target.x_navigation_item = null;
    target.recycler = null;
    target.refreshLayout = null;
  }
}
