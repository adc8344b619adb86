/*
 * Wraps the activity_search2 layout in typed fields, covering container layouts, a FlexboxLayout,
 * a ScrollIndicatorView, a ViewPager and an EditText. inflate creates the tree and passes its root
 * to bind; bind resolves fourteen IDs in a fixed order and throws with the resource name of the
 * first absent one, so a binding either has every field set or is never returned. Each lookup also
 * requires the view to have the declared type, and the root must be a RelativeLayout.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.syberix.qifan.R;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.ScrollIndicatorView;

public final class ActivitySearch2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final RelativeLayout boxSearchhis;

  @NonNull
  public final RelativeLayout boxSerach;

  @NonNull
  public final RelativeLayout boxfather;

  /**
   * The layout must inflate FlexboxLayout or a subclass for flexbox_search_his, or bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final FlexboxLayout flexboxSearchHis;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgSearch;

  /**
   * ScrollIndicatorView is the app's own class, so moretab_indicator must be declared as that
   * class or a subclass of it.
   */
  @NonNull
  public final ScrollIndicatorView moretabIndicator;

  /**
   * Typed as the androidx ViewPager, so the layout must use that class or a subclass of it for
   * pager.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout searchHis;

  @NonNull
  public final RelativeLayout searchHisContent;

  /**
   * Typed as EditText, unlike tvSearch1, so of the two it is the one that exposes editable text.
   */
  @NonNull
  public final EditText tvSearch;

  @NonNull
  public final TextView tvSearch1;

  /**
   * Private so only bind can build a binding, and only after each lookup has returned a view.
   */
  private ActivitySearch2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box1,
      @NonNull RelativeLayout boxSearchhis, @NonNull RelativeLayout boxSerach,
      @NonNull RelativeLayout boxfather, @NonNull FlexboxLayout flexboxSearchHis,
      @NonNull ImageView imgBack, @NonNull ImageView imgClear, @NonNull ImageView imgSearch,
      @NonNull ScrollIndicatorView moretabIndicator, @NonNull ViewPager pager,
      @NonNull RelativeLayout searchHis, @NonNull RelativeLayout searchHisContent,
      @NonNull EditText tvSearch, @NonNull TextView tvSearch1) {
    this.rootView = rootView;
    this.box1 = box1;
    this.boxSearchhis = boxSearchhis;
    this.boxSerach = boxSerach;
    this.boxfather = boxfather;
    this.flexboxSearchHis = flexboxSearchHis;
    this.imgBack = imgBack;
    this.imgClear = imgClear;
    this.imgSearch = imgSearch;
    this.moretabIndicator = moretabIndicator;
    this.pager = pager;
    this.searchHis = searchHis;
    this.searchHisContent = searchHisContent;
    this.tvSearch = tvSearch;
    this.tvSearch1 = tvSearch1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept from the inflater so this returns the layout root; asking it to
    // attach would return parent instead.
    View root = inflater.inflate(R.layout.activity_search2, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearch2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Any break lands after this block with id holding the failing ID; for example, a missing
    // img_clear stops the lookups before img_search and the rest.
    missingId: {
      id = R.id.box1;
      RelativeLayout box1 = rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box_searchhis;
      RelativeLayout boxSearchhis = rootView.findViewById(id);
      if (boxSearchhis == null) {
        break missingId;
      }

      id = R.id.box_serach;
      RelativeLayout boxSerach = rootView.findViewById(id);
      if (boxSerach == null) {
        break missingId;
      }

      id = R.id.boxfather;
      RelativeLayout boxfather = rootView.findViewById(id);
      if (boxfather == null) {
        break missingId;
      }

      id = R.id.flexbox_search_his;
      FlexboxLayout flexboxSearchHis = rootView.findViewById(id);
      if (flexboxSearchHis == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.moretab_indicator;
      // Assignment casts to ScrollIndicatorView, so a view of another class with this ID throws
      // ClassCastException here.
      ScrollIndicatorView moretabIndicator = rootView.findViewById(id);
      if (moretabIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search_his;
      RelativeLayout searchHis = rootView.findViewById(id);
      if (searchHis == null) {
        break missingId;
      }

      id = R.id.search_his_content;
      RelativeLayout searchHisContent = rootView.findViewById(id);
      if (searchHisContent == null) {
        break missingId;
      }

      id = R.id.tv_search;
      EditText tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, control reaches the return and nothing after the block
      // runs.
      id = R.id.tv_search1;
      TextView tvSearch1 = rootView.findViewById(id);
      if (tvSearch1 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast even though every lookup succeeded.
      return new ActivitySearch2Binding((RelativeLayout) rootView, box1, boxSearchhis, boxSerach,
          boxfather, flexboxSearchHis, imgBack, imgClear, imgSearch, moretabIndicator, pager,
          searchHis, searchHisContent, tvSearch, tvSearch1);
    }
    // Resolves the failing numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully populated binding or this exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
