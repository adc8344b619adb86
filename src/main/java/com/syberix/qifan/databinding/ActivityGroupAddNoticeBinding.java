/*
 * Binds the activity_group_add_notice layout: a RelativeLayout root holding an ImageView, a
 * RelativeLayout boxhead, an EditText, a LinearLayout and two TextViews, each exposed as a final
 * field. Callers obtain it from inflate, which builds the tree and forwards it to bind, or from
 * bind on an existing tree. bind confirms that all six ids exist before constructing and otherwise
 * throws, naming the first missing one.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ActivityGroupAddNoticeBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out, so callers cannot swap the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind, after its null checks, can create an instance.
   */
  private ActivityGroupAddNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backUp, @NonNull RelativeLayout boxhead, @NonNull EditText etContent,
      @NonNull LinearLayout ll, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.boxhead = boxhead;
    this.etContent = etContent;
    this.ll = ll;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAddNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAddNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root; the explicit addView
    // below performs the attach when requested.
    View root = inflater.inflate(R.layout.activity_group_add_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAddNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any null lookup jumps past the return with id still holding the failing
    // view's id.
    missingId: {
      id = R.id.back_up;
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast of the root to RelativeLayout; a root of another type throws ClassCastException here
      // even though all six children were found.
      return new ActivityGroupAddNoticeBinding((RelativeLayout) rootView, backUp, boxhead,
          etContent, ll, tvOk, tvTitle);
    }
    // For example, if et_content is absent, back_up and boxhead succeed, the third check breaks,
    // and the message names et_content, in the form package:id/et_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
