/*
 * Binds the activity_common_h5 layout: a RelativeLayout root holding a LinearLayout web container
 * and a head view. inflate creates the tree and hands it to bind, which finds both children by id
 * or throws naming the first one missing.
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

public final class ActivityCommonH5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout webContainer;

  /**
   * Typed only as View, so callers get the View API and must cast themselves for anything more
   * specific.
   */
  @NonNull
  public final View xcommonHeadLayout;

  private ActivityCommonH5Binding(@NonNull RelativeLayout rootView,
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
  public static ActivityCommonH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens through the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonH5Binding bind(@NonNull View rootView) {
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

      return new ActivityCommonH5Binding((RelativeLayout) rootView, webContainer,
          xcommonHeadLayout);
    }
    // If web_container is missing, id still holds it and xcommon_head_layout is never searched;
    // the message gives the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
