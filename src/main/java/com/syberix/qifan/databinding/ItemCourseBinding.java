/*
 * Wraps an inflated item_course view tree and keeps final references to sixteen of its child
 * views. The inflate overloads create the tree and hand it to bind, which is also the entry point
 * for a tree inflated elsewhere. bind searches each child by id in a fixed order, and the first
 * missing one aborts the search with an exception naming that id. Only when all sixteen are found
 * does it cast the root to RelativeLayout and call the private constructor, so an instance never
 * holds a null view.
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
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final RelativeLayout box2;

  @NonNull
  public final RelativeLayout box3;

  /**
   * flag, viewholder and viewholder2 are typed as plain View, so the layout may use any view class
   * for them, but callers get only View methods unless they cast.
   */
  @NonNull
  public final View flag;

  @NonNull
  public final ImageView holderDelta;

  /**
   * imgAvator and imgShadow use the circleimageview library type, and bind assigns the lookup
   * result to it, so those layout elements must be that class or a ClassCastException follows.
   */
  @NonNull
  public final CircleImageView imgAvator;

  @NonNull
  public final CircleImageView imgShadow;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWesday;

  @NonNull
  public final View viewholder;

  @NonNull
  public final View viewholder2;

  /**
   * Private; instances come only from bind, after all sixteen lookups have returned non-null
   * views.
   */
  private ItemCourseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box1,
      @NonNull RelativeLayout box2, @NonNull RelativeLayout box3, @NonNull View flag,
      @NonNull ImageView holderDelta, @NonNull CircleImageView imgAvator,
      @NonNull CircleImageView imgShadow, @NonNull TextView tvAuthor, @NonNull TextView tvDate,
      @NonNull TextView tvPrice, @NonNull TextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvWesday, @NonNull View viewholder,
      @NonNull View viewholder2) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.flag = flag;
    this.holderDelta = holderDelta;
    this.imgAvator = imgAvator;
    this.imgShadow = imgShadow;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWesday = tvWesday;
    this.viewholder = viewholder;
    this.viewholder2 = viewholder2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params against, so the
    // root's layout_ attributes are not applied until some caller attaches it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the view only if asked; attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if tv_price is absent, box1 through tv_date are found, id is then set to the
    // tv_price id, the null check breaks out, and the exception names tv_price even if views later
    // in the order are also missing.
    missingId: {
      id = R.id.box1;
      RelativeLayout box1 = rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      RelativeLayout box2 = rootView.findViewById(id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.box3;
      RelativeLayout box3 = rootView.findViewById(id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.flag;
      View flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.holder_delta;
      ImageView holderDelta = rootView.findViewById(id);
      if (holderDelta == null) {
        break missingId;
      }

      id = R.id.img_avator;
      CircleImageView imgAvator = rootView.findViewById(id);
      if (imgAvator == null) {
        break missingId;
      }

      id = R.id.img_shadow;
      CircleImageView imgShadow = rootView.findViewById(id);
      if (imgShadow == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wesday;
      TextView tvWesday = rootView.findViewById(id);
      if (tvWesday == null) {
        break missingId;
      }

      id = R.id.viewholder;
      View viewholder = rootView.findViewById(id);
      if (viewholder == null) {
        break missingId;
      }

      id = R.id.viewholder2;
      View viewholder2 = rootView.findViewById(id);
      if (viewholder2 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a RelativeLayout, even after
      // every child was found.
      return new ItemCourseBinding((RelativeLayout) rootView, box1, box2, box3, flag, holderDelta,
          imgAvator, imgShadow, tvAuthor, tvDate, tvPrice, tvState, tvTime, tvTitle, tvWesday,
          viewholder, viewholder2);
    }
    // Converts the last id tried into its resource name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
