/*
 * Wraps the activity_xcamera layout, whose LinearLayout root holds a single XCameraView. Inflating
 * goes through bind, which finds that one view by id and fails with a named exception if it is
 * absent. The root and the camera view are fixed at construction.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.ui.camera.XCameraView;

public final class ActivityXcameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The project's camera widget; bind requires the view found under this id to be of that type.
   */
  @NonNull
  public final XCameraView xcameraview;

  private ActivityXcameraBinding(@NonNull LinearLayout rootView,
      @NonNull XCameraView xcameraview) {
    this.rootView = rootView;
    this.xcameraview = xcameraview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment.
   */
  @NonNull
  public static ActivityXcameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXcameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; attaching happens
    // separately and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_xcamera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one lookup happens here, so any failure always reports xcameraview.
   */
  @NonNull
  public static ActivityXcameraBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.xcameraview;
      XCameraView xcameraview = rootView.findViewById(id);
      if (xcameraview == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if it is some other type.
      return new ActivityXcameraBinding((LinearLayout) rootView, xcameraview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
