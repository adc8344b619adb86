/*
 * Binds the xchat_fragment layout, whose root must be a LinearLayout, to a ChatLayout and a header
 * view. inflate builds the tree detached, adds it to the parent only when asked, and hands the
 * root to bind. bind finds both children by ID in order and throws a NullPointerException naming
 * the first missing ID.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.syberix.qifan.R;

public final class XchatFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatLayout xChatLayout;

  /**
   * Typed as a plain View, so callers must cast it or look up its children themselves to reach
   * anything more specific.
   */
  @NonNull
  public final View xcommonHeadLayout;

  private XchatFragmentBinding(@NonNull LinearLayout rootView, @NonNull ChatLayout xChatLayout,
      @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.xChatLayout = xChatLayout;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XchatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XchatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params here; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.xchat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XchatFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.x_chat_layout;
      ChatLayout xChatLayout = rootView.findViewById(id);
      if (xChatLayout == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new XchatFragmentBinding((LinearLayout) rootView, xChatLayout, xcommonHeadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
