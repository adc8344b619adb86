/*
 * Sets four view fields of SelectKaodianActivity from the window or a given root and nulls them in
 * unbind. A second unbind throws, because the first clears target.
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
 * Binds the four annotated views of SelectKaodianActivity by id.
 */
public class SelectKaodianActivity_ViewBinding implements Unbinder {
  private SelectKaodianActivity target;

  public SelectKaodianActivity_ViewBinding(SelectKaodianActivity target) {
    // Valid only after setContentView, since the lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectKaodianActivity_ViewBinding(SelectKaodianActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException, quoting the field description, when the id is absent or the
    // view is not of the named class.
    target.tv_notag = Utils.findRequiredViewAsType(source, R.id.tv_notag, "field 'tv_notag'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectKaodianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no view references after unbind; reading them
    // later yields null.
    target.tv_notag = null;
    target.recycler = null;
    target.tv_title = null;
    target.refreshLayout = null;
  }
}
