/*
 * Binds the activity_baseweb layout, whose only exposed view is its FrameLayout root, available
 * both from getRoot and as containerFramelayout. Unlike bindings that look up children, bind makes
 * no findViewById call, so it cannot fail on a missing child. It rejects only a null root and a
 * root that is not a FrameLayout.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ActivityBasewebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerFramelayout;

  private ActivityBasewebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerFramelayout) {
    this.rootView = rootView;
    this.containerFramelayout = containerFramelayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasewebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasewebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_baseweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasewebBinding bind(@NonNull View rootView) {
    // No findViewById call dereferences rootView before the casts, and a cast of null succeeds.
    // Without this check, the constructor would store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout containerFramelayout = (FrameLayout) rootView;

    return new ActivityBasewebBinding((FrameLayout) rootView, containerFramelayout);
  }
}
