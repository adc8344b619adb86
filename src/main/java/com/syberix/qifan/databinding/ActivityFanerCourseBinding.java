/*
 * Maps the activity_faner_course layout onto eighteen final view fields rooted in a
 * RelativeLayout. Control always ends in bind: the two inflate methods create the tree and pass
 * its root along, while bind can also be called directly on a tree inflated elsewhere. bind checks
 * each required id in turn and constructs the instance only when all of them are present.
 * Otherwise it throws with the name of the first absent id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class ActivityFanerCourseBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * None of the public fields can be null, because the constructor is reached only after bind has
   * found every view.
   */
  @NonNull
  public final RelativeLayout checkMore;

  /**
   * Declared as plain View, so the holder lookup in bind accepts any view type.
   */
  @NonNull
  public final View holder;

  @NonNull
  public final LinearLayout imageHead;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBadnet;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout newClass;

  @NonNull
  public final ImageView nocourse;

  @NonNull
  public final RelativeLayout reBadNet;

  @NonNull
  public final RelativeLayout reTutorRecom;

  @NonNull
  public final RecyclerView recyTutor;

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

  @NonNull
  public final TextView tvSearch;

  /**
   * Private constructor used only by bind; it assigns each argument to its field unchanged.
   */
  private ActivityFanerCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkMore, @NonNull View holder, @NonNull LinearLayout imageHead,
      @NonNull ImageView img, @NonNull ImageView imgBadnet, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout newClass, @NonNull ImageView nocourse,
      @NonNull RelativeLayout reBadNet, @NonNull RelativeLayout reTutorRecom,
      @NonNull RecyclerView recyTutor, @NonNull RecyclerView recyVideo,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relaSec,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout serachLin,
      @NonNull TextView tvBadnet, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.checkMore = checkMore;
    this.holder = holder;
    this.imageHead = imageHead;
    this.img = img;
    this.imgBadnet = imgBadnet;
    this.ivSearch = ivSearch;
    this.newClass = newClass;
    this.nocourse = nocourse;
    this.reBadNet = reBadNet;
    this.reTutorRecom = reTutorRecom;
    this.recyTutor = recyTutor;
    this.recyVideo = recyVideo;
    this.refreshLayout = refreshLayout;
    this.relaSec = relaSec;
    this.scrollView = scrollView;
    this.serachLin = serachLin;
    this.tvBadnet = tvBadnet;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is created detached, without layout
   * params from a parent, and must be attached by the caller.
   */
  @NonNull
  public static ActivityFanerCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives attach false, so it returns the layout's root. parent, when
   * given, still shapes that root's layout params, and addView attaches it only if attachToParent
   * is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ActivityFanerCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_faner_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if a view carrying one of these ids has an unexpected class, and
   * NullPointerException if an id is not found at all.
   */
  @NonNull
  public static ActivityFanerCourseBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves its id in `id` for the error.
    int id;
    // For example, with check_more present but holder missing, the second check breaks out while
    // id equals R.id.holder, and the remaining sixteen lookups never run.
    missingId: {
      id = R.id.check_more;
      RelativeLayout checkMore = (RelativeLayout) rootView.findViewById(id);
      if (checkMore == null) {
        break missingId;
      }

      id = R.id.holder;
      // Without a cast this lookup never throws ClassCastException; only absence stops binding
      // here.
      View holder = rootView.findViewById(id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.image_head;
      LinearLayout imageHead = (LinearLayout) rootView.findViewById(id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_badnet;
      ImageView imgBadnet = (ImageView) rootView.findViewById(id);
      if (imgBadnet == null) {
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

      id = R.id.re_tutor_recom;
      RelativeLayout reTutorRecom = (RelativeLayout) rootView.findViewById(id);
      if (reTutorRecom == null) {
        break missingId;
      }

      id = R.id.recy_tutor;
      RecyclerView recyTutor = (RecyclerView) rootView.findViewById(id);
      if (recyTutor == null) {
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

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // All eighteen views were found; casting rootView to RelativeLayout here means a root of
      // another type fails only after the lookups.
      return new ActivityFanerCourseBinding((RelativeLayout) rootView, checkMore, holder,
          imageHead, img, imgBadnet, ivSearch, newClass, nocourse, reBadNet, reTutorRecom,
          recyTutor, recyVideo, refreshLayout, relaSec, scrollView, serachLin, tvBadnet, tvSearch);
    }
    // getResourceName gives the full package:id/entry name of the stored id, so a missing holder
    // yields a message ending in that name rather than a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
