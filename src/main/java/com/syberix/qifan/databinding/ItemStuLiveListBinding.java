/*
 * Wraps an inflated item_stu_live_list layout with typed references to three images, three text
 * views and the root. The root is exposed both as getRoot() and as viewfather. The inflate
 * overloads expand the layout and pass its root to bind. bind checks the six children in order,
 * then casts the root and returns the binding, or throws naming the first missing ID.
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

public final class ItemStuLiveListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBg2;

  @NonNull
  public final ImageView imgPlayPaly;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Refers to the same RelativeLayout as rootView, assigned from the root cast in bind.
   */
  @NonNull
  public final RelativeLayout viewfather;

  private ItemStuLiveListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgBg2, @NonNull ImageView imgPlayPaly, @NonNull TextView tvAuthor,
      @NonNull TextView tvLiveStatus, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewfather) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgBg2 = imgBg2;
    this.imgPlayPaly = imgPlayPaly;
    this.tvAuthor = tvAuthor;
    this.tvLiveStatus = tvLiveStatus;
    this.tvTitle = tvTitle;
    this.viewfather = viewfather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStuLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStuLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself for bind, while a non-null parent still
    // supplies layout params. Attaching happens below, only when requested.
    View root = inflater.inflate(R.layout.item_stu_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStuLiveListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so after a break id names the absent view.
    // For example, if img_bg2 and tv_author are both missing, only img_bg2 is reported.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_bg2;
      ImageView imgBg2 = rootView.findViewById(id);
      if (imgBg2 == null) {
        break missingId;
      }

      id = R.id.img_play_paly;
      ImageView imgPlayPaly = rootView.findViewById(id);
      if (imgPlayPaly == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast after every lookup has passed, so missing children are reported before a
      // non-RelativeLayout root could fail here.
      RelativeLayout viewfather = (RelativeLayout) rootView;

      return new ItemStuLiveListBinding((RelativeLayout) rootView, imgBg, imgBg2, imgPlayPaly,
          tvAuthor, tvLiveStatus, tvTitle, viewfather);
    }
    // getResourceName converts the stored int ID into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
