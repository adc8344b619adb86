/*
 * Binds the activity_institution_fragment_manager layout, whose LinearLayout root must contain a
 * BottomBarLayout with ID bbl and a FrameLayout with ID fl_content. inflate builds the tree
 * unattached, adds it to parent on request, and calls bind, which checks bbl first and fl_content
 * second and throws a NullPointerException naming the first one absent.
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

public final class ActivityInstitutionFragmentManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBarLayout bbl;

  @NonNull
  public final FrameLayout flContent;

  private ActivityInstitutionFragmentManagerBinding(@NonNull LinearLayout rootView,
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
  public static ActivityInstitutionFragmentManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstitutionFragmentManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root that bind expects; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_institution_fragment_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstitutionFragmentManagerBinding bind(@NonNull View rootView) {
    int id;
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

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new ActivityInstitutionFragmentManagerBinding((LinearLayout) rootView, bbl, flContent);
    }
    // Example: with bbl present and fl_content absent, id holds R.id.fl_content here, so the
    // message names fl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
