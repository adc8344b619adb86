/*
 * Binds R.layout.item_kj_examinee_search: a ConstraintLayout root, which also serves as boxFather,
 * holding two Guidelines, an ImageView and three TextViews. Either inflate method leads into bind,
 * which checks the six children in a fixed order and builds the binding only if all of them exist.
 * Guidelines are views in the tree, so they are looked up and required just like the visible
 * children. Removing either guideline from the layout makes bind throw.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemKjExamineeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the one getRoot() returns, because bind fills both from the root.
   */
  @NonNull
  public final ConstraintLayout boxFather;

  /**
   * Guidelines only position other children inside the ConstraintLayout. They are still required,
   * so a layout without guideline4 fails in bind.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imgUnique;

  @NonNull
  public final TextView tvExamineeMobile;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  private ItemKjExamineeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxFather, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull ImageView imgUnique,
      @NonNull TextView tvExamineeMobile, @NonNull TextView tvLevel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.boxFather = boxFather;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.imgUnique = imgUnique;
    this.tvExamineeMobile = tvExamineeMobile;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKjExamineeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The root's layout params come later from
    // whatever container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKjExamineeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the root, and adding the root to parent is
    // done separately. A true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_kj_examinee_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKjExamineeSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type throws ClassCastException before any
      // missing-view check.
      ConstraintLayout boxFather = (ConstraintLayout) rootView;

      // The lookup order decides which id is reported when several are missing. With guideline5
      // and tv_level both absent, guideline5 is named.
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

      id = R.id.img_unique;
      ImageView imgUnique = rootView.findViewById(id);
      if (imgUnique == null) {
        break missingId;
      }

      id = R.id.tv_examinee_mobile;
      TextView tvExamineeMobile = rootView.findViewById(id);
      if (tvExamineeMobile == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemKjExamineeSearchBinding((ConstraintLayout) rootView, boxFather, guideline4,
          guideline5, imgUnique, tvExamineeMobile, tvLevel, tvName);
    }
    // Only the first missing id is reported. Any later ones surface one by one as each is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
