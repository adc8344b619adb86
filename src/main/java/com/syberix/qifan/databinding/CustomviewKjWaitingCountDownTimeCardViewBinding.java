/*
 * Binds the customview_kj_waiting_count_down_time_card_view layout, a CardView root holding a
 * CountDownView and two TextViews, to typed final fields. Callers either inflate the layout,
 * optionally adding it to a parent, or pass an existing root to bind. Both paths end in bind,
 * which looks up each child and either builds the binding or throws naming the first absent id.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syberix.lib_base_code.common_ui.countdownview.CountDownView;
import com.syberix.qifan.R;

public final class CustomviewKjWaitingCountDownTimeCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final CardView cardCountdown;

  @NonNull
  public final CountDownView countdownView;

  @NonNull
  public final TextView tvEnterExamLive;

  @NonNull
  public final TextView tvFirstLine;

  private CustomviewKjWaitingCountDownTimeCardViewBinding(@NonNull CardView rootView,
      @NonNull CardView cardCountdown, @NonNull CountDownView countdownView,
      @NonNull TextView tvEnterExamLive, @NonNull TextView tvFirstLine) {
    this.rootView = rootView;
    this.cardCountdown = cardCountdown;
    this.countdownView = countdownView;
    this.tvEnterExamLive = tvEnterExamLive;
    this.tvFirstLine = tvFirstLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewKjWaitingCountDownTimeCardViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewKjWaitingCountDownTimeCardViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the parent's layout parameters without
    // attaching twice; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.customview_kj_waiting_count_down_time_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewKjWaitingCountDownTimeCardViewBinding bind(@NonNull View rootView) {
    CardView cardCountdown = (CardView) rootView;

    // Holds the id being checked, so after a break the exception can name exactly the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.countdown_view;
      CountDownView countdownView = rootView.findViewById(R.id.countdown_view);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.tv_enter_exam_live;
      TextView tvEnterExamLive = rootView.findViewById(R.id.tv_enter_exam_live);
      if (tvEnterExamLive == null) {
        break missingId;
      }

      id = R.id.tv_first_line;
      TextView tvFirstLine = rootView.findViewById(R.id.tv_first_line);
      if (tvFirstLine == null) {
        break missingId;
      }

      return new CustomviewKjWaitingCountDownTimeCardViewBinding((CardView) rootView, cardCountdown,
          countdownView, tvEnterExamLive, tvFirstLine);
    }
    // Reached only through break; for example, if tv_enter_exam_live is absent the message names
    // that id and tv_first_line is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
