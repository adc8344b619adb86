/*
 * Binds the activity_search layout, giving callers typed, non-null references to fourteen views,
 * including a TabLayout, a ViewPager and a FlexboxLayout. Inflation and binding are split: inflate
 * builds the tree and may attach it, then passes the root to bind. bind finds each view by ID and
 * builds the instance only once all are present. A missing or wrongly typed view makes bind throw,
 * so no half-filled binding is returned.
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
import com.google.android.material.tabs.TabLayout;
import com.syberix.qifan.R;

public final class ActivitySearchBinding implements ViewBinding {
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
   * Must be a FlexboxLayout from the flexbox library; the cast in bind rejects any other container
   * at this ID.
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
   * pager and tabLayout are bound as independent fields; nothing in this class connects the tabs
   * to the pages, so the caller has to do that.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout searchHis;

  @NonNull
  public final RelativeLayout searchHisContent;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed EditText, unlike tvSearch1 below, so the view with ID tv_search must be an editable text
   * field or bind fails on the cast.
   */
  @NonNull
  public final EditText tvSearch;

  @NonNull
  public final TextView tvSearch1;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box1,
      @NonNull RelativeLayout boxSearchhis, @NonNull RelativeLayout boxSerach,
      @NonNull RelativeLayout boxfather, @NonNull FlexboxLayout flexboxSearchHis,
      @NonNull ImageView imgBack, @NonNull ImageView imgClear, @NonNull ImageView imgSearch,
      @NonNull ViewPager pager, @NonNull RelativeLayout searchHis,
      @NonNull RelativeLayout searchHisContent, @NonNull TabLayout tabLayout,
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
    this.pager = pager;
    this.searchHis = searchHis;
    this.searchHisContent = searchHisContent;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.tvSearch1 = tvSearch1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's LayoutParams from it
    // while leaving the attach decision to the next lines.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in alphabetical order of ID name, from box1 to tv_search1, so the reported ID is
    // the first missing one in that order rather than in layout order; e.g. if both pager and
    // tv_search are absent, pager is reported.
    missingId: {
      id = R.id.box1;
      RelativeLayout box1 = (RelativeLayout) rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box_searchhis;
      RelativeLayout boxSearchhis = (RelativeLayout) rootView.findViewById(id);
      if (boxSearchhis == null) {
        break missingId;
      }

      id = R.id.box_serach;
      RelativeLayout boxSerach = (RelativeLayout) rootView.findViewById(id);
      if (boxSerach == null) {
        break missingId;
      }

      id = R.id.boxfather;
      RelativeLayout boxfather = (RelativeLayout) rootView.findViewById(id);
      if (boxfather == null) {
        break missingId;
      }

      id = R.id.flexbox_search_his;
      FlexboxLayout flexboxSearchHis = (FlexboxLayout) rootView.findViewById(id);
      if (flexboxSearchHis == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = (ImageView) rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = (ImageView) rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search_his;
      RelativeLayout searchHis = (RelativeLayout) rootView.findViewById(id);
      if (searchHis == null) {
        break missingId;
      }

      id = R.id.search_his_content;
      RelativeLayout searchHisContent = (RelativeLayout) rootView.findViewById(id);
      if (searchHisContent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      EditText tvSearch = (EditText) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search1;
      TextView tvSearch1 = (TextView) rootView.findViewById(id);
      if (tvSearch1 == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes last, after all fourteen children resolved, and
      // throws ClassCastException if the layout root is another type.
      return new ActivitySearchBinding((RelativeLayout) rootView, box1, boxSearchhis, boxSerach,
          boxfather, flexboxSearchHis, imgBack, imgClear, imgSearch, pager, searchHis,
          searchHisContent, tabLayout, tvSearch, tvSearch1);
    }
    // id still holds the value from the failed lookup, which getResourceName turns into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
