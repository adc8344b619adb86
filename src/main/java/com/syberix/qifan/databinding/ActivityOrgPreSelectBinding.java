/*
 * Binds R.layout.activity_org_pre_select to eight typed child references plus its RelativeLayout
 * root. The inflate overloads build the tree and pass it to bind. bind resolves each ID in
 * declaration order, then either constructs the binding with all eight views or throws, naming the
 * first ID it could not find.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;

public final class ActivityOrgPreSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout classContainer;

  /**
   * The view under funbt_enter must be a FunButton or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FunButton funbtEnter;

  @NonNull
  public final RelativeLayout noClassContainer;

  @NonNull
  public final RelativeLayout reFather;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTag2;

  /**
   * Held as plain View, so bind only checks that some view carries xcommon_head_layout. Any view
   * type passes, and this binding gives no typed access to that view's children.
   */
  @NonNull
  public final View xcommonHeadLayout;

  private ActivityOrgPreSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout classContainer, @NonNull FunButton funbtEnter,
      @NonNull RelativeLayout noClassContainer, @NonNull RelativeLayout reFather,
      @NonNull RecyclerView recycler, @NonNull TextView tvTag, @NonNull TextView tvTag2,
      @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.classContainer = classContainer;
    this.funbtEnter = funbtEnter;
    this.noClassContainer = noClassContainer;
    this.reFather = reFather;
    this.recycler = recycler;
    this.tvTag = tvTag;
    this.tvTag2 = tvTag2;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrgPreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrgPreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the layout root. parent only lends layout
    // parameters. A true attachToParent with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.activity_org_pre_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrgPreSelectBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its ID still in "id".
    int id;
    // Example: with class_container and funbt_enter present but no_class_container absent, id
    // still holds R.id.no_class_container at the break, and the last five lookups never run.
    missingId: {
      id = R.id.class_container;
      RelativeLayout classContainer = rootView.findViewById(id);
      if (classContainer == null) {
        break missingId;
      }

      id = R.id.funbt_enter;
      FunButton funbtEnter = rootView.findViewById(id);
      if (funbtEnter == null) {
        break missingId;
      }

      id = R.id.no_class_container;
      RelativeLayout noClassContainer = rootView.findViewById(id);
      if (noClassContainer == null) {
        break missingId;
      }

      id = R.id.re_father;
      RelativeLayout reFather = rootView.findViewById(id);
      if (reFather == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a RelativeLayout, even when bind is called
      // directly on a view that did not come from inflate.
      return new ActivityOrgPreSelectBinding((RelativeLayout) rootView, classContainer, funbtEnter,
          noClassContainer, reFather, recycler, tvTag, tvTag2, xcommonHeadLayout);
    }
    // The exception message carries the missing view's resource name in package:id/entry form
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
