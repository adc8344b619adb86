/*
 * Gives typed access to the activity_kj_kc_manager layout: a RelativeLayout root and twenty
 * required child views, nine of them TextViews. The inflate overloads inflate the layout and hand
 * its root to bind. bind fetches the twenty views by id in a fixed order and constructs the
 * binding only if none is missing; otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id. Instances cannot be built any other way, since the
 * constructor is private.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class ActivityKjKcManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is android.widget.GridLayout, not the androidx version; the id must refer to that class
   * or bind throws ClassCastException.
   */
  @NonNull
  public final GridLayout gridTopBox;

  @NonNull
  public final RelativeLayout reBox1;

  @NonNull
  public final RelativeLayout reInbox1;

  @NonNull
  public final RelativeLayout reInbox2;

  @NonNull
  public final RelativeLayout reInbox3;

  @NonNull
  public final RelativeLayout reInbox4;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout relBottom;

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
  public final TextView tvKclist;

  @NonNull
  public final TextView tvNotPass;

  @NonNull
  public final TextView tvNotPassTag;

  /**
   * Held as a plain View. bind still requires a view_holder id to exist in the layout, though no
   * widget type is expected.
   */
  @NonNull
  public final View viewHolder;

  @NonNull
  public final View xcommonHeadLayout;

  /**
   * Five RelativeLayout and nine TextView parameters sit side by side, so a reordering in bind's
   * call compiles silently and binds views to the wrong fields. The order of arguments there must
   * follow this list.
   */
  private ActivityKjKcManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull GridLayout gridTopBox, @NonNull RelativeLayout reBox1,
      @NonNull RelativeLayout reInbox1, @NonNull RelativeLayout reInbox2,
      @NonNull RelativeLayout reInbox3, @NonNull RelativeLayout reInbox4,
      @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout relBottom, @NonNull TextView tvAllTotal,
      @NonNull TextView tvAllTotalTag, @NonNull TextView tvGood, @NonNull TextView tvGoodTag,
      @NonNull TextView tvIsPass, @NonNull TextView tvIsPassTag, @NonNull TextView tvKclist,
      @NonNull TextView tvNotPass, @NonNull TextView tvNotPassTag, @NonNull View viewHolder,
      @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.gridTopBox = gridTopBox;
    this.reBox1 = reBox1;
    this.reInbox1 = reInbox1;
    this.reInbox2 = reInbox2;
    this.reInbox3 = reInbox3;
    this.reInbox4 = reInbox4;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
    this.relBottom = relBottom;
    this.tvAllTotal = tvAllTotal;
    this.tvAllTotalTag = tvAllTotalTag;
    this.tvGood = tvGood;
    this.tvGoodTag = tvGoodTag;
    this.tvIsPass = tvIsPass;
    this.tvIsPassTag = tvIsPassTag;
    this.tvKclist = tvKclist;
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
  public static ActivityKjKcManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKjKcManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs; a non-null parent only lends its LayoutParams at this point.
    View root = inflater.inflate(R.layout.activity_kj_kc_manager, parent, false);
    // addView on a null parent would throw, so callers must pass a parent whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKjKcManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run top to bottom and stop at the first miss, so the reported id depends on this
    // order, not on the layout's tree order.
    missingId: {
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

      // recycle and refreshLayout are each looked up from the root, so each is found wherever it
      // sits below rootView.
      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rel_bottom;
      LinearLayout relBottom = rootView.findViewById(id);
      if (relBottom == null) {
        break missingId;
      }

      // Example: if the first nine views are found but tv_all_total is not, id holds
      // R.id.tv_all_total at the break and the ten lookups after it never run.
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

      id = R.id.tv_kclist;
      TextView tvKclist = rootView.findViewById(id);
      if (tvKclist == null) {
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

      // All twenty checks have passed here; the cast still throws ClassCastException if the root
      // element is not a RelativeLayout.
      return new ActivityKjKcManagerBinding((RelativeLayout) rootView, gridTopBox, reBox1,
          reInbox1, reInbox2, reInbox3, reInbox4, recycle, refreshLayout, relBottom, tvAllTotal,
          tvAllTotalTag, tvGood, tvGoodTag, tvIsPass, tvIsPassTag, tvKclist, tvNotPass, tvNotPassTag,
          viewHolder, xcommonHeadLayout);
    }
    // Reached only by a break, so id is always one of the ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
