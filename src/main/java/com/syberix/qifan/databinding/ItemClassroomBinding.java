/*
 * Holds typed references to the item_classroom layout's ImageView, TextView and plain View under a
 * RelativeLayout root. bind does the lookups that both inflate overloads rely on, and it never
 * builds an instance with any of the three views absent.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemClassroomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final View viewHold;

  private ItemClassroomBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView tvClassName, @NonNull View viewHold) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvClassName = tvClassName;
    this.viewHold = viewHold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. The view is added below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassroomBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in order: img_back, tv_class_name, view_hold. A null result breaks out
    // with id set to that lookup.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.view_hold;
      View viewHold = rootView.findViewById(id);
      if (viewHold == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups pass.
      return new ItemClassroomBinding((RelativeLayout) rootView, imgBack, tvClassName, viewHold);
    }
    // getResourceName turns the failing id into its name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
