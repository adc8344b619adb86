/*
 * Gives typed, non-null handles to the views of the fragment_homepager layout. Callers use either
 * inflate overload, which inflates the layout and passes its root to bind. bind looks up each
 * required child by id under that root and hands them all to the private constructor, which stores
 * them in final public fields. The root must be a RelativeLayout, since it is cast and also
 * exposed as reFanerRootRelative. If any required id is not found, binding ends with an exception
 * that names the first id missing in lookup order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.syberix.qifan.R;

/**
 * Instances can only come from bind, and every field is final, so a binding keeps pointing at the
 * same views for its whole life. It holds references only and adds no listeners or adapters; all
 * behaviour is set up by the code that uses it.
 */
public final class FragmentHomepagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the same object as reFanerRootRelative.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout boox;

  @NonNull
  public final ConstraintLayout box;

  @NonNull
  public final RelativeLayout box11;

  @NonNull
  public final RelativeLayout box2Jishu;

  @NonNull
  public final LinearLayout boxLesson;

  @NonNull
  public final LinearLayout boxMusiclib;

  @NonNull
  public final LinearLayout boxOne2one;

  @NonNull
  public final LinearLayout boxOnefour;

  @NonNull
  public final RelativeLayout boxSerach;

  @NonNull
  public final LinearLayout boxVideo;

  @NonNull
  public final LinearLayout classroom;

  @NonNull
  public final RelativeLayout famousTotur;

  @NonNull
  public final RelativeLayout famousToturInbox;

  @NonNull
  public final LinearLayout follow;

  @NonNull
  public final ImageView imgBadnet;

  @NonNull
  public final ImageView imgFanerCourse;

  @NonNull
  public final ImageView imgFanerMusic;

  @NonNull
  public final ImageView imgFanerOnetoone;

  @NonNull
  public final ImageView imgFanerVideo;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgSeriesVideo;

  @NonNull
  public final RelativeLayout inbox22;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id, and callers get only
   * the View API without a cast.
   */
  @NonNull
  public final View inboxFengge;

  @NonNull
  public final CardView ininbox;

  @NonNull
  public final RelativeLayout jinxuan;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llFavourite;

  @NonNull
  public final TextView moreClass;

  @NonNull
  public final TextView moreFamousTotur;

  @NonNull
  public final TextView moreJingxuanVideo;

  @NonNull
  public final TextView moreMusic;

  @NonNull
  public final RelativeLayout newClass;

  @NonNull
  public final RelativeLayout newestVideo;

  @NonNull
  public final RelativeLayout pickMusic;

  @NonNull
  public final RelativeLayout reBadNet;

  /**
   * Not a child view: bind sets it to the root itself, so this field and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout reFanerRootRelative;

  /**
   * Like the other RecyclerView fields, this gets no adapter or layout manager here; callers must
   * set them before it can show items.
   */
  @NonNull
  public final RecyclerView recyFamousTutor;

  @NonNull
  public final RecyclerView recyJingxuanVideo;

  @NonNull
  public final RecyclerView recyNewestClass;

  @NonNull
  public final RecyclerView recyNewestVideo;

  @NonNull
  public final RecyclerView recyPickMusic;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout seriesVideo;

  @NonNull
  public final TextView tvBadnet;

  @NonNull
  public final TextView tvJishu;

  @NonNull
  public final RelativeLayout viewClass;

  @NonNull
  public final XBanner xbanner;

  /**
   * Private, so bind is the only way to build one. It stores each argument as given and does no
   * checks of its own, so it relies on bind having already rejected null views.
   */
  private FragmentHomepagerBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout boox,
      @NonNull ConstraintLayout box, @NonNull RelativeLayout box11,
      @NonNull RelativeLayout box2Jishu, @NonNull LinearLayout boxLesson,
      @NonNull LinearLayout boxMusiclib, @NonNull LinearLayout boxOne2one,
      @NonNull LinearLayout boxOnefour, @NonNull RelativeLayout boxSerach,
      @NonNull LinearLayout boxVideo, @NonNull LinearLayout classroom,
      @NonNull RelativeLayout famousTotur, @NonNull RelativeLayout famousToturInbox,
      @NonNull LinearLayout follow, @NonNull ImageView imgBadnet,
      @NonNull ImageView imgFanerCourse, @NonNull ImageView imgFanerMusic,
      @NonNull ImageView imgFanerOnetoone, @NonNull ImageView imgFanerVideo,
      @NonNull ImageView imgSearch, @NonNull ImageView imgSeriesVideo,
      @NonNull RelativeLayout inbox22, @NonNull View inboxFengge, @NonNull CardView ininbox,
      @NonNull RelativeLayout jinxuan, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llFavourite, @NonNull TextView moreClass,
      @NonNull TextView moreFamousTotur, @NonNull TextView moreJingxuanVideo,
      @NonNull TextView moreMusic, @NonNull RelativeLayout newClass,
      @NonNull RelativeLayout newestVideo, @NonNull RelativeLayout pickMusic,
      @NonNull RelativeLayout reBadNet, @NonNull RelativeLayout reFanerRootRelative,
      @NonNull RecyclerView recyFamousTutor, @NonNull RecyclerView recyJingxuanVideo,
      @NonNull RecyclerView recyNewestClass, @NonNull RecyclerView recyNewestVideo,
      @NonNull RecyclerView recyPickMusic, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout seriesVideo,
      @NonNull TextView tvBadnet, @NonNull TextView tvJishu, @NonNull RelativeLayout viewClass,
      @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.boox = boox;
    this.box = box;
    this.box11 = box11;
    this.box2Jishu = box2Jishu;
    this.boxLesson = boxLesson;
    this.boxMusiclib = boxMusiclib;
    this.boxOne2one = boxOne2one;
    this.boxOnefour = boxOnefour;
    this.boxSerach = boxSerach;
    this.boxVideo = boxVideo;
    this.classroom = classroom;
    this.famousTotur = famousTotur;
    this.famousToturInbox = famousToturInbox;
    this.follow = follow;
    this.imgBadnet = imgBadnet;
    this.imgFanerCourse = imgFanerCourse;
    this.imgFanerMusic = imgFanerMusic;
    this.imgFanerOnetoone = imgFanerOnetoone;
    this.imgFanerVideo = imgFanerVideo;
    this.imgSearch = imgSearch;
    this.imgSeriesVideo = imgSeriesVideo;
    this.inbox22 = inbox22;
    this.inboxFengge = inboxFengge;
    this.ininbox = ininbox;
    this.jinxuan = jinxuan;
    this.llComment = llComment;
    this.llFavourite = llFavourite;
    this.moreClass = moreClass;
    this.moreFamousTotur = moreFamousTotur;
    this.moreJingxuanVideo = moreJingxuanVideo;
    this.moreMusic = moreMusic;
    this.newClass = newClass;
    this.newestVideo = newestVideo;
    this.pickMusic = pickMusic;
    this.reBadNet = reBadNet;
    this.reFanerRootRelative = reFanerRootRelative;
    this.recyFamousTutor = recyFamousTutor;
    this.recyJingxuanVideo = recyJingxuanVideo;
    this.recyNewestClass = recyNewestClass;
    this.recyNewestVideo = recyNewestVideo;
    this.recyPickMusic = recyPickMusic;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.seriesVideo = seriesVideo;
    this.tvBadnet = tvBadnet;
    this.tvJishu = tvJishu;
    this.viewClass = viewClass;
    this.xbanner = xbanner;
  }

  /**
   * Returns the outermost inflated view, not any parent that inflate may have added it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached and no parent supplies its layout
   * params. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentHomepagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Parent is still
    // passed so that the root gets layout params generated by the parent's type; attaching is done
    // separately by addView below.
    View root = inflater.inflate(R.layout.fragment_homepager, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root, not from parent, so lookups search only the
    // newly inflated tree.
    return bind(root);
  }

  /**
   * Can also wrap a view that was already inflated from this layout elsewhere. findViewById
   * searches rootView and its descendants and returns the first match for each id.
   */
  @NonNull
  public static FragmentHomepagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block to the error path below. The block ends in a
    // return, so leaving it by falling through means a view was missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, with both box11
      // and xbanner absent, the message names box11 alone, and the ids after it are never
      // searched.
      id = R.id.boox;
      // findViewById has a generic return type, so a view of another class under this id throws
      // ClassCastException at this assignment instead of being reported as missing.
      ConstraintLayout boox = rootView.findViewById(id);
      if (boox == null) {
        break missingId;
      }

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

      id = R.id.box2_jishu;
      RelativeLayout box2Jishu = rootView.findViewById(id);
      if (box2Jishu == null) {
        break missingId;
      }

      id = R.id.box_lesson;
      LinearLayout boxLesson = rootView.findViewById(id);
      if (boxLesson == null) {
        break missingId;
      }

      id = R.id.box_musiclib;
      LinearLayout boxMusiclib = rootView.findViewById(id);
      if (boxMusiclib == null) {
        break missingId;
      }

      id = R.id.box_one2one;
      LinearLayout boxOne2one = rootView.findViewById(id);
      if (boxOne2one == null) {
        break missingId;
      }

      id = R.id.box_onefour;
      LinearLayout boxOnefour = rootView.findViewById(id);
      if (boxOnefour == null) {
        break missingId;
      }

      id = R.id.box_serach;
      RelativeLayout boxSerach = rootView.findViewById(id);
      if (boxSerach == null) {
        break missingId;
      }

      id = R.id.box_video;
      LinearLayout boxVideo = rootView.findViewById(id);
      if (boxVideo == null) {
        break missingId;
      }

      id = R.id.classroom;
      LinearLayout classroom = rootView.findViewById(id);
      if (classroom == null) {
        break missingId;
      }

      id = R.id.famous_totur;
      RelativeLayout famousTotur = rootView.findViewById(id);
      if (famousTotur == null) {
        break missingId;
      }

      id = R.id.famous_totur_inbox;
      RelativeLayout famousToturInbox = rootView.findViewById(id);
      if (famousToturInbox == null) {
        break missingId;
      }

      id = R.id.follow;
      LinearLayout follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.img_badnet;
      ImageView imgBadnet = rootView.findViewById(id);
      if (imgBadnet == null) {
        break missingId;
      }

      id = R.id.img_faner_course;
      ImageView imgFanerCourse = rootView.findViewById(id);
      if (imgFanerCourse == null) {
        break missingId;
      }

      id = R.id.img_faner_music;
      ImageView imgFanerMusic = rootView.findViewById(id);
      if (imgFanerMusic == null) {
        break missingId;
      }

      id = R.id.img_faner_onetoone;
      ImageView imgFanerOnetoone = rootView.findViewById(id);
      if (imgFanerOnetoone == null) {
        break missingId;
      }

      id = R.id.img_faner_video;
      ImageView imgFanerVideo = rootView.findViewById(id);
      if (imgFanerVideo == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_series_video;
      ImageView imgSeriesVideo = rootView.findViewById(id);
      if (imgSeriesVideo == null) {
        break missingId;
      }

      id = R.id.inbox22;
      RelativeLayout inbox22 = rootView.findViewById(id);
      if (inbox22 == null) {
        break missingId;
      }

      id = R.id.inbox_fengge;
      View inboxFengge = rootView.findViewById(id);
      if (inboxFengge == null) {
        break missingId;
      }

      id = R.id.ininbox;
      CardView ininbox = rootView.findViewById(id);
      if (ininbox == null) {
        break missingId;
      }

      id = R.id.jinxuan;
      RelativeLayout jinxuan = rootView.findViewById(id);
      if (jinxuan == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_favourite;
      LinearLayout llFavourite = rootView.findViewById(id);
      if (llFavourite == null) {
        break missingId;
      }

      id = R.id.more_class;
      TextView moreClass = rootView.findViewById(id);
      if (moreClass == null) {
        break missingId;
      }

      id = R.id.more_famous_totur;
      TextView moreFamousTotur = rootView.findViewById(id);
      if (moreFamousTotur == null) {
        break missingId;
      }

      id = R.id.more_jingxuan_video;
      TextView moreJingxuanVideo = rootView.findViewById(id);
      if (moreJingxuanVideo == null) {
        break missingId;
      }

      id = R.id.more_music;
      TextView moreMusic = rootView.findViewById(id);
      if (moreMusic == null) {
        break missingId;
      }

      id = R.id.new_class;
      RelativeLayout newClass = rootView.findViewById(id);
      if (newClass == null) {
        break missingId;
      }

      id = R.id.newest_video;
      RelativeLayout newestVideo = rootView.findViewById(id);
      if (newestVideo == null) {
        break missingId;
      }

      id = R.id.pick_music;
      RelativeLayout pickMusic = rootView.findViewById(id);
      if (pickMusic == null) {
        break missingId;
      }

      id = R.id.re_bad_net;
      RelativeLayout reBadNet = rootView.findViewById(id);
      if (reBadNet == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is cast, and id is left unchanged here. A root that
      // is not a RelativeLayout therefore fails with ClassCastException, not with the missing-view
      // message.
      RelativeLayout reFanerRootRelative = (RelativeLayout) rootView;

      id = R.id.recy_famous_tutor;
      RecyclerView recyFamousTutor = rootView.findViewById(id);
      if (recyFamousTutor == null) {
        break missingId;
      }

      id = R.id.recy_jingxuan_video;
      RecyclerView recyJingxuanVideo = rootView.findViewById(id);
      if (recyJingxuanVideo == null) {
        break missingId;
      }

      id = R.id.recy_newest_class;
      RecyclerView recyNewestClass = rootView.findViewById(id);
      if (recyNewestClass == null) {
        break missingId;
      }

      id = R.id.recy_newest_video;
      RecyclerView recyNewestVideo = rootView.findViewById(id);
      if (recyNewestVideo == null) {
        break missingId;
      }

      id = R.id.recy_pick_music;
      RecyclerView recyPickMusic = rootView.findViewById(id);
      if (recyPickMusic == null) {
        break missingId;
      }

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

      id = R.id.series_video;
      RelativeLayout seriesVideo = rootView.findViewById(id);
      if (seriesVideo == null) {
        break missingId;
      }

      id = R.id.tv_badnet;
      TextView tvBadnet = rootView.findViewById(id);
      if (tvBadnet == null) {
        break missingId;
      }

      id = R.id.tv_jishu;
      TextView tvJishu = rootView.findViewById(id);
      if (tvJishu == null) {
        break missingId;
      }

      id = R.id.view_class;
      RelativeLayout viewClass = rootView.findViewById(id);
      if (viewClass == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = rootView.findViewById(id);
      if (xbanner == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all fields of the new binding are
      // non-null.
      return new FragmentHomepagerBinding((RelativeLayout) rootView, boox, box, box11, box2Jishu,
          boxLesson, boxMusiclib, boxOne2one, boxOnefour, boxSerach, boxVideo, classroom,
          famousTotur, famousToturInbox, follow, imgBadnet, imgFanerCourse, imgFanerMusic,
          imgFanerOnetoone, imgFanerVideo, imgSearch, imgSeriesVideo, inbox22, inboxFengge, ininbox,
          jinxuan, llComment, llFavourite, moreClass, moreFamousTotur, moreJingxuanVideo, moreMusic,
          newClass, newestVideo, pickMusic, reBadNet, reFanerRootRelative, recyFamousTutor,
          recyJingxuanVideo, recyNewestClass, recyNewestVideo, recyPickMusic, refreshLayout,
          scrollView, seriesVideo, tvBadnet, tvJishu, viewClass, xbanner);
    }
    // id still holds the identifier whose lookup failed. getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so code that catches a
    // failed bind has to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
