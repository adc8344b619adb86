/*
 * Wraps the activity_fragment_manager layout, whose LinearLayout root holds a BottomBarLayout and
 * a FrameLayout, in an object with a field for each. inflate builds the layout and then calls
 * bind, which requires both views and fails on the first absent one with a NullPointerException.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.myview.bottombarlayout.BottomBarLayout;

public final class ActivityFragmentManagerBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so the cast in bind fails for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBarLayout bbl;

  @NonNull
  public final FrameLayout flContent;

  private ActivityFragmentManagerBinding(@NonNull LinearLayout rootView,
      @NonNull BottomBarLayout bbl, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.bbl = bbl;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so the returned view
    // is the layout root.
    View root = inflater.inflate(R.layout.activity_fragment_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.bbl;
      BottomBarLayout bbl = rootView.findViewById(id);
      if (bbl == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      return new ActivityFragmentManagerBinding((LinearLayout) rootView, bbl, flContent);
    }
    // If bbl is missing, fl_content is never looked up and the message names bbl alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
