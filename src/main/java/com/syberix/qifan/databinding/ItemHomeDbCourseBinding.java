/*
 * Binds the item_home_db_course layout: a CardView, four image views (one of them a
 * CircleImageView), a RelativeLayout, seven TextViews and a plain View. inflate turns the layout
 * into a view tree and passes the root to bind. bind looks up these fourteen children by ID in a
 * fixed order and stops at the first one that is absent. The root is kept twice, as rootView for
 * getRoot and as the public viewfather field.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHomeDbCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardImg;

  @NonNull
  public final ImageView imgCourse;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final CircleImageView imgInsLogo;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final RelativeLayout reIns;

  @NonNull
  public final TextView tvAlready;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvInsName;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so a view of any class with this ID satisfies the lookup, but callers
   * get no widget-specific methods from it.
   */
  @NonNull
  public final View viewBack;

  @NonNull
  public final RelativeLayout viewfather;

  private ItemHomeDbCourseBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardImg,
      @NonNull ImageView imgCourse, @NonNull ImageView imgIcon, @NonNull CircleImageView imgInsLogo,
      @NonNull ImageView imgState, @NonNull RelativeLayout reIns, @NonNull TextView tvAlready,
      @NonNull TextView tvAuthor, @NonNull TextView tvCount, @NonNull TextView tvInsName,
      @NonNull TextView tvMembers, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull View viewBack, @NonNull RelativeLayout viewfather) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.imgCourse = imgCourse;
    this.imgIcon = imgIcon;
    this.imgInsLogo = imgInsLogo;
    this.imgState = imgState;
    this.reIns = reIns;
    this.tvAlready = tvAlready;
    this.tvAuthor = tvAuthor;
    this.tvCount = tvCount;
    this.tvInsName = tvInsName;
    this.tvMembers = tvMembers;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewBack = viewBack;
    this.viewfather = viewfather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDbCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDbCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so the parent only contributes layout params. The
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_home_db_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDbCourseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups follow the constructor's parameter order, and only the first missing view is
    // reported. For example, with both tv_count and tv_time absent, the exception names tv_count.
    missingId: {
      id = R.id.card_img;
      CardView cardImg = rootView.findViewById(id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.img_course;
      ImageView imgCourse = rootView.findViewById(id);
      if (imgCourse == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_ins_logo;
      CircleImageView imgInsLogo = rootView.findViewById(id);
      if (imgInsLogo == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.re_ins;
      RelativeLayout reIns = rootView.findViewById(id);
      if (reIns == null) {
        break missingId;
      }

      id = R.id.tv_already;
      TextView tvAlready = rootView.findViewById(id);
      if (tvAlready == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_ins_name;
      TextView tvInsName = rootView.findViewById(id);
      if (tvInsName == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = rootView.findViewById(id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_back;
      View viewBack = rootView.findViewById(id);
      if (viewBack == null) {
        break missingId;
      }

      // viewfather is the root itself and needs no lookup. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout viewfather = (RelativeLayout) rootView;

      return new ItemHomeDbCourseBinding((RelativeLayout) rootView, cardImg, imgCourse, imgIcon,
          imgInsLogo, imgState, reIns, tvAlready, tvAuthor, tvCount, tvInsName, tvMembers, tvName,
          tvTime, viewBack, viewfather);
    }
    // getResourceName turns the int ID held at the break into its package:type/entry name for the
    // message. Throwing here means no binding is ever returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
