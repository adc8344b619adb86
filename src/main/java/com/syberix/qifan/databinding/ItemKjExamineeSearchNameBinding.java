/*
 * Binds R.layout.item_kj_examinee_search_name: a ConstraintLayout root, also exposed as boxFather,
 * holding two Guidelines and three TextViews. It shares guideline4, guideline5, tv_examinee_mobile
 * and tv_name with ItemKjExamineeSearchBinding, and has tv_ins_name instead of an ImageView. Both
 * inflate methods feed bind, which requires all five children and throws a NullPointerException
 * naming the first one missing.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemKjExamineeSearchNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout boxFather;

  @NonNull
  public final Guideline guideline4;

  /**
   * Required like the text fields, even though a Guideline only lays out its siblings.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextView tvExamineeMobile;

  @NonNull
  public final TextView tvInsName;

  @NonNull
  public final TextView tvName;

  private ItemKjExamineeSearchNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxFather, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull TextView tvExamineeMobile,
      @NonNull TextView tvInsName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.boxFather = boxFather;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.tvExamineeMobile = tvExamineeMobile;
    this.tvInsName = tvInsName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKjExamineeSearchNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the tree stays unattached and its root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKjExamineeSearchNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root matching layout params without adding it. Attaching
    // happens only if requested, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_kj_examinee_search_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKjExamineeSearchNameBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // A non-ConstraintLayout root throws ClassCastException here, before any child is checked.
      ConstraintLayout boxFather = (ConstraintLayout) rootView;

      // Children are checked in this order. With tv_ins_name and tv_name both absent, tv_ins_name
      // is the one reported.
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

      return new ItemKjExamineeSearchNameBinding((ConstraintLayout) rootView, boxFather, guideline4,
          guideline5, tvExamineeMobile, tvInsName, tvName);
    }
    // The resource name of the failing id goes into the message as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
