/*
 * Wraps an inflated item_course2 view tree and keeps direct references to nine of its child views,
 * so callers can reach them without searching again. Both inflate overloads build the tree and
 * pass it to bind. bind looks up each child by id, stops at the first one that is absent and
 * reports that id, and otherwise creates the instance through the private constructor. The root
 * must be a RelativeLayout because bind casts it. All references are final, so an instance stays
 * tied to the tree it was bound to.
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

public final class ItemCourse2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardImg;

  @NonNull
  public final ImageView imgImg;

  @NonNull
  public final RelativeLayout reBox1;

  @NonNull
  public final TextView tvClass;

  /**
   * Despite its tv prefix, this field is an ImageView, so the tv_holder element must be an image
   * view or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ImageView tvHolder;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only path to an instance, and every argument has already been checked
   * as non-null.
   */
  private ItemCourse2Binding(@NonNull RelativeLayout rootView, @NonNull CardView cardImg,
      @NonNull ImageView imgImg, @NonNull RelativeLayout reBox1, @NonNull TextView tvClass,
      @NonNull ImageView tvHolder, @NonNull TextView tvIntro, @NonNull TextView tvName,
      @NonNull TextView tvState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.imgImg = imgImg;
    this.reBox1 = reBox1;
    this.tvClass = tvClass;
    this.tvHolder = tvHolder;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the parent's layout params, while the fixed false
    // leaves attaching to the addView below; a true flag with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_course2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourse2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the view that failed; if several are
    // absent, only the first in this order is reported.
    missingId: {
      id = R.id.card_img;
      CardView cardImg = rootView.findViewById(id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.img_img;
      ImageView imgImg = rootView.findViewById(id);
      if (imgImg == null) {
        break missingId;
      }

      id = R.id.re_box1;
      RelativeLayout reBox1 = rootView.findViewById(id);
      if (reBox1 == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_holder;
      ImageView tvHolder = rootView.findViewById(id);
      if (tvHolder == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCourse2Binding((RelativeLayout) rootView, cardImg, imgImg, reBox1, tvClass,
          tvHolder, tvIntro, tvName, tvState, tvTime);
    }
    // Reached only through a break; it turns the failed numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
