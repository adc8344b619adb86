/*
 * Binds the pop_menu_published layout, a RelativeLayout root holding lalala, menu1 and sanjian.
 * The inflate overloads produce the tree and pass it to bind. bind looks up the three ids in that
 * order and returns a binding only if all are found; otherwise it throws with the name of the
 * first missing id.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class PopMenuPublishedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lalala;

  @NonNull
  public final LinearLayout menu1;

  @NonNull
  public final ImageView sanjian;

  /**
   * Reached only from bind after every lookup has succeeded, which is what lets each field be
   * declared NonNull.
   */
  private PopMenuPublishedBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lalala,
      @NonNull LinearLayout menu1, @NonNull ImageView sanjian) {
    this.rootView = rootView;
    this.lalala = lalala;
    this.menu1 = menu1;
    this.sanjian = sanjian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuPublishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuPublishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. addView below does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_menu_published, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuPublishedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.lalala;
      LinearLayout lalala = rootView.findViewById(id);
      if (lalala == null) {
        break missingId;
      }

      id = R.id.menu1;
      LinearLayout menu1 = rootView.findViewById(id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.sanjian;
      ImageView sanjian = rootView.findViewById(id);
      if (sanjian == null) {
        break missingId;
      }

      return new PopMenuPublishedBinding((RelativeLayout) rootView, lalala, menu1, sanjian);
    }
    // For example, with lalala found and menu1 missing, id is R.id.menu1 and its
    // package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
