/*
 * Binds the customview_kj_roomtype_view layout: a LinearLayout root holding a tag image, an inner
 * LinearLayout container, two step containers and eight text views for role, recording and the two
 * steps. Every inflate call ends in bind, which resolves the twelve children in a fixed order and
 * throws on the first one missing. No field aliases the root; linearContainer is a separate view
 * found by its own id.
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
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class CustomviewKjRoomtypeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTag;

  /**
   * Found by id under the root, so it is a different LinearLayout from getRoot() unless the root
   * itself carries the linear_container id, since findViewById checks the view it is called on
   * first.
   */
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RelativeLayout reStep1;

  @NonNull
  public final RelativeLayout reStep2;

  @NonNull
  public final TextView tvRecordUndoTag;

  @NonNull
  public final TextView tvRecordVideo;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvStep1Des;

  @NonNull
  public final TextView tvStep1Tag;

  @NonNull
  public final TextView tvStep2Des;

  @NonNull
  public final TextView tvStep2End;

  @NonNull
  public final TextView tvStep2Tag;

  /**
   * Parameters are stored without checks; instances come only from bind, which has already
   * confirmed that each argument is non-null.
   */
  private CustomviewKjRoomtypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTag, @NonNull LinearLayout linearContainer,
      @NonNull RelativeLayout reStep1, @NonNull RelativeLayout reStep2,
      @NonNull TextView tvRecordUndoTag, @NonNull TextView tvRecordVideo, @NonNull TextView tvRole,
      @NonNull TextView tvStep1Des, @NonNull TextView tvStep1Tag, @NonNull TextView tvStep2Des,
      @NonNull TextView tvStep2End, @NonNull TextView tvStep2Tag) {
    this.rootView = rootView;
    this.imgTag = imgTag;
    this.linearContainer = linearContainer;
    this.reStep1 = reStep1;
    this.reStep2 = reStep2;
    this.tvRecordUndoTag = tvRecordUndoTag;
    this.tvRecordVideo = tvRecordVideo;
    this.tvRole = tvRole;
    this.tvStep1Des = tvStep1Des;
    this.tvStep1Tag = tvStep1Tag;
    this.tvStep2Des = tvStep2Des;
    this.tvStep2End = tvStep2End;
    this.tvStep2Tag = tvStep2Tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewKjRoomtypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewKjRoomtypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it decide the root's layout parameters, while the false flag keeps
    // attaching under this method's control through addView. addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.customview_kj_roomtype_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewKjRoomtypeViewBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere below skips to the exception with id still set to the failing lookup. For
    // example, if tv_role is missing, the six views before it were found and tv_step1_des onward
    // are never searched.
    missingId: {
      id = R.id.img_tag;
      ImageView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.re_step1;
      RelativeLayout reStep1 = rootView.findViewById(id);
      if (reStep1 == null) {
        break missingId;
      }

      id = R.id.re_step2;
      RelativeLayout reStep2 = rootView.findViewById(id);
      if (reStep2 == null) {
        break missingId;
      }

      id = R.id.tv_record_undo_tag;
      TextView tvRecordUndoTag = rootView.findViewById(id);
      if (tvRecordUndoTag == null) {
        break missingId;
      }

      id = R.id.tv_record_video;
      TextView tvRecordVideo = rootView.findViewById(id);
      if (tvRecordVideo == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_step1_des;
      TextView tvStep1Des = rootView.findViewById(id);
      if (tvStep1Des == null) {
        break missingId;
      }

      id = R.id.tv_step1_tag;
      TextView tvStep1Tag = rootView.findViewById(id);
      if (tvStep1Tag == null) {
        break missingId;
      }

      id = R.id.tv_step2_des;
      TextView tvStep2Des = rootView.findViewById(id);
      if (tvStep2Des == null) {
        break missingId;
      }

      id = R.id.tv_step2_end;
      TextView tvStep2End = rootView.findViewById(id);
      if (tvStep2End == null) {
        break missingId;
      }

      id = R.id.tv_step2_tag;
      TextView tvStep2Tag = rootView.findViewById(id);
      if (tvStep2Tag == null) {
        break missingId;
      }

      // The twelve children share only a few types, so this argument list must follow the
      // constructor's order. Swapping two TextViews would still compile yet bind each to the
      // other's field.
      return new CustomviewKjRoomtypeViewBinding((LinearLayout) rootView, imgTag, linearContainer,
          reStep1, reStep2, tvRecordUndoTag, tvRecordVideo, tvRole, tvStep1Des, tvStep1Tag,
          tvStep2Des, tvStep2End, tvStep2Tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
