/*
 * Binds the R.layout.home_card_view tree: a RelativeLayout root with one image and two text views.
 * inflate builds the tree and passes its root to bind. bind finds the three views by id in order
 * and returns a binding only if all exist; otherwise it throws a NullPointerException naming the
 * first missing id.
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
public final class HomeCardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvPoint;

  private HomeCardViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMenu,
      @NonNull TextView tvMenuName, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.imgMenu = imgMenu;
    this.tvMenuName = tvMenuName;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; when attachToParent is true, the root is
    // added as the parent's last child, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCardViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: img_menu before
      // tv_menu_name before tv_point.
      id = R.id.img_menu;
      ImageView imgMenu = rootView.findViewById(id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = rootView.findViewById(id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new HomeCardViewBinding((RelativeLayout) rootView, imgMenu, tvMenuName, tvPoint);
    }
    // For example, a layout that has img_menu but lacks tv_menu_name reaches this line with id set
    // to R.id.tv_menu_name, and tv_point is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
