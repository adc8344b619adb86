/*
 * Binds the three named children of the fragment_tutor_example layout and its RelativeLayout root.
 * Views are looked up in the order no_hint, recycle, refreshLayout. The first absent one ends the
 * lookup with a NullPointerException carrying its resource name, and only a complete set reaches
 * the private constructor.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class FragmentTutorExampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a RelativeLayout. If the layout changes this view's class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout noHint;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentTutorExampleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noHint, @NonNull RecyclerView recycle,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noHint = noHint;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams. Attachment, when asked for, is a separate addView
    // call that requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tutor_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorExampleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, with no_hint present and recycle missing, id ends as R.id.recycle and
    // refreshLayout is never looked up.
    missingId: {
      id = R.id.no_hint;
      RelativeLayout noHint = rootView.findViewById(id);
      if (noHint == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentTutorExampleBinding((RelativeLayout) rootView, noHint, recycle,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
