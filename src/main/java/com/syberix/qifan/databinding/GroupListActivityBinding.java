/*
 * Binds the R.layout.group_list_activity tree, whose root is a LinearLayout holding a
 * ContactListView and a TitleBarLayout from the imported UI kit. inflate builds the tree and
 * passes its root to bind. bind looks up the list first, then the title bar, and throws a
 * NullPointerException naming the first one not found. Only when both views exist does it build
 * the binding.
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

/**
 * The root here is a LinearLayout, so getRoot's return type and the cast in bind use that type
 * rather than RelativeLayout.
 */
public final class GroupListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListView groupList;

  @NonNull
  public final TitleBarLayout groupListTitlebar;

  private GroupListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListView groupList, @NonNull TitleBarLayout groupListTitlebar) {
    this.rootView = rootView;
    this.groupList = groupList;
    this.groupListTitlebar = groupListTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the LinearLayout itself; attaching is done by
    // addView only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.group_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.group_list;
      ContactListView groupList = rootView.findViewById(id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.group_list_titlebar;
      // A view of another class under this id throws ClassCastException on assignment, not the
      // missing-view error.
      TitleBarLayout groupListTitlebar = rootView.findViewById(id);
      if (groupListTitlebar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new GroupListActivityBinding((LinearLayout) rootView, groupList, groupListTitlebar);
    }
    // If group_list is present but group_list_titlebar is not, id still holds the title bar's id,
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
