/*
 * Binds the contact_friend_profile_activity layout, a LinearLayout root wrapping one
 * FriendProfileLayout from the chat UI kit, to a typed field. inflate creates the view tree and
 * passes its root to bind. bind looks up friend_profile under that root and returns a binding only
 * if it is found. Otherwise it throws a NullPointerException whose message names friend_profile.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout;
import com.syberix.qifan.R;

public final class ContactFriendProfileActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FriendProfileLayout friendProfile;

  /**
   * Private constructor reached only from bind, once friend_profile is known to be non-null.
   */
  private ContactFriendProfileActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FriendProfileLayout friendProfile) {
    this.rootView = rootView;
    this.friendProfile = friendProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFriendProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFriendProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; any attaching happens afterwards through addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.contact_friend_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFriendProfileActivityBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.friend_profile;
      // findViewById searches the root and its descendants; a matching view that is not a
      // FriendProfileLayout makes this cast throw ClassCastException.
      FriendProfileLayout friendProfile = (FriendProfileLayout) rootView.findViewById(id);
      if (friendProfile == null) {
        break missingId;
      }

      // Root cast to LinearLayout happens here, so a layout with another root class fails only
      // after the child was found.
      return new ContactFriendProfileActivityBinding((LinearLayout) rootView, friendProfile);
    }
    // id still holds R.id.friend_profile whenever this line runs, since that is the only lookup in
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
