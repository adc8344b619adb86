/*
 * Binds the item_faner_log layout: a CheckBox and a TextView found by id, with the root itself
 * exposed as viewfather. bind throws a NullPointerException naming the first missing id, and
 * otherwise casts the root to RelativeLayout.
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

public final class ItemFanerLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvName;

  /**
   * Same object as the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewfather;

  private ItemFanerLogBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView tvName, @NonNull RelativeLayout viewfather) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvName = tvName;
    this.viewfather = viewfather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFanerLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFanerLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated item, not the parent, is bound; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_faner_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFanerLogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Cast after both lookups succeed, so a missing check_box or tv_name is reported before a
      // root of the wrong type raises ClassCastException.
      RelativeLayout viewfather = (RelativeLayout) rootView;

      return new ItemFanerLogBinding((RelativeLayout) rootView, checkBox, tvName, viewfather);
    }
    // If check_box is absent, tv_name is never looked up and the message names check_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
