/*
 * Binds the sub-comment list item layout, a LinearLayout root holding two looked-up views,
 * box_cengzhu and tv_content. inflate builds the tree and passes its root to bind. bind either
 * returns a filled binding or throws a NullPointerException naming the first id it cannot find.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

/**
 * A view binding class for the layout file {@code res/layout/list_sub_comment_item.xml}.
 */
@SuppressWarnings("all")
public final class ListSubCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout boxCengzhu;

  @NonNull
  public final TextView tvContent;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout viewFather;

  private ListSubCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout boxCengzhu, @NonNull TextView tvContent,
      @NonNull LinearLayout viewFather) {
    this.rootView = rootView;
    this.boxCengzhu = boxCengzhu;
    this.tvContent = tvContent;
    this.viewFather = viewFather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSubCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSubCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_sub_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSubCommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.box_cengzhu;
      RelativeLayout boxCengzhu = rootView.findViewById(id);
      if (boxCengzhu == null) {
        break missingId;
      }

      // Reached only when box_cengzhu was found. If tv_content is then absent, id still holds
      // R.id.tv_content when the block is left, so the exception names tv_content.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. That check comes only after
      // both lookups have passed.
      LinearLayout viewFather = (LinearLayout) rootView;

      return new ListSubCommentItemBinding((LinearLayout) rootView, boxCengzhu, tvContent,
          viewFather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
