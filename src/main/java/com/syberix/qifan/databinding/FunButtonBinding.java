/*
 * Binds the R.layout.fun_button tree. inflate builds it, and bind finds the image and text views
 * by id, throwing with the missing view's resource name if either is absent. reFather is the root
 * itself, taken by cast, so it, rootView and getRoot all refer to one RelativeLayout.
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

/**
 * layout Binding类
 */
public final class FunButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSrc;

  @NonNull
  public final RelativeLayout reFather;

  @NonNull
  public final TextView tvFun;

  private FunButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSrc,
      @NonNull RelativeLayout reFather, @NonNull TextView tvFun) {
    this.rootView = rootView;
    this.imgSrc = imgSrc;
    this.reFather = reFather;
    this.tvFun = tvFun;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so bind always receives the layout
    // root; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.fun_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunButtonBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_src;
      ImageView imgSrc = rootView.findViewById(id);
      if (imgSrc == null) {
        break missingId;
      }

      // The root is used directly, with no lookup or null check; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout reFather = (RelativeLayout) rootView;

      id = R.id.tv_fun;
      TextView tvFun = rootView.findViewById(id);
      if (tvFun == null) {
        break missingId;
      }

      return new FunButtonBinding((RelativeLayout) rootView, imgSrc, reFather, tvFun);
    }
    // If img_src is missing, tv_fun is never searched, so the message names img_src only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
