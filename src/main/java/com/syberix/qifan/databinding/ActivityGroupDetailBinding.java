/*
 * Gives typed, non-null references to the views of the activity_group_detail layout so callers
 * avoid repeated lookups. The inflate methods build the view tree and hand its root to bind, and
 * bind can also be called on a tree that already exists. bind resolves fifteen views by ID in a
 * fixed order and passes them with the root to the private constructor, so each field is set once.
 * If an ID is absent, no instance is created and a NullPointerException naming that ID is thrown.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityGroupDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch SwitchButton;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final RecyclerView groupUserList;

  @NonNull
  public final ImageView imgJiantou;

  @NonNull
  public final CardView itemGroupInfo;

  @NonNull
  public final CardView itemNotice;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final CircleImageView tvGroupAvator;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupOwner;

  @NonNull
  public final TextView tvIsNotice;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ActivityGroupDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch SwitchButton, @NonNull ImageView backUp, @NonNull RelativeLayout boxhead,
      @NonNull RecyclerView groupUserList, @NonNull ImageView imgJiantou,
      @NonNull CardView itemGroupInfo, @NonNull CardView itemNotice, @NonNull LinearLayout ll,
      @NonNull CircleImageView tvGroupAvator, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupOwner, @NonNull TextView tvIsNotice, @NonNull TextView tvNotice,
      @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.SwitchButton = SwitchButton;
    this.backUp = backUp;
    this.boxhead = boxhead;
    this.groupUserList = groupUserList;
    this.imgJiantou = imgJiantou;
    this.itemGroupInfo = itemGroupInfo;
    this.itemNotice = itemNotice;
    this.ll = ll;
    this.tvGroupAvator = tvGroupAvator;
    this.tvGroupName = tvGroupName;
    this.tvGroupOwner = tvGroupOwner;
    this.tvIsNotice = tvIsNotice;
    this.tvNotice = tvNotice;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is attached nowhere and no container supplies its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because with true LayoutInflater returns the parent
    // rather than the new root, and bind needs the layout's own root. Passing parent still lets
    // the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labelled block leaves
    // id naming the view not found. Checks stop at the first miss, so only one missing ID is
    // reported even if several are absent.
    missingId: {
      id = R.id.SwitchButton;
      // findViewById searches rootView and its descendants, and the result is cast to the
      // variable's type, so a view with this ID but another type throws ClassCastException rather
      // than being reported missing.
      Switch SwitchButton = rootView.findViewById(id);
      if (SwitchButton == null) {
        break missingId;
      }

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

      id = R.id.group_user_list;
      RecyclerView groupUserList = rootView.findViewById(id);
      if (groupUserList == null) {
        break missingId;
      }

      id = R.id.img_jiantou;
      ImageView imgJiantou = rootView.findViewById(id);
      if (imgJiantou == null) {
        break missingId;
      }

      id = R.id.item_group_info;
      CardView itemGroupInfo = rootView.findViewById(id);
      if (itemGroupInfo == null) {
        break missingId;
      }

      id = R.id.item_notice;
      CardView itemNotice = rootView.findViewById(id);
      if (itemNotice == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_group_avator;
      CircleImageView tvGroupAvator = rootView.findViewById(id);
      if (tvGroupAvator == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_owner;
      TextView tvGroupOwner = rootView.findViewById(id);
      if (tvGroupOwner == null) {
        break missingId;
      }

      id = R.id.tv_is_notice;
      TextView tvIsNotice = rootView.findViewById(id);
      if (tvIsNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityGroupDetailBinding((RelativeLayout) rootView, SwitchButton, backUp,
          boxhead, groupUserList, imgJiantou, itemGroupInfo, itemNotice, ll, tvGroupAvator,
          tvGroupName, tvGroupOwner, tvIsNotice, tvNotice, tvTag, tvTitle);
    }
    // Example: if SwitchButton exists but back_up does not, the second check breaks with id equal
    // to R.id.back_up, and the message ends with a name of the form package:id/back_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
