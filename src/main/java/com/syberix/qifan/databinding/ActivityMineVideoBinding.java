/*
 * Binds the activity_mine_video layout to one object that holds its root and eight required child
 * views. inflate(inflater) passes a null parent to the three-argument inflate, which inflates the
 * layout, optionally adds it to the parent, and then calls bind. bind resolves each view by id in
 * a fixed sequence and constructs the binding only when none are missing; the first absent id is
 * reported in a NullPointerException. Because the constructor is private, bind is the only way to
 * get an instance.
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

public final class ActivityMineVideoBinding implements ViewBinding {
  /**
   * Kept so getRoot can return the same RelativeLayout that bind received and cast.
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

  /**
   * Stores references only; it does no lookup or validation of its own, since bind has already
   * checked every view.
   */
  private ActivityMineVideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box1,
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
   * With a null parent, the inflated root's own layout attributes are not turned into LayoutParams
   * by a parent.
   */
  @NonNull
  public static ActivityMineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here by the inflater itself. If attachToParent is true, the
    // parent is required, because a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_mine_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup overwrites id before it is checked, so a break always leaves id on the view that
    // failed. If recycle_mine is the first view not found, the message names recycle_mine, even
    // when later views are also absent.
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

      // Runs only after all eight views are found. The root itself must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ActivityMineVideoBinding((RelativeLayout) rootView, box1, boxhead, imgBack, noHint,
          recycleMine, refreshLayout, scrollView, wodequanzi);
    }
    // The resource name, not the bare integer id, goes into the exception so the missing view can
    // be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
