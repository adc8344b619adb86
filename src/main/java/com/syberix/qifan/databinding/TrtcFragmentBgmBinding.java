/*
 * Gives typed access to the trtc_fragment_bgm layout, a LinearLayout root whose one required child
 * is the LinearLayout item_content. inflate creates the layout detached and adds it to parent only
 * when asked. bind then looks up item_content and either builds the instance or throws naming the
 * missing id.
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

public final class TrtcFragmentBgmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContent;

  private TrtcFragmentBgmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContent) {
    this.rootView = rootView;
    this.itemContent = itemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcFragmentBgmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrtcFragmentBgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trtc_fragment_bgm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrtcFragmentBgmBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView itself and all its descendants, so item_content may sit at
    // any depth; if it is absent, the break leads to the exception below.
    missingId: {
      id = R.id.item_content;
      LinearLayout itemContent = (LinearLayout) rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      return new TrtcFragmentBgmBinding((LinearLayout) rootView, itemContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
