/*
 * Binds the customview_kj_main layout: a CardView root, also offered as box, holding a back image,
 * a CircleImageView and description and title text views. bind looks these up in declaration order
 * and either builds the binding or throws naming the first absent id, so inflate never returns a
 * partial binding.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomviewKjMainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root CardView itself, the same reference getRoot returns.
   */
  @NonNull
  public final CardView box;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CircleImageView imgShow;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private CustomviewKjMainBinding(@NonNull CardView rootView, @NonNull CardView box,
      @NonNull ImageView imgBack, @NonNull CircleImageView imgShow, @NonNull TextView tvDes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.box = box;
    this.imgBack = imgBack;
    this.imgShow = imgShow;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewKjMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewKjMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens through addView when
    // attachToParent is true, and a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.customview_kj_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewKjMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CardView box = (CardView) rootView;

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_show;
      // The result is cast to CircleImageView on assignment, so a view of another class under
      // img_show throws ClassCastException rather than breaking out to the missing-view message.
      CircleImageView imgShow = rootView.findViewById(id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomviewKjMainBinding((CardView) rootView, box, imgBack, imgShow, tvDes,
          tvTitle);
    }
    // Reached only after a break, when id names the view that came back null. For example, with
    // tv_des absent, img_back and img_show were found and the message carries tv_des's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
