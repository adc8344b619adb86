/*
 * Wraps the item_kj_ks_shfit_kc layout, whose RelativeLayout root holds four text views and a
 * bottom View, in typed fields. Both inflate overloads end in bind. bind checks item_title,
 * tv_kc_select, tv_members, tv_tag and view_bottom in that order. It throws a NullPointerException
 * naming the first one that is absent, so every public field is set once construction succeeds.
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

public final class ItemKjKsShfitKcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView tvKcSelect;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View viewBottom;

  private ItemKjKsShfitKcBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemTitle,
      @NonNull TextView tvKcSelect, @NonNull TextView tvMembers, @NonNull TextView tvTag,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.tvKcSelect = tvKcSelect;
    this.tvMembers = tvMembers;
    this.tvTag = tvTag;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKjKsShfitKcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKjKsShfitKcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. The explicit addView below
    // attaches the view when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kj_ks_shfit_kc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKjKsShfitKcBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID it is about to look up, so the exception built after this block
    // names the failing view.
    missingId: {
      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tv_kc_select;
      TextView tvKcSelect = rootView.findViewById(id);
      if (tvKcSelect == null) {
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

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout. This
      // only happens after all five children have been found.
      return new ItemKjKsShfitKcBinding((RelativeLayout) rootView, itemTitle, tvKcSelect, tvMembers,
          tvTag, viewBottom);
    }
    // getResourceName converts id to a package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
