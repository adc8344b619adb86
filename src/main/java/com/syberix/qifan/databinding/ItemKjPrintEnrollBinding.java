/*
 * Wraps the item_kj_print_enroll layout, whose RelativeLayout root holds a selection CheckBox, a
 * title TextView and a bottom View, in typed fields. Both inflate overloads end in bind. bind
 * looks up the three children in order and throws a NullPointerException naming the first absent
 * ID, so a returned binding always has all three views.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemKjPrintEnrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxSelect;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final View viewBottom;

  private ItemKjPrintEnrollBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxSelect, @NonNull TextView itemTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.checkboxSelect = checkboxSelect;
    this.itemTitle = itemTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKjPrintEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKjPrintEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching happens in the
    // next step and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_kj_print_enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKjPrintEnrollBinding bind(@NonNull View rootView) {
    int id;
    // Because id tracks the current lookup, a break jumps out with the ID of the view that
    // returned null.
    missingId: {
      id = R.id.checkbox_select;
      // If the view with this ID is not a CheckBox, the implicit generic cast throws
      // ClassCastException instead of reporting a missing ID.
      CheckBox checkboxSelect = rootView.findViewById(id);
      if (checkboxSelect == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemKjPrintEnrollBinding((RelativeLayout) rootView, checkboxSelect, itemTitle,
          viewBottom);
    }
    // The exception text is built from the resource name of id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
