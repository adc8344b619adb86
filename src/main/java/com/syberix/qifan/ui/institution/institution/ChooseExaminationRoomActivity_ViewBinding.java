/*
 * Fills seven view fields of ChooseExaminationRoomActivity from a root view and clears them later.
 * The one-argument constructor searches the activity's window, the two-argument one any given
 * root, and unbind undoes either. Lookups run in the constructor, so the layout must be in place
 * before it is called.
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
import com.syberix.qifan.myview.button.FunButton;
import com.syberix.qifan.R;

/**
 * Binds the seven annotated views of ChooseExaminationRoomActivity by id.
 */
public class ChooseExaminationRoomActivity_ViewBinding implements Unbinder {
  private ChooseExaminationRoomActivity target;

  public ChooseExaminationRoomActivity_ViewBinding(ChooseExaminationRoomActivity target) {
    // The decor view is the window's top view, so this finds the fields only once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseExaminationRoomActivity_ViewBinding(ChooseExaminationRoomActivity target, View source) {
    this.target = target;

    // Fails fast with IllegalStateException quoting the field text if the id is missing or the
    // view has a different class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.x_navigation_item = Utils.findRequiredViewAsType(source, R.id.x_navigation_item, "field 'x_navigation_item'", XnavigationItem.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.rel_container = Utils.findRequiredViewAsType(source, R.id.rel_container, "field 'rel_container'", RelativeLayout.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.funbt_enter = Utils.findRequiredViewAsType(source, R.id.funbt_enter, "field 'funbt_enter'", FunButton.class);
  }

  @Override
  public void unbind() {
    ChooseExaminationRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a second unbind throw above.
    this.target = null;

    target.refreshLayout = null;
    target.x_navigation_item = null;
    target.tv_title = null;
    target.recycler = null;
    target.rel_container = null;
    target.tv_tag = null;
    target.funbt_enter = null;
  }
}
