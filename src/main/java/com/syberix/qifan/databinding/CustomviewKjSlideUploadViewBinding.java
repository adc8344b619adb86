/*
 * Wraps the LinearLayout root of the customview_kj_slide_upload_view layout behind the ViewBinding
 * interface; both inflate overloads end in bind, which only null-checks and casts because this
 * binding exposes no child views.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class CustomviewKjSlideUploadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomviewKjSlideUploadViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewKjSlideUploadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewKjSlideUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters and attaching
    // is done by hand below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.customview_kj_slide_upload_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewKjSlideUploadViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new CustomviewKjSlideUploadViewBinding((LinearLayout) rootView);
  }
}
