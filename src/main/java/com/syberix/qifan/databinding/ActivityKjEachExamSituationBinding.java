/*
 * Wraps the view tree of the activity_kj_each_exam_situation layout and exposes nineteen of its
 * children as typed fields: a SmartRefreshLayout, a NestedScrollView, a GridLayout, a
 * LinearLayout, five RelativeLayouts, eight TextViews and two plain Views. inflate builds the tree
 * and passes it to bind, which searches the tree for each id and constructs the binding only when
 * every one is found. If any is absent, bind throws a NullPointerException naming the first
 * missing id, so no instance ever carries a null field.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class ActivityKjEachExamSituationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dynamicBox;

  @NonNull
  public final GridLayout gridTopBox;

  @NonNull
  public final RelativeLayout reBox1;

  /**
   * reInbox1 through reInbox4 are each looked up by their own id, so removing any one of them from
   * the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout reInbox1;

  @NonNull
  public final RelativeLayout reInbox2;

  @NonNull
  public final RelativeLayout reInbox3;

  @NonNull
  public final RelativeLayout reInbox4;

  /**
   * Its id is R.id.refreshLayout in camelCase, as is R.id.scrollView, unlike the snake_case ids
   * around them.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAllTotal;

  @NonNull
  public final TextView tvAllTotalTag;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvGoodTag;

  @NonNull
  public final TextView tvIsPass;

  @NonNull
  public final TextView tvIsPassTag;

  @NonNull
  public final TextView tvNotPass;

  @NonNull
  public final TextView tvNotPassTag;

  /**
   * viewHolder and xcommonHeadLayout are held as plain View, so callers get only the View API from
   * them without a cast.
   */
  @NonNull
  public final View viewHolder;

  @NonNull
  public final View xcommonHeadLayout;

  /**
   * Twenty parameters arrive in the order bind passes them. Many share a type, so reordering them
   * here would still compile while binding the wrong widgets.
   */
  private ActivityKjEachExamSituationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dynamicBox, @NonNull GridLayout gridTopBox,
      @NonNull RelativeLayout reBox1, @NonNull RelativeLayout reInbox1,
      @NonNull RelativeLayout reInbox2, @NonNull RelativeLayout reInbox3,
      @NonNull RelativeLayout reInbox4, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAllTotal,
      @NonNull TextView tvAllTotalTag, @NonNull TextView tvGood, @NonNull TextView tvGoodTag,
      @NonNull TextView tvIsPass, @NonNull TextView tvIsPassTag, @NonNull TextView tvNotPass,
      @NonNull TextView tvNotPassTag, @NonNull View viewHolder, @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.dynamicBox = dynamicBox;
    this.gridTopBox = gridTopBox;
    this.reBox1 = reBox1;
    this.reInbox1 = reInbox1;
    this.reInbox2 = reInbox2;
    this.reInbox3 = reInbox3;
    this.reInbox4 = reInbox4;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvAllTotal = tvAllTotal;
    this.tvAllTotalTag = tvAllTotalTag;
    this.tvGood = tvGood;
    this.tvGoodTag = tvGoodTag;
    this.tvIsPass = tvIsPass;
    this.tvIsPassTag = tvIsPassTag;
    this.tvNotPass = tvNotPass;
    this.tvNotPassTag = tvNotPassTag;
    this.viewHolder = viewHolder;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKjEachExamSituationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKjEachExamSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root instead of parent.
    // The parent only shapes the layout params, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_kj_each_exam_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is this layout's RelativeLayout, and both inflate
   * overloads end here.
   */
  @NonNull
  public static ActivityKjEachExamSituationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are tried in alphabetical order of their names, and each is saved in id first, so a
    // break leaves id on the first gap. With re_inbox3 missing, the five views before it were
    // found and the thirteen after it are never searched.
    missingId: {
      id = R.id.dynamic_box;
      LinearLayout dynamicBox = rootView.findViewById(id);
      if (dynamicBox == null) {
        break missingId;
      }

      id = R.id.grid_top_box;
      GridLayout gridTopBox = rootView.findViewById(id);
      if (gridTopBox == null) {
        break missingId;
      }

      id = R.id.re_box1;
      RelativeLayout reBox1 = rootView.findViewById(id);
      if (reBox1 == null) {
        break missingId;
      }

      id = R.id.re_inbox1;
      RelativeLayout reInbox1 = rootView.findViewById(id);
      if (reInbox1 == null) {
        break missingId;
      }

      id = R.id.re_inbox2;
      RelativeLayout reInbox2 = rootView.findViewById(id);
      if (reInbox2 == null) {
        break missingId;
      }

      id = R.id.re_inbox3;
      RelativeLayout reInbox3 = rootView.findViewById(id);
      if (reInbox3 == null) {
        break missingId;
      }

      id = R.id.re_inbox4;
      RelativeLayout reInbox4 = rootView.findViewById(id);
      if (reInbox4 == null) {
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

      id = R.id.tv_all_total;
      TextView tvAllTotal = rootView.findViewById(id);
      if (tvAllTotal == null) {
        break missingId;
      }

      id = R.id.tv_all_total_tag;
      TextView tvAllTotalTag = rootView.findViewById(id);
      if (tvAllTotalTag == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = rootView.findViewById(id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_good_tag;
      TextView tvGoodTag = rootView.findViewById(id);
      if (tvGoodTag == null) {
        break missingId;
      }

      id = R.id.tv_is_pass;
      TextView tvIsPass = rootView.findViewById(id);
      if (tvIsPass == null) {
        break missingId;
      }

      id = R.id.tv_is_pass_tag;
      TextView tvIsPassTag = rootView.findViewById(id);
      if (tvIsPassTag == null) {
        break missingId;
      }

      id = R.id.tv_not_pass;
      TextView tvNotPass = rootView.findViewById(id);
      if (tvNotPass == null) {
        break missingId;
      }

      id = R.id.tv_not_pass_tag;
      TextView tvNotPassTag = rootView.findViewById(id);
      if (tvNotPassTag == null) {
        break missingId;
      }

      id = R.id.view_holder;
      View viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; a root of any other type throws
      // ClassCastException even after all nineteen children were found.
      return new ActivityKjEachExamSituationBinding((RelativeLayout) rootView, dynamicBox,
          gridTopBox, reBox1, reInbox1, reInbox2, reInbox3, reInbox4, refreshLayout, scrollView,
          tvAllTotal, tvAllTotalTag, tvGood, tvGoodTag, tvIsPass, tvIsPassTag, tvNotPass,
          tvNotPassTag, viewHolder, xcommonHeadLayout);
    }
    // If grid_top_box were missing, this yields "com.syberix.qifan:id/grid_top_box".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
