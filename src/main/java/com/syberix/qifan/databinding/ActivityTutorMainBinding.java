/*
 * Binds activity_tutor_main, whose root is a RelativeLayout, to typed fields for its app bar,
 * header boxes, back and tutor images, title texts, TabLayout and ViewPager. inflate creates the
 * tree and bind fetches each view by ID in a fixed order. Either every field is filled or a
 * NullPointerException names the first missing ID.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syberix.qifan.R;

public final class ActivityTutorMainBinding implements ViewBinding {
  /**
   * The RelativeLayout root returned by getRoot; bind casts the inflated root to this class, so a
   * differently typed root fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout box2;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgTutor;

  /**
   * A support ViewPager; the view under the pager ID must be that class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBackContent;

  @NonNull
  public final TextView tvTitleTutor;

  /**
   * Reached only from bind, with the views in lookup order; each field is assigned once and never
   * changes.
   */
  private ActivityTutorMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout box2, @NonNull RelativeLayout boxhead, @NonNull TextView follow,
      @NonNull ImageView imgBack, @NonNull ImageView imgTutor, @NonNull ViewPager pager,
      @NonNull TabLayout tabLayout, @NonNull TextView tvBackContent,
      @NonNull TextView tvTitleTutor) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.box2 = box2;
    this.boxhead = boxhead;
    this.follow = follow;
    this.imgBack = imgBack;
    this.imgTutor = imgTutor;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tvBackContent = tvBackContent;
    this.tvTitleTutor = tvTitleTutor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes wait until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is false so the inflater returns this
    // layout's root, which bind needs.
    View root = inflater.inflate(R.layout.activity_tutor_main, parent, false);
    // addView is called on parent, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view in this order that
    // was not found.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.box2;
      RelativeLayout box2 = rootView.findViewById(id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_tutor;
      ImageView imgTutor = rootView.findViewById(id);
      if (imgTutor == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_back_content;
      TextView tvBackContent = rootView.findViewById(id);
      if (tvBackContent == null) {
        break missingId;
      }

      id = R.id.tv_title_tutor;
      TextView tvTitleTutor = rootView.findViewById(id);
      if (tvTitleTutor == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other class throws ClassCastException even
      // though every lookup succeeded.
      return new ActivityTutorMainBinding((RelativeLayout) rootView, appBar, box2, boxhead, follow,
          imgBack, imgTutor, pager, tabLayout, tvBackContent, tvTitleTutor);
    }
    // getResourceName gives the readable package:type/entry form of the failing ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
