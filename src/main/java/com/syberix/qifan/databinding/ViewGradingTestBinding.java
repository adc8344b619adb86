/*
 * Gives typed access to the views of the view_grading_test layout, which are an image and a text
 * view inside a RelativeLayout root. The inflate overloads build the view tree and hand it to
 * bind. bind finds each child by id and throws if one is missing; otherwise it wraps the views in
 * a new instance. bind can also be called directly on a tree that was inflated elsewhere.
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

public final class ViewGradingTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as the root. bind takes it from the cast root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final ImageView imgAnnouncement;

  @NonNull
  public final TextView tv1;

  private ViewGradingTestBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
      @NonNull ImageView imgAnnouncement, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.box = box;
    this.imgAnnouncement = imgAnnouncement;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGradingTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGradingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params from it. Attaching is done
    // below, so if attachToParent is true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.view_grading_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGradingTestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      RelativeLayout box = (RelativeLayout) rootView;

      id = R.id.img_announcement;
      ImageView imgAnnouncement = rootView.findViewById(id);
      if (imgAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      return new ViewGradingTestBinding((RelativeLayout) rootView, box, imgAnnouncement, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
