/*
 * Wraps the item_live_his layout, whose RelativeLayout root holds a back image, three text views
 * and a tag View, in typed fields. Both inflate overloads end in bind. bind checks img_back,
 * tv_clock_in, tv_live_name, tv_time and view_tag in that order. It throws a NullPointerException
 * naming the first one it cannot find, so each field of a returned binding is non-null.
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

public final class ItemLiveHisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewTag;

  private ItemLiveHisBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView tvClockIn, @NonNull TextView tvLiveName, @NonNull TextView tvTime,
      @NonNull View viewTag) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvClockIn = tvClockIn;
    this.tvLiveName = tvLiveName;
    this.tvTime = tvTime;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attachToRoot false keeps the root detached while giving it parent-based
    // layout params. A true attachToParent then adds it explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveHisBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so leaving the block early reports the right view.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_clock_in;
      TextView tvClockIn = rootView.findViewById(id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = rootView.findViewById(id);
      if (tvLiveName == null) {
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

      // The cast of the root to RelativeLayout is the last check. A layout with a different root
      // type passes all five lookups and then throws ClassCastException here.
      return new ItemLiveHisBinding((RelativeLayout) rootView, imgBack, tvClockIn, tvLiveName,
          tvTime, viewTag);
    }
    // For example, with view_tag absent, the first four lookups succeed and the message carries
    // view_tag's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
