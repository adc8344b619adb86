/*
 * Binds R.layout.item_kj_examiner_members: a RelativeLayout root holding a CircleImageView, four
 * TextViews and a plain View, all six required. The inflate methods create the tree and pass it to
 * bind. bind finds each child in declared order, then casts the root and builds the binding. If
 * any child is absent, bind throws a NullPointerException carrying the failing id's resource name.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemKjExaminerMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgAvator;

  @NonNull
  public final TextView tvGotoExam;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRank;

  /**
   * A plain View, so the layout may use any widget type under the id view_tag.
   */
  @NonNull
  public final View viewTag;

  private ItemKjExaminerMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgAvator, @NonNull TextView tvGotoExam, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvRank, @NonNull View viewTag) {
    this.rootView = rootView;
    this.imgAvator = imgAvator;
    this.tvGotoExam = tvGotoExam;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRank = tvRank;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKjExaminerMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached and its root has no parent layout params until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKjExaminerMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. A true attachToParent adds the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kj_examiner_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKjExaminerMembersBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the child that was not found.
      id = R.id.img_avator;
      CircleImageView imgAvator = rootView.findViewById(id);
      if (imgAvator == null) {
        break missingId;
      }

      id = R.id.tv_goto_exam;
      TextView tvGotoExam = rootView.findViewById(id);
      if (tvGotoExam == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.view_tag;
      View viewTag = rootView.findViewById(id);
      if (viewTag == null) {
        break missingId;
      }

      // The root is cast last. A root that is not a RelativeLayout throws ClassCastException only
      // when all six children were found.
      return new ItemKjExaminerMembersBinding((RelativeLayout) rootView, imgAvator, tvGotoExam,
          tvName, tvPhone, tvRank, viewTag);
    }
    // For example, if tv_phone is missing, the message ends with id/tv_phone, and tv_rank and
    // view_tag are not checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
