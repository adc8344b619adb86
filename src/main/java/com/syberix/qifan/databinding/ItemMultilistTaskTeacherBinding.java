/*
 * Binds the item_multilist_task_teacher layout, which shares the join_live, tv_task_name, tv_time
 * and view_tag ids with item_multilist_task but has tv_sign where that layout has tv_clock_in.
 * inflate loads the layout and passes it to bind, which resolves the five children in order and
 * returns a binding only if every one of them is present.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemMultilistTaskTeacherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button joinLive;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewTag;

  private ItemMultilistTaskTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull Button joinLive, @NonNull TextView tvSign, @NonNull TextView tvTaskName,
      @NonNull TextView tvTime, @NonNull View viewTag) {
    this.rootView = rootView;
    this.joinLive = joinLive;
    this.tvSign = tvSign;
    this.tvTaskName = tvTaskName;
    this.tvTime = tvTime;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultilistTaskTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultilistTaskTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated row comes back; the parent only informs the layout
    // params.
    View root = inflater.inflate(R.layout.item_multilist_task_teacher, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultilistTaskTeacherBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id set to that view; later ids are not checked, so one
    // message names at most one missing view.
    missingId: {
      id = R.id.join_live;
      Button joinLive = rootView.findViewById(id);
      if (joinLive == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_tag;
      View viewTag = rootView.findViewById(id);
      if (viewTag == null) {
        break missingId;
      }

      return new ItemMultilistTaskTeacherBinding((RelativeLayout) rootView, joinLive, tvSign,
          tvTaskName, tvTime, viewTag);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
