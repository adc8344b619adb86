/*
 * Wraps the activity_more_tutor layout: a RelativeLayout root plus nine required child views,
 * among them a RecyclerView, a SmartRefreshLayout and a NestedScrollView. The inflate overloads
 * produce the view tree and pass it to bind. bind searches the tree for each view in a set order
 * and either returns a fully populated binding or throws on the first id it cannot find. No state
 * is shared beyond the final fields set once in the private constructor.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class ActivityMoreTutorBinding implements ViewBinding {
  /**
   * Private root reference; callers reach it through getRoot, which returns it already typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView noHint;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout serachLin;

  @NonNull
  public final TextView tvSearch;

  /**
   * Called only from bind, once all nine views have been resolved, so no argument is ever null
   * here.
   */
  private ActivityMoreTutorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull RelativeLayout boxhead, @NonNull ImageView ivSearch, @NonNull TextView noHint,
      @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout serachLin,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.boxhead = boxhead;
    this.ivSearch = ivSearch;
    this.noHint = noHint;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.serachLin = serachLin;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so nothing is attached and no parent
   * shapes the root's layout params.
   */
  @NonNull
  public static ActivityMoreTutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params because attachToRoot is false. Attaching
    // happens afterwards through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_more_tutor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreTutorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow the order below, and a failure at any step skips all later ones. For example,
    // if every view but tv_search is present, the first eight succeed, id ends as R.id.tv_search,
    // and that name appears in the exception.
    missingId: {
      id = R.id.back_up;
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.no_hint;
      TextView noHint = rootView.findViewById(id);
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

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serach_Lin;
      LinearLayout serachLin = rootView.findViewById(id);
      if (serachLin == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only with all nine views found. A root that is not a RelativeLayout makes this
      // cast throw ClassCastException instead of the missing-view error.
      return new ActivityMoreTutorBinding((RelativeLayout) rootView, backUp, boxhead, ivSearch,
          noHint, recycle, refreshLayout, scrollView, serachLin, tvSearch);
    }
    // Converts the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
