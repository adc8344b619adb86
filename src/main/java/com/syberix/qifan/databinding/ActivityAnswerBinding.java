/*
 * Binds the activity_answer layout, whose root RelativeLayout is exposed twice: as rootView
 * through getRoot, and as the public field activityAnswer. bind sets activityAnswer to the root
 * itself instead of looking it up. The other five children (a Button, a CircleImageView, an
 * ImageView and two TextViews) are found by id in bind in a fixed order, and a missing one ends
 * bind with a NullPointerException naming it. Both inflate overloads end in bind, so the same
 * checks run however the view was created.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityAnswer;

  @NonNull
  public final Button btAnswer;

  @NonNull
  public final CircleImageView imgAvator;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private ActivityAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAnswer, @NonNull Button btAnswer,
      @NonNull CircleImageView imgAvator, @NonNull ImageView imgBackground,
      @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.activityAnswer = activityAnswer;
    this.btAnswer = btAnswer;
    this.imgAvator = imgAvator;
    this.imgBackground = imgBackground;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      // The root needs no lookup, so it is assigned before the first id and cannot trigger the
      // missing-view path. A root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      RelativeLayout activityAnswer = (RelativeLayout) rootView;

      id = R.id.bt_answer;
      Button btAnswer = (Button) rootView.findViewById(id);
      if (btAnswer == null) {
        break missingId;
      }

      id = R.id.img_avator;
      // CircleImageView comes from the hdodenhof library. The layout must use that class for this
      // id, or the cast fails.
      CircleImageView imgAvator = (CircleImageView) rootView.findViewById(id);
      if (imgAvator == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = (ImageView) rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // activityAnswer and rootView refer to the same object, so changes made through either
      // affect one view.
      return new ActivityAnswerBinding((RelativeLayout) rootView, activityAnswer, btAnswer,
          imgAvator, imgBackground, tvName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
