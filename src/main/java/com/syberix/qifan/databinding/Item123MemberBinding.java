/*
 * Binds the item_123_member layout to three typed child views: a CircleImageView, a TextView and a
 * plain View under a RelativeLayout root. Both inflate overloads end in bind. bind looks up each
 * id under the given root and throws NullPointerException naming the first missing id, so a
 * returned instance never holds a null field.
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

public final class Item123MemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgAvator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewBottom;

  private Item123MemberBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgAvator, @NonNull TextView tvName, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.imgAvator = imgAvator;
    this.tvName = tvName;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item123MemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item123MemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_123_member, parent, false);
    // attachToParent true requires a non-null parent. The view is added here rather than by the
    // inflater, so bind gets the item root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item123MemberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img_avator, tv_name, view_bottom; a null result leaves the block
    // with id still set to that lookup.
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

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a RelativeLayout
      // but has all three ids fails here with ClassCastException.
      return new Item123MemberBinding((RelativeLayout) rootView, imgAvator, tvName, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
