/*
 * Gives typed access to the activity_kj_ins_simulate_exam layout: a RelativeLayout root and
 * seventeen required child views, among them two RecyclerViews, a SmartRefreshLayout, a
 * NestedScrollView and a Button. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks the views up by id in a fixed order and calls the private constructor only
 * when all seventeen exist; otherwise it throws a NullPointerException naming the first id it
 * could not find. A returned binding therefore never holds a null field.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityKjInsSimulateExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearBox;

  @NonNull
  public final RelativeLayout reBoxAssistant;

  @NonNull
  public final RelativeLayout reBoxCentral;

  @NonNull
  public final RecyclerView recycleKcSimulate;

  @NonNull
  public final RecyclerView recycleKgSimulate;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Typed as Button although its name starts like the TextView fields. bind assigns the lookup to
   * a Button, so a view of another class under tv_add_simulate_kg makes bind throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Button tvAddSimulateKg;

  @NonNull
  public final TextView tvAssistantKg;

  @NonNull
  public final TextView tvAssistantNo;

  @NonNull
  public final TextView tvCentralKg;

  @NonNull
  public final TextView tvCentralNo;

  @NonNull
  public final TextView tvSeeSimulateKcAll;

  /**
   * Plain View type; cast it to use anything beyond View methods.
   */
  @NonNull
  public final View xcommonHeadLayout;

  /**
   * Private and reached only from bind. Eight arguments are TextViews and two are RecyclerViews,
   * so swapping two of the same type in the call in bind still compiles but binds the wrong views;
   * keep that call in parameter order.
   */
  private ActivityKjInsSimulateExamBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearBox, @NonNull RelativeLayout reBoxAssistant,
      @NonNull RelativeLayout reBoxCentral, @NonNull RecyclerView recycleKcSimulate,
      @NonNull RecyclerView recycleKgSimulate, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull Button tvAddSimulateKg, @NonNull TextView tvAssistantKg,
      @NonNull TextView tvAssistantNo, @NonNull TextView tvCentralKg, @NonNull TextView tvCentralNo,
      @NonNull TextView tvSeeSimulateKcAll, @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.linearBox = linearBox;
    this.reBoxAssistant = reBoxAssistant;
    this.reBoxCentral = reBoxCentral;
    this.recycleKcSimulate = recycleKcSimulate;
    this.recycleKgSimulate = recycleKgSimulate;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAddSimulateKg = tvAddSimulateKg;
    this.tvAssistantKg = tvAssistantKg;
    this.tvAssistantNo = tvAssistantNo;
    this.tvCentralKg = tvCentralKg;
    this.tvCentralNo = tvCentralNo;
    this.tvSeeSimulateKcAll = tvSeeSimulateKcAll;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKjInsSimulateExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKjInsSimulateExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind. Attaching, when
    // asked, is done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_kj_ins_simulate_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKjInsSimulateExamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // findViewById searches the whole tree under rootView, so views nested inside the scroll or
    // refresh containers are found directly from the root.
    missingId: {
      id = R.id.linear_box;
      LinearLayout linearBox = rootView.findViewById(id);
      if (linearBox == null) {
        break missingId;
      }

      id = R.id.re_box_assistant;
      RelativeLayout reBoxAssistant = rootView.findViewById(id);
      if (reBoxAssistant == null) {
        break missingId;
      }

      id = R.id.re_box_central;
      RelativeLayout reBoxCentral = rootView.findViewById(id);
      if (reBoxCentral == null) {
        break missingId;
      }

      id = R.id.recycle_kc_simulate;
      RecyclerView recycleKcSimulate = rootView.findViewById(id);
      if (recycleKcSimulate == null) {
        break missingId;
      }

      id = R.id.recycle_kg_simulate;
      RecyclerView recycleKgSimulate = rootView.findViewById(id);
      if (recycleKgSimulate == null) {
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

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // Example: if tv_1 is found but tv_2 is not, the break leaves id at R.id.tv_2 and the eight
      // lookups after it are skipped.
      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_add_simulate_kg;
      Button tvAddSimulateKg = rootView.findViewById(id);
      if (tvAddSimulateKg == null) {
        break missingId;
      }

      id = R.id.tv_assistant_kg;
      TextView tvAssistantKg = rootView.findViewById(id);
      if (tvAssistantKg == null) {
        break missingId;
      }

      id = R.id.tv_assistant_no;
      TextView tvAssistantNo = rootView.findViewById(id);
      if (tvAssistantNo == null) {
        break missingId;
      }

      id = R.id.tv_central_kg;
      TextView tvCentralKg = rootView.findViewById(id);
      if (tvCentralKg == null) {
        break missingId;
      }

      id = R.id.tv_central_no;
      TextView tvCentralNo = rootView.findViewById(id);
      if (tvCentralNo == null) {
        break missingId;
      }

      id = R.id.tv_see_simulate_kc_all;
      TextView tvSeeSimulateKcAll = rootView.findViewById(id);
      if (tvSeeSimulateKcAll == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // Casts the root, which throws ClassCastException unless the layout's root element is a
      // RelativeLayout.
      return new ActivityKjInsSimulateExamBinding((RelativeLayout) rootView, linearBox,
          reBoxAssistant, reBoxCentral, recycleKcSimulate, recycleKgSimulate, refreshLayout,
          scrollView, tv1, tv2, tv3, tvAddSimulateKg, tvAssistantKg, tvAssistantNo, tvCentralKg,
          tvCentralNo, tvSeeSimulateKcAll, xcommonHeadLayout);
    }
    // Only a break reaches here; getResourceName turns the int id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
