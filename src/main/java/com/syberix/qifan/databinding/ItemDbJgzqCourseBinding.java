/*
 * Wraps an inflated item_db_jgzq_course view tree with final references to fifteen views. Fourteen
 * are found by id in bind, and viewfather is the root itself. The inflate overloads produce the
 * tree and call bind. bind exits at the first id with no match and throws an exception naming it.
 * Only after all fourteen lookups succeed does it cast the root to RelativeLayout and pass
 * everything to the private constructor.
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

public final class ItemDbJgzqCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardImg;

  @NonNull
  public final ImageView imgCourse;

  @NonNull
  public final ImageView imgIcon;

  /**
   * The assignment in bind requires the img_ins_logo element to be the circleimageview library
   * class, or a ClassCastException follows.
   */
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
   * Typed as plain View, so any view class fits view_back, and callers reach only View methods
   * without a cast.
   */
  @NonNull
  public final View viewBack;

  /**
   * Holds the same object as getRoot(), not a separate child.
   */
  @NonNull
  public final RelativeLayout viewfather;

  /**
   * Private; bind is the only caller, after every lookup has returned non-null.
   */
  private ItemDbJgzqCourseBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardImg,
      @NonNull ImageView imgCourse, @NonNull ImageView imgIcon,
      @NonNull CircleImageView imgInsLogo, @NonNull ImageView imgState,
      @NonNull RelativeLayout reIns, @NonNull TextView tvAlready, @NonNull TextView tvAuthor,
      @NonNull TextView tvCount, @NonNull TextView tvInsName, @NonNull TextView tvMembers,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull View viewBack,
      @NonNull RelativeLayout viewfather) {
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
  public static ItemDbJgzqCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDbJgzqCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives layout params without attaching; the addView below does that, and a
    // null parent with a true flag throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_db_jgzq_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDbJgzqCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if img_state is absent, card_img through img_ins_logo are found, id is set to
    // the img_state id, the check breaks out, and the exception names img_state.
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

      // Unlike the catalog binding, this cast runs after all lookups, so a missing child is
      // reported before a root of the wrong class is detected. viewfather and the root field end
      // up as the same object.
      RelativeLayout viewfather = (RelativeLayout) rootView;

      return new ItemDbJgzqCourseBinding((RelativeLayout) rootView, cardImg, imgCourse, imgIcon,
          imgInsLogo, imgState, reIns, tvAlready, tvAuthor, tvCount, tvInsName, tvMembers, tvName,
          tvTime, viewBack, viewfather);
    }
    // id is the last id searched, because the viewfather step does not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
