/*
 * Binds the comment list item layout to typed fields. inflate builds the view tree from
 * R.layout.list_comment_item and hands its root to bind. bind looks up ten child views by id, one
 * after another, and stores them with the root in an instance whose fields are all final. The root
 * must be a LinearLayout, and it fills both rootView and viewFather. The first id that finds
 * nothing stops binding with a NullPointerException that names that id.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout file {@code res/layout/list_comment_item.xml}.
 */
@SuppressWarnings("all")
public final class ListCommentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same LinearLayout for viewFather, so both hold one
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout boxCengzhu;

  @NonNull
  public final RelativeLayout boxSubComment;

  @NonNull
  public final RelativeLayout boxUserLouzhu;

  @NonNull
  public final CircleImageView imgHead;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView subRecycle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvJubaoShanchu;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Not looked up by id: bind fills it by casting the root view itself.
   */
  @NonNull
  public final LinearLayout viewFather;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ListCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout boxCengzhu, @NonNull RelativeLayout boxSubComment,
      @NonNull RelativeLayout boxUserLouzhu, @NonNull CircleImageView imgHead,
      @NonNull RecyclerView subRecycle, @NonNull TextView tvContent, @NonNull TextView tvDetail,
      @NonNull TextView tvJubaoShanchu, @NonNull TextView tvPostTime, @NonNull TextView tvUsername,
      @NonNull LinearLayout viewFather) {
    this.rootView = rootView;
    this.boxCengzhu = boxCengzhu;
    this.boxSubComment = boxSubComment;
    this.boxUserLouzhu = boxUserLouzhu;
    this.imgHead = imgHead;
    this.subRecycle = subRecycle;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
    this.tvJubaoShanchu = tvJubaoShanchu;
    this.tvPostTime = tvPostTime;
    this.tvUsername = tvUsername;
    this.viewFather = viewFather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, and the
    // view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not parent, for
    // bind. The parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.list_comment_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every successful lookup falls through to the return at the end of this block. Any break
    // skips that return and leaves id holding the first view not found, so ids later in the list
    // are never checked.
    missingId: {
      id = R.id.box_cengzhu;
      RelativeLayout boxCengzhu = rootView.findViewById(id);
      if (boxCengzhu == null) {
        break missingId;
      }

      id = R.id.box_sub_comment;
      RelativeLayout boxSubComment = rootView.findViewById(id);
      if (boxSubComment == null) {
        break missingId;
      }

      id = R.id.box_user_louzhu;
      RelativeLayout boxUserLouzhu = rootView.findViewById(id);
      if (boxUserLouzhu == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.sub_recycle;
      RecyclerView subRecycle = rootView.findViewById(id);
      if (subRecycle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_jubao_shanchu;
      TextView tvJubaoShanchu = rootView.findViewById(id);
      if (tvJubaoShanchu == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = rootView.findViewById(id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is another view type. It runs only after
      // all ten lookups have passed.
      LinearLayout viewFather = (LinearLayout) rootView;

      return new ListCommentItemBinding((LinearLayout) rootView, boxCengzhu, boxSubComment,
          boxUserLouzhu, imgHead, subRecycle, tvContent, tvDetail, tvJubaoShanchu, tvPostTime,
          tvUsername, viewFather);
    }
    // getResourceName gives the package-qualified name. For example, if tv_detail is absent, the
    // first six lookups succeed and the message ends in a name of the form package:id/tv_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
