/*
 * Wires every injected view field of GradingInfoActivity to its view in a layout and clears those
 * fields again on unbind. Each field is looked up by its resource id under a root view and cast to
 * the field's declared type. The single-argument constructor uses the activity's whole window as
 * the root. unbind may run only once per instance.
 */
package com.syberix.qifan.ui.gradingtest;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.lib_base_code.common_ui.countdownview.CountDownView;
import com.syberix.qifan.R;

/**
 * Holds the activity only between construction and unbind; the target field doubles as the
 * already-unbound marker.
 */
public class GradingInfoActivity_ViewBinding implements Unbinder {
  private GradingInfoActivity target;

  public GradingInfoActivity_ViewBinding(GradingInfoActivity target) {
    // The window's decor view is the top of the view tree, so every id in the activity's content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public GradingInfoActivity_ViewBinding(GradingInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws IllegalStateException, naming the field through
    // the description string, when the id is absent or the view has a different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.x_navigation_item = Utils.findRequiredViewAsType(source, R.id.x_navigation_item, "field 'x_navigation_item'", XnavigationItem.class);
    target.tv_first_line = Utils.findRequiredViewAsType(source, R.id.tv_first_line, "field 'tv_first_line'", TextView.class);
    target.countdown_view = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdown_view'", CountDownView.class);
    target.raw_item_name = Utils.findRequiredViewAsType(source, R.id.raw_item_name, "field 'raw_item_name'", RowItemView.class);
    target.raw_item_exam_time = Utils.findRequiredViewAsType(source, R.id.raw_item_exam_time, "field 'raw_item_exam_time'", RowItemView.class);
    target.raw_item_sno = Utils.findRequiredViewAsType(source, R.id.raw_item_sno, "field 'raw_item_sno'", RowItemView.class);
    target.raw_item_phone = Utils.findRequiredViewAsType(source, R.id.raw_item_phone, "field 'raw_item_phone'", RowItemView.class);
    target.card_exam_queen = Utils.findRequiredViewAsType(source, R.id.card_exam_queen, "field 'card_exam_queen'", CardView.class);
    target.card_countdown = Utils.findRequiredViewAsType(source, R.id.card_countdown, "field 'card_countdown'", CardView.class);
    target.tv_kj_over = Utils.findRequiredViewAsType(source, R.id.tv_kj_over, "field 'tv_kj_over'", TextView.class);
    target.tv_now_queen_rank = Utils.findRequiredViewAsType(source, R.id.tv_now_queen_rank, "field 'tv_now_queen_rank'", TextView.class);
    target.raw_item_examorg = Utils.findRequiredViewAsType(source, R.id.raw_item_examorg, "field 'raw_item_examorg'", RowItemView.class);
    target.raw_item_examination = Utils.findRequiredViewAsType(source, R.id.raw_item_examination, "field 'raw_item_examination'", RowItemView.class);
    target.tv_text_exam = Utils.findRequiredViewAsType(source, R.id.tv_text_exam, "field 'tv_text_exam'", TextView.class);
    target.tv_examinee_auto_enter_exam = Utils.findRequiredViewAsType(source, R.id.tv_examinee_auto_enter_exam, "field 'tv_examinee_auto_enter_exam'", TextView.class);
  }

  @Override
  public void unbind() {
    GradingInfoActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding keeps no reference to
    // the activity. Nulling each field below releases the activity's references to its views.
    this.target = null;

    target.tv_title = null;
    target.x_navigation_item = null;
    target.tv_first_line = null;
    target.countdown_view = null;
    target.raw_item_name = null;
    target.raw_item_exam_time = null;
    target.raw_item_sno = null;
    target.raw_item_phone = null;
    target.card_exam_queen = null;
    target.card_countdown = null;
    target.tv_kj_over = null;
    target.tv_now_queen_rank = null;
    target.raw_item_examorg = null;
    target.raw_item_examination = null;
    target.tv_text_exam = null;
    target.tv_examinee_auto_enter_exam = null;
  }
}
