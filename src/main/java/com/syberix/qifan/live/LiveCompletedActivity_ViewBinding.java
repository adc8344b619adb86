/*
 * Butter Knife binder for LiveCompletedActivity. It looks up four views by id, casts them and
 * stores them in the activity's fields, and unbind clears those fields once.
 */
package com.syberix.qifan.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;

public class LiveCompletedActivity_ViewBinding implements Unbinder {
  private LiveCompletedActivity target;

  public LiveCompletedActivity_ViewBinding(LiveCompletedActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LiveCompletedActivity_ViewBinding(LiveCompletedActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.tv_live_current_time = Utils.findRequiredViewAsType(source, R.id.tv_live_current_time, "field 'tv_live_current_time'", TextView.class);
    target.funbt_compete_live = Utils.findRequiredViewAsType(source, R.id.funbt_compete_live, "field 'funbt_compete_live'", FunButton.class);
    target.tv_live_current_time_tag = Utils.findRequiredViewAsType(source, R.id.tv_live_current_time_tag, "field 'tv_live_current_time_tag'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveCompletedActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_live_current_time = null;
    target.funbt_compete_live = null;
    target.tv_live_current_time_tag = null;
    target.tv_title = null;
  }
}
