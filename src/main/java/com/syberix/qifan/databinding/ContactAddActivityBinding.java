/*
 * Binds the contact_add_activity layout, whose root is a LinearLayout, to a TitleBarLayout from
 * the chat UI kit and two EditText fields. inflate creates the tree, attaching it through addView
 * only on request, and passes the root to bind. bind looks up the three ids in order and builds
 * the binding only when all three exist. A missing id ends in a NullPointerException that carries
 * its resource name.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.syberix.qifan.R;

public final class ContactAddActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarLayout addFriendTitlebar;

  @NonNull
  public final EditText addWording;

  @NonNull
  public final EditText userId;

  /**
   * Private, so bind is the only caller, and it passes only references it has checked against
   * null.
   */
  private ContactAddActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarLayout addFriendTitlebar, @NonNull EditText addWording,
      @NonNull EditText userId) {
    this.rootView = rootView;
    this.addFriendTitlebar = addFriendTitlebar;
    this.addWording = addWording;
    this.userId = userId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is a separate addView step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactAddActivityBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if add_friend_titlebar and user_id are
      // both absent, the message names add_friend_titlebar.
      id = R.id.add_friend_titlebar;
      TitleBarLayout addFriendTitlebar = (TitleBarLayout) rootView.findViewById(id);
      if (addFriendTitlebar == null) {
        break missingId;
      }

      id = R.id.add_wording;
      EditText addWording = (EditText) rootView.findViewById(id);
      if (addWording == null) {
        break missingId;
      }

      id = R.id.user_id;
      // Found by id under the root and cast to EditText; a view of another class with this id
      // throws ClassCastException rather than the missing-view error.
      EditText userId = (EditText) rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, because this cast comes only after every lookup
      // has succeeded.
      return new ContactAddActivityBinding((LinearLayout) rootView, addFriendTitlebar, addWording,
          userId);
    }
    // Reached only through a break. id still holds the failed lookup, so getResourceName turns it
    // into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
