/*
 * Binds the details_layout layout, a RelativeLayout root exposed as boxall with an ImageView and
 * two TextViews, to typed fields. inflate creates the view tree and optionally attaches it. bind
 * then checks detail_select_iv, detail_select_tv and tv_shikan in that order and either returns
 * the binding or throws for the first one missing.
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

public final class DetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView; bind obtains it by casting the root, not by id.
   */
  @NonNull
  public final RelativeLayout boxall;

  @NonNull
  public final ImageView detailSelectIv;

  @NonNull
  public final TextView detailSelectTv;

  @NonNull
  public final TextView tvShikan;

  private DetailsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxall,
      @NonNull ImageView detailSelectIv, @NonNull TextView detailSelectTv,
      @NonNull TextView tvShikan) {
    this.rootView = rootView;
    this.boxall = boxall;
    this.detailSelectIv = detailSelectIv;
    this.detailSelectTv = detailSelectTv;
    this.tvShikan = tvShikan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens afterwards and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsLayoutBinding bind(@NonNull View rootView) {
    RelativeLayout boxall = (RelativeLayout) rootView;

    // Records the id of the lookup in progress; its value when a break happens is the one
    // reported.
    int id;
    missingId: {
      id = R.id.detail_select_iv;
      ImageView detailSelectIv = rootView.findViewById(R.id.detail_select_iv);
      if (detailSelectIv == null) {
        break missingId;
      }

      id = R.id.detail_select_tv;
      TextView detailSelectTv = rootView.findViewById(R.id.detail_select_tv);
      if (detailSelectTv == null) {
        break missingId;
      }

      id = R.id.tv_shikan;
      TextView tvShikan = rootView.findViewById(R.id.tv_shikan);
      if (tvShikan == null) {
        break missingId;
      }

      return new DetailsLayoutBinding((RelativeLayout) rootView, boxall, detailSelectIv,
          detailSelectTv, tvShikan);
    }
    // Runs only after a break; if tv_shikan alone is absent, both earlier views are found first
    // and the message names tv_shikan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
