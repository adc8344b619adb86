/*
 * Binds the comment_dialog_layout layout, whose root is a RelativeLayout holding a Button and an
 * EditText, to two typed fields. Either inflate overload builds the tree and passes its root to
 * bind. bind looks up dialog_comment_bt and then dialog_comment_et and constructs the binding only
 * if both are found; otherwise it throws a NullPointerException naming the first id that was not
 * found.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class CommentDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogCommentBt;

  @NonNull
  public final EditText dialogCommentEt;

  /**
   * Private, so instances come only from bind, which has already checked both views against null.
   */
  private CommentDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogCommentBt, @NonNull EditText dialogCommentEt) {
    this.rootView = rootView;
    this.dialogCommentBt = dialogCommentBt;
    this.dialogCommentEt = dialogCommentEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false in every case so that the returned root is the layout's
    // own root; addView does any attaching. A null parent combined with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.comment_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // Looked up first, so if both views are missing the error names dialog_comment_bt.
      id = R.id.dialog_comment_bt;
      Button dialogCommentBt = (Button) rootView.findViewById(id);
      if (dialogCommentBt == null) {
        break missingId;
      }

      id = R.id.dialog_comment_et;
      EditText dialogCommentEt = (EditText) rootView.findViewById(id);
      if (dialogCommentEt == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after both lookups succeed; a different root
      // class throws ClassCastException at this point.
      return new CommentDialogLayoutBinding((RelativeLayout) rootView, dialogCommentBt,
          dialogCommentEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
