/*
 * Connects the ten view fields of ExaminerEnterExaminationRoomActivity to views from its layout by
 * id, and clears them again in unbind. The one-argument constructor uses the activity window's
 * decor view as the root, and the two-argument one searches any given root.
 */
package com.syberix.qifan.ui.institution.institution;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.lib_base_code.common_ui.countdownview.CountDownView;
import com.syberix.qifan.R;

public class ExaminerEnterExaminationRoomActivity_ViewBinding implements Unbinder {
  private ExaminerEnterExaminationRoomActivity target;

  public ExaminerEnterExaminationRoomActivity_ViewBinding(
      ExaminerEnterExaminationRoomActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExaminerEnterExaminationRoomActivity_ViewBinding(
      ExaminerEnterExaminationRoomActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type, so the layout must contain all ten ids.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.countdown_view = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdown_view'", CountDownView.class);
    target.tv_kj_over = Utils.findRequiredViewAsType(source, R.id.tv_kj_over, "field 'tv_kj_over'", TextView.class);
    target.tv_first_line = Utils.findRequiredViewAsType(source, R.id.tv_first_line, "field 'tv_first_line'", TextView.class);
    target.re_countdown_card = Utils.findRequiredViewAsType(source, R.id.re_countdown_card, "field 're_countdown_card'", RelativeLayout.class);
    target.raw_item_examination_org = Utils.findRequiredViewAsType(source, R.id.raw_item_examination_org, "field 'raw_item_examination_org'", RowItemView.class);
    target.raw_item_examination_time = Utils.findRequiredViewAsType(source, R.id.raw_item_examination_time, "field 'raw_item_examination_time'", RowItemView.class);
    target.raw_item_examination_examinee = Utils.findRequiredViewAsType(source, R.id.raw_item_examination_examinee, "field 'raw_item_examination_examinee'", RowItemView.class);
    target.tv_enter_exam_live = Utils.findRequiredViewAsType(source, R.id.tv_enter_exam_live, "field 'tv_enter_exam_live'", TextView.class);
    target.card_countdown = Utils.findRequiredViewAsType(source, R.id.card_countdown, "field 'card_countdown'", CardView.class);
  }

  @Override
  public void unbind() {
    ExaminerEnterExaminationRoomActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views after unbinding.
    target.tv_title = null;
    target.countdown_view = null;
    target.tv_kj_over = null;
    target.tv_first_line = null;
    target.re_countdown_card = null;
    target.raw_item_examination_org = null;
    target.raw_item_examination_time = null;
    target.raw_item_examination_examinee = null;
    target.tv_enter_exam_live = null;
    target.card_countdown = null;
  }
}
