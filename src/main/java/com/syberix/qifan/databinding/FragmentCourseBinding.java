/*
 * Exposes the fragment_course layout's floating ImageView, its ScrollIndicatorView tab strip and
 * its ViewPager as final fields on a RelativeLayout root. inflate creates the views and delegates
 * to bind. bind resolves the three IDs one by one and throws on the first that is missing, so a
 * returned binding always has every field set.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.syberix.qifan.R;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.ScrollIndicatorView;

public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMycourseFloat;

  @NonNull
  public final ScrollIndicatorView moretabIndicator;

  @NonNull
  public final ViewPager pager;

  private FragmentCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMycourseFloat, @NonNull ScrollIndicatorView moretabIndicator,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.imgMycourseFloat = imgMycourseFloat;
    this.moretabIndicator = moretabIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent as its last child, so parent must not
   * be null in that case.
   */
  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // break leaves the block with id unchanged, so the message below reports the lookup that
    // failed rather than the last one listed.
    missingId: {
      id = R.id.img_mycourse_float;
      ImageView imgMycourseFloat = rootView.findViewById(R.id.img_mycourse_float);
      if (imgMycourseFloat == null) {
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

      // The root's type comes from the cast, not a lookup, so a wrong root type surfaces as
      // ClassCastException instead of the missing-ID message.
      return new FragmentCourseBinding((RelativeLayout) rootView, imgMycourseFloat,
          moretabIndicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
