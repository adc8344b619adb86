/*
 * Gives typed access to the children of an inflated item_select_org layout: a back image, a
 * LinearLayout container, an inner RelativeLayout, a class name text and a plain holder view. Both
 * inflate overloads forward the root to bind. bind resolves the five children in order and returns
 * the binding only if all are present, otherwise it throws naming the first missing ID. The root
 * is cast to RelativeLayout only after all lookups succeed.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemSelectOrgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RelativeLayout reBox;

  @NonNull
  public final TextView tvClassName;

  /**
   * Typed as plain View, so any widget carrying the view_hold ID satisfies the lookup.
   */
  @NonNull
  public final View viewHold;

  private ItemSelectOrgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout linearContainer, @NonNull RelativeLayout reBox,
      @NonNull TextView tvClassName, @NonNull View viewHold) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.linearContainer = linearContainer;
    this.reBox = reBox;
    this.tvClassName = tvClassName;
    this.viewHold = viewHold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectOrgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectOrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's root and not the parent. The parent only
    // lends layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_select_org, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectOrgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it identifies the child that was absent.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linear_container;
      // The assignment casts the found view to LinearLayout, so a different widget under
      // linear_container throws ClassCastException.
      LinearLayout linearContainer = rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.re_box;
      RelativeLayout reBox = rootView.findViewById(id);
      if (reBox == null) {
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

      return new ItemSelectOrgBinding((RelativeLayout) rootView, imgBack, linearContainer, reBox,
          tvClassName, viewHold);
    }
    // With img_back present but linear_container absent, the search stops at the second step, and
    // the message ends with linear_container's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
