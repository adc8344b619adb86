/*
 * Binds the activity_guide layout: bind takes the root, treats it as a RelativeLayout, finds the
 * ViewPager with ID guide_ViewPager, and builds an instance through the private constructor.
 * inflate creates the tree and delegates to bind.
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

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout activityGuide;

  @NonNull
  public final ViewPager guideViewPager;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityGuide, @NonNull ViewPager guideViewPager) {
    this.rootView = rootView;
    this.activityGuide = activityGuide;
    this.guideViewPager = guideViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails at once with
      // ClassCastException rather than with the missing-ID error.
      RelativeLayout activityGuide = (RelativeLayout) rootView;

      id = R.id.guide_ViewPager;
      ViewPager guideViewPager = rootView.findViewById(id);
      if (guideViewPager == null) {
        break missingId;
      }

      return new ActivityGuideBinding((RelativeLayout) rootView, activityGuide, guideViewPager);
    }
    // guide_ViewPager is the only ID checked, so reaching here means it was absent and id still
    // holds its value for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
