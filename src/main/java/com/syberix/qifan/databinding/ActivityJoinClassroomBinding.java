/*
 * Wraps the view tree of the activity_join_classroom layout and exposes nine of its children as
 * typed fields, among them two EditTexts, a FunButton and several RelativeLayouts. inflate builds
 * the tree and passes it to bind. bind searches for each child by id and constructs the binding
 * only when all nine are found; otherwise it throws a NullPointerException naming the first id it
 * could not find. Every field is final and non-null once an instance exists.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;

public final class ActivityJoinClassroomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etClassCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FunButton funbtEnter;

  @NonNull
  public final RelativeLayout reBox1;

  @NonNull
  public final RelativeLayout reBox2;

  @NonNull
  public final TextView tvClassCodeTag;

  @NonNull
  public final TextView tvNameTag;

  @NonNull
  public final RelativeLayout webContainer;

  /**
   * Held only as a plain View, so anything beyond the View API needs a cast by the caller.
   */
  @NonNull
  public final View xcommonHeadLayout;

  /**
   * The parameter order matches the argument order in bind, and several parameters share a type.
   * Swapping two of the same type here would still compile but bind the wrong widgets.
   */
  private ActivityJoinClassroomBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etClassCode, @NonNull EditText etName, @NonNull FunButton funbtEnter,
      @NonNull RelativeLayout reBox1, @NonNull RelativeLayout reBox2,
      @NonNull TextView tvClassCodeTag, @NonNull TextView tvNameTag,
      @NonNull RelativeLayout webContainer, @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.etClassCode = etClassCode;
    this.etName = etName;
    this.funbtEnter = funbtEnter;
    this.reBox1 = reBox1;
    this.reBox2 = reBox2;
    this.tvClassCodeTag = tvClassCodeTag;
    this.tvNameTag = tvNameTag;
    this.webContainer = webContainer;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than
    // parent, which the RelativeLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.activity_join_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinClassroomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written to id before its lookup, in alphabetical order of the names, so id ends
    // on the first view found missing. If re_box2 is absent, the four ids after it are never
    // searched.
    missingId: {
      id = R.id.et_class_code;
      EditText etClassCode = rootView.findViewById(id);
      if (etClassCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.funbt_enter;
      FunButton funbtEnter = rootView.findViewById(id);
      if (funbtEnter == null) {
        break missingId;
      }

      id = R.id.re_box1;
      RelativeLayout reBox1 = rootView.findViewById(id);
      if (reBox1 == null) {
        break missingId;
      }

      id = R.id.re_box2;
      RelativeLayout reBox2 = rootView.findViewById(id);
      if (reBox2 == null) {
        break missingId;
      }

      id = R.id.tv_class_code_tag;
      TextView tvClassCodeTag = rootView.findViewById(id);
      if (tvClassCodeTag == null) {
        break missingId;
      }

      id = R.id.tv_name_tag;
      TextView tvNameTag = rootView.findViewById(id);
      if (tvNameTag == null) {
        break missingId;
      }

      id = R.id.web_container;
      RelativeLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // rootView must be the layout's RelativeLayout root; a root of another type throws
      // ClassCastException here even when every child was found.
      return new ActivityJoinClassroomBinding((RelativeLayout) rootView, etClassCode, etName,
          funbtEnter, reBox1, reBox2, tvClassCodeTag, tvNameTag, webContainer, xcommonHeadLayout);
    }
    // getResourceName turns the last id tried into "package:id/name", for example
    // "com.syberix.qifan:id/funbt_enter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
