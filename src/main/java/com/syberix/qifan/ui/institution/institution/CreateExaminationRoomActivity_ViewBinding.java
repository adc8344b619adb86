/*
 * Binds the four annotated views of CreateExaminationRoomActivity from its layout and clears them
 * again, following the ButterKnife Unbinder contract.
 */
package com.syberix.qifan.ui.institution.institution;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;

public class CreateExaminationRoomActivity_ViewBinding implements Unbinder {
  private CreateExaminationRoomActivity target;

  public CreateExaminationRoomActivity_ViewBinding(CreateExaminationRoomActivity target) {
    // Looks the views up under the activity's decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CreateExaminationRoomActivity_ViewBinding(CreateExaminationRoomActivity target,
                                                   View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.funbt_enter = Utils.findRequiredViewAsType(source, R.id.funbt_enter, "field 'funbt_enter'", FunButton.class);
    target.raw_item_examination_time = Utils.findRequiredViewAsType(source, R.id.raw_item_examination_time, "field 'raw_item_examination_time'", RowItemView.class);
    target.raw_item_examination_room_name = Utils.findRequiredViewAsType(source, R.id.raw_item_examination_room_name, "field 'raw_item_examination_room_name'", RowItemView.class);
  }

  @Override
  public void unbind() {
    CreateExaminationRoomActivity target = this.target;
    // A second unbind call throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.funbt_enter = null;
    target.raw_item_examination_time = null;
    target.raw_item_examination_room_name = null;
  }
}
