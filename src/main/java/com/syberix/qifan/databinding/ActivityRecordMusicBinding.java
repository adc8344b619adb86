/*
 * Wraps the activity_record_music layout in typed fields so callers reach its views without
 * calling findViewById themselves. Both inflate overloads end in bind, which can also be called
 * directly on a tree that is already inflated. bind looks up each ID under the root and stops at
 * the first absent one; otherwise it passes the found views to the private constructor. The object
 * keeps the view instances found at bind time and never looks them up again, and the root it wraps
 * must be a RelativeLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syberix.lib_base_code.common_ui.lrcview.impl.LrcView;
import com.syberix.qifan.R;

public final class ActivityRecordMusicBinding implements ViewBinding {
  /**
   * The layout's outermost view, reachable only through getRoot; it is the same object bind
   * received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView cardLoad;

  /**
   * Typed as plain View, so callers get only View methods here unless they cast it themselves.
   */
  @NonNull
  public final View fenge;

  @NonNull
  public final ImageView imgCartoon;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView ivMusicCorver;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final RelativeLayout llCompleteBottom;

  @NonNull
  public final LinearLayout llOriginal;

  @NonNull
  public final LinearLayout llProgress;

  /**
   * Declared as an ImageView, so bind needs whatever view carries ll_repeat to be an ImageView or
   * a subclass of it.
   */
  @NonNull
  public final ImageView llRepeat;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llVolume;

  /**
   * The layout must inflate LrcView or a subclass for lrc_view_full, or the assignment in bind
   * fails.
   */
  @NonNull
  public final LrcView lrcViewFull;

  @NonNull
  public final CardView mu;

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
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSingIntro;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final RelativeLayout viewProgress;

  private ActivityRecordMusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull RelativeLayout boxhead, @NonNull CardView card, @NonNull CardView cardLoad,
      @NonNull View fenge, @NonNull ImageView imgCartoon, @NonNull ImageView imgCollect,
      @NonNull ImageView ivMusicCorver, @NonNull ImageView ivPlay, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llComplete, @NonNull RelativeLayout llCompleteBottom,
      @NonNull LinearLayout llOriginal, @NonNull LinearLayout llProgress, @NonNull ImageView llRepeat,
      @NonNull LinearLayout llReset, @NonNull LinearLayout llVolume, @NonNull LrcView lrcViewFull,
      @NonNull CardView mu, @NonNull RelativeLayout rlMusicTitle, @NonNull SeekBar sbPlayerProgress,
      @NonNull TextView textView3, @NonNull TextView tvActivityTitle, @NonNull TextView tvCount,
      @NonNull TextView tvMusicName, @NonNull TextView tvOriginalTitle,
      @NonNull TextView tvPlayerCurrentTime, @NonNull TextView tvPlayerDuration,
      @NonNull TextView tvProgress, @NonNull TextView tvSave, @NonNull TextView tvSingIntro,
      @NonNull TextView tvTag, @NonNull RelativeLayout viewProgress) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.boxhead = boxhead;
    this.card = card;
    this.cardLoad = cardLoad;
    this.fenge = fenge;
    this.imgCartoon = imgCartoon;
    this.imgCollect = imgCollect;
    this.ivMusicCorver = ivMusicCorver;
    this.ivPlay = ivPlay;
    this.llBottom = llBottom;
    this.llComplete = llComplete;
    this.llCompleteBottom = llCompleteBottom;
    this.llOriginal = llOriginal;
    this.llProgress = llProgress;
    this.llRepeat = llRepeat;
    this.llReset = llReset;
    this.llVolume = llVolume;
    this.lrcViewFull = lrcViewFull;
    this.mu = mu;
    this.rlMusicTitle = rlMusicTitle;
    this.sbPlayerProgress = sbPlayerProgress;
    this.textView3 = textView3;
    this.tvActivityTitle = tvActivityTitle;
    this.tvCount = tvCount;
    this.tvMusicName = tvMusicName;
    this.tvOriginalTitle = tvOriginalTitle;
    this.tvPlayerCurrentTime = tvPlayerCurrentTime;
    this.tvPlayerDuration = tvPlayerDuration;
    this.tvProgress = tvProgress;
    this.tvSave = tvSave;
    this.tvSingIntro = tvSingIntro;
    this.tvTag = tvTag;
    this.viewProgress = viewProgress;
  }

  /**
   * Returns the very RelativeLayout handed to bind, not a new or copied view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching; with a null parent the inflater has no container to build
   * layout params from, so the root's layout_ attributes are ignored until it is added somewhere.
   */
  @NonNull
  public static ActivityRecordMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not forwarded to the inflater, because passing true there makes inflate
   * return the parent instead of the layout root, and bind would then search and cast the wrong
   * view. The parent is still passed so the root gets layout params suited to it. When
   * attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivityRecordMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_music, parent, false);
    // Attaching happens before binding, so if bind then throws, the root is already a child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also matches rootView itself and searches all of its descendants, so an ID used
   * more than once in the tree resolves to whichever match the search reaches first.
   */
  @NonNull
  public static ActivityRecordMusicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block is only a jump target: each break skips the return and lands on the error
    // path with id still set to the ID that failed. For example, if card_load is absent, id equals
    // R.id.card_load and the lookups from fenge onward never run.
    missingId: {
      // id is reassigned before every lookup so it always holds the ID of the lookup last
      // attempted.
      id = R.id.back_up;
      // findViewById is generic, so the compiler casts at this assignment; a view that has this ID
      // but a different type throws ClassCastException here instead of producing the missing-view
      // message.
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_load;
      CardView cardLoad = rootView.findViewById(id);
      if (cardLoad == null) {
        break missingId;
      }

      id = R.id.fenge;
      View fenge = rootView.findViewById(id);
      if (fenge == null) {
        break missingId;
      }

      id = R.id.img_cartoon;
      ImageView imgCartoon = rootView.findViewById(id);
      if (imgCartoon == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.iv_music_corver;
      ImageView ivMusicCorver = rootView.findViewById(id);
      if (ivMusicCorver == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = rootView.findViewById(id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.ll_complete_bottom;
      RelativeLayout llCompleteBottom = rootView.findViewById(id);
      if (llCompleteBottom == null) {
        break missingId;
      }

      id = R.id.ll_original;
      LinearLayout llOriginal = rootView.findViewById(id);
      if (llOriginal == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_repeat;
      ImageView llRepeat = rootView.findViewById(id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = rootView.findViewById(id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout llVolume = rootView.findViewById(id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.lrc_view_full;
      LrcView lrcViewFull = rootView.findViewById(id);
      if (lrcViewFull == null) {
        break missingId;
      }

      // Lookups run in field order, which decides the reported ID when several are absent: with
      // both mu and rlMusicTitle missing, only mu is named.
      id = R.id.mu;
      CardView mu = rootView.findViewById(id);
      if (mu == null) {
        break missingId;
      }

      id = R.id.rlMusicTitle;
      RelativeLayout rlMusicTitle = rootView.findViewById(id);
      if (rlMusicTitle == null) {
        break missingId;
      }

      id = R.id.sbPlayerProgress;
      SeekBar sbPlayerProgress = rootView.findViewById(id);
      if (sbPlayerProgress == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = rootView.findViewById(id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_original_title;
      TextView tvOriginalTitle = rootView.findViewById(id);
      if (tvOriginalTitle == null) {
        break missingId;
      }

      id = R.id.tvPlayerCurrentTime;
      TextView tvPlayerCurrentTime = rootView.findViewById(id);
      if (tvPlayerCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvPlayerDuration;
      TextView tvPlayerDuration = rootView.findViewById(id);
      if (tvPlayerDuration == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sing_intro;
      TextView tvSingIntro = rootView.findViewById(id);
      if (tvSingIntro == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view_progress;
      RelativeLayout viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a RelativeLayout throws
      // ClassCastException at this cast rather than the missing-view error.
      return new ActivityRecordMusicBinding((RelativeLayout) rootView, backUp, boxhead, card,
          cardLoad, fenge, imgCartoon, imgCollect, ivMusicCorver, ivPlay, llBottom, llComplete,
          llCompleteBottom, llOriginal, llProgress, llRepeat, llReset, llVolume, lrcViewFull, mu,
          rlMusicTitle, sbPlayerProgress, textView3, tvActivityTitle, tvCount, tvMusicName,
          tvOriginalTitle, tvPlayerCurrentTime, tvPlayerDuration, tvProgress, tvSave, tvSingIntro,
          tvTag, viewProgress);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view as it appears in the layout rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a caller gets either a binding with all fields set or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
