/*
 * Gives typed access to the circular avatar image and the name text in the item_stu_record layout,
 * so callers do not look them up by id each time. Both inflate overloads create the layout and
 * pass its root to bind, which finds the two children and builds the instance. bind can also be
 * called on a root that was inflated elsewhere.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStuRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgAvator;

  @NonNull
  public final TextView tvName;

  private ItemStuRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgAvator, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgAvator = imgAvator;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStuRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStuRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view. Attaching is left to attachToParent, and true needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_stu_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStuRecordBinding bind(@NonNull View rootView) {
    // Resolve each required child view; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.img_avator;
      CircleImageView imgAvator = rootView.findViewById(id);
      if (imgAvator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws ClassCastException, even
      // after both children were found.
      return new ItemStuRecordBinding((RelativeLayout) rootView, imgAvator, tvName);
    }
    // id still holds the lookup that returned null, so a layout without img_avator fails naming
    // that id before tv_name is ever checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
