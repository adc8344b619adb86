/*
 * Binds the activity_choujiang layout: inflate creates the tree and bind finds its four required
 * children by id, in order, before wrapping them with the RelativeLayout root; the first child not
 * found aborts with a NullPointerException naming its id.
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

public final class ActivityChoujiangBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvTitle;

  private ActivityChoujiangBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull RelativeLayout boxhead, @NonNull LinearLayout ll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.boxhead = boxhead;
    this.ll = ll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoujiangBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attachment, leaving the caller to place
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoujiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here while attach is false lets it supply layout params, and the explicit
    // addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.activity_choujiang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoujiangBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Ids are set in the same order the fields are declared, so with both ll and tv_title absent
    // the error reports ll, the earlier one.
    missingId: {
      id = R.id.back_up;
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast fails with ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityChoujiangBinding((RelativeLayout) rootView, backUp, boxhead, ll, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
