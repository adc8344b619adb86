/*
 * Wraps the item_kj_ins_list layout, whose RelativeLayout root holds a title TextView and a bottom
 * View, in typed fields. Both inflate overloads end in bind. bind looks up each child by ID once
 * and throws a NullPointerException that names the first ID it cannot find, so a constructed
 * binding never holds a null field.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemKjInsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final View viewBottom;

  private ItemKjInsListBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemTitle,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKjInsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKjInsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent only to get its layout params, with attachToRoot false,
    // and is added by hand below. Passing attachToParent as true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_kj_ins_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKjInsListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID looked up last, so breaking out of this block lets the code below
    // report exactly which view was absent.
    missingId: {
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

      return new ItemKjInsListBinding((RelativeLayout) rootView, itemTitle, viewBottom);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
