/*
 * Binds the layout_loadsir_error layout by casting its root to LinearLayout and storing it twice,
 * as rootView and llError. No child is looked up, so bind fails only on a null view or a root of
 * the wrong class.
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

public final class LayoutLoadsirErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llError;

  private LayoutLoadsirErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llError) {
    this.rootView = rootView;
    this.llError = llError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadsirErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadsirErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's root. The optional parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.layout_loadsir_error, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadsirErrorBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException naming rootView, instead of letting null
    // flow into the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llError and rootView end up as the same LinearLayout. A root of another class throws
    // ClassCastException.
    LinearLayout llError = (LinearLayout) rootView;

    return new LayoutLoadsirErrorBinding((LinearLayout) rootView, llError);
  }
}
