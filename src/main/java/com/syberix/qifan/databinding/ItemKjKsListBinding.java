/*
 * Wraps the item_kj_ks_list layout, a ConstraintLayout root with a checkbox, four guidelines, a
 * play image, four text views and two plain views, in typed fields. Both inflate overloads end in
 * bind. bind checks the children in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with that ID's resource name. If several views are missing, only the first
 * in that order is reported. The root itself is exposed both through getRoot() and through
 * boxFather.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemKjKsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind stores the root itself here. Changing it
   * through either reference changes the one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout boxFather;

  @NonNull
  public final CheckBox checkboxSelect;

  /**
   * Each of the four guidelines is required by bind, even though a Guideline draws nothing.
   * Deleting any of them from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView tvExamineeMobile;

  @NonNull
  public final TextView tvInsName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  @NonNull
  public final View viewBottom;

  private ItemKjKsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxFather, @NonNull CheckBox checkboxSelect,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull Guideline guideline7, @NonNull ImageView imgPlay, @NonNull TextView itemTitle,
      @NonNull TextView tvExamineeMobile, @NonNull TextView tvInsName, @NonNull TextView tvName,
      @NonNull View view, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.boxFather = boxFather;
    this.checkboxSelect = checkboxSelect;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.imgPlay = imgPlay;
    this.itemTitle = itemTitle;
    this.tvExamineeMobile = tvExamineeMobile;
    this.tvInsName = tvInsName;
    this.tvName = tvName;
    this.view = view;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKjKsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKjKsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for its layout params, with attachToRoot false; the view is added
    // below only on request. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_kj_ks_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKjKsListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break from this block always carries the ID that
    // failed.
    missingId: {
      // The root is cast before any lookup. A layout whose root is not a ConstraintLayout
      // therefore fails here with a ClassCastException instead of the missing-view message.
      ConstraintLayout boxFather = (ConstraintLayout) rootView;

      id = R.id.checkbox_select;
      // findViewById is generic, so assigning to CheckBox inserts a cast. A view with this ID but
      // of another class throws ClassCastException rather than taking the null path.
      CheckBox checkboxSelect = rootView.findViewById(id);
      if (checkboxSelect == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tv_examinee_mobile;
      TextView tvExamineeMobile = rootView.findViewById(id);
      if (tvExamineeMobile == null) {
        break missingId;
      }

      id = R.id.tv_ins_name;
      TextView tvInsName = rootView.findViewById(id);
      if (tvInsName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // rootView is cast again for the private field; it is the same instance already held in
      // boxFather.
      return new ItemKjKsListBinding((ConstraintLayout) rootView, boxFather, checkboxSelect,
          guideline4, guideline5, guideline6, guideline7, imgPlay, itemTitle, tvExamineeMobile,
          tvInsName, tvName, view, viewBottom);
    }
    // For example, if checkbox_select is absent, id still holds R.id.checkbox_select. The message
    // then ends with that entry's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
