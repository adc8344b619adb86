/*
 * Binds the pop_menu_mycourse123 layout to four typed child views under a RelativeLayout root.
 * inflate builds the tree, optionally adds it to a parent, and delegates to bind. bind finds
 * lalala, menu1, menu2 and sanjian in that order and builds the binding only when every lookup
 * succeeds, so a returned instance never holds a null child.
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

public final class PopMenuMycourse123Binding implements ViewBinding {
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

  private PopMenuMycourse123Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lalala,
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
  public static PopMenuMycourse123Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not apply the root element's layout_ attributes from
    // the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuMycourse123Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_menu_mycourse123, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuMycourse123Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this labelled block. It skips the return and reaches the throw
    // below, with id left at the view that was missing.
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
      ImageView sanjian = rootView.findViewById(id);
      if (sanjian == null) {
        break missingId;
      }

      return new PopMenuMycourse123Binding((RelativeLayout) rootView, lalala, menu1, menu2,
          sanjian);
    }
    // For example, with lalala and menu1 present but menu2 absent, id is R.id.menu2 and the
    // message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
