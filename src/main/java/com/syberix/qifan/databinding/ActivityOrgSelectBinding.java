/*
 * Binds R.layout.activity_org_select to seven typed child references and its RelativeLayout root.
 * bind resolves the IDs one after another and builds the object only when all seven are found.
 * Otherwise it throws, naming the first absent ID, so no field of a constructed instance is null.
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

public final class ActivityOrgSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout classContainer;

  @NonNull
  public final RelativeLayout reFather;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The refresh container and the scroll view are looked up independently, and the binding does
   * not check how they nest.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout webContainer;

  /**
   * Typed only as View, so any view type carrying xcommon_head_layout satisfies bind.
   */
  @NonNull
  public final View xcommonHeadLayout;

  private ActivityOrgSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout classContainer, @NonNull RelativeLayout reFather,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout webContainer,
      @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.classContainer = classContainer;
    this.reFather = reFather;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.webContainer = webContainer;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout's own root. When asked,
    // attachment to parent is done by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_org_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgSelectBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its ID still in "id".
    int id;
    // Example: if class_container, re_father and recycler resolve but refreshLayout does not, the
    // break leaves with id equal to R.id.refreshLayout, and the three remaining lookups are
    // skipped.
    missingId: {
      id = R.id.class_container;
      RelativeLayout classContainer = rootView.findViewById(id);
      if (classContainer == null) {
        break missingId;
      }

      id = R.id.re_father;
      RelativeLayout reFather = rootView.findViewById(id);
      if (reFather == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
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

      id = R.id.web_container;
      RelativeLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // Reached only with all seven views non-null. The cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ActivityOrgSelectBinding((RelativeLayout) rootView, classContainer, reFather,
          recycler, refreshLayout, scrollView, webContainer, xcommonHeadLayout);
    }
    // Converts the numeric ID into its resource name so that the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
