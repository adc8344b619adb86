/*
 * Holds references to the ten required child views of the activity_admin_home layout, plus its
 * RelativeLayout root. The inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each child in a fixed order, boxhead first and web_container last. It keeps the id it
 * is about to try in a local, so the exception after the labeled block can name the first one that
 * is missing. The children include a RecyclerView, a SmartRefreshLayout and a NestedScrollView;
 * the binding only finds them and sets no adapters, listeners or scrolling.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityAdminHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final FunButton funbtEnter;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddAdmin;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout webContainer;

  /**
   * Several parameters share a type: three TextViews, and two RelativeLayouts besides the root. A
   * swapped argument in the call from bind would therefore still compile, so keep that call and
   * this parameter order in step.
   */
  private ActivityAdminHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxhead, @NonNull FunButton funbtEnter, @NonNull ImageView imgBack,
      @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAddAdmin, @NonNull TextView tvTag,
      @NonNull TextView tvTitle, @NonNull RelativeLayout webContainer) {
    this.rootView = rootView;
    this.boxhead = boxhead;
    this.funbtEnter = funbtEnter;
    this.imgBack = imgBack;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvAddAdmin = tvAddAdmin;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdminHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params during inflation, and attachment happens in
    // the next step. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_admin_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Every lookup is inside this labeled block. A break skips the constructor call and falls
    // through to the error path, while success returns from inside the block.
    missingId: {
      id = R.id.boxhead;
      RelativeLayout boxhead = (RelativeLayout) rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.funbt_enter;
      FunButton funbtEnter = (FunButton) rootView.findViewById(id);
      if (funbtEnter == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = (RecyclerView) rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // If the view with this id is not a SmartRefreshLayout, the cast throws ClassCastException
      // rather than the missing-view exception.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_add_admin;
      TextView tvAddAdmin = (TextView) rootView.findViewById(id);
      if (tvAddAdmin == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_container;
      RelativeLayout webContainer = (RelativeLayout) rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      return new ActivityAdminHomeBinding((RelativeLayout) rootView, boxhead, funbtEnter, imgBack,
          recycle, refreshLayout, scrollView, tvAddAdmin, tvTag, tvTitle, webContainer);
    }
    // getResourceName gives the full resource name for id. For example, it ends in id/recycle when
    // the RecyclerView is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
