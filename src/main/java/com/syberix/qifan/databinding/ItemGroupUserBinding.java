/*
 * Binds the item_group_user layout, whose root holds a RelativeLayout, a CircleImageView and a
 * TextView. inflate creates the tree and bind looks up the three children by ID, so callers get
 * them as final fields. The root itself is kept for getRoot.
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

public final class ItemGroupUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxall;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView tvName;

  private ItemGroupUserBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxall,
      @NonNull CircleImageView imgHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.boxall = boxall;
    this.imgHead = imgHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupUserBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Unlike viewfather in the other item bindings, boxall is found by ID rather than taken from
      // the root, so the layout must give some view this ID. findViewById also matches the root
      // itself if the root carries this ID.
      id = R.id.boxall;
      RelativeLayout boxall = rootView.findViewById(id);
      if (boxall == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing view is reported
      // before a wrong root type would raise ClassCastException.
      return new ItemGroupUserBinding((RelativeLayout) rootView, boxall, imgHead, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
