/*
 * Binds the item_multilist_time layout, whose one bound child is the tvClassTime TextView under a
 * RelativeLayout root; both inflate overloads end in bind.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemMultilistTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvClassTime;

  private ItemMultilistTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvClassTime) {
    this.rootView = rootView;
    this.tvClassTime = tvClassTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultilistTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultilistTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row itself, since attachToRoot is false; the flag below decides whether to
    // attach it.
    View root = inflater.inflate(R.layout.item_multilist_time, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultilistTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_class_time is absent, id stays at that value and the break goes straight to the
      // exception.
      id = R.id.tv_class_time;
      TextView tvClassTime = rootView.findViewById(id);
      if (tvClassTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemMultilistTimeBinding((RelativeLayout) rootView, tvClassTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
