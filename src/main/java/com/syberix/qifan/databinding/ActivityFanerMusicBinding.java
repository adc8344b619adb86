/*
 * Binds the seven child views of the activity_faner_music layout to final fields; these include a
 * RecyclerView, a SmartRefreshLayout and a NestedScrollView. inflate builds the view tree and
 * hands it to bind, which resolves the IDs in a fixed order and throws on the first one missing.
 * getRoot returns the RelativeLayout root that was passed to bind.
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

public final class ActivityFanerMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout searchLin;

  @NonNull
  public final TextView tvSearch;

  /**
   * Typed as a plain View, so a view of any class with this ID passes the lookup.
   */
  @NonNull
  public final View xcommonHeadLayout;

  private ActivityFanerMusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSearch,
      @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout searchLin,
      @NonNull TextView tvSearch, @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.searchLin = searchLin;
    this.tvSearch = tvSearch;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFanerMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFanerMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand below, so the inflater returns the layout's root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_faner_music, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; the one-argument overload avoids this by
      // passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFanerMusicBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id still set to the failed lookup; for example,
    // a missing tv_search leaves id as R.id.tv_search, and xcommon_head_layout is never searched.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      // The IDs here mix styles: refreshLayout and scrollView are in camel case, and search_Lin
      // has an underscore. The fields are camel case throughout, so the layout must keep these
      // exact spellings.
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

      id = R.id.search_Lin;
      LinearLayout searchLin = rootView.findViewById(id);
      if (searchLin == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityFanerMusicBinding((RelativeLayout) rootView, ivSearch, recycle,
          refreshLayout, scrollView, searchLin, tvSearch, xcommonHeadLayout);
    }
    // getResourceName yields "package:id/entry", so the message reads e.g. "Missing required view
    // with ID: com.syberix.qifan:id/recycle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
