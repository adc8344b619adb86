/*
 * Inflates or wraps the activity_task_h5 layout and keeps its RelativeLayout root plus six
 * required child views as public final fields. Both inflate overloads end in bind. bind finds each
 * id under the root in turn and throws a NullPointerException naming the first one absent, so
 * callers receive either a complete set of views or no instance at all.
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

import com.syberix.qifan.R;

public final class ActivityTaskH5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClassManager;

  @NonNull
  public final View tagView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout webContainer;

  /**
   * Private, so instances come only from bind after each view has passed its null check.
   */
  private ActivityTaskH5Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxhead, @NonNull ImageView imgBack,
      @NonNull ImageView imgClassManager, @NonNull View tagView, @NonNull TextView tvTitle,
      @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.boxhead = boxhead;
    this.imgBack = imgBack;
    this.imgClassManager = imgClassManager;
    this.tagView = tagView;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskH5Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false during inflation and done explicitly afterwards; attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_task_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskH5Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. If img_class_manager is missing, tag_view, tv_title and
    // web_container are never searched, and the message names img_class_manager.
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

      id = R.id.img_class_manager;
      ImageView imgClassManager = rootView.findViewById(id);
      if (imgClassManager == null) {
        break missingId;
      }

      id = R.id.tag_view;
      // Typed as plain View, so any widget the layout places at tag_view is accepted.
      View tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_container;
      // The found view is cast to LinearLayout on assignment, so a web_container of another type
      // throws ClassCastException instead of breaking out.
      LinearLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityTaskH5Binding((RelativeLayout) rootView, boxhead, imgBack, imgClassManager,
          tagView, tvTitle, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
