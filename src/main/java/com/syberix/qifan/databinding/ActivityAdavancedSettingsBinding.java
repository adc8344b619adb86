/*
 * Holds typed references to the views of the activity_adavanced_settings layout, so callers can
 * use them without their own lookups. Either inflate overload inflates the layout and passes the
 * root to bind. bind finds each required child by id and builds the instance through the private
 * constructor, so every instance has all four child views set. A missing child ends bind with a
 * NullPointerException naming that id, and a root that is not a RelativeLayout fails the cast.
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

public final class ActivityAdavancedSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch SwitchButton2;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final RelativeLayout inbox2;

  private ActivityAdavancedSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch SwitchButton2, @NonNull ImageView backUp, @NonNull RelativeLayout boxhead,
      @NonNull RelativeLayout inbox2) {
    this.rootView = rootView;
    this.SwitchButton2 = SwitchButton2;
    this.backUp = backUp;
    this.boxhead = boxhead;
    this.inbox2 = inbox2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdavancedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdavancedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately so the returned view is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_adavanced_settings, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdavancedSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.SwitchButton2;
      Switch SwitchButton2 = (Switch) rootView.findViewById(id);
      if (SwitchButton2 == null) {
        break missingId;
      }

      id = R.id.back_up;
      ImageView backUp = (ImageView) rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = (RelativeLayout) rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.inbox2;
      RelativeLayout inbox2 = (RelativeLayout) rootView.findViewById(id);
      if (inbox2 == null) {
        break missingId;
      }

      return new ActivityAdavancedSettingsBinding((RelativeLayout) rootView, SwitchButton2, backUp,
          boxhead, inbox2);
    }
    // id still holds the id tried last. For example, if SwitchButton2 was found but back_up was
    // not, id is R.id.back_up. getResourceName turns it into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
