/*
 * Gives typed access to the trtc_fragment_confirm_setting layout, whose root is a ScrollView
 * wrapping the LinearLayout item_content. The inflate methods inflate the layout detached, add it
 * to parent when asked, and hand the root to bind. bind finds item_content and builds the
 * instance, or throws with the missing id's name.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class TrtcFragmentConfirmSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout itemContent;

  private TrtcFragmentConfirmSettingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout itemContent) {
    this.rootView = rootView;
    this.itemContent = itemContent;
  }

  /**
   * Narrows the return type to ScrollView, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcFragmentConfirmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrtcFragmentConfirmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trtc_fragment_confirm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrtcFragmentConfirmSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_content;
      LinearLayout itemContent = (LinearLayout) rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so bind throws ClassCastException if handed a view whose
      // root is another type.
      return new TrtcFragmentConfirmSettingBinding((ScrollView) rootView, itemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
