/*
 * Binds R.layout.item_kg_extra: a RelativeLayout root holding a CircleImageView, two TextViews and
 * a plain View, all of them required. inflate creates the tree and hands it to bind. bind checks
 * the four children in declared order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemKgExtraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgAvator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemove;

  /**
   * Typed as a plain View, so any kind of widget carrying the id view_bottom passes the lookup.
   */
  @NonNull
  public final View viewBottom;

  private ItemKgExtraBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgAvator, @NonNull TextView tvName, @NonNull TextView tvRemove,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.imgAvator = imgAvator;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKgExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are left for the caller's container to supply when
    // the view is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKgExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params and attachment happens separately. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_kg_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKgExtraBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed.
      id = R.id.img_avator;
      CircleImageView imgAvator = rootView.findViewById(id);
      if (imgAvator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a RelativeLayout
      // therefore throws ClassCastException only when every child is present.
      return new ItemKgExtraBinding((RelativeLayout) rootView, imgAvator, tvName, tvRemove,
          viewBottom);
    }
    // getResourceName gives a package:type/entry name. For example, if tv_remove is missing, the
    // message ends in id/tv_remove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
