/*
 * Binds the dialog_123_member layout to its RelativeLayout root and nine child fields: two
 * RelativeLayouts, an ImageView, a RecyclerView, a SmartRefreshLayout, a NestedScrollView and
 * three TextViews. Every child field comes from a findViewById on the root, and none is the root
 * itself. Both inflate overloads end in bind, which returns a binding only when all nine ids
 * resolve.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class Dialog123MemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by id rather than taken from the root cast, so the layout must contain a view with
   * id head.
   */
  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final TextView tvMuteAll;

  @NonNull
  public final TextView tvTitleUnexamedTag;

  @NonNull
  public final RelativeLayout webContainer;

  private Dialog123MemberBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout head,
      @NonNull ImageView imgClose, @NonNull RecyclerView recycle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvMemberNum, @NonNull TextView tvMuteAll,
      @NonNull TextView tvTitleUnexamedTag, @NonNull RelativeLayout webContainer) {
    this.rootView = rootView;
    this.head = head;
    this.imgClose = imgClose;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvMemberNum = tvMemberNum;
    this.tvMuteAll = tvMuteAll;
    this.tvTitleUnexamedTag = tvTitleUnexamedTag;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog123MemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog123MemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; addView below attaches it when asked, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_123_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog123MemberBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so the message after a break names the exact lookup
    // that failed.
    int id;
    // Nine lookups run in field order and the first null stops the rest; for example, if
    // refreshLayout is absent, head, img_close and recycle are already found, scrollView onward
    // are never searched, and the message names refreshLayout.
    missingId: {
      id = R.id.head;
      RelativeLayout head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(R.id.img_close);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(R.id.recycle);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The result is assigned to a SmartRefreshLayout, so a view with this id of another class
      // fails with ClassCastException rather than yielding null.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView tvMemberNum = rootView.findViewById(R.id.tv_member_num);
      if (tvMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_mute_all;
      TextView tvMuteAll = rootView.findViewById(R.id.tv_mute_all);
      if (tvMuteAll == null) {
        break missingId;
      }

      id = R.id.tv_title_unexamed_tag;
      TextView tvTitleUnexamedTag = rootView.findViewById(R.id.tv_title_unexamed_tag);
      if (tvTitleUnexamedTag == null) {
        break missingId;
      }

      id = R.id.web_container;
      RelativeLayout webContainer = rootView.findViewById(R.id.web_container);
      if (webContainer == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a RelativeLayout
      // fails here even when every child exists.
      return new Dialog123MemberBinding((RelativeLayout) rootView, head, imgClose, recycle,
          refreshLayout, scrollView, tvMemberNum, tvMuteAll, tvTitleUnexamedTag, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
