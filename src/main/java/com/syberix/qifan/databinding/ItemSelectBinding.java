/*
 * Wraps an inflated item_select layout with typed references to its check image, its name text and
 * its root. The root also appears as boxall. inflate expands the layout and passes the root to
 * bind, which resolves the two children or throws, naming the missing ID.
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

public final class ItemSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout boxall;

  @NonNull
  public final ImageView imgGou;

  @NonNull
  public final TextView tvName;

  private ItemSelectBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxall,
      @NonNull ImageView imgGou, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.boxall = boxall;
    this.imgGou = imgGou;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params. Attaching is done by addView below, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before a missing child is checked.
      RelativeLayout boxall = (RelativeLayout) rootView;
      id = R.id.img_gou;
      ImageView imgGou = rootView.findViewById(id);
      if (imgGou == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSelectBinding((RelativeLayout) rootView, boxall, imgGou, tvName);
    }
    // If img_gou is missing, tv_name is never checked, and the message names img_gou.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
