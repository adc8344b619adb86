/*
 * Gives typed, direct access to the views of the activity_mine_orders layout, so callers don't
 * need their own findViewById calls. Both inflate methods end in bind, and a caller that already
 * has an inflated root can call bind directly. bind looks up eight required views by id in a fixed
 * order and builds an instance only when every one is found, so all public fields are non-null
 * afterwards. Otherwise it throws, naming the first id it could not find. The root view must be a
 * RelativeLayout, because bind casts it.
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

public final class ActivityMineOrdersBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView noHint;

  @NonNull
  public final RecyclerView recycleMine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout wodequanzi;

  private ActivityMineOrdersBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box1,
      @NonNull RelativeLayout boxhead, @NonNull ImageView imgBack, @NonNull TextView noHint,
      @NonNull RecyclerView recycleMine, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout wodequanzi) {
    this.rootView = rootView;
    this.box1 = box1;
    this.boxhead = boxhead;
    this.imgBack = imgBack;
    this.noHint = noHint;
    this.recycleMine = recycleMine;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.wodequanzi = wodequanzi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params built from a
   * parent.
   */
  @NonNull
  public static ActivityMineOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false, so the parent only supplies layout params for the
    // root and attaching is left to the check below. When attachToParent is true, parent must not
    // be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_mine_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups run in this order. For example, if box1 is found but boxhead is not, id still
    // holds R.id.boxhead when the block is left, so the message names boxhead and not any later
    // view.
    missingId: {
      id = R.id.box1;
      RelativeLayout box1 = rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.no_hint;
      TextView noHint = rootView.findViewById(id);
      if (noHint == null) {
        break missingId;
      }

      id = R.id.recycle_mine;
      RecyclerView recycleMine = rootView.findViewById(id);
      if (recycleMine == null) {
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

      id = R.id.wodequanzi;
      LinearLayout wodequanzi = rootView.findViewById(id);
      if (wodequanzi == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root passed in is not a RelativeLayout.
      return new ActivityMineOrdersBinding((RelativeLayout) rootView, box1, boxhead, imgBack,
          noHint, recycleMine, refreshLayout, scrollView, wodequanzi);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
