/*
 * Connects LivePreActivity's background image and start-live button fields to their views by id,
 * and sets them back to null on unbind.
 */
package com.syberix.qifan.live;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;

public class LivePreActivity_ViewBinding implements Unbinder {
  private LivePreActivity target;

  public LivePreActivity_ViewBinding(LivePreActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LivePreActivity_ViewBinding(LivePreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, naming the field
    // in the message.
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.funbt_start_live = Utils.findRequiredViewAsType(source, R.id.funbt_start_live, "field 'funbt_start_live'", FunButton.class);
  }

  @Override
  public void unbind() {
    LivePreActivity target = this.target;
    // unbind works once and throws on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_bg = null;
    target.funbt_start_live = null;
  }
}
