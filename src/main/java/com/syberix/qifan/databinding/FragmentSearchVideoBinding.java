/*
 * Binds the two named children of the fragment_search_video layout to fields. bind checks no_hint
 * first, then reList. It either builds the object from both or throws naming the first one
 * missing.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class FragmentSearchVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout here, while FragmentMineLiveCourseBinding binds the same no_hint id as
   * a TextView. Each class casts to its own layout's type, so changing the view's class in the
   * layout means changing this type too.
   */
  @NonNull
  public final RelativeLayout noHint;

  @NonNull
  public final RecyclerView reList;

  private FragmentSearchVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noHint, @NonNull RecyclerView reList) {
    this.rootView = rootView;
    this.noHint = noHint;
    this.reList = reList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. parent, when given, only supplies LayoutParams unless attachToParent asks
    // for the explicit addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.no_hint;
      RelativeLayout noHint = rootView.findViewById(id);
      if (noHint == null) {
        break missingId;
      }

      id = R.id.reList;
      RecyclerView reList = rootView.findViewById(id);
      if (reList == null) {
        break missingId;
      }

      // Requires the root view itself to be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new FragmentSearchVideoBinding((RelativeLayout) rootView, noHint, reList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
