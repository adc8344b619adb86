/*
 * Gives typed access to the pop_menu_mycourse layout, whose root must be a RelativeLayout
 * containing views with the ids lalala, menu1, menu2 and sanjian. The inflate overloads create the
 * tree and call bind. bind resolves the four ids in order and either returns a binding that holds
 * all of them or throws, naming the first id not found.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class PopMenuMycourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lalala;

  @NonNull
  public final LinearLayout menu1;

  @NonNull
  public final LinearLayout menu2;

  @NonNull
  public final ImageView sanjian;

  private PopMenuMycourseBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lalala,
      @NonNull LinearLayout menu1, @NonNull LinearLayout menu2, @NonNull ImageView sanjian) {
    this.rootView = rootView;
    this.lalala = lalala;
    this.menu1 = menu1;
    this.menu2 = menu2;
    this.sanjian = sanjian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuMycourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuMycourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent generate LayoutParams. The
    // optional addView then attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_menu_mycourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuMycourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.lalala;
      LinearLayout lalala = rootView.findViewById(id);
      if (lalala == null) {
        break missingId;
      }

      id = R.id.menu1;
      LinearLayout menu1 = rootView.findViewById(id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu2;
      LinearLayout menu2 = rootView.findViewById(id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.sanjian;
      // If a view is found under this id but is not an ImageView, the implicit cast throws a
      // ClassCastException.
      ImageView sanjian = rootView.findViewById(id);
      if (sanjian == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout. A tree with any other root type throws a
      // ClassCastException.
      return new PopMenuMycourseBinding((RelativeLayout) rootView, lalala, menu1, menu2, sanjian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
