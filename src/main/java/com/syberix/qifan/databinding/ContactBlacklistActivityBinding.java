/*
 * Binds the contact_blacklist_activity layout, a LinearLayout root holding a ContactListView and a
 * TitleBarLayout from the chat UI kit, to typed fields. inflate builds the tree without attaching
 * it, adds it to the parent only when asked, and hands the root to bind. bind finds black_list and
 * then black_list_titlebar. It constructs the binding only when both are present and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;
import com.syberix.qifan.R;

public final class ContactBlacklistActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListView blackList;

  @NonNull
  public final TitleBarLayout blackListTitlebar;

  /**
   * Private constructor; the non-null promise on both fields depends on bind checking each lookup
   * before calling it.
   */
  private ContactBlacklistActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListView blackList, @NonNull TitleBarLayout blackListTitlebar) {
    this.rootView = rootView;
    this.blackList = blackList;
    this.blackListTitlebar = blackListTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBlacklistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBlacklistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the layout root, not the parent, as the value
    // handed to bind; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.contact_blacklist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBlacklistActivityBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // Checked before black_list_titlebar, so if both are missing, black_list is the id reported.
      id = R.id.black_list;
      ContactListView blackList = (ContactListView) rootView.findViewById(id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.black_list_titlebar;
      TitleBarLayout blackListTitlebar = (TitleBarLayout) rootView.findViewById(id);
      if (blackListTitlebar == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only here, after both children were found.
      return new ContactBlacklistActivityBinding((LinearLayout) rootView, blackList,
          blackListTitlebar);
    }
    // getResourceName converts the numeric id left by the failed lookup into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
