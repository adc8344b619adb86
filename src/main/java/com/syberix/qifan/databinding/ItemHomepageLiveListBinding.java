/*
 * Binds the item_homepage_live_list layout. inflate creates the view tree, and bind looks up three
 * ImageViews and two TextViews by ID, then builds the binding with the root as both rootView and
 * viewfather. It uses the same IDs as ItemHomepageLiveBinding except tv_author, so bind does not
 * require that view here.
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

public final class ItemHomepageLiveListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBg2;

  @NonNull
  public final ImageView imgPlayPaly;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewfather;

  /**
   * Private; bind is its only caller, and bind calls it only after every lookup has returned a
   * non-null view.
   */
  private ItemHomepageLiveListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgBg2, @NonNull ImageView imgPlayPaly, @NonNull TextView tvLiveStatus,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewfather) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgBg2 = imgBg2;
    this.imgPlayPaly = imgPlayPaly;
    this.tvLiveStatus = tvLiveStatus;
    this.tvTitle = tvTitle;
    this.viewfather = viewfather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands parent to the inflater only for layout params and attaches separately with addView.
    // That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_homepage_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageLiveListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Checks run in a fixed order, and the first null lookup wins. For example, if img_bg2 and
    // tv_title are both missing, id still holds R.id.img_bg2 at the break, and only that name is
    // reported.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_bg2;
      ImageView imgBg2 = rootView.findViewById(id);
      if (imgBg2 == null) {
        break missingId;
      }

      id = R.id.img_play_paly;
      ImageView imgPlayPaly = rootView.findViewById(id);
      if (imgPlayPaly == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is its own field here, taken by cast rather than found by ID. A root that is not
      // a RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout viewfather = (RelativeLayout) rootView;

      return new ItemHomepageLiveListBinding((RelativeLayout) rootView, imgBg, imgBg2, imgPlayPaly,
          tvLiveStatus, tvTitle, viewfather);
    }
    // Builds the message from the resource name of the ID left in id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
