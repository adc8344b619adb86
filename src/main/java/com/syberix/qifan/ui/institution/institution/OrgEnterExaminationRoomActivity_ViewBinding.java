/*
 * Connects the activity's thirteen view fields to views in the layout, looking each one up by
 * resource id and checking its type. The constructor fills every field, and unbind sets them all
 * back to null. unbind may run only once, because target is cleared on the first call and a second
 * call throws IllegalStateException.
 */
package com.syberix.qifan.ui.institution.institution;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.lib_base_code.common_ui.countdownview.CountDownView;
import com.syberix.qifan.R;

public class OrgEnterExaminationRoomActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. It is null afterwards, which marks this binder as used.
   */
  private OrgEnterExaminationRoomActivity target;

  public OrgEnterExaminationRoomActivity_ViewBinding(OrgEnterExaminationRoomActivity target) {
    // With no view given, the lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrgEnterExaminationRoomActivity_ViewBinding(OrgEnterExaminationRoomActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has another type. The
    // quoted field name appears in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.countdown_view = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdown_view'", CountDownView.class);
    target.tv_first_line = Utils.findRequiredViewAsType(source, R.id.tv_first_line, "field 'tv_first_line'", TextView.class);
    target.x_navigation_item = Utils.findRequiredViewAsType(source, R.id.x_navigation_item, "field 'x_navigation_item'", XnavigationItem.class);
    target.raw_item_examination_time = Utils.findRequiredViewAsType(source, R.id.raw_item_examination_time, "field 'raw_item_examination_time'", RowItemView.class);
    target.raw_item_examination_examinee = Utils.findRequiredViewAsType(source, R.id.raw_item_examination_examinee, "field 'raw_item_examination_examinee'", RowItemView.class);
    target.raw_item_examination_add_examinee = Utils.findRequiredViewAsType(source, R.id.raw_item_examination_add_examinee, "field 'raw_item_examination_add_examinee'", RowItemView.class);
    target.raw_item_examination_start_live = Utils.findRequiredViewAsType(source, R.id.raw_item_examination_start_live, "field 'raw_item_examination_start_live'", RowItemView.class);
    target.raw_item_examination_chatroom = Utils.findRequiredViewAsType(source, R.id.raw_item_examination_chatroom, "field 'raw_item_examination_chatroom'", RowItemView.class);
    target.tv_enter_exam_live = Utils.findRequiredViewAsType(source, R.id.tv_enter_exam_live, "field 'tv_enter_exam_live'", TextView.class);
    target.linear_org = Utils.findRequiredViewAsType(source, R.id.linear_org, "field 'linear_org'", LinearLayout.class);
    target.card_countdown = Utils.findRequiredViewAsType(source, R.id.card_countdown, "field 'card_countdown'", CardView.class);
    target.tv_kj_over = Utils.findRequiredViewAsType(source, R.id.tv_kj_over, "field 'tv_kj_over'", TextView.class);
  }

  @Override
  public void unbind() {
    OrgEnterExaminationRoomActivity target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the views be freed even while the activity object is still
    // referenced.
    target.tv_title = null;
    target.countdown_view = null;
    target.tv_first_line = null;
    target.x_navigation_item = null;
    target.raw_item_examination_time = null;
    target.raw_item_examination_examinee = null;
    target.raw_item_examination_add_examinee = null;
    target.raw_item_examination_start_live = null;
    target.raw_item_examination_chatroom = null;
    target.tv_enter_exam_live = null;
    target.linear_org = null;
    target.card_countdown = null;
    target.tv_kj_over = null;
  }
}
