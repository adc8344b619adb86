/*
 * Gives typed access to the views of the activity_kj_examinee_search layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up six required child views
 * by id and builds an instance through the private constructor only when every one is found;
 * otherwise it throws a NullPointerException naming the missing id.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.kj.custumview.XSearchView;

public final class ActivityKjExamineeSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RecyclerView recycleSearchName;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Kept as a plain View, so a caller that needs a more specific type must cast it.
   */
  @NonNull
  public final View xcommonHeadLayout;

  @NonNull
  public final XSearchView xsearchView;

  private ActivityKjExamineeSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycle, @NonNull RecyclerView recycleSearchName,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull View xcommonHeadLayout, @NonNull XSearchView xsearchView) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.recycleSearchName = recycleSearchName;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.xcommonHeadLayout = xcommonHeadLayout;
    this.xsearchView = xsearchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKjExamineeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKjExamineeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent rather
    // than the layout root that bind needs; a given parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_kj_examinee_search, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKjExamineeSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was not found;
    // when several are missing, the earliest in this order is reported.
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.recycle_search_name;
      RecyclerView recycleSearchName = rootView.findViewById(id);
      if (recycleSearchName == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      id = R.id.xsearch_view;
      XSearchView xsearchView = rootView.findViewById(id);
      if (xsearchView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a RelativeLayout.
      return new ActivityKjExamineeSearchBinding((RelativeLayout) rootView, recycle,
          recycleSearchName, refreshLayout, scrollView, xcommonHeadLayout, xsearchView);
    }
    // Reached only through a break. If recycle exists but recycle_search_name does not, the
    // message ends with that view's full resource name, of the form
    // package:id/recycle_search_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
