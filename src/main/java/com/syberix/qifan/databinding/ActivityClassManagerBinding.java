/*
 * Binds the activity_class_manager layout to typed fields. bind looks up eleven child views by id
 * in declaration order and stores them, with the RelativeLayout root, in a binding built by the
 * private constructor, while inflate creates the tree first and then calls bind. A lookup
 * returning null ends the search and raises a NullPointerException naming that id, so callers
 * never get a binding with a null field.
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

import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.qifan.R;

public final class ActivityClassManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  /**
   * This and the next four fields are typed RowItemView, so each of those five ids must name a
   * view of that class, or bind fails with ClassCastException at assignment.
   */
  @NonNull
  public final RowItemView itemClassViewClassName;

  @NonNull
  public final RowItemView itemClassViewClassShareCode;

  @NonNull
  public final RowItemView itemClassViewClassStuManager;

  /**
   * itemDeleteClass and reDeleteClass are separate views under the ids item_delete_class and
   * re_delete_class, of different types.
   */
  @NonNull
  public final RowItemView itemDeleteClass;

  @NonNull
  public final RowItemView itemGuanliyuan;

  @NonNull
  public final RelativeLayout reDeleteClass;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as LinearLayout, so the web_container id in this layout must name a LinearLayout.
   */
  @NonNull
  public final LinearLayout webContainer;

  private ActivityClassManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxhead, @NonNull ImageView imgBack, @NonNull ImageView imgDelete,
      @NonNull RowItemView itemClassViewClassName,
      @NonNull RowItemView itemClassViewClassShareCode,
      @NonNull RowItemView itemClassViewClassStuManager, @NonNull RowItemView itemDeleteClass,
      @NonNull RowItemView itemGuanliyuan, @NonNull RelativeLayout reDeleteClass,
      @NonNull TextView tvTitle, @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.boxhead = boxhead;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
    this.itemClassViewClassName = itemClassViewClassName;
    this.itemClassViewClassShareCode = itemClassViewClassShareCode;
    this.itemClassViewClassStuManager = itemClassViewClassStuManager;
    this.itemDeleteClass = itemDeleteClass;
    this.itemGuanliyuan = itemGuanliyuan;
    this.reDeleteClass = reDeleteClass;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives the same RelativeLayout instance that bind received, without a new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the caller
    // attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent shape the root's layout
    // params; the addView below then attaches only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_class_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each null check breaks out of this block, skipping the return so control reaches the
    // exception with id naming the failed lookup; with img_back present and img_delete absent, the
    // message names img_delete.
    missingId: {
      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.itemClassView_class_name;
      RowItemView itemClassViewClassName = rootView.findViewById(id);
      if (itemClassViewClassName == null) {
        break missingId;
      }

      id = R.id.itemClassView_class_share_code;
      RowItemView itemClassViewClassShareCode = rootView.findViewById(id);
      if (itemClassViewClassShareCode == null) {
        break missingId;
      }

      id = R.id.itemClassView_class_stu_manager;
      RowItemView itemClassViewClassStuManager = rootView.findViewById(id);
      if (itemClassViewClassStuManager == null) {
        break missingId;
      }

      id = R.id.item_delete_class;
      RowItemView itemDeleteClass = rootView.findViewById(id);
      if (itemDeleteClass == null) {
        break missingId;
      }

      id = R.id.item_guanliyuan;
      RowItemView itemGuanliyuan = rootView.findViewById(id);
      if (itemGuanliyuan == null) {
        break missingId;
      }

      id = R.id.re_delete_class;
      RelativeLayout reDeleteClass = rootView.findViewById(id);
      if (reDeleteClass == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_container;
      LinearLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      // All eleven children were found; the cast still requires the root itself to be a
      // RelativeLayout, otherwise ClassCastException.
      return new ActivityClassManagerBinding((RelativeLayout) rootView, boxhead, imgBack, imgDelete,
          itemClassViewClassName, itemClassViewClassShareCode, itemClassViewClassStuManager,
          itemDeleteClass, itemGuanliyuan, reDeleteClass, tvTitle, webContainer);
    }
    // getResourceName yields the full resource name of the failed id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
