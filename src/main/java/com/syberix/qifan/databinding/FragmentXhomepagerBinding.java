/*
 * Binds the views of R.layout.fragment_xhomepager to final fields. inflate builds the tree and
 * hands its root to bind, which resolves each required id in order and passes the results to the
 * private constructor. A lookup that finds nothing makes bind throw, so an instance never holds a
 * null field. reFanerRootRelative is not looked up by id; it is the root itself, so it and getRoot
 * return the same object.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.syberix.qifan.R;

/**
 * fragment Binding类
 */
public final class FragmentXhomepagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout box;

  @NonNull
  public final RelativeLayout box11;

  @NonNull
  public final RelativeLayout boxSerach;

  @NonNull
  public final LinearLayout dynamicBox;

  @NonNull
  public final ImageView imgBadnet;

  @NonNull
  public final ImageView imgScanQrcode;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout reBadNet;

  /**
   * Same object as rootView; changes made through either reference affect the one root view.
   */
  @NonNull
  public final RelativeLayout reFanerRootRelative;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBadnet;

  @NonNull
  public final XBanner xbanner;

  /**
   * Parameter order must match the call in bind; several adjacent parameters are RelativeLayout or
   * ImageView, so a swap would still compile.
   */
  private FragmentXhomepagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout box, @NonNull RelativeLayout box11,
      @NonNull RelativeLayout boxSerach, @NonNull LinearLayout dynamicBox,
      @NonNull ImageView imgBadnet, @NonNull ImageView imgScanQrcode, @NonNull ImageView imgSearch,
      @NonNull RelativeLayout reBadNet, @NonNull RelativeLayout reFanerRootRelative,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvBadnet, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.box = box;
    this.box11 = box11;
    this.boxSerach = boxSerach;
    this.dynamicBox = dynamicBox;
    this.imgBadnet = imgBadnet;
    this.imgScanQrcode = imgScanQrcode;
    this.imgSearch = imgSearch;
    this.reBadNet = reBadNet;
    this.reFanerRootRelative = reFanerRootRelative;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvBadnet = tvBadnet;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXhomepagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXhomepagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and uses parent only to build LayoutParams, then attaches with addView,
    // so bind always receives the layout root. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_xhomepager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXhomepagerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.box;
      ConstraintLayout box = rootView.findViewById(id);
      if (box == null) {
        break missingId;
      }

      id = R.id.box11;
      RelativeLayout box11 = rootView.findViewById(id);
      if (box11 == null) {
        break missingId;
      }

      id = R.id.box_serach;
      RelativeLayout boxSerach = rootView.findViewById(id);
      if (boxSerach == null) {
        break missingId;
      }

      id = R.id.dynamic_box;
      LinearLayout dynamicBox = rootView.findViewById(id);
      if (dynamicBox == null) {
        break missingId;
      }

      id = R.id.img_badnet;
      ImageView imgBadnet = rootView.findViewById(id);
      if (imgBadnet == null) {
        break missingId;
      }

      id = R.id.img_scan_qrcode;
      ImageView imgScanQrcode = rootView.findViewById(id);
      if (imgScanQrcode == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.re_bad_net;
      RelativeLayout reBadNet = rootView.findViewById(id);
      if (reBadNet == null) {
        break missingId;
      }

      // Taken from the root by cast, so there is no lookup and no null check. A root that is not a
      // RelativeLayout throws ClassCastException here, before the later lookups run.
      RelativeLayout reFanerRootRelative = (RelativeLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_badnet;
      TextView tvBadnet = rootView.findViewById(id);
      if (tvBadnet == null) {
        break missingId;
      }

      id = R.id.xbanner;
      // As with every lookup, a view of another class under this id throws ClassCastException at
      // this assignment rather than being reported as missing.
      XBanner xbanner = rootView.findViewById(id);
      if (xbanner == null) {
        break missingId;
      }

      return new FragmentXhomepagerBinding((RelativeLayout) rootView, box, box11, boxSerach,
          dynamicBox, imgBadnet, imgScanQrcode, imgSearch, reBadNet, reFanerRootRelative,
          refreshLayout, scrollView, tvBadnet, xbanner);
    }
    // Reached only through a break, while id still holds the lookup that failed. For example, if
    // the first six views exist and img_search does not, the message names img_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
