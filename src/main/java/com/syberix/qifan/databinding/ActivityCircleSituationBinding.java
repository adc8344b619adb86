/*
 * Binds the activity_circle_situation layout, handing out nineteen child views plus the
 * RelativeLayout root through final public fields. inflate creates the tree and delegates to bind,
 * which checks each id in field order and builds the object only when every lookup succeeds.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent view.
 * Each field is typed as narrowly as its lookup, so a view of the wrong class fails with
 * ClassCastException at assignment instead.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and inflate goes
 * through bind.
 */
public final class ActivityCircleSituationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final RelativeLayout boxInfo;

  @NonNull
  public final RelativeLayout boxState13;

  @NonNull
  public final RelativeLayout boxhead;

  /**
   * holder1 and holder2 are kept as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View holder1;

  @NonNull
  public final View holder2;

  /**
   * A CircleImageView from the hdodenhof library rather than a plain ImageView, so the view under
   * img_circle must be of that class.
   */
  @NonNull
  public final CircleImageView imgCircle;

  @NonNull
  public final ImageView imgrule2;

  /**
   * title and tvTitle come from two different ids, title and tv_title, and refer to separate
   * views.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final TextView tvQuancengIntro;

  @NonNull
  public final TextView tvQuanzhu;

  @NonNull
  public final TextView tvQuanzhuTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXuzhiTag;

  /**
   * Typed as LinearLayout, so the view under the web id must be a LinearLayout or a subclass of
   * it.
   */
  @NonNull
  public final LinearLayout web;

  private ActivityCircleSituationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backUp, @NonNull RelativeLayout box1, @NonNull RelativeLayout boxInfo,
      @NonNull RelativeLayout boxState13, @NonNull RelativeLayout boxhead, @NonNull View holder1,
      @NonNull View holder2, @NonNull CircleImageView imgCircle, @NonNull ImageView imgrule2,
      @NonNull TextView title, @NonNull TextView tvJoin, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTag, @NonNull TextView tvQuancengIntro, @NonNull TextView tvQuanzhu,
      @NonNull TextView tvQuanzhuTag, @NonNull TextView tvTitle, @NonNull TextView tvXuzhiTag,
      @NonNull LinearLayout web) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.box1 = box1;
    this.boxInfo = boxInfo;
    this.boxState13 = boxState13;
    this.boxhead = boxhead;
    this.holder1 = holder1;
    this.holder2 = holder2;
    this.imgCircle = imgCircle;
    this.imgrule2 = imgrule2;
    this.title = title;
    this.tvJoin = tvJoin;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvQuancengIntro = tvQuancengIntro;
    this.tvQuanzhu = tvQuanzhu;
    this.tvQuanzhuTag = tvQuanzhuTag;
    this.tvTitle = tvTitle;
    this.tvXuzhiTag = tvXuzhiTag;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, typed as RelativeLayout; every field view was found by
    // searching this root's tree.
    return rootView;
  }

  @NonNull
  public static ActivityCircleSituationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout params during inflation, while attachment happens only
    // through the addView below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_circle_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleSituationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The break target: any null lookup jumps past the return to the error path below, with id
    // left at the id whose lookup failed, such as box_info's id when back_up and box1 are found
    // but box_info is not.
    missingId: {
      id = R.id.back_up;
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.box1;
      RelativeLayout box1 = rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box_info;
      RelativeLayout boxInfo = rootView.findViewById(id);
      if (boxInfo == null) {
        break missingId;
      }

      id = R.id.box_state1_3;
      RelativeLayout boxState13 = rootView.findViewById(id);
      if (boxState13 == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.holder1;
      View holder1 = rootView.findViewById(id);
      if (holder1 == null) {
        break missingId;
      }

      id = R.id.holder2;
      View holder2 = rootView.findViewById(id);
      if (holder2 == null) {
        break missingId;
      }

      id = R.id.img_circle;
      CircleImageView imgCircle = rootView.findViewById(id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.imgrule2;
      ImageView imgrule2 = rootView.findViewById(id);
      if (imgrule2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      TextView tvPriceTag = rootView.findViewById(id);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_quanceng_intro;
      TextView tvQuancengIntro = rootView.findViewById(id);
      if (tvQuancengIntro == null) {
        break missingId;
      }

      id = R.id.tv_quanzhu;
      TextView tvQuanzhu = rootView.findViewById(id);
      if (tvQuanzhu == null) {
        break missingId;
      }

      id = R.id.tv_quanzhu_tag;
      TextView tvQuanzhuTag = rootView.findViewById(id);
      if (tvQuanzhuTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xuzhi_tag;
      TextView tvXuzhiTag = rootView.findViewById(id);
      if (tvXuzhiTag == null) {
        break missingId;
      }

      id = R.id.web;
      LinearLayout web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // Runs only after all nineteen children were found; the RelativeLayout cast throws
      // ClassCastException if bind was handed a different kind of root.
      return new ActivityCircleSituationBinding((RelativeLayout) rootView, backUp, box1, boxInfo,
          boxState13, boxhead, holder1, holder2, imgCircle, imgrule2, title, tvJoin, tvPrice,
          tvPriceTag, tvQuancengIntro, tvQuanzhu, tvQuanzhuTag, tvTitle, tvXuzhiTag, web);
    }
    // Converts the recorded numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
