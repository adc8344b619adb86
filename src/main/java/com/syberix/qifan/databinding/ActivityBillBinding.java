/*
 * Gives typed access to the activity_bill layout's RelativeLayout root and five children found by
 * id: back_up, boxhead, ll, tv_bill and tv_title. The inflate overloads inflate the layout and
 * call bind. bind tries each id in that order and returns an instance built by the private
 * constructor once all five are found. If any is absent, bind throws a NullPointerException whose
 * message names the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ActivityBillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, where each argument has been checked for null
   * first.
   */
  private ActivityBillBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull RelativeLayout boxhead, @NonNull LinearLayout ll, @NonNull TextView tvBill,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.boxhead = boxhead;
    this.ll = ll;
    this.tvBill = tvBill;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so inflate returns this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.back_up;
      ImageView backUp = (ImageView) rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = (RelativeLayout) rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_bill;
      TextView tvBill = (TextView) rootView.findViewById(id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBillBinding((RelativeLayout) rootView, backUp, boxhead, ll, tvBill,
          tvTitle);
    }
    // If ll and tv_bill are both absent, id holds R.id.ll here, because the lookups stop at ll
    // before tv_bill is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
