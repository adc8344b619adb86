/*
 * Binds the customview_bottom_scroll layout, whose RelativeLayout root doubles as the box field
 * and contains one LinearLayout looked up by id. Both inflate overloads go through bind, which
 * throws if linear_box cannot be found under the root.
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

public final class CustomviewBottomScrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills it from the root rather than from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final LinearLayout linearBox;

  private CustomviewBottomScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout box, @NonNull LinearLayout linearBox) {
    this.rootView = rootView;
    this.box = box;
    this.linearBox = linearBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewBottomScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewBottomScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customview_bottom_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewBottomScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is needed for the root, so this cast runs before id is assigned. A root that is not
      // a RelativeLayout throws ClassCastException here instead of reaching the missing-view
      // message.
      RelativeLayout box = (RelativeLayout) rootView;

      id = R.id.linear_box;
      LinearLayout linearBox = rootView.findViewById(id);
      if (linearBox == null) {
        break missingId;
      }

      return new CustomviewBottomScrollBinding((RelativeLayout) rootView, box, linearBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
