/*
 * Holds the fragment_discover layout's RelativeLayout container, ScrollIndicatorView tab strip and
 * ViewPager under a RelativeLayout root. Instances come only from bind, reached directly or
 * through the inflate overloads. bind returns a complete binding or throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.syberix.qifan.R;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.ScrollIndicatorView;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found through findViewById on the root, which also matches the root itself, so this is the
   * root only if the root carries the container ID.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ScrollIndicatorView moretabIndicator;

  @NonNull
  public final ViewPager pager;

  private FragmentDiscoverBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ScrollIndicatorView moretabIndicator,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.container = container;
    this.moretabIndicator = moretabIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; attaching is done by addView afterward, which requires a non-null
   * parent.
   */
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.moretab_indicator;
      ScrollIndicatorView moretabIndicator = rootView.findViewById(R.id.moretab_indicator);
      if (moretabIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(R.id.pager);
      if (pager == null) {
        break missingId;
      }

      return new FragmentDiscoverBinding((RelativeLayout) rootView, container, moretabIndicator,
          pager);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message, and it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
