/*
 * Inflates or wraps the activity_theater layout and keeps its RelativeLayout root plus twenty-two
 * required child views as public final fields. These include a refreshable RecyclerView inside a
 * NestedScrollView, a Switch, a circular image and several text fields. Both inflate overloads
 * hand the inflated root to bind. bind searches the tree once per id in a fixed order and aborts
 * with a NullPointerException naming the first id it cannot find. An instance therefore always
 * holds every view, and it keeps no state beyond these references.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTheaterBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot and typed as RelativeLayout because bind casts it to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final LinearLayout box2;

  /**
   * Declared as plain View, so any widget type at box3 satisfies the lookup.
   */
  @NonNull
  public final View box3;

  @NonNull
  public final TextView detailPageDoComment;

  @NonNull
  public final ImageView imgImg;

  @NonNull
  public final ImageView imgMoreIntro;

  /**
   * Circular image widget from the CircleImageView library; the view at img_theater must be that
   * class or a subclass.
   */
  @NonNull
  public final CircleImageView imgTheater;

  @NonNull
  public final RelativeLayout reConSubFather;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativelayoutComment;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Platform android.widget.Switch, not an AndroidX or Material variant, so the layout must use a
   * compatible class at switch_btn.
   */
  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCollege;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoComment;

  @NonNull
  public final TextView tvTheater;

  @NonNull
  public final TextView tvZhuyan;

  @NonNull
  public final View viewCenter;

  /**
   * Private, so bind is the only caller. Several parameters share a type, such as ten TextView
   * arguments, so swapping two of them would still compile and silently wire the wrong views to
   * fields.
   */
  private ActivityTheaterBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
      @NonNull RelativeLayout box1, @NonNull LinearLayout box2, @NonNull View box3,
      @NonNull TextView detailPageDoComment, @NonNull ImageView imgImg,
      @NonNull ImageView imgMoreIntro, @NonNull CircleImageView imgTheater,
      @NonNull RelativeLayout reConSubFather, @NonNull RecyclerView recycle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativelayoutComment,
      @NonNull NestedScrollView scrollView, @NonNull Switch switchBtn, @NonNull TextView tvBuy,
      @NonNull TextView tvCollege, @NonNull TextView tvIntro, @NonNull TextView tvName,
      @NonNull TextView tvNoComment, @NonNull TextView tvTheater, @NonNull TextView tvZhuyan,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.box = box;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.detailPageDoComment = detailPageDoComment;
    this.imgImg = imgImg;
    this.imgMoreIntro = imgMoreIntro;
    this.imgTheater = imgTheater;
    this.reConSubFather = reConSubFather;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
    this.relativelayoutComment = relativelayoutComment;
    this.scrollView = scrollView;
    this.switchBtn = switchBtn;
    this.tvBuy = tvBuy;
    this.tvCollege = tvCollege;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvNoComment = tvNoComment;
    this.tvTheater = tvTheater;
    this.tvZhuyan = tvZhuyan;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and attachment is done
    // explicitly afterwards. attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_theater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTheaterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks to the throw below, leaving id at the lookup that failed. For
    // example, if every view up to img_theater is found but re_con_sub_father is missing, the
    // remaining thirteen ids are never searched and the message names re_con_sub_father.
    missingId: {
      id = R.id.box;
      RelativeLayout box = rootView.findViewById(id);
      if (box == null) {
        break missingId;
      }

      id = R.id.box1;
      RelativeLayout box1 = rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      LinearLayout box2 = rootView.findViewById(id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.box3;
      // No cast narrows this lookup, since the target type is View.
      View box3 = rootView.findViewById(id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.detail_page_do_comment;
      TextView detailPageDoComment = rootView.findViewById(id);
      if (detailPageDoComment == null) {
        break missingId;
      }

      id = R.id.img_img;
      ImageView imgImg = rootView.findViewById(id);
      if (imgImg == null) {
        break missingId;
      }

      id = R.id.img_more_intro;
      ImageView imgMoreIntro = rootView.findViewById(id);
      if (imgMoreIntro == null) {
        break missingId;
      }

      id = R.id.img_theater;
      // The result of findViewById is cast on assignment, so a view of the wrong class at
      // img_theater throws ClassCastException rather than reaching the missing-id path.
      CircleImageView imgTheater = rootView.findViewById(id);
      if (imgTheater == null) {
        break missingId;
      }

      id = R.id.re_con_sub_father;
      RelativeLayout reConSubFather = rootView.findViewById(id);
      if (reConSubFather == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativelayout_comment;
      RelativeLayout relativelayoutComment = rootView.findViewById(id);
      if (relativelayoutComment == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      // Same type rule as above: the view at switch_btn must be a Switch.
      Switch switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_college;
      TextView tvCollege = rootView.findViewById(id);
      if (tvCollege == null) {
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

      id = R.id.tv_no_comment;
      TextView tvNoComment = rootView.findViewById(id);
      if (tvNoComment == null) {
        break missingId;
      }

      id = R.id.tv_theater;
      TextView tvTheater = rootView.findViewById(id);
      if (tvTheater == null) {
        break missingId;
      }

      id = R.id.tv_zhuyan;
      TextView tvZhuyan = rootView.findViewById(id);
      if (tvZhuyan == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      // viewCenter is the last of the twenty-two lookups; reaching the return means every id was
      // found.
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, and the root cast
      // requires a RelativeLayout at the top of the layout.
      return new ActivityTheaterBinding((RelativeLayout) rootView, box, box1, box2, box3,
          detailPageDoComment, imgImg, imgMoreIntro, imgTheater, reConSubFather, recycle,
          refreshLayout, relativelayoutComment, scrollView, switchBtn, tvBuy, tvCollege, tvIntro,
          tvName, tvNoComment, tvTheater, tvZhuyan, viewCenter);
    }
    // The message carries the resource name of the failed id, in package:type/entry form, not the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
