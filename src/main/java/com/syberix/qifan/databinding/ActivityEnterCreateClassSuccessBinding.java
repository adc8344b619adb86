/*
 * Binds the eleven views of the activity_enter_create_class_success layout to final fields. Unlike
 * the other bindings here, it has no xcommonHeadLayout field and instead carries its own boxhead,
 * imgBack and tvTitle views. The inflate methods build the tree and call bind, or callers call
 * bind on a tree they already hold. bind finds each view by ID in a fixed order and either builds
 * the instance or throws NullPointerException naming the first ID it could not find.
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

/**
 * Created only through bind, since the constructor is private; every field is set once and never
 * changes afterwards.
 */
public final class ActivityEnterCreateClassSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShareWeixin;

  @NonNull
  public final RelativeLayout reTag;

  @NonNull
  public final RelativeLayout reTag2;

  /**
   * Bound from ID tv__in_tag, which has two underscores, so a search for tv_in_tag in the layout
   * or resources finds nothing.
   */
  @NonNull
  public final TextView tvInTag;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout webContainer;

  /**
   * Stores the eleven views and the root as given, without null checks, because bind passes only
   * views it has found.
   */
  private ActivityEnterCreateClassSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxhead, @NonNull ImageView imgBack,
      @NonNull ImageView imgShareWeixin, @NonNull RelativeLayout reTag,
      @NonNull RelativeLayout reTag2, @NonNull TextView tvInTag, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView tvTag3, @NonNull TextView tvTitle,
      @NonNull RelativeLayout webContainer) {
    this.rootView = rootView;
    this.boxhead = boxhead;
    this.imgBack = imgBack;
    this.imgShareWeixin = imgShareWeixin;
    this.reTag = reTag;
    this.reTag2 = reTag2;
    this.tvInTag = tvInTag;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterCreateClassSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterCreateClassSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflated layout root is what reaches
    // bind rather than the parent.
    View root = inflater.inflate(R.layout.activity_enter_create_class_success, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a missing view throws while the tree is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEnterCreateClassSuccessBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // Any break skips the return and goes straight to the error code after this block.
    missingId: {
      // id is updated before each lookup; if boxhead, img_back and img_share_weixin are found but
      // re_tag is not, id is R.id.re_tag when the break happens.
      id = R.id.boxhead;
      // findViewById searches rootView and its descendants and returns the first match; a view of
      // another type under this ID throws ClassCastException at this assignment.
      RelativeLayout boxhead = rootView.findViewById(R.id.boxhead);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_share_weixin;
      ImageView imgShareWeixin = rootView.findViewById(R.id.img_share_weixin);
      if (imgShareWeixin == null) {
        break missingId;
      }

      id = R.id.re_tag;
      RelativeLayout reTag = rootView.findViewById(R.id.re_tag);
      if (reTag == null) {
        break missingId;
      }

      id = R.id.re_tag2;
      RelativeLayout reTag2 = rootView.findViewById(R.id.re_tag2);
      if (reTag2 == null) {
        break missingId;
      }

      id = R.id.tv__in_tag;
      TextView tvInTag = rootView.findViewById(R.id.tv__in_tag);
      if (tvInTag == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = rootView.findViewById(R.id.tv_tag1);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = rootView.findViewById(R.id.tv_tag2);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag3;
      TextView tvTag3 = rootView.findViewById(R.id.tv_tag3);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_container;
      RelativeLayout webContainer = rootView.findViewById(R.id.web_container);
      if (webContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eleven lookups have succeeded.
      return new ActivityEnterCreateClassSuccessBinding((RelativeLayout) rootView, boxhead, imgBack,
          imgShareWeixin, reTag, reTag2, tvInTag, tvTag1, tvTag2, tvTag3, tvTitle, webContainer);
    }
    // Builds a message ending in id/re_tag for the example above, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
