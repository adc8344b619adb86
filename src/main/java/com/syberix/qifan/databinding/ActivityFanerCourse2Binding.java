/*
 * Binds the activity_faner_course2 layout to eighteen typed, final fields plus its RelativeLayout
 * root. Inflation goes through inflate, which creates the tree and then always calls bind. bind
 * looks each id up under the root in field order. It either builds the object with all views found
 * or throws naming the first missing id. Each instance refers only to the tree it was bound from.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class ActivityFanerCourse2Binding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it typed as RelativeLayout, matching the cast made in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is assigned once in the constructor and is non-null, since bind checks each
   * view before creating the instance.
   */
  @NonNull
  public final CardView btCallweixin;

  @NonNull
  public final CardView cardSituation;

  @NonNull
  public final ImageView imgBadnet;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSearch2;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout newClass;

  @NonNull
  public final ImageView nocourse;

  @NonNull
  public final RelativeLayout reBadNet;

  @NonNull
  public final RelativeLayout rePrebox1;

  @NonNull
  public final RecyclerView recyVideo;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relaSec;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout serachLin;

  @NonNull
  public final TextView tvBadnet;

  /**
   * Typed only as View: bind finds it without a cast, so any widget type carrying the tv_holder id
   * is accepted.
   */
  @NonNull
  public final View tvHolder;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only bind calls this constructor, after all lookups have passed; the arguments are stored as
   * given.
   */
  private ActivityFanerCourse2Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView btCallweixin, @NonNull CardView cardSituation,
      @NonNull ImageView imgBadnet, @NonNull ImageView imgSearch, @NonNull ImageView imgSearch2,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout newClass, @NonNull ImageView nocourse,
      @NonNull RelativeLayout reBadNet, @NonNull RelativeLayout rePrebox1,
      @NonNull RecyclerView recyVideo, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relaSec, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout serachLin, @NonNull TextView tvBadnet, @NonNull View tvHolder,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btCallweixin = btCallweixin;
    this.cardSituation = cardSituation;
    this.imgBadnet = imgBadnet;
    this.imgSearch = imgSearch;
    this.imgSearch2 = imgSearch2;
    this.ivSearch = ivSearch;
    this.newClass = newClass;
    this.nocourse = nocourse;
    this.reBadNet = reBadNet;
    this.rePrebox1 = rePrebox1;
    this.recyVideo = recyVideo;
    this.refreshLayout = refreshLayout;
    this.relaSec = relaSec;
    this.scrollView = scrollView;
    this.serachLin = serachLin;
    this.tvBadnet = tvBadnet;
    this.tvHolder = tvHolder;
    this.tvSearch = tvSearch;
  }

  /**
   * Returns the stored root; the RelativeLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach; the root is detached, and its own
   * layout_* attributes get no parent to produce layout params from.
   */
  @NonNull
  public static ActivityFanerCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is passed as false to the inflater so that the root, not the parent, is returned, while
   * parent still supplies layout params. The root is then added manually when attachToParent is
   * true, which needs parent to be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityFanerCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faner_course2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found with the right id but a different class than expected throws ClassCastException
   * at its cast, not the missing-view error below.
   */
  @NonNull
  public static ActivityFanerCourse2Binding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves its id in `id` for the error.
    int id;
    // Leaving the block with break skips the return. For example, if bt_callweixin is absent, the
    // very first check breaks with id still set to R.id.bt_callweixin, and none of the later views
    // are looked up.
    missingId: {
      id = R.id.bt_callweixin;
      CardView btCallweixin = (CardView) rootView.findViewById(id);
      if (btCallweixin == null) {
        break missingId;
      }

      id = R.id.card_situation;
      CardView cardSituation = (CardView) rootView.findViewById(id);
      if (cardSituation == null) {
        break missingId;
      }

      id = R.id.img_badnet;
      ImageView imgBadnet = (ImageView) rootView.findViewById(id);
      if (imgBadnet == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = (ImageView) rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_search2;
      ImageView imgSearch2 = (ImageView) rootView.findViewById(id);
      if (imgSearch2 == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.new_class;
      RelativeLayout newClass = (RelativeLayout) rootView.findViewById(id);
      if (newClass == null) {
        break missingId;
      }

      id = R.id.nocourse;
      ImageView nocourse = (ImageView) rootView.findViewById(id);
      if (nocourse == null) {
        break missingId;
      }

      id = R.id.re_bad_net;
      RelativeLayout reBadNet = (RelativeLayout) rootView.findViewById(id);
      if (reBadNet == null) {
        break missingId;
      }

      id = R.id.re_prebox1;
      RelativeLayout rePrebox1 = (RelativeLayout) rootView.findViewById(id);
      if (rePrebox1 == null) {
        break missingId;
      }

      id = R.id.recy_video;
      RecyclerView recyVideo = (RecyclerView) rootView.findViewById(id);
      if (recyVideo == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rela_sec;
      RelativeLayout relaSec = (RelativeLayout) rootView.findViewById(id);
      if (relaSec == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serach_Lin;
      LinearLayout serachLin = (LinearLayout) rootView.findViewById(id);
      if (serachLin == null) {
        break missingId;
      }

      id = R.id.tv_badnet;
      TextView tvBadnet = (TextView) rootView.findViewById(id);
      if (tvBadnet == null) {
        break missingId;
      }

      id = R.id.tv_holder;
      // No cast here, so this lookup can only fail by the view being absent.
      View tvHolder = rootView.findViewById(id);
      if (tvHolder == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root cast happens only here, after all eighteen views were found, so a root that is
      // not a RelativeLayout throws ClassCastException at this point.
      return new ActivityFanerCourse2Binding((RelativeLayout) rootView, btCallweixin, cardSituation,
          imgBadnet, imgSearch, imgSearch2, ivSearch, newClass, nocourse, reBadNet, rePrebox1,
          recyVideo, refreshLayout, relaSec, scrollView, serachLin, tvBadnet, tvHolder, tvSearch);
    }
    // Converts the stored id into its resource name, such as package:id/bt_callweixin, which the
    // next line appends to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
