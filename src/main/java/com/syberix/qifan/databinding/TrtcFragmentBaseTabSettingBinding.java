/*
 * Gives typed access to the trtc_fragment_base_tab_setting layout: a LinearLayout root holding a
 * TabLayout and a ViewPager. The inflate methods inflate the layout and pass its root to bind.
 * bind finds both children by id, tl_top first, and throws naming the first id it cannot find.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syberix.qifan.R;

public final class TrtcFragmentBaseTabSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTop;

  @NonNull
  public final ViewPager vpContent;

  private TrtcFragmentBaseTabSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlTop, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.tlTop = tlTop;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcFragmentBaseTabSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrtcFragmentBaseTabSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching happens below, so the returned view
    // is this layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.trtc_fragment_base_tab_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrtcFragmentBaseTabSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tl_top;
      TabLayout tlTop = (TabLayout) rootView.findViewById(id);
      if (tlTop == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = (ViewPager) rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView must be a LinearLayout or the cast
      // throws.
      return new TrtcFragmentBaseTabSettingBinding((LinearLayout) rootView, tlTop, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
