/*
 * Binds the dialog_audience_member layout: a RelativeLayout root with a head RelativeLayout, a
 * RecyclerView and two TextViews. Both inflate overloads end in bind, which finds each child by id
 * in the order head, recycle, tv_member_num, tv_title and throws for the first that is absent.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class DialogAudienceMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout head;

  /**
   * Only the view is bound here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final TextView tvTitle;

  private DialogAudienceMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout head, @NonNull RecyclerView recycle, @NonNull TextView tvMemberNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.head = head;
    this.recycle = recycle;
    this.tvMemberNum = tvMemberNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAudienceMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudienceMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but unattached; the attach step below runs
    // only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_audience_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudienceMemberBinding bind(@NonNull View rootView) {
    int id;
    // If head and recycle exist but tv_member_num does not, id still holds tv_member_num when the
    // break fires, and tv_title is never looked up.
    missingId: {
      id = R.id.head;
      RelativeLayout head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(R.id.recycle);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView tvMemberNum = rootView.findViewById(R.id.tv_member_num);
      if (tvMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found.
      return new DialogAudienceMemberBinding((RelativeLayout) rootView, head, recycle, tvMemberNum,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resolves the stored integer id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
