/*
 * Holds typed references into the kj_countdown_view_tablet layout, built either by inflating that
 * resource or by binding an existing view. It looks up the same five ids as KjCountdownViewBinding
 * and exposes fields of the same names and types, so both layouts must define those ids with
 * matching view classes. inflate always routes through bind, which throws a NullPointerException
 * naming the first id it cannot resolve. reCountdown and getRoot both refer to the root
 * RelativeLayout.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class KjCountdownViewTabletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgDaojishi;

  @NonNull
  public final ImageView imgVolumn;

  @NonNull
  public final ProgressBar progress;

  /**
   * Set to the root view in bind rather than found by id, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout reCountdown;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCountdownTime;

  private KjCountdownViewTabletBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgDaojishi, @NonNull ImageView imgVolumn,
      @NonNull ProgressBar progress, @NonNull RelativeLayout reCountdown,
      @NonNull TextView tvCountdown, @NonNull TextView tvCountdownTime) {
    this.rootView = rootView;
    this.imgDaojishi = imgDaojishi;
    this.imgVolumn = imgVolumn;
    this.progress = progress;
    this.reCountdown = reCountdown;
    this.tvCountdown = tvCountdown;
    this.tvCountdownTime = tvCountdownTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KjCountdownViewTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KjCountdownViewTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, so bind gets the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.kj_countdown_view_tablet, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KjCountdownViewTabletBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_daojishi;
      CircleImageView imgDaojishi = rootView.findViewById(id);
      if (imgDaojishi == null) {
        break missingId;
      }

      id = R.id.img_volumn;
      ImageView imgVolumn = rootView.findViewById(id);
      if (imgVolumn == null) {
        break missingId;
      }

      id = R.id.progress;
      // The assignment casts the found view to ProgressBar. A view with this id but another class
      // throws ClassCastException instead of breaking out.
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws.
      RelativeLayout reCountdown = (RelativeLayout) rootView;

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView tvCountdownTime = rootView.findViewById(id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      return new KjCountdownViewTabletBinding((RelativeLayout) rootView, imgDaojishi, imgVolumn,
          progress, reCountdown, tvCountdown, tvCountdownTime);
    }
    // getResourceName turns the numeric id into its resource name. For example, the message names
    // the tv_countdown_time entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
