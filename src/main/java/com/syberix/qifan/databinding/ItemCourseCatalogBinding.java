/*
 * Wraps an inflated item_course_catalog view tree, holding references to four children found by id
 * plus reMain, which is the root itself. The inflate overloads produce the tree and pass it to
 * bind. bind checks each lookup in order, reports the first missing id, and otherwise builds the
 * instance.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemCourseCatalogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btBackplay;

  @NonNull
  public final RelativeLayout reMain;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemCourseCatalogBinding(@NonNull RelativeLayout rootView, @NonNull Button btBackplay,
      @NonNull RelativeLayout reMain, @NonNull TextView tvTag1, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btBackplay = btBackplay;
    this.reMain = reMain;
    this.tvTag1 = tvTag1;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCatalogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_backplay;
      Button btBackplay = rootView.findViewById(id);
      if (btBackplay == null) {
        break missingId;
      }

      // reMain is not searched for. It is the root cast to RelativeLayout, so reMain and getRoot()
      // are the same object. This cast runs before tv_tag1 is checked, so a root of another class
      // throws a ClassCastException before any later missing view can be reported.
      RelativeLayout reMain = (RelativeLayout) rootView;

      id = R.id.tv_tag1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCourseCatalogBinding((RelativeLayout) rootView, btBackplay, reMain, tvTag1,
          tvTime, tvTitle);
    }
    // Here id holds whichever of bt_backplay, tv_tag1, tv_time or tv_title failed, because the
    // reMain step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
