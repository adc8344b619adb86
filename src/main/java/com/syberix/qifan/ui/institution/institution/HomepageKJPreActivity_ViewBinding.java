/*
 * Holds the single title view of HomepageKJPreActivity between construction and unbind. The lookup
 * happens in the constructor, so the layout must already be set.
 */
package com.syberix.qifan.ui.institution.institution;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syberix.qifan.R;

/**
 * Binds the annotated view of HomepageKJPreActivity by id.
 */
public class HomepageKJPreActivity_ViewBinding implements Unbinder {
  private HomepageKJPreActivity target;

  public HomepageKJPreActivity_ViewBinding(HomepageKJPreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomepageKJPreActivity_ViewBinding(HomepageKJPreActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException quoting the field text if the id is missing or the view is not
    // a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    HomepageKJPreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
