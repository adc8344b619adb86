/*
 * Gives typed access to the four views of the activity_welcome layout: two images, a text view and
 * a plain view. The two inflate overloads build the layout and pass its root to bind. bind finds
 * each view by id in declaration order, then wraps them with the root. A missing id stops
 * construction and raises an exception that names it.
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

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgLogoGj;

  @NonNull
  public final TextView tvText;

  /**
   * Typed as plain View, so any widget with the view_center id satisfies bind.
   */
  @NonNull
  public final View viewCenter;

  private ActivityWelcomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull ImageView imgLogoGj, @NonNull TextView tvText, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgLogoGj = imgLogoGj;
    this.tvText = tvText;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no container-specific layout params; the caller must attach it
   * later.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and attaching is left to the check below; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up img_logo, img_logo_gj, tv_text and view_center in that order, so when several are
   * missing the first of these is the one reported.
   */
  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_logo_gj;
      ImageView imgLogoGj = rootView.findViewById(id);
      if (imgLogoGj == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; any other type throws ClassCastException here, after
      // all four lookups have passed.
      return new ActivityWelcomeBinding((LinearLayout) rootView, imgLogo, imgLogoGj, tvText,
          viewCenter);
    }
    // Builds the message from the full resource name of the id that failed, e.g. one ending in
    // id/tv_text when only the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
