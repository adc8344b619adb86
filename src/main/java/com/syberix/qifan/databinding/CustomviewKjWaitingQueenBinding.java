/*
 * Binds the customview_kj_waiting_queen layout, whose CardView root holds the TextViews
 * tvNowQueenNumber and tvNowQueenRank, to final fields. Both inflate overloads inflate without
 * attaching, add the root to the parent only on request, then hand it to bind, which must find
 * every child or throw.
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

import com.syberix.qifan.R;

public final class CustomviewKjWaitingQueenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not a child: bind sets it to the root itself, so it and getRoot return one instance.
   */
  @NonNull
  public final CardView cardExamQueen;

  @NonNull
  public final TextView tvNowQueenNumber;

  @NonNull
  public final TextView tvNowQueenRank;

  private CustomviewKjWaitingQueenBinding(@NonNull CardView rootView,
      @NonNull CardView cardExamQueen, @NonNull TextView tvNowQueenNumber,
      @NonNull TextView tvNowQueenRank) {
    this.rootView = rootView;
    this.cardExamQueen = cardExamQueen;
    this.tvNowQueenNumber = tvNowQueenNumber;
    this.tvNowQueenRank = tvNowQueenRank;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewKjWaitingQueenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewKjWaitingQueenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customview_kj_waiting_queen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewKjWaitingQueenBinding bind(@NonNull View rootView) {
    // A root that is not a CardView fails here with ClassCastException before any lookup runs.
    CardView cardExamQueen = (CardView) rootView;

    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path; the return
    // is the only way out without a break.
    missingId: {
      id = R.id.tv_now_queen_number;
      TextView tvNowQueenNumber = rootView.findViewById(R.id.tv_now_queen_number);
      if (tvNowQueenNumber == null) {
        break missingId;
      }

      id = R.id.tv_now_queen_rank;
      TextView tvNowQueenRank = rootView.findViewById(R.id.tv_now_queen_rank);
      if (tvNowQueenRank == null) {
        break missingId;
      }

      return new CustomviewKjWaitingQueenBinding((CardView) rootView, cardExamQueen,
          tvNowQueenNumber, tvNowQueenRank);
    }
    // Turns the last tried id into its full resource name, so a missing tv_now_queen_rank is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
