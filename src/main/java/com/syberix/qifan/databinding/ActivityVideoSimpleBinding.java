/*
 * Binds the activity_video_simple layout, whose RelativeLayout root also serves as the detailSwipe
 * field, together with three child views, one of them the project's CommonVideo. bind looks up
 * boox, imgback and mJC in that order and throws for the first one that is absent.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.ui.video.CommonVideo;

public final class ActivityVideoSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout boox;

  /**
   * Refers to the same object that getRoot returns, so a change made through either one affects a
   * single view.
   */
  @NonNull
  public final RelativeLayout detailSwipe;

  @NonNull
  public final ImageView imgback;

  /**
   * Typed as the project's CommonVideo, so the layout must declare that class, or a subclass, at
   * mJC.
   */
  @NonNull
  public final CommonVideo mJC;

  private ActivityVideoSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout boox, @NonNull RelativeLayout detailSwipe,
      @NonNull ImageView imgback, @NonNull CommonVideo mJC) {
    this.rootView = rootView;
    this.boox = boox;
    this.detailSwipe = detailSwipe;
    this.imgback = imgback;
    this.mJC = mJC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSimpleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.boox;
      ConstraintLayout boox = rootView.findViewById(id);
      if (boox == null) {
        break missingId;
      }

      // The root layout itself is the detail_swipe view.
      RelativeLayout detailSwipe = (RelativeLayout) rootView;

      id = R.id.imgback;
      ImageView imgback = rootView.findViewById(id);
      if (imgback == null) {
        break missingId;
      }

      id = R.id.mJC;
      CommonVideo mJC = rootView.findViewById(id);
      if (mJC == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as detailSwipe; a root that is not a
      // RelativeLayout has already failed at the earlier cast.
      return new ActivityVideoSimpleBinding((RelativeLayout) rootView, boox, detailSwipe, imgback,
          mJC);
    }
    // id here is only ever boox, imgback or mJC, because detailSwipe needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
