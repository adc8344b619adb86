/*
 * Provides the views of the activity_music_save_success layout as typed final fields: a back
 * image, a header box, a success image and five TextViews. The layout can be inflated through
 * either inflate overload or bound from an existing root with bind. bind requires all eight child
 * views and returns an instance only if each one resolves. Otherwise it throws a
 * NullPointerException naming the first missing id in its lookup order.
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
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ActivityMusicSaveSuccessBinding implements ViewBinding {
  /**
   * Root of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvCheckMyWorks;

  @NonNull
  public final TextView tvSaveSuccess;

  @NonNull
  public final TextView tvSaveSuccessIntro;

  @NonNull
  public final TextView tvShare;

  /**
   * Private so an instance exists only after bind has verified all eight views.
   */
  private ActivityMusicSaveSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backUp, @NonNull RelativeLayout boxhead, @NonNull ImageView imgSuccess,
      @NonNull TextView tvActivityTitle, @NonNull TextView tvCheckMyWorks,
      @NonNull TextView tvSaveSuccess, @NonNull TextView tvSaveSuccessIntro,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.boxhead = boxhead;
    this.imgSuccess = imgSuccess;
    this.tvActivityTitle = tvActivityTitle;
    this.tvCheckMyWorks = tvCheckMyWorks;
    this.tvSaveSuccess = tvSaveSuccess;
    this.tvSaveSuccessIntro = tvSaveSuccessIntro;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument inflate with no parent and no attachment.
   */
  @NonNull
  public static ActivityMusicSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicSaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, addView needs a
    // non-null parent, or it throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_music_save_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicSaveSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of checks decides which id is reported. For example, with back_up, boxhead and
    // img_success present but tv_activity_title missing, the block is left there and
    // tv_activity_title is named, whatever happens with the four views after it.
    missingId: {
      id = R.id.back_up;
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = rootView.findViewById(id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_my_works;
      TextView tvCheckMyWorks = rootView.findViewById(id);
      if (tvCheckMyWorks == null) {
        break missingId;
      }

      id = R.id.tv_save_success;
      TextView tvSaveSuccess = rootView.findViewById(id);
      if (tvSaveSuccess == null) {
        break missingId;
      }

      id = R.id.tv_save_success_intro;
      TextView tvSaveSuccessIntro = rootView.findViewById(id);
      if (tvSaveSuccessIntro == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // All eight lookups have succeeded at this point. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityMusicSaveSuccessBinding((RelativeLayout) rootView, backUp, boxhead,
          imgSuccess, tvActivityTitle, tvCheckMyWorks, tvSaveSuccess, tvSaveSuccessIntro, tvShare);
    }
    // getResourceName maps the numeric id back to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
