/*
 * Binds the activity_select_org_classes layout, exposing eleven views: a list with refresh and
 * scroll wrappers, two containers named for class and no-class states, two text views, a FunButton
 * and a header. inflate builds the tree and passes its root to bind. bind checks each ID in turn
 * and constructs the instance only after every view has been found. Nothing in this class switches
 * between the two containers.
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
import com.syberix.qifan.myview.button.FunButton;

public final class ActivitySelectOrgClassesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * classContainer and noClassContainer are both required and both bound; this class sets the
   * visibility of neither.
   */
  @NonNull
  public final RelativeLayout classContainer;

  /**
   * Typed as the app's FunButton; bind casts the view at funbt_enter to it, so a plain Button
   * there would throw ClassCastException.
   */
  @NonNull
  public final FunButton funbtEnter;

  @NonNull
  public final RelativeLayout noClassContainer;

  @NonNull
  public final RelativeLayout reFather;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final RelativeLayout webContainer;

  /**
   * Plain View field: the header at xcommon_head_layout is accepted whatever its class.
   */
  @NonNull
  public final View xcommonHeadLayout;

  private ActivitySelectOrgClassesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout classContainer, @NonNull FunButton funbtEnter,
      @NonNull RelativeLayout noClassContainer, @NonNull RelativeLayout reFather,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvTag, @NonNull TextView tvTag2,
      @NonNull RelativeLayout webContainer, @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.classContainer = classContainer;
    this.funbtEnter = funbtEnter;
    this.noClassContainer = noClassContainer;
    this.reFather = reFather;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvTag = tvTag;
    this.tvTag2 = tvTag2;
    this.webContainer = webContainer;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectOrgClassesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectOrgClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for LayoutParams here keeps attachment under the control of attachToParent
    // below.
    View root = inflater.inflate(R.layout.activity_select_org_classes, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectOrgClassesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // id is reassigned before each lookup, so on break it identifies the failing view; e.g. if
    // recycler is missing, the first four lookups pass and id is R.id.recycler when the block
    // exits.
    missingId: {
      id = R.id.class_container;
      RelativeLayout classContainer = (RelativeLayout) rootView.findViewById(id);
      if (classContainer == null) {
        break missingId;
      }

      id = R.id.funbt_enter;
      // findViewById also finds a matching descendant anywhere under rootView; a view of another
      // class at this ID throws ClassCastException before the null check.
      FunButton funbtEnter = (FunButton) rootView.findViewById(id);
      if (funbtEnter == null) {
        break missingId;
      }

      id = R.id.no_class_container;
      RelativeLayout noClassContainer = (RelativeLayout) rootView.findViewById(id);
      if (noClassContainer == null) {
        break missingId;
      }

      id = R.id.re_father;
      RelativeLayout reFather = (RelativeLayout) rootView.findViewById(id);
      if (reFather == null) {
        break missingId;
      }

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

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = (TextView) rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.web_container;
      RelativeLayout webContainer = (RelativeLayout) rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven child lookups, so a root that is not a
      // RelativeLayout throws ClassCastException only once every child was present.
      return new ActivitySelectOrgClassesBinding((RelativeLayout) rootView, classContainer,
          funbtEnter, noClassContainer, reFather, recycler, refreshLayout, scrollView, tvTag,
          tvTag2, webContainer, xcommonHeadLayout);
    }
    // Builds the message from the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
