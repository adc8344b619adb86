/*
 * Binds the activity_container layout, which exposes the same two child ids as the H5 binding: a
 * LinearLayout web container and a head view typed as View. inflate builds the tree and calls
 * bind, which returns the binding only when both children exist under the root.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ActivityContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout webContainer;

  @NonNull
  public final View xcommonHeadLayout;

  /**
   * Private, so instances come only from bind, after each reference has been checked for null.
   */
  private ActivityContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout webContainer, @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.webContainer = webContainer;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the parent only shapes layout params, and addView attaches
    // the root, so true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.web_container;
      LinearLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view handed to bind is not a RelativeLayout.
      return new ActivityContainerBinding((RelativeLayout) rootView, webContainer,
          xcommonHeadLayout);
    }
    // Reports only the first id that was not found, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
