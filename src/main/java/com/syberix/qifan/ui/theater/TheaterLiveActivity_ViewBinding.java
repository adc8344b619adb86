/*
 * Butter Knife binding for TheaterLiveActivity: the constructor looks up each required view by id
 * in the source view and stores it in the activity's field, and unbind clears those fields again.
 * Binding must run after the activity's content view is set, since the one-argument constructor
 * searches from the window's decor view, and unbind can run only once per binding.
 */
package com.syberix.qifan.ui.theater;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public class TheaterLiveActivity_ViewBinding implements Unbinder {
  private TheaterLiveActivity target;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run.
   */
  public TheaterLiveActivity_ViewBinding(TheaterLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TheaterLiveActivity_ViewBinding(TheaterLiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not of the given class; the quoted field name goes into that message.
    target.img_theater = Utils.findRequiredViewAsType(source, R.id.img_theater, "field 'img_theater'", ImageView.class);
    target.img_img = Utils.findRequiredViewAsType(source, R.id.img_img, "field 'img_img'", ImageView.class);
    target.tv_theater = Utils.findRequiredViewAsType(source, R.id.tv_theater, "field 'tv_theater'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_college = Utils.findRequiredViewAsType(source, R.id.tv_college, "field 'tv_college'", TextView.class);
    target.tv_zhuyan = Utils.findRequiredViewAsType(source, R.id.tv_zhuyan, "field 'tv_zhuyan'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    // Bound as a plain View, so no type check applies to this field.
    target.relativelayout_comment = Utils.findRequiredView(source, R.id.relativelayout_comment, "field 'relativelayout_comment'");
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tv_no_comment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tv_no_comment'", TextView.class);
    target.img_more_intro = Utils.findRequiredViewAsType(source, R.id.img_more_intro, "field 'img_more_intro'", ImageView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.re_con_sub_father = Utils.findRequiredViewAsType(source, R.id.re_con_sub_father, "field 're_con_sub_father'", RelativeLayout.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TheaterLiveActivity target = this.target;
    // A second unbind throws, because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity keeps no references to views after
    // unbinding.
    target.img_theater = null;
    target.img_img = null;
    target.tv_theater = null;
    target.tv_name = null;
    target.tv_college = null;
    target.tv_zhuyan = null;
    target.tv_intro = null;
    target.relativelayout_comment = null;
    target.recycle = null;
    target.tv_no_comment = null;
    target.img_more_intro = null;
    target.tv_buy = null;
    target.refreshLayout = null;
    target.re_con_sub_father = null;
    target.box = null;
  }
}
