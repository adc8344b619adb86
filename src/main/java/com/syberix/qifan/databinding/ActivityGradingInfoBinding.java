/*
 * Gathers the seventeen child views of the activity_grading_info layout into one object whose
 * public fields callers read directly: two CardViews, a CountDownView, six RowItemViews, a
 * LinearLayout, six TextViews and a plain View. Both inflate overloads produce the view tree and
 * pass its root to bind, which is also the entry point when the tree already exists. bind looks up
 * every id under that root in a fixed order and constructs the binding only after all seventeen
 * are found, so no field is ever null. A missing id ends binding with a NullPointerException
 * naming it, and a root that is not a RelativeLayout ends it with a ClassCastException.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.lib_base_code.common_ui.countdownview.CountDownView;
import com.syberix.qifan.R;

public final class ActivityGradingInfoBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardCountdown;

  @NonNull
  public final CardView cardExamQueen;

  /**
   * The lookup result is assigned to a CountDownView, so a view of another class under
   * countdown_view throws ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final CountDownView countdownView;

  /**
   * The six RowItemView fields share one type, so they are told apart only by their raw_item_ ids.
   * Swapping two of those ids in the layout would swap which row each field refers to, and no
   * error would be raised.
   */
  @NonNull
  public final RowItemView rawItemExamTime;

  @NonNull
  public final RowItemView rawItemExamination;

  @NonNull
  public final RowItemView rawItemExamorg;

  @NonNull
  public final RowItemView rawItemName;

  @NonNull
  public final RowItemView rawItemPhone;

  @NonNull
  public final RowItemView rawItemSno;

  @NonNull
  public final LinearLayout reMain;

  @NonNull
  public final TextView tvExamineeAutoEnterExam;

  @NonNull
  public final TextView tvFirstLine;

  @NonNull
  public final TextView tvKjOver;

  @NonNull
  public final TextView tvNowQueenNumber;

  @NonNull
  public final TextView tvNowQueenRank;

  @NonNull
  public final TextView tvTextExam;

  /**
   * Declared as plain View, so a widget of any type carrying xcommon_head_layout satisfies bind;
   * callers must cast it themselves to reach type-specific methods.
   */
  @NonNull
  public final View xcommonHeadLayout;

  /**
   * Takes the views in field order. Adding a view to the layout means adding a field, a parameter
   * here, an assignment and a lookup in bind, all matching.
   */
  private ActivityGradingInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardCountdown, @NonNull CardView cardExamQueen,
      @NonNull CountDownView countdownView, @NonNull RowItemView rawItemExamTime,
      @NonNull RowItemView rawItemExamination, @NonNull RowItemView rawItemExamorg,
      @NonNull RowItemView rawItemName, @NonNull RowItemView rawItemPhone,
      @NonNull RowItemView rawItemSno, @NonNull LinearLayout reMain,
      @NonNull TextView tvExamineeAutoEnterExam, @NonNull TextView tvFirstLine,
      @NonNull TextView tvKjOver, @NonNull TextView tvNowQueenNumber,
      @NonNull TextView tvNowQueenRank, @NonNull TextView tvTextExam, @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.cardCountdown = cardCountdown;
    this.cardExamQueen = cardExamQueen;
    this.countdownView = countdownView;
    this.rawItemExamTime = rawItemExamTime;
    this.rawItemExamination = rawItemExamination;
    this.rawItemExamorg = rawItemExamorg;
    this.rawItemName = rawItemName;
    this.rawItemPhone = rawItemPhone;
    this.rawItemSno = rawItemSno;
    this.reMain = reMain;
    this.tvExamineeAutoEnterExam = tvExamineeAutoEnterExam;
    this.tvFirstLine = tvFirstLine;
    this.tvKjOver = tvKjOver;
    this.tvNowQueenNumber = tvNowQueenNumber;
    this.tvNowQueenRank = tvNowQueenRank;
    this.tvTextExam = tvTextExam;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  /**
   * Returns the RelativeLayout that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, comes back. If attachToParent
    // is true, the root is then added as the parent's last child.
    View root = inflater.inflate(R.layout.activity_grading_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradingInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the view not found, and
    // checking stops at that first failure.
    missingId: {
      id = R.id.card_countdown;
      CardView cardCountdown = rootView.findViewById(id);
      if (cardCountdown == null) {
        break missingId;
      }

      id = R.id.card_exam_queen;
      CardView cardExamQueen = rootView.findViewById(id);
      if (cardExamQueen == null) {
        break missingId;
      }

      id = R.id.countdown_view;
      CountDownView countdownView = rootView.findViewById(id);
      if (countdownView == null) {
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

      id = R.id.raw_item_name;
      RowItemView rawItemName = rootView.findViewById(id);
      if (rawItemName == null) {
        break missingId;
      }

      id = R.id.raw_item_phone;
      RowItemView rawItemPhone = rootView.findViewById(id);
      if (rawItemPhone == null) {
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

      id = R.id.tv_examinee_auto_enter_exam;
      TextView tvExamineeAutoEnterExam = rootView.findViewById(id);
      if (tvExamineeAutoEnterExam == null) {
        break missingId;
      }

      id = R.id.tv_first_line;
      TextView tvFirstLine = rootView.findViewById(id);
      if (tvFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_kj_over;
      TextView tvKjOver = rootView.findViewById(id);
      if (tvKjOver == null) {
        break missingId;
      }

      id = R.id.tv_now_queen_number;
      TextView tvNowQueenNumber = rootView.findViewById(id);
      if (tvNowQueenNumber == null) {
        break missingId;
      }

      id = R.id.tv_now_queen_rank;
      TextView tvNowQueenRank = rootView.findViewById(id);
      if (tvNowQueenRank == null) {
        break missingId;
      }

      id = R.id.tv_text_exam;
      TextView tvTextExam = rootView.findViewById(id);
      if (tvTextExam == null) {
        break missingId;
      }

      // Last lookup. Because the type is View, only an absent id, never a type mismatch, can fail
      // here.
      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups have succeeded; the cast of rootView is the last
      // point where binding can still fail.
      return new ActivityGradingInfoBinding((RelativeLayout) rootView, cardCountdown, cardExamQueen,
          countdownView, rawItemExamTime, rawItemExamination, rawItemExamorg, rawItemName,
          rawItemPhone, rawItemSno, reMain, tvExamineeAutoEnterExam, tvFirstLine, tvKjOver,
          tvNowQueenNumber, tvNowQueenRank, tvTextExam, xcommonHeadLayout);
    }
    // If card_countdown and tv_kj_over were both missing, the first check breaks and the message
    // names card_countdown only; the tv_kj_over gap would surface only once that one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
