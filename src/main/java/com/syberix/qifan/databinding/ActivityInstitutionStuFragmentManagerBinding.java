/*
 * Binds the activity_institution_stu_fragment_manager layout with the same checks as the binding
 * for activity_institution_fragment_manager: a LinearLayout root, a BottomBarLayout with ID bbl
 * and a FrameLayout with ID fl_content. inflate creates the tree and delegates to bind, which
 * builds an instance only when both IDs resolve.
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

public final class ActivityInstitutionStuFragmentManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomBarLayout bbl;

  @NonNull
  public final FrameLayout flContent;

  private ActivityInstitutionStuFragmentManagerBinding(@NonNull LinearLayout rootView,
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
  public static ActivityInstitutionStuFragmentManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so no container supplies the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstitutionStuFragmentManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the layout root, not the parent, reaches bind; addView on a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_institution_stu_fragment_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstitutionStuFragmentManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bbl;
      // findViewById searches the root and its descendants; a view with this ID that is not a
      // BottomBarLayout throws ClassCastException at this assignment.
      BottomBarLayout bbl = rootView.findViewById(id);
      if (bbl == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      return new ActivityInstitutionStuFragmentManagerBinding((LinearLayout) rootView, bbl,
          flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
