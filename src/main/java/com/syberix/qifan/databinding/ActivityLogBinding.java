/*
 * Binds the activity_log layout to a holder with its RelativeLayout root and seven child views: an
 * image, two RelativeLayouts, a RecyclerView and three TextViews. inflate expands the layout and
 * forwards the root to bind, which runs the seven lookups in field order and stops at the first
 * one that returns null. Only a full set reaches the private constructor, so callers can use every
 * field without null checks. A missing view instead ends in a NullPointerException that names the
 * missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ActivityLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout box2;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUpload;

  private ActivityLogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull RelativeLayout box2, @NonNull RelativeLayout boxhead,
      @NonNull RecyclerView recycle, @NonNull TextView tvNo, @NonNull TextView tvTag,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.box2 = box2;
    this.boxhead = boxhead;
    this.recycle = recycle;
    this.tvNo = tvNo;
    this.tvTag = tvTag;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with no parent and no attaching, so the caller adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_log, parent, false);
    if (attachToParent) {
      // Runs only after inflation with attachToParent true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogBinding bind(@NonNull View rootView) {
    // Left set to the ID under lookup, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.back_up;
      ImageView backUp = (ImageView) rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.box2;
      RelativeLayout box2 = (RelativeLayout) rootView.findViewById(id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = (RelativeLayout) rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = (RecyclerView) rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = (TextView) rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even when all seven
      // children were found.
      return new ActivityLogBinding((RelativeLayout) rootView, backUp, box2, boxhead, recycle,
          tvNo, tvTag, tvUpload);
    }
    // Example: with back_up, box2 and boxhead present but recycle absent, the block exits at the
    // fourth lookup and tv_no onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
