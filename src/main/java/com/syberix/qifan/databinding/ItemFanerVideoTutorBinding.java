/*
 * Binds the item_faner_video_tutor layout, resolving boxall, imgHead and tvName by id under a
 * RelativeLayout root. inflate builds the tree and passes it to bind, which returns a complete
 * instance or throws a NullPointerException naming the first missing id.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFanerVideoTutorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxall;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView tvName;

  private ItemFanerVideoTutorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxall, @NonNull CircleImageView imgHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.boxall = boxall;
    this.imgHead = imgHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFanerVideoTutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFanerVideoTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the item root; parent, when given, supplies layout
    // params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_faner_video_tutor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFanerVideoTutorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.boxall;
      RelativeLayout boxall = rootView.findViewById(id);
      if (boxall == null) {
        break missingId;
      }

      id = R.id.img_head;
      // The lookup result is cast to CircleImageView on assignment, so a view of another class at
      // img_head throws ClassCastException.
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast runs only after all three ids are found, so a root that is not a
      // RelativeLayout fails with ClassCastException at this point.
      return new ItemFanerVideoTutorBinding((RelativeLayout) rootView, boxall, imgHead, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
