/*
 * Wraps the view_playpause layout, whose root must be a RelativeLayout, and exposes its single
 * PlayPauseView child. The inflate overloads build the tree and pass it to bind, which throws if
 * the play_pause_view id is not found.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.ui.camera.PlayPauseView;

public final class ViewPlaypauseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PlayPauseView playPauseView;

  private ViewPlaypauseBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayPauseView playPauseView) {
    this.rootView = rootView;
    this.playPauseView = playPauseView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaypauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaypauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; addView
    // below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_playpause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlaypauseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.play_pause_view;
      PlayPauseView playPauseView = rootView.findViewById(id);
      if (playPauseView == null) {
        break missingId;
      }

      // The root cast happens only after the child lookup, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new ViewPlaypauseBinding((RelativeLayout) rootView, playPauseView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
