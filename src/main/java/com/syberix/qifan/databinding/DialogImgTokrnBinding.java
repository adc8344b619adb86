/*
 * Holds typed references to the views of the dialog_img_tokrn layout: an EditText, two ImageViews
 * and three TextViews under a LinearLayout root. Callers obtain it from an inflate overload or by
 * calling bind on an existing root. bind looks up all six children in declaration order and builds
 * the binding only when each one is found. Otherwise it throws NullPointerException with the
 * resource name of the first ID it could not find.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class DialogImgTokrnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgToken;

  @NonNull
  public final TextView tvChangeImgCode;

  @NonNull
  public final TextView tvComlpete;

  @NonNull
  public final TextView tvTag;

  /**
   * Private, so every instance comes from bind with all six views already checked as non-null.
   */
  private DialogImgTokrnBinding(@NonNull LinearLayout rootView, @NonNull EditText etImgCode,
      @NonNull ImageView imgClose, @NonNull ImageView imgToken,
      @NonNull TextView tvChangeImgCode, @NonNull TextView tvComlpete, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.etImgCode = etImgCode;
    this.imgClose = imgClose;
    this.imgToken = imgToken;
    this.tvChangeImgCode = tvChangeImgCode;
    this.tvComlpete = tvComlpete;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgTokrnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgTokrnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout's own root. When attachToParent is true, the
    // root is added afterwards, which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.dialog_img_tokrn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgTokrnBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the written order. For a root missing both img_token and tv_tag, img_token is
    // the one reported, because it is looked up first.
    missingId: {
      id = R.id.et_img_code;
      EditText etImgCode = rootView.findViewById(id);
      if (etImgCode == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_token;
      // A view under this ID that is not an ImageView causes ClassCastException at this
      // assignment, not the missing-view message.
      ImageView imgToken = rootView.findViewById(id);
      if (imgToken == null) {
        break missingId;
      }

      id = R.id.tv_change_img_code;
      TextView tvChangeImgCode = rootView.findViewById(id);
      if (tvChangeImgCode == null) {
        break missingId;
      }

      id = R.id.tv_comlpete;
      TextView tvComlpete = rootView.findViewById(id);
      if (tvComlpete == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView is cast only now, so a root that is not a LinearLayout throws ClassCastException
      // even when all six children were found.
      return new DialogImgTokrnBinding((LinearLayout) rootView, etImgCode, imgClose, imgToken,
          tvChangeImgCode, tvComlpete, tvTag);
    }
    // Only a break reaches this point, so id always names a real lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
