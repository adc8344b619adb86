/*
 * Binds the layout_loading_progress layout: the root LinearLayout, plus a TextView and an
 * ImageView found by id. inflate delegates to bind, which checks msg_tv before progress_img and
 * throws a NullPointerException naming the first one missing. The layoutProgress field is the root
 * itself, so it and getRoot return the same object.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class LayoutLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind assigns the cast root here instead of looking up an id.
   */
  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final ImageView progressImg;

  private LayoutLoadingProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutProgress, @NonNull TextView msgTv,
      @NonNull ImageView progressImg) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
    this.msgTv = msgTv;
    this.progressImg = progressImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. bind needs the inflated root, which inflating with
    // attach set to true would not return.
    View root = inflater.inflate(R.layout.layout_loading_progress, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children exist.
      LinearLayout layoutProgress = (LinearLayout) rootView;

      id = R.id.msg_tv;
      TextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.progress_img;
      ImageView progressImg = rootView.findViewById(id);
      if (progressImg == null) {
        break missingId;
      }

      return new LayoutLoadingProgressBinding((LinearLayout) rootView, layoutProgress, msgTv,
          progressImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
