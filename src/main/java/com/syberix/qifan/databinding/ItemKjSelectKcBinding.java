/*
 * Wraps the item_kj_select_kc layout, whose RelativeLayout root holds a back image, four text
 * views and a bottom View, in typed fields. Both inflate overloads end in bind. bind looks up
 * img_back, item_title, tv_members, tv_tag, tv_time and view_bottom in that order. The first
 * lookup that returns null ends the block, and a NullPointerException is thrown carrying that ID's
 * resource name.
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

public final class ItemKjSelectKcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewBottom;

  private ItemKjSelectKcBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView itemTitle, @NonNull TextView tvMembers, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.itemTitle = itemTitle;
    this.tvMembers = tvMembers;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKjSelectKcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKjSelectKcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent supplies only layout params. Attachment
    // happens below, and only when asked, with a non-null parent required in that case.
    View root = inflater.inflate(R.layout.item_kj_select_kc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKjSelectKcBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs. Any break lands just after it, with id still set to
    // the failed lookup.
    missingId: {
      id = R.id.img_back;
      // Assigning the generic findViewById result to ImageView casts it. A view of another class
      // under this ID throws ClassCastException here.
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = rootView.findViewById(id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children are found, so a wrong root
      // type surfaces as ClassCastException at this point.
      return new ItemKjSelectKcBinding((RelativeLayout) rootView, imgBack, itemTitle, tvMembers,
          tvTag, tvTime, viewBottom);
    }
    // For example, if tv_time is absent, the lookups before it succeed and id stays R.id.tv_time.
    // The message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
