/*
 * Finds each bound view of ClassroomClockinActivity by id under a root view and stores it in the
 * matching field, then clears those fields again on unbind. The fields it writes must not be
 * private, because this class assigns them directly.
 */
package com.syberix.qifan.ui.institution.classroom;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syberix.qifan.R;

public class ClassroomClockinActivity_ViewBinding implements Unbinder {
  private ClassroomClockinActivity target;

  public ClassroomClockinActivity_ViewBinding(ClassroomClockinActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClassroomClockinActivity_ViewBinding(ClassroomClockinActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message. The two box fields are plain View, so any view type fits them.
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_record_button = Utils.findRequiredViewAsType(source, R.id.tv_record_button, "field 'tv_record_button'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.img_play_or_pause = Utils.findRequiredViewAsType(source, R.id.img_play_or_pause, "field 'img_play_or_pause'", ImageView.class);
    target.box_play_voice = Utils.findRequiredView(source, R.id.box_play_voice, "field 'box_play_voice'");
    target.box_record_voice = Utils.findRequiredView(source, R.id.box_record_voice, "field 'box_record_voice'");
    target.img_delete_voice = Utils.findRequiredViewAsType(source, R.id.img_delete_voice, "field 'img_delete_voice'", ImageView.class);
    target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", TextView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassroomClockinActivity target = this.target;
    // A second unbind fails at once instead of quietly running against a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so after unbind the binding no longer refers to the
    // activity.
    this.target = null;

    target.tv_complete = null;
    target.et_content = null;
    target.tv_record_button = null;
    target.chronometer = null;
    target.seekBar = null;
    target.img_play_or_pause = null;
    target.box_play_voice = null;
    target.box_record_voice = null;
    target.img_delete_voice = null;
    target.tv_current_time = null;
    target.tv_total_time = null;
  }
}
