/*
 * Gives typed access to the views of an inflated item_search_tutor layout: a circular head image,
 * three text views and the root container. The inflate overloads expand the layout and forward the
 * root to bind. bind checks each child by ID and either builds the binding or throws, naming the
 * missing ID. The root must be a RelativeLayout, and boxall refers to that same root.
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

public final class ItemSearchTutorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child view but the root itself, the same object returned by getRoot().
   */
  @NonNull
  public final RelativeLayout boxall;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTag;

  private ItemSearchTutorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxall, @NonNull CircleImageView imgHead,
      @NonNull TextView tvIntro, @NonNull TextView tvName, @NonNull TextView tvNameTag) {
    this.rootView = rootView;
    this.boxall = boxall;
    this.imgHead = imgHead;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvNameTag = tvNameTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_tutor, parent, false);
    // With attachToParent true the inflated root is added as the parent's last child, so parent
    // must not be null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTutorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because this cast comes first, a root of another type fails with ClassCastException before
      // any missing child is detected.
      RelativeLayout boxall = (RelativeLayout) rootView;

      id = R.id.img_head;
      // Any view found under img_head is cast to CircleImageView on assignment, so the layout must
      // use that widget for this ID.
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_tag;
      TextView tvNameTag = rootView.findViewById(id);
      if (tvNameTag == null) {
        break missingId;
      }

      return new ItemSearchTutorBinding((RelativeLayout) rootView, boxall, imgHead, tvIntro, tvName,
          tvNameTag);
    }
    // Reached only through a break. id names the view that was absent, and getResourceName turns
    // it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
