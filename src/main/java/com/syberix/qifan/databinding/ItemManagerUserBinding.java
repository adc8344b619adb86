/*
 * Binds the item_manager_user row: a CircleImageView avatar, tvName, the tvRemove text view and
 * viewTag, all held under a RelativeLayout root. inflate loads the layout and delegates to bind,
 * which resolves every child by id. bind returns an instance only when none is missing, so callers
 * can use the public fields without null checks.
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

public final class ItemManagerUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgAvator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final View viewTag;

  private ItemManagerUserBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgAvator, @NonNull TextView tvName, @NonNull TextView tvRemove,
      @NonNull View viewTag) {
    this.rootView = rootView;
    this.imgAvator = imgAvator;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerUserBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives a detached row: without a parent, the root's layout_ attributes cannot
    // be turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the row rather than the parent; a non-null parent
    // only sizes the root's layout params.
    View root = inflater.inflate(R.layout.item_manager_user, parent, false);
    // Passing true requires a non-null parent, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the constructor takes them; the first null breaks out of this block
    // with id still naming that view.
    missingId: {
      id = R.id.img_avator;
      CircleImageView imgAvator = rootView.findViewById(id);
      if (imgAvator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.view_tag;
      View viewTag = rootView.findViewById(id);
      if (viewTag == null) {
        break missingId;
      }

      return new ItemManagerUserBinding((RelativeLayout) rootView, imgAvator, tvName, tvRemove,
          viewTag);
    }
    // Gives the message the full package:id/name form, for example the tv_remove entry when that
    // view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
