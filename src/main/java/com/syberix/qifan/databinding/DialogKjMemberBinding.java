/*
 * Binds the dialog_kj_member layout, exposing its RelativeLayout root and eleven child views.
 * These are two RelativeLayouts, an ImageView, a RecyclerView, a SmartRefreshLayout from the
 * scwang refresh library, a NestedScrollView and five TextViews. The inflate overloads build the
 * view tree and pass its root to bind. bind resolves each child by ID in declaration order and
 * constructs the binding only after every lookup has succeeded. A child that is not found stops
 * binding with a NullPointerException that names its ID, so no partly filled binding can exist.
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

public final class DialogKjMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Typed as SmartRefreshLayout, so the view under refreshLayout must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitleExamed;

  @NonNull
  public final TextView tvTitleExamedTag;

  @NonNull
  public final TextView tvTitleUnexamed;

  @NonNull
  public final TextView tvTitleUnexamedTag;

  @NonNull
  public final TextView tvTitleUnexamedTailTag;

  @NonNull
  public final RelativeLayout webContainer;

  /**
   * Private, so the only way to get an instance is through bind.
   */
  private DialogKjMemberBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout head,
      @NonNull ImageView imgClose, @NonNull RecyclerView recycle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvTitleExamed, @NonNull TextView tvTitleExamedTag,
      @NonNull TextView tvTitleUnexamed, @NonNull TextView tvTitleUnexamedTag,
      @NonNull TextView tvTitleUnexamedTailTag, @NonNull RelativeLayout webContainer) {
    this.rootView = rootView;
    this.head = head;
    this.imgClose = imgClose;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvTitleExamed = tvTitleExamed;
    this.tvTitleExamedTag = tvTitleExamedTag;
    this.tvTitleUnexamed = tvTitleUnexamed;
    this.tvTitleUnexamedTag = tvTitleUnexamedTag;
    this.tvTitleUnexamedTailTag = tvTitleUnexamedTailTag;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKjMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKjMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root and not the parent. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_kj_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKjMemberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup so that, on a break, it names exactly the view that
    // failed. With eleven lookups, a missing web_container is detected only after the ten before
    // it succeed.
    missingId: {
      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findViewById searches the root and its descendants and casts the match to the declared
      // type, so a wrongly typed view fails here rather than being reported as missing.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_title_examed;
      TextView tvTitleExamed = rootView.findViewById(id);
      if (tvTitleExamed == null) {
        break missingId;
      }

      id = R.id.tv_title_examed_tag;
      TextView tvTitleExamedTag = rootView.findViewById(id);
      if (tvTitleExamedTag == null) {
        break missingId;
      }

      id = R.id.tv_title_unexamed;
      TextView tvTitleUnexamed = rootView.findViewById(id);
      if (tvTitleUnexamed == null) {
        break missingId;
      }

      id = R.id.tv_title_unexamed_tag;
      TextView tvTitleUnexamedTag = rootView.findViewById(id);
      if (tvTitleUnexamedTag == null) {
        break missingId;
      }

      id = R.id.tv_title_unexamed_tail_tag;
      TextView tvTitleUnexamedTailTag = rootView.findViewById(id);
      if (tvTitleUnexamedTailTag == null) {
        break missingId;
      }

      id = R.id.web_container;
      RelativeLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RelativeLayout throws
      // ClassCastException only after all eleven children were found.
      return new DialogKjMemberBinding((RelativeLayout) rootView, head, imgClose, recycle,
          refreshLayout, scrollView, tvTitleExamed, tvTitleExamedTag, tvTitleUnexamed,
          tvTitleUnexamedTag, tvTitleUnexamedTailTag, webContainer);
    }
    // Converts the failed numeric ID into its package:id/entry name for the message. An ID unknown
    // to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
