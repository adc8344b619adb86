/*
 * Binds the fragment_faner_video layout, giving typed access to a LinearLayout container, a
 * no_hint RelativeLayout, a RecyclerView and a SmartRefreshLayout under a RelativeLayout root. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the four IDs in
 * order and returns a binding only when all exist; otherwise it throws, naming the first one
 * missing.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class FragmentFanerVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearContainer;

  /**
   * The view under no_hint is typed as a RelativeLayout here, so the layout must declare it as one
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout noHint;

  @NonNull
  public final RecyclerView reList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentFanerVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearContainer, @NonNull RelativeLayout noHint,
      @NonNull RecyclerView reList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.noHint = noHint;
    this.reList = reList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFanerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes false for attaching even when the caller asks to attach; the root is then
   * added with addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentFanerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFanerVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each failed check leaves the block through break with id naming that lookup, skipping the
    // constructor.
    missingId: {
      id = R.id.linear_container;
      LinearLayout linearContainer = rootView.findViewById(R.id.linear_container);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.no_hint;
      RelativeLayout noHint = rootView.findViewById(R.id.no_hint);
      if (noHint == null) {
        break missingId;
      }

      id = R.id.reList;
      RecyclerView reList = rootView.findViewById(R.id.reList);
      if (reList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentFanerVideoBinding((RelativeLayout) rootView, linearContainer, noHint,
          reList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
