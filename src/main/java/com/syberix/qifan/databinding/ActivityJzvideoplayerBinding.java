/*
 * Wraps the view tree of the activity_jzvideoplayer layout and exposes nine children as typed
 * fields: a TXCloudVideoView, a SeekBar, two TextViews, two ImageViews, two RelativeLayouts and a
 * plain View. inflate creates the tree and forwards it to bind, which finds each child by id and
 * builds the binding only if all nine are present, throwing otherwise. getRoot returns the
 * RelativeLayout root passed to bind.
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

public final class ActivityJzvideoplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bgContainer;

  @NonNull
  public final RelativeLayout boxFooter;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView timeTotal;

  @NonNull
  public final ImageView videoPlayBtn;

  /**
   * The video view is looked up like any other child; if the layout lacks it, bind throws rather
   * than leaving this field null.
   */
  @NonNull
  public final TXCloudVideoView videoView;

  private ActivityJzvideoplayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull View bgContainer, @NonNull RelativeLayout boxFooter, @NonNull RelativeLayout boxhead,
      @NonNull TextView currentTime, @NonNull SeekBar seekbar, @NonNull TextView timeTotal,
      @NonNull ImageView videoPlayBtn, @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.bgContainer = bgContainer;
    this.boxFooter = boxFooter;
    this.boxhead = boxhead;
    this.currentTime = currentTime;
    this.seekbar = seekbar;
    this.timeTotal = timeTotal;
    this.videoPlayBtn = videoPlayBtn;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJzvideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJzvideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result equal to the layout root even when a parent is given.
    // The parent only contributes layout params, and addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.activity_jzvideoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJzvideoplayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, in alphabetical order of the names, so it always holds
    // the id that failed. If seekbar is missing, back_up through current_time were already found,
    // and time_total, video_play_btn and video_view are never searched.
    missingId: {
      id = R.id.back_up;
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.bg_container;
      View bgContainer = rootView.findViewById(id);
      if (bgContainer == null) {
        break missingId;
      }

      id = R.id.box_footer;
      RelativeLayout boxFooter = rootView.findViewById(id);
      if (boxFooter == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = rootView.findViewById(id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.time_total;
      TextView timeTotal = rootView.findViewById(id);
      if (timeTotal == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageView videoPlayBtn = rootView.findViewById(id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      id = R.id.video_view;
      TXCloudVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; a root of another type fails here with
      // ClassCastException.
      return new ActivityJzvideoplayerBinding((RelativeLayout) rootView, backUp, bgContainer,
          boxFooter, boxhead, currentTime, seekbar, timeTotal, videoPlayBtn, videoView);
    }
    // If video_view were missing, the message would end with "com.syberix.qifan:id/video_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
