/*
 * Binds the item_gridview_keyboard layout. inflate builds the tree and passes its root to bind,
 * which finds an ImageView, a LinearLayout and two TextViews by ID and stores them, with the root,
 * in final fields.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemGridviewKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llKeys;

  @NonNull
  public final RelativeLayout relaItem;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvKeyEng;

  private ItemGridviewKeyboardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llKeys, @NonNull RelativeLayout relaItem, @NonNull TextView tvKey,
      @NonNull TextView tvKeyEng) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llKeys = llKeys;
    this.relaItem = relaItem;
    this.tvKey = tvKey;
    this.tvKeyEng = tvKeyEng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridviewKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridviewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by addView below
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gridview_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridviewKeyboardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves the failed ID for
    // the message built after it. For example, a layout that lacks tv_key_eng ends in an exception
    // naming id/tv_key_eng.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_keys;
      LinearLayout llKeys = rootView.findViewById(id);
      if (llKeys == null) {
        break missingId;
      }

      // relaItem is the root itself, so it is taken by cast with no null check. The cast runs
      // before tv_key is looked up, so a root that is not a RelativeLayout throws
      // ClassCastException even if later views are missing.
      RelativeLayout relaItem = (RelativeLayout) rootView;

      id = R.id.tv_key;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_key_eng;
      TextView tvKeyEng = rootView.findViewById(id);
      if (tvKeyEng == null) {
        break missingId;
      }

      return new ItemGridviewKeyboardBinding((RelativeLayout) rootView, ivDelete, llKeys, relaItem,
          tvKey, tvKeyEng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
