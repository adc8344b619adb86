/*
 * Holds typed references to the image and three text views of an inflated item_search_music
 * layout. Callers get an instance through either inflate overload, which expands the layout and
 * passes its root to bind. bind resolves every child or throws, naming the missing ID. The root is
 * cast to RelativeLayout only once all lookups succeed.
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

public final class ItemSearchMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFengmian;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchMusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFengmian,
      @NonNull TextView tvIntro, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgFengmian = imgFengmian;
    this.tvIntro = tvIntro;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Attaching happens
    // separately below, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_search_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMusicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so leaving the block with break carries the failing
    // ID to the error code below.
    missingId: {
      id = R.id.img_fengmian;
      ImageView imgFengmian = rootView.findViewById(id);
      if (imgFengmian == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after every lookup has passed, so a missing child is
      // reported before a wrong root type could fail the cast.
      return new ItemSearchMusicBinding((RelativeLayout) rootView, imgFengmian, tvIntro, tvNumber,
          tvTitle);
    }
    // If tv_number is absent, id still holds R.id.tv_number, and the exception message ends with
    // its resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
