/*
 * Binds the item_mine_card_view layout, exposing imgMenu, tvMenuName and tvPoint under a
 * RelativeLayout root. inflate loads the layout and passes it to bind, which checks the three ids
 * in turn and constructs the binding only if all of them are present.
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

public final class ItemMineCardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvPoint;

  private ItemMineCardViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMenu,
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
  public static ItemMineCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no layout params from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false; adding it to the parent is
    // left to the flag below.
    View root = inflater.inflate(R.layout.item_mine_card_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCardViewBinding bind(@NonNull View rootView) {
    int id;
    // If tvPoint alone is missing, the first two lookups pass, id becomes R.id.tv_point, and the
    // break jumps past the return with that id for the message.
    missingId: {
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

      return new ItemMineCardViewBinding((RelativeLayout) rootView, imgMenu, tvMenuName, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
