/*
 * Binds the xtutor_select_view layout, whose root RelativeLayout also serves as the box field, to
 * its image and title views. inflate builds the tree detached, adds it to the parent only on
 * request and calls bind. bind looks up img and then tv_title, throwing a NullPointerException
 * that names the first one missing.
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

public final class XtutorSelectViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself instead of searching for an ID.
   */
  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvTitle;

  private XtutorSelectViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
      @NonNull ImageView img, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.box = box;
    this.img = img;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XtutorSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XtutorSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.xtutor_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XtutorSelectViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root itself is the box, so no lookup can fail here; a root that is not a
      // RelativeLayout throws ClassCastException on this cast instead.
      RelativeLayout box = (RelativeLayout) rootView;

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new XtutorSelectViewBinding((RelativeLayout) rootView, box, img, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
