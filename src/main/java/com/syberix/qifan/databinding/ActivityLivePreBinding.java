/*
 * Wraps the activity_live_pre layout in a typed holder that exposes its root and four child views,
 * one of them the app's own FunButton. inflate expands the layout and forwards the root to bind,
 * which searches the tree for each ID in turn. Only when all four are found does bind build the
 * holder; otherwise it throws a NullPointerException naming the first ID that was absent.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;

public final class ActivityLivePreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final FunButton funbtStartLive;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBg;

  private ActivityLivePreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxhead, @NonNull FunButton funbtStartLive,
      @NonNull ImageView imgBack, @NonNull ImageView imgBg) {
    this.rootView = rootView;
    this.boxhead = boxhead;
    this.funbtStartLive = funbtStartLive;
    this.imgBack = imgBack;
    this.imgBg = imgBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater only borrows the parent's layout
    // parameters; adding to the parent happens next, by hand.
    View root = inflater.inflate(R.layout.activity_live_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.boxhead;
      RelativeLayout boxhead = (RelativeLayout) rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.funbt_start_live;
      // The cast also requires the view under funbt_start_live to be a FunButton; any other class
      // throws ClassCastException.
      FunButton funbtStartLive = (FunButton) rootView.findViewById(id);
      if (funbtStartLive == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = (ImageView) rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      return new ActivityLivePreBinding((RelativeLayout) rootView, boxhead, funbtStartLive,
          imgBack, imgBg);
    }
    // Reached only by a break, with id left on the lookup that failed, e.g. R.id.img_back when
    // boxhead and funbt_start_live were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
