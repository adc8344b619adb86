/*
 * Binds the contact_new_friend_activity layout, a LinearLayout root holding a TextView, a ListView
 * and a TitleBarLayout from the chat UI kit, to typed fields. inflate builds the tree, attaching
 * it through addView only when asked, and calls bind on its root. bind finds empty_text,
 * new_friend_list and new_friend_titlebar in that order and builds the binding only if every one
 * is present. The first missing id is reported in a NullPointerException.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.syberix.qifan.R;

public final class ContactNewFriendActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ListView newFriendList;

  @NonNull
  public final TitleBarLayout newFriendTitlebar;

  /**
   * Private; bind calls it only after all three lookups returned views, which is what makes the
   * fields non-null.
   */
  private ContactNewFriendActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyText, @NonNull ListView newFriendList,
      @NonNull TitleBarLayout newFriendTitlebar) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.newFriendList = newFriendList;
    this.newFriendTitlebar = newFriendTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactNewFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactNewFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the result; attaching is a separate
    // step that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_new_friend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactNewFriendActivityBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // First in the lookup order, so with empty_text and new_friend_list both absent, the message
      // names empty_text.
      id = R.id.empty_text;
      TextView emptyText = (TextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.new_friend_list;
      // Cast to ListView; a view of another class under this id throws ClassCastException rather
      // than reaching the missing-view error.
      ListView newFriendList = (ListView) rootView.findViewById(id);
      if (newFriendList == null) {
        break missingId;
      }

      id = R.id.new_friend_titlebar;
      TitleBarLayout newFriendTitlebar = (TitleBarLayout) rootView.findViewById(id);
      if (newFriendTitlebar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and this cast runs only once all three children have been
      // found.
      return new ContactNewFriendActivityBinding((LinearLayout) rootView, emptyText, newFriendList,
          newFriendTitlebar);
    }
    // The break leaves id at the failed lookup; getResourceName gives its package:id/name form,
    // for example ending in id/new_friend_titlebar when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
