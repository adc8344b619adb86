/*
 * Gives typed access to the activity_kj_export_mail layout: its RelativeLayout root and four child
 * views. Inflation ends in bind, which checks the four ids in a fixed order and returns a binding
 * only when all are present, so every public field of a returned instance is non-null.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ActivityKjExportMailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final LinearLayout relBottom;

  @NonNull
  public final TextView tvExport;

  /**
   * A plain View rather than a widget type; callers cast it if they need one.
   */
  @NonNull
  public final View xcommonHeadLayout;

  private ActivityKjExportMailBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMail,
      @NonNull LinearLayout relBottom, @NonNull TextView tvExport,
      @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.etMail = etMail;
    this.relBottom = relBottom;
    this.tvExport = tvExport;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKjExportMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKjExportMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies LayoutParams here. Attaching happens through
    // addView below, so that the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_kj_export_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKjExportMailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If et_mail is found but rel_bottom is not, the break leaves id at R.id.rel_bottom, and the
    // tv_export and xcommon_head_layout lookups never run.
    missingId: {
      id = R.id.et_mail;
      EditText etMail = rootView.findViewById(id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.rel_bottom;
      LinearLayout relBottom = rootView.findViewById(id);
      if (relBottom == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // Needs the layout root to be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityKjExportMailBinding((RelativeLayout) rootView, etMail, relBottom, tvExport,
          xcommonHeadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
