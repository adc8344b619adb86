/*
 * Gives typed access to the views of the xcamera_view layout, whose root must be a FrameLayout.
 * The two inflate methods build the view tree without attaching it, add it to the parent only on
 * request, and then pass the root to bind. bind looks up the eight child views by ID in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names that
 * ID, so a returned binding has every field set. The private constructor leaves inflate and bind
 * as the only ways to get an instance.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.component.video.FoucsView;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.camera.XCaptureLayout;

public final class XcameraViewBinding implements ViewBinding {
  /**
   * getRoot returns this root, which is the same view that was handed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XCaptureLayout captureLayout;

  @NonNull
  public final FoucsView fouceView;

  @NonNull
  public final ImageView imagBack;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final ImageView imageSwitch;

  @NonNull
  public final RelativeLayout reCount;

  @NonNull
  public final TextView tvTimecount;

  @NonNull
  public final VideoView videoPreview;

  private XcameraViewBinding(@NonNull FrameLayout rootView, @NonNull XCaptureLayout captureLayout,
      @NonNull FoucsView fouceView, @NonNull ImageView imagBack, @NonNull ImageView imagePhoto,
      @NonNull ImageView imageSwitch, @NonNull RelativeLayout reCount,
      @NonNull TextView tvTimecount, @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.captureLayout = captureLayout;
    this.fouceView = fouceView;
    this.imagBack = imagBack;
    this.imagePhoto = imagePhoto;
    this.imageSwitch = imageSwitch;
    this.reCount = reCount;
    this.tvTimecount = tvTimecount;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XcameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout is inflated without layout params from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XcameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off so parent only supplies layout params; attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xcamera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XcameraViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its ID into id before searching, so a break out of this block leaves id
    // naming the first missing view and skips the later lookups.
    missingId: {
      id = R.id.capture_layout;
      XCaptureLayout captureLayout = rootView.findViewById(id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.fouce_view;
      FoucsView fouceView = rootView.findViewById(id);
      if (fouceView == null) {
        break missingId;
      }

      id = R.id.imag_back;
      ImageView imagBack = rootView.findViewById(id);
      if (imagBack == null) {
        break missingId;
      }

      id = R.id.image_photo;
      ImageView imagePhoto = rootView.findViewById(id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.image_switch;
      ImageView imageSwitch = rootView.findViewById(id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.re_count;
      RelativeLayout reCount = rootView.findViewById(id);
      if (reCount == null) {
        break missingId;
      }

      id = R.id.tv_timecount;
      TextView tvTimecount = rootView.findViewById(id);
      if (tvTimecount == null) {
        break missingId;
      }

      id = R.id.video_preview;
      VideoView videoPreview = rootView.findViewById(id);
      if (videoPreview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind receives a view that is not a
      // FrameLayout.
      return new XcameraViewBinding((FrameLayout) rootView, captureLayout, fouceView, imagBack,
          imagePhoto, imageSwitch, reCount, tvTimecount, videoPreview);
    }
    // getResourceName gives the full resource name, for example com.syberix.qifan:id/fouce_view
    // when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
