/*
 * Binds the item_multilist_task layout: the joinLive Button, the tvClockIn, tvTaskName and tvTime
 * text views, and viewTag, all under a RelativeLayout root. inflate loads the layout and defers to
 * bind. bind finds the five children by id and returns a binding only when all of them exist;
 * otherwise it throws NullPointerException naming the first missing id.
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

public final class ItemMultilistTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button joinLive;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewTag;

  private ItemMultilistTaskBinding(@NonNull RelativeLayout rootView, @NonNull Button joinLive,
      @NonNull TextView tvClockIn, @NonNull TextView tvTaskName, @NonNull TextView tvTime,
      @NonNull View viewTag) {
    this.rootView = rootView;
    this.joinLive = joinLive;
    this.tvClockIn = tvClockIn;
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
  public static ItemMultilistTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: with a null parent, the root's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultilistTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the return value is the inflated row, not the parent.
    View root = inflater.inflate(R.layout.item_multilist_task, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultilistTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it at the first missing child, for
    // example R.id.tv_time when joinLive, tvClockIn and tvTaskName were found but tvTime was not.
    missingId: {
      id = R.id.join_live;
      Button joinLive = rootView.findViewById(id);
      if (joinLive == null) {
        break missingId;
      }

      id = R.id.tv_clock_in;
      TextView tvClockIn = rootView.findViewById(id);
      if (tvClockIn == null) {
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

      return new ItemMultilistTaskBinding((RelativeLayout) rootView, joinLive, tvClockIn,
          tvTaskName, tvTime, viewTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
