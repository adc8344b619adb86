/*
 * Wraps the activity_record_playback layout in typed fields. inflate creates the tree and hands
 * its root to bind, which resolves six IDs in order and either builds the binding or throws with
 * the resource name of the first absent one. The video_view entry must inflate as TXCloudVideoView
 * or a subclass of it.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.syberix.qifan.R;

public final class ActivityRecordPlaybackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPalybackList;

  @NonNull
  public final ImageView imgPausePlay;

  @NonNull
  public final TextView progressTime;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Typed as plain View, so the binding puts no demand on which class the layout uses for
   * xcommon_head_layout.
   */
  @NonNull
  public final View xcommonHeadLayout;

  private ActivityRecordPlaybackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPalybackList, @NonNull ImageView imgPausePlay,
      @NonNull TextView progressTime, @NonNull SeekBar seekbar, @NonNull TXCloudVideoView videoView,
      @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.imgPalybackList = imgPalybackList;
    this.imgPausePlay = imgPausePlay;
    this.progressTime = progressTime;
    this.seekbar = seekbar;
    this.videoView = videoView;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below so that bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_record_playback, parent, false);
    // With attachToParent true and a null parent, addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordPlaybackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.img_palyback_list;
      ImageView imgPalybackList = rootView.findViewById(id);
      if (imgPalybackList == null) {
        break missingId;
      }

      id = R.id.img_pause_play;
      ImageView imgPausePlay = rootView.findViewById(id);
      if (imgPausePlay == null) {
        break missingId;
      }

      id = R.id.progress_time;
      TextView progressTime = rootView.findViewById(id);
      if (progressTime == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      // A view with this ID but another class fails right here with ClassCastException, not with
      // the missing-view message.
      id = R.id.video_view;
      TXCloudVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a RelativeLayout.
      return new ActivityRecordPlaybackBinding((RelativeLayout) rootView, imgPalybackList,
          imgPausePlay, progressTime, seekbar, videoView, xcommonHeadLayout);
    }
    // id still holds the ID whose lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
