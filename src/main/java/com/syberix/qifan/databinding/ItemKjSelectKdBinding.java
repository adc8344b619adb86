/*
 * Wraps the item_kj_select_kd layout, whose RelativeLayout root holds one KjInsCardView and a
 * bottom View, in typed fields. Both inflate overloads end in bind. bind requires both children
 * and throws a NullPointerException naming the first absent ID.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.ui.kj.custumview.KjInsCardView;

public final class ItemKjSelectKdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KjInsCardView kjInsCardView;

  @NonNull
  public final View viewBottom;

  private ItemKjSelectKdBinding(@NonNull RelativeLayout rootView,
      @NonNull KjInsCardView kjInsCardView, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.kjInsCardView = kjInsCardView;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKjSelectKdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKjSelectKdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The view is attached in the next step and
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_kj_select_kd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKjSelectKdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kjInsCardView;
      // The generic findViewById result is cast to KjInsCardView. If the layout puts a view of
      // another class under this ID, this line throws ClassCastException instead of the
      // missing-view error.
      KjInsCardView kjInsCardView = rootView.findViewById(id);
      if (kjInsCardView == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemKjSelectKdBinding((RelativeLayout) rootView, kjInsCardView, viewBottom);
    }
    // id still holds whichever of the two lookups failed, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
