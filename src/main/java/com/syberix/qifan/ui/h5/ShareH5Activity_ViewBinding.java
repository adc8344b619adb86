/*
 * Wires ShareH5Activity's web_container and tv_title to the views with those ids under a source
 * view, and clears them again in unbind. Each binding object serves one bind and one unbind.
 */
package com.syberix.qifan.ui.h5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syberix.qifan.R;

public class ShareH5Activity_ViewBinding implements Unbinder {
  private ShareH5Activity target;

  public ShareH5Activity_ViewBinding(ShareH5Activity target) {
    // Searches the activity's whole window, so the content layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShareH5Activity_ViewBinding(ShareH5Activity target, View source) {
    this.target = target;

    target.web_container = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'web_container'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_container = null;
    target.tv_title = null;
  }
}
