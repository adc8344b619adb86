/*
 * Wraps the item_live_members layout, whose RelativeLayout root holds a CircleImageView avatar
 * from the hdodenhof circleimageview library, a name TextView and a tag View, in typed fields.
 * Both inflate overloads end in bind. bind requires all three children and throws a
 * NullPointerException with the first absent ID's resource name.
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

public final class ItemLiveMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgAvator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewTag;

  private ItemLiveMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgAvator, @NonNull TextView tvName, @NonNull View viewTag) {
    this.rootView = rootView;
    this.imgAvator = imgAvator;
    this.tvName = tvName;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this step. Adding the view happens below when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_live_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMembersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_avator;
      // Assigning to CircleImageView casts the generic result. A plain ImageView under this ID
      // would throw ClassCastException rather than take the missing path.
      CircleImageView imgAvator = rootView.findViewById(id);
      if (imgAvator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_tag;
      View viewTag = rootView.findViewById(id);
      if (viewTag == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found.
      return new ItemLiveMembersBinding((RelativeLayout) rootView, imgAvator, tvName, viewTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
