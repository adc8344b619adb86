/*
 * Binds the activity_select_kaodain layout, giving typed access to a RecyclerView, a
 * SmartRefreshLayout, a NestedScrollView, a text view, a container and a header view. inflate
 * creates the tree and hands its root to bind. bind resolves the six views by ID and throws on the
 * first one missing, and only then builds the immutable instance.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class ActivitySelectKaodainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * SmartRefreshLayout from the SmartRefresh library; bind casts to it, so the view with ID
   * refreshLayout must be that class.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvNotag;

  @NonNull
  public final RelativeLayout webContainer;

  /**
   * Kept as a plain View, so any view type at xcommon_head_layout is accepted; reaching its
   * children needs further lookups on this view.
   */
  @NonNull
  public final View xcommonHeadLayout;

  private ActivitySelectKaodainBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvNotag,
      @NonNull RelativeLayout webContainer, @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvNotag = tvNotag;
    this.webContainer = webContainer;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectKaodainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectKaodainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root but attaching is deferred, so the root is added at
    // most once, below.
    View root = inflater.inflate(R.layout.activity_select_kaodain, parent, false);
    // parent must be non-null here, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectKaodainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Leaving the labelled block through break skips the constructor and reaches the error path
    // with id naming the failed lookup; e.g. a missing tv_notag breaks after three successful
    // lookups with id equal to R.id.tv_notag.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_notag;
      TextView tvNotag = (TextView) rootView.findViewById(id);
      if (tvNotag == null) {
        break missingId;
      }

      id = R.id.web_container;
      RelativeLayout webContainer = (RelativeLayout) rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      // No cast is applied because the field type is View, so this lookup can fail only by
      // returning null.
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      return new ActivitySelectKaodainBinding((RelativeLayout) rootView, recycler, refreshLayout,
          scrollView, tvNotag, webContainer, xcommonHeadLayout);
    }
    // getResourceName turns the leftover id into a readable name so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
