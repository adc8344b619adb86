/*
 * Gives typed, ready-to-use references to the views of the play-music screen layout, so callers
 * don't look each one up themselves. Both inflate overloads inflate R.layout.activity_play_music
 * without attaching it, add it to the parent only when asked, and then hand the root to bind. bind
 * looks up thirty-one required ids in a fixed order. The first one findViewById cannot find stops
 * the lookups and raises a NullPointerException naming that resource. Only when every view is
 * found does bind call the private constructor, so a returned binding never has a null field.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.lib_base_code.common_ui.lrcview.impl.LrcView;
import com.syberix.qifan.R;

/**
 * Holds no state beyond the final view references set once in the constructor, so a binding stays
 * tied to the one view hierarchy it was built from.
 */
public final class ActivityPlayMusicBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to RelativeLayout, and getRoot returns
   * it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgfen;

  @NonNull
  public final ImageView ivMusicCorver;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llComplete;

  /**
   * This field shares the ll prefix with the LinearLayout fields but is a FrameLayout, and bind
   * casts the found view to that type.
   */
  @NonNull
  public final FrameLayout llCompleteBottom;

  @NonNull
  public final LinearLayout llOriginal;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llRepaly;

  @NonNull
  public final LinearLayout llRepeat;

  /**
   * This field is a RelativeLayout despite its ll prefix, so code that treats it as a LinearLayout
   * will not compile.
   */
  @NonNull
  public final RelativeLayout llRepeatBottom;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShare2;

  @NonNull
  public final LinearLayout llVolume;

  /**
   * Its type is the lyric view class from the base library's lrcview package, so the layout must
   * declare that class under this id for the cast in bind to succeed.
   */
  @NonNull
  public final LrcView lrcViewFull;

  @NonNull
  public final RelativeLayout rlMusicTitle;

  @NonNull
  public final SeekBar sbPlayerProgress;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvOriginalTitle;

  @NonNull
  public final TextView tvPlayerCurrentTime;

  @NonNull
  public final TextView tvPlayerDuration;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSingIntro;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; it stores the references and does no lookups of its own.
   */
  private ActivityPlayMusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull RelativeLayout boxhead, @NonNull ImageView imgCollect, @NonNull ImageView imgPlay,
      @NonNull ImageView imgfen, @NonNull ImageView ivMusicCorver, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llComplete,
      @NonNull FrameLayout llCompleteBottom, @NonNull LinearLayout llOriginal,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llRepaly,
      @NonNull LinearLayout llRepeat, @NonNull RelativeLayout llRepeatBottom,
      @NonNull LinearLayout llReset, @NonNull LinearLayout llShare, @NonNull LinearLayout llShare2,
      @NonNull LinearLayout llVolume, @NonNull LrcView lrcViewFull,
      @NonNull RelativeLayout rlMusicTitle, @NonNull SeekBar sbPlayerProgress,
      @NonNull TextView textView3, @NonNull TextView tvActivityTitle, @NonNull TextView tvCount,
      @NonNull TextView tvMusicName, @NonNull TextView tvOriginalTitle,
      @NonNull TextView tvPlayerCurrentTime, @NonNull TextView tvPlayerDuration,
      @NonNull TextView tvSave, @NonNull TextView tvSingIntro) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.boxhead = boxhead;
    this.imgCollect = imgCollect;
    this.imgPlay = imgPlay;
    this.imgfen = imgfen;
    this.ivMusicCorver = ivMusicCorver;
    this.ivPlay = ivPlay;
    this.llBottom = llBottom;
    this.llComplete = llComplete;
    this.llCompleteBottom = llCompleteBottom;
    this.llOriginal = llOriginal;
    this.llProgress = llProgress;
    this.llRepaly = llRepaly;
    this.llRepeat = llRepeat;
    this.llRepeatBottom = llRepeatBottom;
    this.llReset = llReset;
    this.llShare = llShare;
    this.llShare2 = llShare2;
    this.llVolume = llVolume;
    this.lrcViewFull = lrcViewFull;
    this.rlMusicTitle = rlMusicTitle;
    this.sbPlayerProgress = sbPlayerProgress;
    this.textView3 = textView3;
    this.tvActivityTitle = tvActivityTitle;
    this.tvCount = tvCount;
    this.tvMusicName = tvMusicName;
    this.tvOriginalTitle = tvOriginalTitle;
    this.tvPlayerCurrentTime = tvPlayerCurrentTime;
    this.tvPlayerDuration = tvPlayerDuration;
    this.tvSave = tvSave;
    this.tvSingIntro = tvSingIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater builds no layout params from a parent and nothing is
   * attached, so the caller must place the root itself, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityPlayMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so that the
    // inflated root itself, not the parent, is what gets passed to bind. A non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_play_music, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException
    // before bind runs, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayMusicBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block ends in one of two ways: a return once all views are found, or a break at
    // the first null, which leaves id holding the failing id. For example, if img_play is absent,
    // the break after its lookup skips the other twenty-seven lookups and id stays R.id.img_play.
    missingId: {
      id = R.id.back_up;
      // findViewById searches rootView and all its descendants, so a view can sit at any depth. A
      // view with this id but a different class fails the cast with ClassCastException instead of
      // the missing-view error.
      ImageView backUp = (ImageView) rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = (RelativeLayout) rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = (ImageView) rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = (ImageView) rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgfen;
      ImageView imgfen = (ImageView) rootView.findViewById(id);
      if (imgfen == null) {
        break missingId;
      }

      id = R.id.iv_music_corver;
      ImageView ivMusicCorver = (ImageView) rootView.findViewById(id);
      if (ivMusicCorver == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = (LinearLayout) rootView.findViewById(id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.ll_complete_bottom;
      FrameLayout llCompleteBottom = (FrameLayout) rootView.findViewById(id);
      if (llCompleteBottom == null) {
        break missingId;
      }

      id = R.id.ll_original;
      LinearLayout llOriginal = (LinearLayout) rootView.findViewById(id);
      if (llOriginal == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = (LinearLayout) rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_repaly;
      LinearLayout llRepaly = (LinearLayout) rootView.findViewById(id);
      if (llRepaly == null) {
        break missingId;
      }

      id = R.id.ll_repeat;
      LinearLayout llRepeat = (LinearLayout) rootView.findViewById(id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.ll_repeat_bottom;
      RelativeLayout llRepeatBottom = (RelativeLayout) rootView.findViewById(id);
      if (llRepeatBottom == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = (LinearLayout) rootView.findViewById(id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = (LinearLayout) rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share2;
      LinearLayout llShare2 = (LinearLayout) rootView.findViewById(id);
      if (llShare2 == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout llVolume = (LinearLayout) rootView.findViewById(id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.lrc_view_full;
      // A view found under lrc_view_full that is not this lyric view class throws
      // ClassCastException at this cast.
      LrcView lrcViewFull = (LrcView) rootView.findViewById(id);
      if (lrcViewFull == null) {
        break missingId;
      }

      id = R.id.rlMusicTitle;
      RelativeLayout rlMusicTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlMusicTitle == null) {
        break missingId;
      }

      id = R.id.sbPlayerProgress;
      SeekBar sbPlayerProgress = (SeekBar) rootView.findViewById(id);
      if (sbPlayerProgress == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = (TextView) rootView.findViewById(id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = (TextView) rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_original_title;
      TextView tvOriginalTitle = (TextView) rootView.findViewById(id);
      if (tvOriginalTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayerCurrentTime;
      TextView tvPlayerCurrentTime = (TextView) rootView.findViewById(id);
      if (tvPlayerCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvPlayerDuration;
      TextView tvPlayerDuration = (TextView) rootView.findViewById(id);
      if (tvPlayerDuration == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sing_intro;
      TextView tvSingIntro = (TextView) rootView.findViewById(id);
      if (tvSingIntro == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null. rootView is cast to
      // RelativeLayout here, so a layout whose top element is another type fails at this point,
      // after every child lookup has already succeeded.
      return new ActivityPlayMusicBinding((RelativeLayout) rootView, backUp, boxhead, imgCollect,
          imgPlay, imgfen, ivMusicCorver, ivPlay, llBottom, llComplete, llCompleteBottom,
          llOriginal, llProgress, llRepaly, llRepeat, llRepeatBottom, llReset, llShare, llShare2,
          llVolume, lrcViewFull, rlMusicTitle, sbPlayerProgress, textView3, tvActivityTitle,
          tvCount, tvMusicName, tvOriginalTitle, tvPlayerCurrentTime, tvPlayerDuration, tvSave,
          tvSingIntro);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // runs only on the failure path, so successful binds never pay for the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by this exception rather than by returning a partial binding, so
    // any code holding a binding can use every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
