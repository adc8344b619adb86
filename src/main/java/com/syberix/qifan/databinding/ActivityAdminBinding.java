/*
 * Gives typed access to the views of the activity_admin layout. The two inflate overloads inflate
 * that layout and pass the root to bind. bind resolves seven child ids one after another, and each
 * assignment to id comes before its lookup, so a failed lookup leaves that id behind for the error
 * message. Only when all seven are found does bind build an instance through the private
 * constructor. The result exposes the children as public final fields, includes a FunButton, and
 * returns the RelativeLayout root from getRoot.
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
import com.syberix.qifan.myview.button.FunButton;

public final class ActivityAdminBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final FunButton funbtAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvAddAdmin;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout webContainer;

  private ActivityAdminBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxhead,
      @NonNull FunButton funbtAdd, @NonNull ImageView imgBack, @NonNull TextView tvAddAdmin,
      @NonNull TextView tvTag, @NonNull TextView tvTitle, @NonNull RelativeLayout webContainer) {
    this.rootView = rootView;
    this.boxhead = boxhead;
    this.funbtAdd = funbtAdd;
    this.imgBack = imgBack;
    this.tvAddAdmin = tvAddAdmin;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. With true,
    // LayoutInflater would return the parent instead of the layout's root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.activity_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.boxhead;
      RelativeLayout boxhead = (RelativeLayout) rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.funbt_add;
      FunButton funbtAdd = (FunButton) rootView.findViewById(id);
      if (funbtAdd == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_add_admin;
      TextView tvAddAdmin = (TextView) rootView.findViewById(id);
      if (tvAddAdmin == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_container;
      RelativeLayout webContainer = (RelativeLayout) rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      return new ActivityAdminBinding((RelativeLayout) rootView, boxhead, funbtAdd, imgBack,
          tvAddAdmin, tvTag, tvTitle, webContainer);
    }
    // Reached only through a break. For example, if the FunButton with funbt_add is absent, id
    // equals R.id.funbt_add here and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
