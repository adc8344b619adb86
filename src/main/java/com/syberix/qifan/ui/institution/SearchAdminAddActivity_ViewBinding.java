/*
 * Binds SearchAdminAddActivity's three view fields to views from its layout by id, and clears them
 * again in unbind. The fields are et, tv_search and recycle.
 */
package com.syberix.qifan.ui.institution;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syberix.qifan.R;

public class SearchAdminAddActivity_ViewBinding implements Unbinder {
  private SearchAdminAddActivity target;

  public SearchAdminAddActivity_ViewBinding(SearchAdminAddActivity target) {
    // With no root given, binding searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAdminAddActivity_ViewBinding(SearchAdminAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchAdminAddActivity target = this.target;
    // Clearing target first means a second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.tv_search = null;
    target.recycle = null;
  }
}
