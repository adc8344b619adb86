/*
 * Gives typed access to the views of the activity_stu_classroom layout, so callers don't look them
 * up by id. The inflate methods create the hierarchy and hand its root to bind. bind finds six
 * required views by id in a fixed order and throws NullPointerException naming the first one
 * missing. Only when all are present does it build the instance, which exposes them through final
 * public fields.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.lib_base_code.common_ui.RowMainItemView;
import com.syberix.qifan.R;

public final class ActivityStuClassroomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RowMainItemView rawMainExam;

  @NonNull
  public final RowMainItemView rawMainItemTask;

  @NonNull
  public final RowMainItemView rawMainLive;

  @NonNull
  public final RowMainItemView rawMainOnlineChat;

  @NonNull
  public final LinearLayout webContainer;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View xcommonHeadLayout;

  /**
   * Private, so bind is the only way to create an instance. The four RowMainItemView parameters
   * are adjacent, so their order must match the fields they fill.
   */
  private ActivityStuClassroomBinding(@NonNull RelativeLayout rootView,
      @NonNull RowMainItemView rawMainExam, @NonNull RowMainItemView rawMainItemTask,
      @NonNull RowMainItemView rawMainLive, @NonNull RowMainItemView rawMainOnlineChat,
      @NonNull LinearLayout webContainer, @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.rawMainExam = rawMainExam;
    this.rawMainItemTask = rawMainItemTask;
    this.rawMainLive = rawMainLive;
    this.rawMainOnlineChat = rawMainOnlineChat;
    this.webContainer = webContainer;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStuClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStuClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself, so the binding is always rooted at the layout's
    // top view. attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_stu_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStuClassroomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets a break report exactly the lookup that failed. A view
      // of the wrong type throws ClassCastException on assignment instead of being reported as
      // missing.
      id = R.id.raw_main_exam;
      RowMainItemView rawMainExam = rootView.findViewById(id);
      if (rawMainExam == null) {
        break missingId;
      }

      id = R.id.raw_main_item_task;
      RowMainItemView rawMainItemTask = rootView.findViewById(id);
      if (rawMainItemTask == null) {
        break missingId;
      }

      id = R.id.raw_main_live;
      RowMainItemView rawMainLive = rootView.findViewById(id);
      if (rawMainLive == null) {
        break missingId;
      }

      id = R.id.raw_main_online_chat;
      RowMainItemView rawMainOnlineChat = rootView.findViewById(id);
      if (rawMainOnlineChat == null) {
        break missingId;
      }

      id = R.id.web_container;
      LinearLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a wrong root type surfaces here as
      // ClassCastException.
      return new ActivityStuClassroomBinding((RelativeLayout) rootView, rawMainExam,
          rawMainItemTask, rawMainLive, rawMainOnlineChat, webContainer, xcommonHeadLayout);
    }
    // The message carries a qualified name such as package:id/web_container rather than the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
