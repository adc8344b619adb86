/*
 * Binds the three views of the activity_enter_create_class layout (an EditText, a RelativeLayout
 * and a plain View) to final fields. The tree comes either from inflate or from a caller's call to
 * bind. A NullPointerException carrying the resource name of the first ID not found replaces the
 * instance whenever a lookup fails.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ActivityEnterCreateClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RelativeLayout webContainer;

  @NonNull
  public final View xcommonHeadLayout;

  private ActivityEnterCreateClassBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etContent, @NonNull RelativeLayout webContainer,
      @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.webContainer = webContainer;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterCreateClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterCreateClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching happens below and only when
    // asked for.
    View root = inflater.inflate(R.layout.activity_enter_create_class, parent, false);
    // This throws NullPointerException if parent is null while attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterCreateClassBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Recording the ID before each lookup lets the message below name whichever lookup failed;
      // if et_content exists but web_container does not, it names web_container.
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(R.id.et_content);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.web_container;
      RelativeLayout webContainer = rootView.findViewById(R.id.web_container);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(R.id.xcommon_head_layout);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws after the lookups have
      // passed.
      return new ActivityEnterCreateClassBinding((RelativeLayout) rootView, etContent,
          webContainer, xcommonHeadLayout);
    }
    // Reports the full resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
