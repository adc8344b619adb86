/*
 * Binds the customview_kj_enter_kc layout: a RelativeLayout root, also exposed as cardExamQueen,
 * holding a button found by the bt_enter_kc id. Both inflate overloads end in bind, which returns
 * a binding only when the button exists and otherwise throws with the button's resource name.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class CustomviewKjEnterKcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btEnterKc;

  /**
   * Same object as rootView, taken from the root cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout cardExamQueen;

  private CustomviewKjEnterKcBinding(@NonNull RelativeLayout rootView, @NonNull Button btEnterKc,
      @NonNull RelativeLayout cardExamQueen) {
    this.rootView = rootView;
    this.btEnterKc = btEnterKc;
    this.cardExamQueen = cardExamQueen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewKjEnterKcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewKjEnterKcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching is left
    // to addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.customview_kj_enter_kc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewKjEnterKcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_enter_kc;
      Button btEnterKc = rootView.findViewById(id);
      if (btEnterKc == null) {
        break missingId;
      }

      RelativeLayout cardExamQueen = (RelativeLayout) rootView;

      return new CustomviewKjEnterKcBinding((RelativeLayout) rootView, btEnterKc, cardExamQueen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
