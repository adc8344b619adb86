/*
 * Wraps the pop_menu_organization layout: a RelativeLayout root with three required children,
 * imgGuanli, lalala and menu1CreateClass. inflate builds the tree and calls bind. bind checks the
 * three ids in that order before constructing the binding, so callers get either a fully populated
 * instance or an exception.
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

public final class PopMenuOrganizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGuanli;

  @NonNull
  public final LinearLayout lalala;

  @NonNull
  public final RelativeLayout menu1CreateClass;

  private PopMenuOrganizationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgGuanli,
      @NonNull LinearLayout lalala, @NonNull RelativeLayout menu1CreateClass) {
    this.rootView = rootView;
    this.imgGuanli = imgGuanli;
    this.lalala = lalala;
    this.menu1CreateClass = menu1CreateClass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ XML attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_menu_organization, parent, false);
    // The inflater was told not to attach, so attaching happens only here. A true flag with a null
    // parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuOrganizationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.img_guanli;
      ImageView imgGuanli = rootView.findViewById(id);
      if (imgGuanli == null) {
        break missingId;
      }

      id = R.id.lalala;
      LinearLayout lalala = rootView.findViewById(id);
      if (lalala == null) {
        break missingId;
      }

      id = R.id.menu1_create_class;
      RelativeLayout menu1CreateClass = rootView.findViewById(id);
      if (menu1CreateClass == null) {
        break missingId;
      }

      return new PopMenuOrganizationBinding((RelativeLayout) rootView, imgGuanli, lalala,
          menu1CreateClass);
    }
    // Only the first missing id is reported. If imgGuanli is present but lalala and
    // menu1CreateClass are both absent, the message names lalala alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
