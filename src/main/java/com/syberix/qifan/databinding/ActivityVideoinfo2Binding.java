/*
 * Holds typed references to the views of the activity_videoinfo2 layout so callers can use them
 * without their own findViewById calls. Either inflate overload builds the layout and hands its
 * root to bind, or a caller passes an existing root to bind directly. bind looks up every required
 * id under that root in a fixed order, then passes all the results to the private constructor,
 * which stores them in final fields. If any lookup returns null, no binding is built and a
 * NullPointerException names the first missing id. Every reference is fixed at construction, so
 * one instance stays tied to one inflated view tree.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.syberix.qifan.R;

/**
 * Each public field points into the single view tree whose root is kept in rootView. Instances
 * come only from bind, so every field is non-null once a binding exists.
 */
public final class ActivityVideoinfo2Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind also passes this same object as detailSwipe.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout auBottomSheet;

  /**
   * The only ConstraintLayout in the binding; bind casts the view found under R.id.boox to this
   * type.
   */
  @NonNull
  public final ConstraintLayout boox;

  @NonNull
  public final RelativeLayout box22;

  @NonNull
  public final LinearLayout box3;

  @NonNull
  public final RelativeLayout box33;

  @NonNull
  public final LinearLayout box4;

  @NonNull
  public final RelativeLayout box44;

  @NonNull
  public final RelativeLayout boxIntro;

  @NonNull
  public final RelativeLayout boxTimeFree;

  @NonNull
  public final RelativeLayout boxbottom;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView currInfo;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final RelativeLayout detailPay;

  /**
   * Not found by id: bind assigns the root view itself here, so detailSwipe and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout detailSwipe;

  @NonNull
  public final ImageView fengmian;

  /**
   * Typed as plain View because bind does no cast for R.id.flag, so any view class with that id is
   * accepted.
   */
  @NonNull
  public final View flag;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBadnet;

  @NonNull
  public final ImageView imgBuy;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgIntroUpdown;

  @NonNull
  public final ImageView imgMusicPlaying;

  @NonNull
  public final ImageView imgPaly4gNotice;

  /**
   * Also a plain View with no cast in bind, so only methods declared on View are available without
   * a cast by the caller.
   */
  @NonNull
  public final View line;

  /**
   * bind casts the view under R.id.ll_seeting to RelativeLayout, so that id must be on a
   * RelativeLayout or the cast fails.
   */
  @NonNull
  public final RelativeLayout llSeeting;

  @NonNull
  public final LinearLayout llZiliao;

  @NonNull
  public final TextView nameTeacher;

  @NonNull
  public final RelativeLayout paly4gNotice;

  @NonNull
  public final ImageView palyVideoinfo;

  @NonNull
  public final RelativeLayout reBadNet;

  @NonNull
  public final RelativeLayout reTeacher;

  @NonNull
  public final RecyclerView recycleRecomVideo;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView startPauseIv;

  /**
   * A SuperPlayerView from the com.tencent.liteav.demo.superplayer package; bind casts the view
   * under R.id.superVodPlayerView to that class.
   */
  @NonNull
  public final SuperPlayerView superVodPlayerView;

  @NonNull
  public final ImageView teacherHead;

  @NonNull
  public final TextView toturGuanzhu;

  @NonNull
  public final TextView tvBadnet;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvFreeCountdown;

  @NonNull
  public final TextView tvFreePrice;

  @NonNull
  public final TextView tvPaly4gNotice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView typeButton;

  @NonNull
  public final TextView videoDetailIntro;

  @NonNull
  public final TextView videoJianjie;

  @NonNull
  public final TextView videoLook;

  @NonNull
  public final TextView videoRelatedVideo;

  @NonNull
  public final RecyclerView videoRlv;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView videoTitle2;

  @NonNull
  public final TextView videoXuanqi;

  @NonNull
  public final ImageView videoinfoLike;

  @NonNull
  public final ImageView videoinfoShare;

  @NonNull
  public final RelativeLayout viewVideoBuy;

  @NonNull
  public final RelativeLayout viewVideoMusicPlaying;

  @NonNull
  public final RelativeLayout xuanqi;

  /**
   * Private so that bind is the only way to build a binding, and only after all lookups have
   * succeeded. Arguments are positional, so the call in bind must list views in exactly this
   * order; swapping two views of the same type would compile and silently bind the wrong views.
   */
  private ActivityVideoinfo2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout auBottomSheet, @NonNull ConstraintLayout boox,
      @NonNull RelativeLayout box22, @NonNull LinearLayout box3, @NonNull RelativeLayout box33,
      @NonNull LinearLayout box4, @NonNull RelativeLayout box44, @NonNull RelativeLayout boxIntro,
      @NonNull RelativeLayout boxTimeFree, @NonNull RelativeLayout boxbottom,
      @NonNull ImageView close, @NonNull TextView currInfo, @NonNull TextView currTime,
      @NonNull RelativeLayout detailPay, @NonNull RelativeLayout detailSwipe,
      @NonNull ImageView fengmian, @NonNull View flag, @NonNull ImageView imgBack,
      @NonNull ImageView imgBadnet, @NonNull ImageView imgBuy, @NonNull ImageView imgCover,
      @NonNull ImageView imgIntroUpdown, @NonNull ImageView imgMusicPlaying,
      @NonNull ImageView imgPaly4gNotice, @NonNull View line, @NonNull RelativeLayout llSeeting,
      @NonNull LinearLayout llZiliao, @NonNull TextView nameTeacher,
      @NonNull RelativeLayout paly4gNotice, @NonNull ImageView palyVideoinfo,
      @NonNull RelativeLayout reBadNet, @NonNull RelativeLayout reTeacher,
      @NonNull RecyclerView recycleRecomVideo, @NonNull SeekBar seekBar,
      @NonNull ImageView startPauseIv, @NonNull SuperPlayerView superVodPlayerView,
      @NonNull ImageView teacherHead, @NonNull TextView toturGuanzhu, @NonNull TextView tvBadnet,
      @NonNull TextView tvFree, @NonNull TextView tvFreeCountdown, @NonNull TextView tvFreePrice,
      @NonNull TextView tvPaly4gNotice, @NonNull TextView tvPrice, @NonNull TextView typeButton,
      @NonNull TextView videoDetailIntro, @NonNull TextView videoJianjie,
      @NonNull TextView videoLook, @NonNull TextView videoRelatedVideo,
      @NonNull RecyclerView videoRlv, @NonNull TextView videoTime, @NonNull TextView videoTitle,
      @NonNull TextView videoTitle2, @NonNull TextView videoXuanqi, @NonNull ImageView videoinfoLike,
      @NonNull ImageView videoinfoShare, @NonNull RelativeLayout viewVideoBuy,
      @NonNull RelativeLayout viewVideoMusicPlaying, @NonNull RelativeLayout xuanqi) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from the lookups in
    // bind.
    this.rootView = rootView;
    this.auBottomSheet = auBottomSheet;
    this.boox = boox;
    this.box22 = box22;
    this.box3 = box3;
    this.box33 = box33;
    this.box4 = box4;
    this.box44 = box44;
    this.boxIntro = boxIntro;
    this.boxTimeFree = boxTimeFree;
    this.boxbottom = boxbottom;
    this.close = close;
    this.currInfo = currInfo;
    this.currTime = currTime;
    this.detailPay = detailPay;
    this.detailSwipe = detailSwipe;
    this.fengmian = fengmian;
    this.flag = flag;
    this.imgBack = imgBack;
    this.imgBadnet = imgBadnet;
    this.imgBuy = imgBuy;
    this.imgCover = imgCover;
    this.imgIntroUpdown = imgIntroUpdown;
    this.imgMusicPlaying = imgMusicPlaying;
    this.imgPaly4gNotice = imgPaly4gNotice;
    this.line = line;
    this.llSeeting = llSeeting;
    this.llZiliao = llZiliao;
    this.nameTeacher = nameTeacher;
    this.paly4gNotice = paly4gNotice;
    this.palyVideoinfo = palyVideoinfo;
    this.reBadNet = reBadNet;
    this.reTeacher = reTeacher;
    this.recycleRecomVideo = recycleRecomVideo;
    this.seekBar = seekBar;
    this.startPauseIv = startPauseIv;
    this.superVodPlayerView = superVodPlayerView;
    this.teacherHead = teacherHead;
    this.toturGuanzhu = toturGuanzhu;
    this.tvBadnet = tvBadnet;
    this.tvFree = tvFree;
    this.tvFreeCountdown = tvFreeCountdown;
    this.tvFreePrice = tvFreePrice;
    this.tvPaly4gNotice = tvPaly4gNotice;
    this.tvPrice = tvPrice;
    this.typeButton = typeButton;
    this.videoDetailIntro = videoDetailIntro;
    this.videoJianjie = videoJianjie;
    this.videoLook = videoLook;
    this.videoRelatedVideo = videoRelatedVideo;
    this.videoRlv = videoRlv;
    this.videoTime = videoTime;
    this.videoTitle = videoTitle;
    this.videoTitle2 = videoTitle2;
    this.videoXuanqi = videoXuanqi;
    this.videoinfoLike = videoinfoLike;
    this.videoinfoShare = videoinfoShare;
    this.viewVideoBuy = viewVideoBuy;
    this.viewVideoMusicPlaying = viewVideoMusicPlaying;
    this.xuanqi = xuanqi;
  }

  /**
   * Returns the same root that inflate produced or that was passed to bind, typed as
   * RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With a null parent, LayoutInflater ignores the
   * layout_* attributes on the layout's root, since there is no parent to make layout params from.
   */
  @NonNull
  public static ActivityVideoinfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly. If attachToParent is false, parent may be null.
   */
  @NonNull
  public static ActivityVideoinfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is what bind needs. A non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_videoinfo2, parent, false);
    if (attachToParent) {
      // The root is added only after inflation, with addView, so it goes in as the parent's last
      // child.
      parent.addView(root);
    }
    // The root goes through the same lookups as any externally inflated view, so both inflate
    // overloads can throw the same missing-view exception.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one produced by inflate. rootView must
   * itself be a RelativeLayout, because it is cast at the detailSwipe step and again in the
   * constructor call. Otherwise a ClassCastException is thrown instead of the missing-view
   * exception.
   */
  @NonNull
  public static ActivityVideoinfo2Binding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Labeled block: any break jumps straight past the constructor call to the exception code, so
    // a partial binding is never returned.
    missingId: {
      // Setting id before each lookup matters. For example, if au_bottom_sheet is present but boox
      // is absent, id holds R.id.boox at the break, and the message ends with the resource name
      // for that id.
      id = R.id.au_bottom_sheet;
      // findViewById searches rootView and its descendants. A view found with the right id but a
      // different class fails the cast with ClassCastException instead of taking the null path.
      RelativeLayout auBottomSheet = (RelativeLayout) rootView.findViewById(id);
      if (auBottomSheet == null) {
        break missingId;
      }

      id = R.id.boox;
      ConstraintLayout boox = (ConstraintLayout) rootView.findViewById(id);
      if (boox == null) {
        break missingId;
      }

      id = R.id.box2_2;
      RelativeLayout box22 = (RelativeLayout) rootView.findViewById(id);
      if (box22 == null) {
        break missingId;
      }

      id = R.id.box3;
      LinearLayout box3 = (LinearLayout) rootView.findViewById(id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.box3_3;
      RelativeLayout box33 = (RelativeLayout) rootView.findViewById(id);
      if (box33 == null) {
        break missingId;
      }

      id = R.id.box4;
      LinearLayout box4 = (LinearLayout) rootView.findViewById(id);
      if (box4 == null) {
        break missingId;
      }

      id = R.id.box4_4;
      RelativeLayout box44 = (RelativeLayout) rootView.findViewById(id);
      if (box44 == null) {
        break missingId;
      }

      id = R.id.box_intro;
      RelativeLayout boxIntro = (RelativeLayout) rootView.findViewById(id);
      if (boxIntro == null) {
        break missingId;
      }

      id = R.id.box_time_free;
      RelativeLayout boxTimeFree = (RelativeLayout) rootView.findViewById(id);
      if (boxTimeFree == null) {
        break missingId;
      }

      id = R.id.boxbottom;
      RelativeLayout boxbottom = (RelativeLayout) rootView.findViewById(id);
      if (boxbottom == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.currInfo;
      TextView currInfo = (TextView) rootView.findViewById(id);
      if (currInfo == null) {
        break missingId;
      }

      id = R.id.currTime;
      TextView currTime = (TextView) rootView.findViewById(id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.detail_pay;
      RelativeLayout detailPay = (RelativeLayout) rootView.findViewById(id);
      if (detailPay == null) {
        break missingId;
      }

      // No lookup and no update to id here, so this step can never cause a missing-view break. It
      // does need rootView to be a RelativeLayout, and the cast runs only after the fourteen
      // earlier lookups succeed.
      RelativeLayout detailSwipe = (RelativeLayout) rootView;

      id = R.id.fengmian;
      ImageView fengmian = (ImageView) rootView.findViewById(id);
      if (fengmian == null) {
        break missingId;
      }

      id = R.id.flag;
      // No cast, so this step fails only on absence, never on the view's class.
      View flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_badnet;
      ImageView imgBadnet = (ImageView) rootView.findViewById(id);
      if (imgBadnet == null) {
        break missingId;
      }

      id = R.id.img_buy;
      ImageView imgBuy = (ImageView) rootView.findViewById(id);
      if (imgBuy == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = (ImageView) rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_intro_updown;
      ImageView imgIntroUpdown = (ImageView) rootView.findViewById(id);
      if (imgIntroUpdown == null) {
        break missingId;
      }

      id = R.id.img_music_playing;
      ImageView imgMusicPlaying = (ImageView) rootView.findViewById(id);
      if (imgMusicPlaying == null) {
        break missingId;
      }

      id = R.id.img_paly_4g_notice;
      ImageView imgPaly4gNotice = (ImageView) rootView.findViewById(id);
      if (imgPaly4gNotice == null) {
        break missingId;
      }

      id = R.id.line;
      // Like flag, this needs only a view with R.id.line to exist; its class is not checked.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_seeting;
      RelativeLayout llSeeting = (RelativeLayout) rootView.findViewById(id);
      if (llSeeting == null) {
        break missingId;
      }

      id = R.id.ll_ziliao;
      LinearLayout llZiliao = (LinearLayout) rootView.findViewById(id);
      if (llZiliao == null) {
        break missingId;
      }

      id = R.id.name_teacher;
      TextView nameTeacher = (TextView) rootView.findViewById(id);
      if (nameTeacher == null) {
        break missingId;
      }

      id = R.id.paly_4g_notice;
      RelativeLayout paly4gNotice = (RelativeLayout) rootView.findViewById(id);
      if (paly4gNotice == null) {
        break missingId;
      }

      id = R.id.paly_videoinfo;
      ImageView palyVideoinfo = (ImageView) rootView.findViewById(id);
      if (palyVideoinfo == null) {
        break missingId;
      }

      id = R.id.re_bad_net;
      RelativeLayout reBadNet = (RelativeLayout) rootView.findViewById(id);
      if (reBadNet == null) {
        break missingId;
      }

      id = R.id.re_teacher;
      RelativeLayout reTeacher = (RelativeLayout) rootView.findViewById(id);
      if (reTeacher == null) {
        break missingId;
      }

      id = R.id.recycle_recom_video;
      // Only presence and the RecyclerView cast are checked here; adapters and layout managers are
      // left to callers.
      RecyclerView recycleRecomVideo = (RecyclerView) rootView.findViewById(id);
      if (recycleRecomVideo == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The cast needs the view under R.id.seekBar to be a SeekBar or a subclass of it.
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.start_pause_iv;
      ImageView startPauseIv = (ImageView) rootView.findViewById(id);
      if (startPauseIv == null) {
        break missingId;
      }

      id = R.id.superVodPlayerView;
      // If the view under this id is not a SuperPlayerView or a subclass, the cast fails here,
      // after all earlier lookups have already succeeded.
      SuperPlayerView superVodPlayerView = (SuperPlayerView) rootView.findViewById(id);
      if (superVodPlayerView == null) {
        break missingId;
      }

      id = R.id.teacher_head;
      ImageView teacherHead = (ImageView) rootView.findViewById(id);
      if (teacherHead == null) {
        break missingId;
      }

      id = R.id.totur_guanzhu;
      TextView toturGuanzhu = (TextView) rootView.findViewById(id);
      if (toturGuanzhu == null) {
        break missingId;
      }

      id = R.id.tv_badnet;
      TextView tvBadnet = (TextView) rootView.findViewById(id);
      if (tvBadnet == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = (TextView) rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_free_countdown;
      TextView tvFreeCountdown = (TextView) rootView.findViewById(id);
      if (tvFreeCountdown == null) {
        break missingId;
      }

      id = R.id.tv_free_price;
      TextView tvFreePrice = (TextView) rootView.findViewById(id);
      if (tvFreePrice == null) {
        break missingId;
      }

      id = R.id.tv_paly_4g_notice;
      TextView tvPaly4gNotice = (TextView) rootView.findViewById(id);
      if (tvPaly4gNotice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.type_button;
      // typeButton is cast to TextView, so a Button, which extends TextView, would also pass this
      // step.
      TextView typeButton = (TextView) rootView.findViewById(id);
      if (typeButton == null) {
        break missingId;
      }

      id = R.id.videoDetailIntro;
      TextView videoDetailIntro = (TextView) rootView.findViewById(id);
      if (videoDetailIntro == null) {
        break missingId;
      }

      id = R.id.video_jianjie;
      TextView videoJianjie = (TextView) rootView.findViewById(id);
      if (videoJianjie == null) {
        break missingId;
      }

      id = R.id.video_look;
      TextView videoLook = (TextView) rootView.findViewById(id);
      if (videoLook == null) {
        break missingId;
      }

      id = R.id.video_related_video;
      TextView videoRelatedVideo = (TextView) rootView.findViewById(id);
      if (videoRelatedVideo == null) {
        break missingId;
      }

      id = R.id.video_rlv;
      RecyclerView videoRlv = (RecyclerView) rootView.findViewById(id);
      if (videoRlv == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = (TextView) rootView.findViewById(id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = (TextView) rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.video_title2;
      TextView videoTitle2 = (TextView) rootView.findViewById(id);
      if (videoTitle2 == null) {
        break missingId;
      }

      id = R.id.video_xuanqi;
      TextView videoXuanqi = (TextView) rootView.findViewById(id);
      if (videoXuanqi == null) {
        break missingId;
      }

      id = R.id.videoinfo_like;
      ImageView videoinfoLike = (ImageView) rootView.findViewById(id);
      if (videoinfoLike == null) {
        break missingId;
      }

      id = R.id.videoinfo_share;
      ImageView videoinfoShare = (ImageView) rootView.findViewById(id);
      if (videoinfoShare == null) {
        break missingId;
      }

      id = R.id.view_video_buy;
      RelativeLayout viewVideoBuy = (RelativeLayout) rootView.findViewById(id);
      if (viewVideoBuy == null) {
        break missingId;
      }

      id = R.id.view_video_music_playing;
      RelativeLayout viewVideoMusicPlaying = (RelativeLayout) rootView.findViewById(id);
      if (viewVideoMusicPlaying == null) {
        break missingId;
      }

      id = R.id.xuanqi;
      // Last lookup; reaching the return below means every id was found under rootView.
      RelativeLayout xuanqi = (RelativeLayout) rootView.findViewById(id);
      if (xuanqi == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, and detailSwipe carries the same object.
      // The argument list must stay aligned with the constructor's parameter order.
      return new ActivityVideoinfo2Binding((RelativeLayout) rootView, auBottomSheet, boox, box22,
          box3, box33, box4, box44, boxIntro, boxTimeFree, boxbottom, close, currInfo, currTime,
          detailPay, detailSwipe, fengmian, flag, imgBack, imgBadnet, imgBuy, imgCover,
          imgIntroUpdown, imgMusicPlaying, imgPaly4gNotice, line, llSeeting, llZiliao, nameTeacher,
          paly4gNotice, palyVideoinfo, reBadNet, reTeacher, recycleRecomVideo, seekBar, startPauseIv,
          superVodPlayerView, teacherHead, toturGuanzhu, tvBadnet, tvFree, tvFreeCountdown,
          tvFreePrice, tvPaly4gNotice, tvPrice, typeButton, videoDetailIntro, videoJianjie,
          videoLook, videoRelatedVideo, videoRlv, videoTime, videoTitle, videoTitle2, videoXuanqi,
          videoinfoLike, videoinfoShare, viewVideoBuy, viewVideoMusicPlaying, xuanqi);
    }
    // Reached only through a break, with id holding the first failed lookup. getResourceName gives
    // the full package:type/entry form, so the message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never handle a half-built binding. Any
    // change to the layout that removes or renames one of these ids makes every bind fail here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
