/*
 * Gives typed references to the views of the privacy-settings layout, including the recommendation
 * row and its Switch. The inflate overloads inflate R.layout.activity_privacy_settings unattached,
 * add it to the parent only when asked, and pass the root to bind. bind looks up five required ids
 * in order and throws a NullPointerException naming the first one that is absent.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ActivityPrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout box2;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final RelativeLayout recommendation;

  /**
   * This field uses the framework android.widget.Switch, so the layout must declare that class
   * under this id, or the cast in bind fails.
   */
  @NonNull
  public final Switch recommendationSwitch;

  private ActivityPrivacySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backUp, @NonNull RelativeLayout box2, @NonNull RelativeLayout boxhead,
      @NonNull RelativeLayout recommendation, @NonNull Switch recommendationSwitch) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.box2 = box2;
    this.boxhead = boxhead;
    this.recommendation = recommendation;
    this.recommendationSwitch = recommendationSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, addView below does
    // the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If box2 is missing, the break after its lookup leaves id as R.id.box2, and the message below
    // names that resource. The lookups for boxhead, recommendation and recommendationSwitch never
    // run.
    missingId: {
      id = R.id.back_up;
      ImageView backUp = (ImageView) rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.box2;
      RelativeLayout box2 = (RelativeLayout) rootView.findViewById(id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = (RelativeLayout) rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.recommendation;
      RelativeLayout recommendation = (RelativeLayout) rootView.findViewById(id);
      if (recommendation == null) {
        break missingId;
      }

      id = R.id.recommendationSwitch;
      Switch recommendationSwitch = (Switch) rootView.findViewById(id);
      if (recommendationSwitch == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five children are found, so a layout
      // with a different top element fails here with ClassCastException.
      return new ActivityPrivacySettingsBinding((RelativeLayout) rootView, backUp, box2, boxhead,
          recommendation, recommendationSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
