/*
 * Holds direct references to the views of the activity_waiting_for_kj layout, so callers can reach
 * them without looking them up again. Both inflate overloads build the layout and pass its root to
 * bind, and a caller that already has an inflated root can call bind directly. bind looks up
 * twenty views under that root in a fixed order and hands them to the private constructor. It
 * stops at the first id it cannot find. Every field is final and set once, so an instance keeps
 * pointing at the same views for its whole life.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.qifan.R;

public final class ActivityWaitingForKjBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed RelativeLayout because bind casts
   * whatever root it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout boxContainer;

  @NonNull
  public final LinearLayout boxGrInfo;

  @NonNull
  public final LinearLayout boxKcInfo;

  @NonNull
  public final LinearLayout boxKsInfo;

  /**
   * Each of the ten RowItemView fields that follow is filled from its own id in bind, in the order
   * they are declared here.
   */
  @NonNull
  public final RowItemView rawItemBusiness;

  @NonNull
  public final RowItemView rawItemExamKsInfo;

  @NonNull
  public final RowItemView rawItemExamTime;

  @NonNull
  public final RowItemView rawItemExamination;

  @NonNull
  public final RowItemView rawItemExamorg;

  @NonNull
  public final RowItemView rawItemKjKcInsInfo;

  @NonNull
  public final RowItemView rawItemKjTime;

  @NonNull
  public final RowItemView rawItemKsList;

  @NonNull
  public final RowItemView rawItemName;

  @NonNull
  public final RowItemView rawItemSno;

  @NonNull
  public final LinearLayout reMain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvKjOver;

  @NonNull
  public final TextView tvPreExamTest;

  /**
   * Declared as a plain View, so bind accepts any widget that carries this id, and callers must
   * cast it to use anything beyond View methods.
   */
  @NonNull
  public final View xcommonHeadLayout;

  /**
   * Private, so bind is the only way to get an instance, and every instance has therefore passed
   * all twenty null checks.
   */
  private ActivityWaitingForKjBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout boxContainer, @NonNull LinearLayout boxGrInfo,
      @NonNull LinearLayout boxKcInfo, @NonNull LinearLayout boxKsInfo,
      @NonNull RowItemView rawItemBusiness, @NonNull RowItemView rawItemExamKsInfo,
      @NonNull RowItemView rawItemExamTime, @NonNull RowItemView rawItemExamination,
      @NonNull RowItemView rawItemExamorg, @NonNull RowItemView rawItemKjKcInsInfo,
      @NonNull RowItemView rawItemKjTime, @NonNull RowItemView rawItemKsList,
      @NonNull RowItemView rawItemName, @NonNull RowItemView rawItemSno,
      @NonNull LinearLayout reMain, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvKjOver,
      @NonNull TextView tvPreExamTest, @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.boxContainer = boxContainer;
    this.boxGrInfo = boxGrInfo;
    this.boxKcInfo = boxKcInfo;
    this.boxKsInfo = boxKsInfo;
    this.rawItemBusiness = rawItemBusiness;
    this.rawItemExamKsInfo = rawItemExamKsInfo;
    this.rawItemExamTime = rawItemExamTime;
    this.rawItemExamination = rawItemExamination;
    this.rawItemExamorg = rawItemExamorg;
    this.rawItemKjKcInsInfo = rawItemKjKcInsInfo;
    this.rawItemKjTime = rawItemKjTime;
    this.rawItemKsList = rawItemKsList;
    this.rawItemName = rawItemName;
    this.rawItemSno = rawItemSno;
    this.reMain = reMain;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvKjOver = tvKjOver;
    this.tvPreExamTest = tvPreExamTest;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  /**
   * Returns the same root object that was passed to bind, so changes made through it show up in
   * the live hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params from, and the root's
   * own layout size attributes are dropped until a caller attaches it somewhere.
   */
  @NonNull
  public static ActivityWaitingForKjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must only be true when parent is non-null.
   */
  @NonNull
  public static ActivityWaitingForKjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that match the
    // parent's type while leaving the attach step to the code below; the call then returns the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_waiting_for_kj, parent, false);
    // Attaching here rather than inside the inflater means root is the layout's own top view
    // either way; with attachToParent true and a null parent this line throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all twenty ids, whether or not it came from inflate.
   */
  @NonNull
  public static ActivityWaitingForKjBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    // Any break leaves the block with id still holding the id that failed, and control falls
    // through to the throw; success returns from inside the block, so the throw is reached only on
    // a missing view.
    missingId: {
      id = R.id.box_container;
      // findViewById checks rootView itself and then its descendants, returning the first match or
      // null.
      LinearLayout boxContainer = rootView.findViewById(id);
      if (boxContainer == null) {
        break missingId;
      }

      id = R.id.box_gr_info;
      LinearLayout boxGrInfo = rootView.findViewById(id);
      if (boxGrInfo == null) {
        break missingId;
      }

      id = R.id.box_kc_info;
      LinearLayout boxKcInfo = rootView.findViewById(id);
      if (boxKcInfo == null) {
        break missingId;
      }

      id = R.id.box_ks_info;
      LinearLayout boxKsInfo = rootView.findViewById(id);
      if (boxKsInfo == null) {
        break missingId;
      }

      id = R.id.raw_item_business;
      RowItemView rawItemBusiness = rootView.findViewById(id);
      if (rawItemBusiness == null) {
        break missingId;
      }

      id = R.id.raw_item_exam_ks_info;
      RowItemView rawItemExamKsInfo = rootView.findViewById(id);
      if (rawItemExamKsInfo == null) {
        break missingId;
      }

      id = R.id.raw_item_exam_time;
      RowItemView rawItemExamTime = rootView.findViewById(id);
      if (rawItemExamTime == null) {
        break missingId;
      }

      id = R.id.raw_item_examination;
      RowItemView rawItemExamination = rootView.findViewById(id);
      if (rawItemExamination == null) {
        break missingId;
      }

      id = R.id.raw_item_examorg;
      RowItemView rawItemExamorg = rootView.findViewById(id);
      if (rawItemExamorg == null) {
        break missingId;
      }

      id = R.id.raw_item_kj_kc_ins_info;
      RowItemView rawItemKjKcInsInfo = rootView.findViewById(id);
      if (rawItemKjKcInsInfo == null) {
        break missingId;
      }

      id = R.id.raw_item_kj_time;
      RowItemView rawItemKjTime = rootView.findViewById(id);
      if (rawItemKjTime == null) {
        break missingId;
      }

      id = R.id.raw_item_ks_list;
      RowItemView rawItemKsList = rootView.findViewById(id);
      if (rawItemKsList == null) {
        break missingId;
      }

      id = R.id.raw_item_name;
      RowItemView rawItemName = rootView.findViewById(id);
      if (rawItemName == null) {
        break missingId;
      }

      id = R.id.raw_item_sno;
      RowItemView rawItemSno = rootView.findViewById(id);
      if (rawItemSno == null) {
        break missingId;
      }

      id = R.id.re_main;
      LinearLayout reMain = rootView.findViewById(id);
      if (reMain == null) {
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

      id = R.id.tv_kj_over;
      TextView tvKjOver = rootView.findViewById(id);
      if (tvKjOver == null) {
        break missingId;
      }

      id = R.id.tv_pre_exam_test;
      TextView tvPreExamTest = rootView.findViewById(id);
      if (tvPreExamTest == null) {
        break missingId;
      }

      // Checked last, so if the other nineteen views are present and only this one is missing, the
      // exception names xcommon_head_layout.
      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, and it throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityWaitingForKjBinding((RelativeLayout) rootView, boxContainer, boxGrInfo,
          boxKcInfo, boxKsInfo, rawItemBusiness, rawItemExamKsInfo, rawItemExamTime,
          rawItemExamination, rawItemExamorg, rawItemKjKcInsInfo, rawItemKjTime, rawItemKsList,
          rawItemName, rawItemSno, reMain, refreshLayout, scrollView, tvKjOver, tvPreExamTest,
          xcommonHeadLayout);
    }
    // Turns the numeric id into its full resource name of the form package:id/entry, so for a
    // missing box_container the name ends in id/box_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message is the fixed prefix followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
