/*
 * Wraps the fragment_agentweb layout, a LinearLayout root holding a container LinearLayout and a
 * header view, behind final typed fields. inflate builds the tree and passes it to bind, which
 * looks up the two child IDs and throws with the first missing ID's resource name if either is
 * absent.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class FragmentAgentwebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View xcommonHeadLayout;

  private FragmentAgentwebBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearContainer, @NonNull LinearLayout linearLayout,
      @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.linearLayout = linearLayout;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflating with attach false still lets
   * parent supply the root's layout params.
   */
  @NonNull
  public static FragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_agentweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgentwebBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.linear_container;
      LinearLayout linearContainer = rootView.findViewById(R.id.linear_container);
      if (linearContainer == null) {
        break missingId;
      }

      // The root doubles as linearLayout, so this field and getRoot return the same object; since
      // it has no lookup, it can never be the ID reported missing.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.xcommon_head_layout;
      // Typed as plain View, so any view class under this ID satisfies the check.
      View xcommonHeadLayout = rootView.findViewById(R.id.xcommon_head_layout);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      return new FragmentAgentwebBinding((LinearLayout) rootView, linearContainer, linearLayout,
          xcommonHeadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
