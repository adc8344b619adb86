/*
 * Binds an inflated item_series_view layout to seven typed fields and its RelativeLayout root. The
 * fields cover a ConstraintLayout, an inner RelativeLayout, an image, a plain view, a CardView, a
 * text view, and viewfather, which is the root again. Both inflate overloads expand the layout and
 * call bind. bind resolves the six children in order, then casts the root and builds the binding.
 * A missing child raises NullPointerException naming its ID.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemSeriesViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout boox;

  @NonNull
  public final RelativeLayout box2Jishu;

  @NonNull
  public final ImageView imgSeriesVideo;

  @NonNull
  public final View inboxFengge;

  @NonNull
  public final CardView ininbox;

  @NonNull
  public final TextView tvJishu;

  /**
   * Same object as rootView and getRoot(), not a child found by ID.
   */
  @NonNull
  public final RelativeLayout viewfather;

  private ItemSeriesViewBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout boox,
      @NonNull RelativeLayout box2Jishu, @NonNull ImageView imgSeriesVideo,
      @NonNull View inboxFengge, @NonNull CardView ininbox, @NonNull TextView tvJishu,
      @NonNull RelativeLayout viewfather) {
    this.rootView = rootView;
    this.boox = boox;
    this.box2Jishu = box2Jishu;
    this.imgSeriesVideo = imgSeriesVideo;
    this.inboxFengge = inboxFengge;
    this.ininbox = ininbox;
    this.tvJishu = tvJishu;
    this.viewfather = viewfather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only sets the root's layout params. Attaching is left to the branch
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_series_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID under lookup at each step, so a break hands the failing ID to the error code
    // below.
    missingId: {
      id = R.id.boox;
      ConstraintLayout boox = rootView.findViewById(id);
      if (boox == null) {
        break missingId;
      }

      id = R.id.box2_jishu;
      RelativeLayout box2Jishu = rootView.findViewById(id);
      if (box2Jishu == null) {
        break missingId;
      }

      id = R.id.img_series_video;
      ImageView imgSeriesVideo = rootView.findViewById(id);
      if (imgSeriesVideo == null) {
        break missingId;
      }

      id = R.id.inbox_fengge;
      // Typed as plain View, so any widget carrying inbox_fengge satisfies this lookup.
      View inboxFengge = rootView.findViewById(id);
      if (inboxFengge == null) {
        break missingId;
      }

      id = R.id.ininbox;
      CardView ininbox = rootView.findViewById(id);
      if (ininbox == null) {
        break missingId;
      }

      id = R.id.tv_jishu;
      TextView tvJishu = rootView.findViewById(id);
      if (tvJishu == null) {
        break missingId;
      }

      // This cast runs only after all six lookups succeed. A missing child is therefore reported
      // even when the root is not a RelativeLayout, and a wrong root type surfaces only once every
      // child exists.
      RelativeLayout viewfather = (RelativeLayout) rootView;

      return new ItemSeriesViewBinding((RelativeLayout) rootView, boox, box2Jishu, imgSeriesVideo,
          inboxFengge, ininbox, tvJishu, viewfather);
    }
    // If ininbox is the first absent child, the earlier four lookups passed, and the message ends
    // with ininbox's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
