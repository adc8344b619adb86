/*
 * Holds typed references to the views of the activity_faner_circle_course layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds each required id under
 * that root, casts it to its declared type and hands all of them to the private constructor. If
 * any id is absent, bind throws instead of returning a partial object, so every public field of a
 * returned instance refers to a real view. getRoot returns the same root that bind received.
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

public final class ActivityFanerCircleCourseBinding implements ViewBinding {
  /**
   * The view given to bind, kept after its cast to RelativeLayout and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and never null, because bind constructs an instance only after
   * every lookup has succeeded.
   */
  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final RelativeLayout box2;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final RelativeLayout circleView;

  @NonNull
  public final ImageView imgBadnet;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout noHint;

  @NonNull
  public final RelativeLayout reBadNet;

  @NonNull
  public final RecyclerView recycleMine;

  @NonNull
  public final RecyclerView recycleRemen;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout remenquanzi;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout serachLin;

  @NonNull
  public final TextView tvBadnet;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final RelativeLayout wodequanzi;

  /**
   * Private, so instances come only from bind; it stores its arguments without checking them.
   */
  private ActivityFanerCircleCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backUp, @NonNull RelativeLayout box1, @NonNull RelativeLayout box2,
      @NonNull RelativeLayout boxhead, @NonNull RelativeLayout circleView,
      @NonNull ImageView imgBadnet, @NonNull ImageView ivSearch, @NonNull RelativeLayout noHint,
      @NonNull RelativeLayout reBadNet, @NonNull RecyclerView recycleMine,
      @NonNull RecyclerView recycleRemen, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout remenquanzi, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout serachLin, @NonNull TextView tvBadnet, @NonNull TextView tvSearch,
      @NonNull RelativeLayout wodequanzi) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.box1 = box1;
    this.box2 = box2;
    this.boxhead = boxhead;
    this.circleView = circleView;
    this.imgBadnet = imgBadnet;
    this.ivSearch = ivSearch;
    this.noHint = noHint;
    this.reBadNet = reBadNet;
    this.recycleMine = recycleMine;
    this.recycleRemen = recycleRemen;
    this.refreshLayout = refreshLayout;
    this.remenquanzi = remenquanzi;
    this.scrollView = scrollView;
    this.serachLin = serachLin;
    this.tvBadnet = tvBadnet;
    this.tvSearch = tvSearch;
    this.wodequanzi = wodequanzi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root comes back detached and the layout_* attributes of the
   * layout's root element are not turned into layout params; the caller attaches it later.
   */
  @NonNull
  public static ActivityFanerCircleCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false even when attachToParent is true, so the inflater still uses parent
   * to build the root's layout params, then adds the root itself with addView. attachToParent true
   * requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityFanerCircleCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faner_circle_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. A view found under one of these ids but of
   * another class fails its cast with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityFanerCircleCourseBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves its id in `id` for the error.
    int id;
    // Any break jumps past the return to the error code below. Only the first absent view is
    // reported: if back_up is found but box1 and box2 are not, id holds R.id.box1 when the block
    // is left.
    missingId: {
      id = R.id.back_up;
      ImageView backUp = (ImageView) rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.box1;
      RelativeLayout box1 = (RelativeLayout) rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      RelativeLayout box2 = (RelativeLayout) rootView.findViewById(id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = (RelativeLayout) rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.circle_view;
      RelativeLayout circleView = (RelativeLayout) rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.img_badnet;
      ImageView imgBadnet = (ImageView) rootView.findViewById(id);
      if (imgBadnet == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.no_hint;
      RelativeLayout noHint = (RelativeLayout) rootView.findViewById(id);
      if (noHint == null) {
        break missingId;
      }

      id = R.id.re_bad_net;
      RelativeLayout reBadNet = (RelativeLayout) rootView.findViewById(id);
      if (reBadNet == null) {
        break missingId;
      }

      id = R.id.recycle_mine;
      RecyclerView recycleMine = (RecyclerView) rootView.findViewById(id);
      if (recycleMine == null) {
        break missingId;
      }

      id = R.id.recycle_remen;
      RecyclerView recycleRemen = (RecyclerView) rootView.findViewById(id);
      if (recycleRemen == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.remenquanzi;
      RelativeLayout remenquanzi = (RelativeLayout) rootView.findViewById(id);
      if (remenquanzi == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serach_Lin;
      LinearLayout serachLin = (LinearLayout) rootView.findViewById(id);
      if (serachLin == null) {
        break missingId;
      }

      id = R.id.tv_badnet;
      TextView tvBadnet = (TextView) rootView.findViewById(id);
      if (tvBadnet == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.wodequanzi;
      RelativeLayout wodequanzi = (RelativeLayout) rootView.findViewById(id);
      if (wodequanzi == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is cast here, after the
      // lookups, so a root that is not a RelativeLayout surfaces as ClassCastException only once
      // every child was found.
      return new ActivityFanerCircleCourseBinding((RelativeLayout) rootView, backUp, box1, box2,
          boxhead, circleView, imgBadnet, ivSearch, noHint, reBadNet, recycleMine, recycleRemen,
          refreshLayout, remenquanzi, scrollView, serachLin, tvBadnet, tvSearch, wodequanzi);
    }
    // getResourceName turns the numeric id back into its resource name, of the form
    // package:id/entry, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // With box1 missing, this throws NullPointerException whose message is the fixed prefix
    // followed by the box1 resource name, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
