/*
 * Binds the ten child views of the dialog_protocal layout, with a LinearLayout root, to typed
 * final fields. These include two buttons, four CircleImageView images from the hdodenhof library,
 * a scroll container and two text views. inflate creates the tree and passes it to bind. bind
 * checks every ID in declaration order and either returns a fully populated binding or throws a
 * NullPointerException naming the first absent ID. No field is ever null on a returned instance.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogProtocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAgree;

  @NonNull
  public final Button btDisagree;

  @NonNull
  public final CircleImageView img1;

  @NonNull
  public final CircleImageView img2;

  @NonNull
  public final CircleImageView img3;

  @NonNull
  public final CircleImageView img4;

  @NonNull
  public final RelativeLayout reBox;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvHello;

  /**
   * Private. The argument order must match the call in bind, because several parameters share a
   * type, such as the four images and the two buttons.
   */
  private DialogProtocalBinding(@NonNull LinearLayout rootView, @NonNull Button btAgree,
      @NonNull Button btDisagree, @NonNull CircleImageView img1, @NonNull CircleImageView img2,
      @NonNull CircleImageView img3, @NonNull CircleImageView img4, @NonNull RelativeLayout reBox,
      @NonNull NestedScrollView scroll, @NonNull TextView tv1, @NonNull TextView tvHello) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.btDisagree = btDisagree;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.reBox = reBox;
    this.scroll = scroll;
    this.tv1 = tv1;
    this.tvHello = tvHello;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, and a given parent only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.dialog_protocal, parent, false);
    // addView needs a non-null parent, so attachToParent true with a null parent cannot succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocalBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // id tracks the current lookup, so the exception reports exactly the ID that was missing. With
    // img_2 and img_3 both absent, img_2 is named, because it is checked earlier.
    missingId: {
      id = R.id.bt_agree;
      Button btAgree = rootView.findViewById(id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.bt_disagree;
      Button btDisagree = rootView.findViewById(id);
      if (btDisagree == null) {
        break missingId;
      }

      id = R.id.img_1;
      // findViewById is generic, so the cast to CircleImageView happens at this assignment. A view
      // of another class under img_1 throws ClassCastException here rather than the missing-view
      // exception.
      CircleImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      CircleImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      CircleImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      CircleImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.re_box;
      RelativeLayout reBox = rootView.findViewById(id);
      if (reBox == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      TextView tvHello = rootView.findViewById(id);
      if (tvHello == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast assumes a LinearLayout root.
      return new DialogProtocalBinding((LinearLayout) rootView, btAgree, btDisagree, img1, img2,
          img3, img4, reBox, scroll, tv1, tvHello);
    }
    // Converts the failing numeric ID into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
