/*
 * Binds the four views of the activity_dblive_create_success layout to final fields in the same
 * way: the inflate methods inflate the layout and call bind. bind looks each id up in order, and
 * the first id that is not found ends the lookups and is reported by name in a
 * NullPointerException.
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
import com.syberix.qifan.myview.button.FunButton;

/**
 * An instance exists only when all four views were found, which is why each field is marked
 * non-null.
 */
public final class ActivityDbliveCreateSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FunButton funbtEnter;

  @NonNull
  public final ImageView imgHolder;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final View xcommonHeadLayout;

  private ActivityDbliveCreateSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull FunButton funbtEnter, @NonNull ImageView imgHolder, @NonNull TextView tvTag,
      @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.funbtEnter = funbtEnter;
    this.imgHolder = imgHolder;
    this.tvTag = tvTag;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDbliveCreateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDbliveCreateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root itself comes back; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_dblive_create_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id in the order funbt_enter, img_holder, tv_tag,
   * xcommon_head_layout, and reports that one.
   */
  @NonNull
  public static ActivityDbliveCreateSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.funbt_enter;
      FunButton funbtEnter = rootView.findViewById(id);
      if (funbtEnter == null) {
        break missingId;
      }

      id = R.id.img_holder;
      ImageView imgHolder = rootView.findViewById(id);
      if (imgHolder == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException if the bound root is of
      // another type.
      return new ActivityDbliveCreateSuccessBinding((RelativeLayout) rootView, funbtEnter,
          imgHolder, tvTag, xcommonHeadLayout);
    }
    // Runs only after a break, with id holding the lookup that returned null, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
