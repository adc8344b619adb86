/*
 * Binds the R.layout.home_item_card_view tree: a RelativeLayout root with two image views and one
 * text view. inflate builds the tree and passes its root to bind. bind looks the three views up by
 * id in order and throws a NullPointerException naming the first one not found, so a returned
 * binding always holds all three.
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

/**
 * layout Binding类
 */
public final class HomeItemCardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same R.id.img_back constant as FragmentXMineBinding, but it is found only within this
   * layout's own tree, so the two fields refer to separate views.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvMineCircle;

  private HomeItemCardViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgIcon, @NonNull TextView tvMineCircle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgIcon = imgIcon;
    this.tvMineCircle = tvMineCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so bind always receives the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.home_item_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemCardViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      // A view of another class under this id throws ClassCastException on assignment instead of
      // the missing-view error.
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_mine_circle;
      TextView tvMineCircle = rootView.findViewById(id);
      if (tvMineCircle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new HomeItemCardViewBinding((RelativeLayout) rootView, imgBack, imgIcon, tvMineCircle);
    }
    // If img_back and img_icon exist but tv_mine_circle does not, id holds R.id.tv_mine_circle
    // here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
