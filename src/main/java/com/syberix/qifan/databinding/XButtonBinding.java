/*
 * Gives typed access to the image, inner RelativeLayout and text view of the x_button layout,
 * whose root is a RelativeLayout. Callers either inflate, which builds the tree and calls bind, or
 * call bind on a tree they already hold; both paths end in the same three id checks.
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

public final class XButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final RelativeLayout reFather;

  @NonNull
  public final TextView tvContent;

  private XButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgRight,
      @NonNull RelativeLayout reFather, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.reFather = reFather;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent;
    // addView attaches it only when requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.x_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XButtonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.re_father;
      // reFather is found by id rather than taken from the root, so it is a view distinct from
      // getRoot() unless the root itself carries re_father.
      RelativeLayout reFather = rootView.findViewById(id);
      if (reFather == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new XButtonBinding((RelativeLayout) rootView, imgRight, reFather, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
