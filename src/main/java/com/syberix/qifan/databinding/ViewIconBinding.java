/*
 * Gives typed access to the view_icon layout, whose RelativeLayout root must contain a GridLayout
 * with id grid_box. inflate builds the tree and passes it to bind, which returns a binding or
 * throws an exception naming grid_box if that child is absent.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ViewIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridLayout gridBox;

  private ViewIconBinding(@NonNull RelativeLayout rootView, @NonNull GridLayout gridBox) {
    this.rootView = rootView;
    this.gridBox = gridBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_icon, parent, false);
    // The inflation above never attaches, so attaching happens only here. parent must be non-null
    // when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.grid_box;
      GridLayout gridBox = rootView.findViewById(id);
      if (gridBox == null) {
        break missingId;
      }

      // The root cast happens only after the grid is found, so a root that holds grid_box but is
      // not a RelativeLayout fails here with ClassCastException.
      return new ViewIconBinding((RelativeLayout) rootView, gridBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
