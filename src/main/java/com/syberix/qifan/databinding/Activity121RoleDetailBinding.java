/*
 * Binds the views of the activity_121_role_detail layout to typed fields. inflate builds the
 * layout and hands its root to bind, which looks up each required view by ID and either constructs
 * the binding or throws. Once built, the instance only holds references, and getRoot supplies the
 * root RelativeLayout.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.XButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class Activity121RoleDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout camera;

  @NonNull
  public final CircleImageView imgState;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout reIntro;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvStarttime;

  @NonNull
  public final TextView tvStarttimeTag;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTutor;

  @NonNull
  public final TextView tvTutorTag;

  @NonNull
  public final XButton xButtonTutor;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private Activity121RoleDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull RelativeLayout camera, @NonNull CircleImageView imgState,
      @NonNull PreviewView previewView, @NonNull RelativeLayout reIntro, @NonNull TextView tvButton,
      @NonNull TextView tvCountdown, @NonNull TextView tvLastTime, @NonNull TextView tvStarttime,
      @NonNull TextView tvStarttimeTag, @NonNull TextView tvState, @NonNull TextView tvTitle,
      @NonNull TextView tvTutor, @NonNull TextView tvTutorTag, @NonNull XButton xButtonTutor) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.camera = camera;
    this.imgState = imgState;
    this.previewView = previewView;
    this.reIntro = reIntro;
    this.tvButton = tvButton;
    this.tvCountdown = tvCountdown;
    this.tvLastTime = tvLastTime;
    this.tvStarttime = tvStarttime;
    this.tvStarttimeTag = tvStarttimeTag;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvTutor = tvTutor;
    this.tvTutorTag = tvTutorTag;
    this.xButtonTutor = xButtonTutor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not applied until it is added
   * to a container.
   */
  @NonNull
  public static Activity121RoleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity121RoleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater because true would make it return the parent instead of the
    // layout root, and bind needs the layout root; the parent is still passed so layout params are
    // generated from it.
    View root = inflater.inflate(R.layout.activity_121_role_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity121RoleDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, so after a break it names the first missing view.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the error path below, so
    // views are checked in this order and only the first missing ID is reported.
    missingId: {
      id = R.id.back_up;
      // findViewById searches rootView and all its descendants, so the view may sit anywhere in
      // the inflated tree.
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.camera;
      RelativeLayout camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.img_state;
      CircleImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.re_intro;
      RelativeLayout reIntro = rootView.findViewById(id);
      if (reIntro == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = rootView.findViewById(id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_starttime;
      TextView tvStarttime = rootView.findViewById(id);
      if (tvStarttime == null) {
        break missingId;
      }

      id = R.id.tv_starttime_tag;
      TextView tvStarttimeTag = rootView.findViewById(id);
      if (tvStarttimeTag == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tutor;
      TextView tvTutor = rootView.findViewById(id);
      if (tvTutor == null) {
        break missingId;
      }

      id = R.id.tv_tutor_tag;
      TextView tvTutorTag = rootView.findViewById(id);
      if (tvTutorTag == null) {
        break missingId;
      }

      // The assignment only succeeds if the view at this ID is an XButton; a view of another class
      // causes a ClassCastException rather than a null.
      id = R.id.x_button_tutor;
      XButton xButtonTutor = rootView.findViewById(id);
      if (xButtonTutor == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a root of another class throws
      // ClassCastException here even when every ID was found.
      return new Activity121RoleDetailBinding((RelativeLayout) rootView, backUp, camera, imgState,
          previewView, reIntro, tvButton, tvCountdown, tvLastTime, tvStarttime, tvStarttimeTag,
          tvState, tvTitle, tvTutor, tvTutorTag, xButtonTutor);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; this local
    // shares the label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
