/*
 * Gives typed access to the item_activity_search_video layout: a CheckBox and two TextViews under
 * a RelativeLayout root. inflate creates the views and hands the root to bind; bind can also be
 * called on a root inflated elsewhere. Either way, every lookup must succeed or no instance is
 * made.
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

public final class ItemActivitySearchVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxSelect;

  @NonNull
  public final TextView tvAuther;

  @NonNull
  public final TextView tvClassInrto;

  private ItemActivitySearchVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxSelect, @NonNull TextView tvAuther, @NonNull TextView tvClassInrto) {
    this.rootView = rootView;
    this.checkboxSelect = checkboxSelect;
    this.tvAuther = tvAuther;
    this.tvClassInrto = tvClassInrto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activity_search_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitySearchVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order checkbox_select, tv_auther, tv_class_inrto. The first one that
    // returns null leaves the block with id still set to it, and later ids are not checked.
    missingId: {
      id = R.id.checkbox_select;
      CheckBox checkboxSelect = rootView.findViewById(id);
      if (checkboxSelect == null) {
        break missingId;
      }

      id = R.id.tv_auther;
      TextView tvAuther = rootView.findViewById(id);
      if (tvAuther == null) {
        break missingId;
      }

      id = R.id.tv_class_inrto;
      TextView tvClassInrto = rootView.findViewById(id);
      if (tvClassInrto == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a root of another type fails here with
      // ClassCastException rather than the missing-id exception.
      return new ItemActivitySearchVideoBinding((RelativeLayout) rootView, checkboxSelect, tvAuther,
          tvClassInrto);
    }
    // For a missing text view the message carries a name such as package:id/tv_auther instead of
    // the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
