/*
 * Finds the container page's navigation item, title and web container in the given view tree and
 * stores them in the activity's fields; unbind sets those fields back to null.
 */
package com.syberix.qifan.util.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.qifan.R;

/** ButterKnife binding of BaseContainerActivity (and its subclasses, which ButterKnife.bind finds through it). */
public class BaseContainerActivity_ViewBinding implements Unbinder {
  private BaseContainerActivity target;

  public BaseContainerActivity_ViewBinding(BaseContainerActivity target) {
    // Searching from the decor view covers the whole window, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public BaseContainerActivity_ViewBinding(BaseContainerActivity target, View source) {
    this.target = target;

    target.x_navigation_item = Utils.findRequiredViewAsType(source, R.id.x_navigation_item, "field 'x_navigation_item'", XnavigationItem.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.web_container = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'web_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseContainerActivity target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x_navigation_item = null;
    target.tv_title = null;
    target.web_container = null;
  }
}
