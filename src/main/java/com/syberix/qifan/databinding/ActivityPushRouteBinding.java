/*
 * Wraps the push-route layout, which has no views with ids to bind, so the binding holds only its
 * LinearLayout root. The inflate overloads inflate R.layout.activity_push_route, attach it only on
 * request, and call bind.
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

public final class ActivityPushRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPushRouteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_push_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushRouteBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check on the root is the only validation bind
    // performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top element to be a LinearLayout; any other type throws
    // ClassCastException.
    return new ActivityPushRouteBinding((LinearLayout) rootView);
  }
}
