/*
 * Binds the item_mine_course layout: a CardView, four ImageViews and five TextViews inside a
 * RelativeLayout root, which is also exposed a second time as the box field. Both inflate
 * overloads finish in bind, which can also take any view already inflated from this layout. bind
 * casts the root first, then looks up the ten children by id, and constructs the instance only
 * after every one is found.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemMineCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgBackplay;

  @NonNull
  public final ImageView imgCourse;

  @NonNull
  public final CardView imgFengmian;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView tvEndtime;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYuyue;

  private ItemMineCourseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
      @NonNull ImageView img1, @NonNull ImageView imgBackplay, @NonNull ImageView imgCourse,
      @NonNull CardView imgFengmian, @NonNull ImageView imgMore, @NonNull TextView tvEndtime,
      @NonNull TextView tvSpeaker, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvYuyue) {
    this.rootView = rootView;
    this.box = box;
    this.img1 = img1;
    this.imgBackplay = imgBackplay;
    this.imgCourse = imgCourse;
    this.imgFengmian = imgFengmian;
    this.imgMore = imgMore;
    this.tvEndtime = tvEndtime;
    this.tvSpeaker = tvSpeaker;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvYuyue = tvYuyue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have nothing to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the row root; a parent, if given, only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.item_mine_course, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the "box" view
      RelativeLayout box = (RelativeLayout) rootView;

      // box is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked, and that failure names no id.
      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_backplay;
      ImageView imgBackplay = rootView.findViewById(id);
      if (imgBackplay == null) {
        break missingId;
      }

      // The id resource is R.id.imgCourse, not snake case like the others, so renaming it in the
      // layout requires changing this line as well.
      id = R.id.imgCourse;
      ImageView imgCourse = rootView.findViewById(id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.img_fengmian;
      // Typed as CardView; a view with this id but of another class throws ClassCastException at
      // this assignment.
      CardView imgFengmian = rootView.findViewById(id);
      if (imgFengmian == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tv_endtime;
      TextView tvEndtime = rootView.findViewById(id);
      if (tvEndtime == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      TextView tvSpeaker = rootView.findViewById(id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yuyue;
      TextView tvYuyue = rootView.findViewById(id);
      if (tvYuyue == null) {
        break missingId;
      }

      // rootView is passed both as the root and as box, so getRoot() and box return the same view.
      return new ItemMineCourseBinding((RelativeLayout) rootView, box, img1, imgBackplay, imgCourse,
          imgFengmian, imgMore, tvEndtime, tvSpeaker, tvTime, tvTitle, tvYuyue);
    }
    // id still holds the first lookup that came back null, for example R.id.tv_yuyue when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
