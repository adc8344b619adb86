/*
 * Binds the scenes_fragment layout: inflate creates the tree and bind finds its single required
 * ScenesLayout child by ID, throwing if it is absent.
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
import com.syberix.qifan.Tim.scenes.view.ScenesLayout;

public final class ScenesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScenesLayout scenesLayout;

  private ScenesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScenesLayout scenesLayout) {
    this.rootView = rootView;
    this.scenesLayout = scenesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching is done afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.scenes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the error path with id still set to the
    // missing view's ID.
    missingId: {
      id = R.id.scenes_layout;
      ScenesLayout scenesLayout = rootView.findViewById(id);
      if (scenesLayout == null) {
        break missingId;
      }

      // The cast means the layout's root must be a LinearLayout.
      return new ScenesFragmentBinding((LinearLayout) rootView, scenesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
