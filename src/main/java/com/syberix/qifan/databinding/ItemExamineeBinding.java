/*
 * Binds the item_examinee layout, whose root doubles as the boxFather view, plus three text views
 * found by id. inflate builds the tree and passes it to bind. bind returns a fully populated
 * instance or throws a NullPointerException naming the first missing id.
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

public final class ItemExamineeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot, since bind assigns rootView to both.
   */
  @NonNull
  public final RelativeLayout boxFather;

  @NonNull
  public final TextView tvExamineeMobile;

  @NonNull
  public final TextView tvExamineeName;

  @NonNull
  public final TextView tvRank;

  private ItemExamineeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxFather, @NonNull TextView tvExamineeMobile,
      @NonNull TextView tvExamineeName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.boxFather = boxFather;
    this.tvExamineeMobile = tvExamineeMobile;
    this.tvExamineeName = tvExamineeName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamineeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the item root, not the parent, reaches bind;
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_examinee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamineeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when all ids are present. No findViewById is needed because the
      // root itself is this view.
      RelativeLayout boxFather = (RelativeLayout) rootView;

      id = R.id.tv_examinee_mobile;
      TextView tvExamineeMobile = rootView.findViewById(id);
      if (tvExamineeMobile == null) {
        break missingId;
      }

      id = R.id.tv_examinee_name;
      TextView tvExamineeName = rootView.findViewById(id);
      if (tvExamineeName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      return new ItemExamineeBinding((RelativeLayout) rootView, boxFather, tvExamineeMobile,
          tvExamineeName, tvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
