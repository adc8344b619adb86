/*
 * Binds the contact_new_friend_item layout, a LinearLayout root holding an agree Button, an
 * avatar, and description and name TextViews, to typed fields. The avatar type is the
 * CircleImageView from the chat UI kit package. inflate builds the tree and passes its root to
 * bind, which looks up the four ids in order and constructs the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.syberix.qifan.R;

public final class ContactNewFriendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  /**
   * Private, so bind is the only caller, and it passes only references it has checked against
   * null.
   */
  private ContactNewFriendItemBinding(@NonNull LinearLayout rootView, @NonNull Button agree,
      @NonNull CircleImageView avatar, @NonNull TextView description, @NonNull TextView name) {
    this.rootView = rootView;
    this.agree = agree;
    this.avatar = avatar;
    this.description = description;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactNewFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactNewFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind receives the layout root; addView below does the
    // attaching, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.contact_new_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactNewFriendItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // Checked first: if agree and name are both missing, the error names agree.
      id = R.id.agree;
      Button agree = (Button) rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.avatar;
      // Cast to the chat UI kit's CircleImageView; a view of any other class with this id,
      // including another circle image class, throws ClassCastException.
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The LinearLayout cast of the root is applied only after all four lookups succeed.
      return new ContactNewFriendItemBinding((LinearLayout) rootView, agree, avatar, description,
          name);
    }
    // Only reached through a break, with id left at the lookup that returned null; getResourceName
    // turns it into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
