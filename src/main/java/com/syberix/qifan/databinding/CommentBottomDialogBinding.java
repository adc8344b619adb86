/*
 * Binds the comment_bottom_dialog layout to typed, final fields so callers reach its nineteen
 * child views without their own id lookups. Both inflate overloads build the view tree from the
 * layout and hand its root to bind. bind can also be called on a tree inflated elsewhere. bind
 * finds every child by id in a fixed order and calls the private constructor only when all of them
 * exist, so a returned binding never has a null field. If any id is absent, no binding is made and
 * a NullPointerException names the first id that was not found.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommentBottomDialogBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind. bind casts it to RelativeLayout only after
   * every child lookup has succeeded, so a layout with another root type gets through the lookups
   * and then fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxCengzhu;

  @NonNull
  public final RelativeLayout boxFather;

  @NonNull
  public final RelativeLayout boxUserLouzhu;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final TextView detailPageDoComment;

  /**
   * Typed as a plain View because bind stores whatever view carries the holder id without a cast,
   * so any widget class in that spot is accepted.
   */
  @NonNull
  public final View holder;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativelayoutComment;

  @NonNull
  public final NestedScrollView scrollView222;

  @NonNull
  public final TextView tvAllResponse;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJubaoShanchu;

  @NonNull
  public final TextView tvNoComment;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvSubcommentTitle;

  @NonNull
  public final TextView tvUsername;

  private CommentBottomDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull RelativeLayout boxCengzhu, @NonNull RelativeLayout boxFather,
      @NonNull RelativeLayout boxUserLouzhu, @NonNull RelativeLayout boxhead,
      @NonNull TextView detailPageDoComment, @NonNull View holder, @NonNull CircleImageView imgHead,
      @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativelayoutComment, @NonNull NestedScrollView scrollView222,
      @NonNull TextView tvAllResponse, @NonNull TextView tvContent, @NonNull TextView tvJubaoShanchu,
      @NonNull TextView tvNoComment, @NonNull TextView tvPostTime,
      @NonNull TextView tvSubcommentTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.boxCengzhu = boxCengzhu;
    this.boxFather = boxFather;
    this.boxUserLouzhu = boxUserLouzhu;
    this.boxhead = boxhead;
    this.detailPageDoComment = detailPageDoComment;
    this.holder = holder;
    this.imgHead = imgHead;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
    this.relativelayoutComment = relativelayoutComment;
    this.scrollView222 = scrollView222;
    this.tvAllResponse = tvAllResponse;
    this.tvContent = tvContent;
    this.tvJubaoShanchu = tvJubaoShanchu;
    this.tvNoComment = tvNoComment;
    this.tvPostTime = tvPostTime;
    this.tvSubcommentTitle = tvSubcommentTitle;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the root RelativeLayout, which is the view a caller adds to a window or parent; the
   * child fields all point into this tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With a null parent the inflater has nothing to build
   * layout params from, so the root's own layout_ attributes take effect only once the caller adds
   * it somewhere.
   */
  @NonNull
  public static CommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent, when given, only supplies layout
    // params. Attaching is left to addView below because inflating with attach true would return
    // the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.comment_bottom_dialog, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent with true reaches
    // addView and throws a NullPointerException there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks the root and its descendants. A view that exists but has another class
   * causes a ClassCastException at its cast, not the missing-view message. Example: if back_up is
   * found but box_cengzhu is not, id still holds R.id.box_cengzhu when the block is left, so that
   * is the name reported even if later views are missing too.
   */
  @NonNull
  public static CommentBottomDialogBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    // The block ends in a return, so execution never falls out of it normally; the statements
    // after it run only when some break left the block because a view was missing.
    missingId: {
      id = R.id.back_up;
      ImageView backUp = (ImageView) rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.box_cengzhu;
      RelativeLayout boxCengzhu = (RelativeLayout) rootView.findViewById(id);
      if (boxCengzhu == null) {
        break missingId;
      }

      id = R.id.box_father;
      RelativeLayout boxFather = (RelativeLayout) rootView.findViewById(id);
      if (boxFather == null) {
        break missingId;
      }

      id = R.id.box_user_louzhu;
      RelativeLayout boxUserLouzhu = (RelativeLayout) rootView.findViewById(id);
      if (boxUserLouzhu == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = (RelativeLayout) rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.detail_page_do_comment;
      TextView detailPageDoComment = (TextView) rootView.findViewById(id);
      if (detailPageDoComment == null) {
        break missingId;
      }

      id = R.id.holder;
      // The only lookup without a cast, matching the plain View type of the holder field.
      View holder = rootView.findViewById(id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = (CircleImageView) rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = (RecyclerView) rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativelayout_comment;
      RelativeLayout relativelayoutComment = (RelativeLayout) rootView.findViewById(id);
      if (relativelayoutComment == null) {
        break missingId;
      }

      id = R.id.scrollView222;
      NestedScrollView scrollView222 = (NestedScrollView) rootView.findViewById(id);
      if (scrollView222 == null) {
        break missingId;
      }

      id = R.id.tv_all_response;
      TextView tvAllResponse = (TextView) rootView.findViewById(id);
      if (tvAllResponse == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_jubao_shanchu;
      TextView tvJubaoShanchu = (TextView) rootView.findViewById(id);
      if (tvJubaoShanchu == null) {
        break missingId;
      }

      id = R.id.tv_no_comment;
      TextView tvNoComment = (TextView) rootView.findViewById(id);
      if (tvNoComment == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = (TextView) rootView.findViewById(id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tv_subcomment_title;
      TextView tvSubcommentTitle = (TextView) rootView.findViewById(id);
      if (tvSubcommentTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = (TextView) rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views, in the same order the
      // constructor takes them.
      return new CommentBottomDialogBinding((RelativeLayout) rootView, backUp, boxCengzhu,
          boxFather, boxUserLouzhu, boxhead, detailPageDoComment, holder, imgHead, recycle,
          refreshLayout, relativelayoutComment, scrollView222, tvAllResponse, tvContent,
          tvJubaoShanchu, tvNoComment, tvPostTime, tvSubcommentTitle, tvUsername);
    }
    // Labels and local variables live in separate namespaces, so this String can share the label's
    // name. getResourceName gives the id in package:type/entry form, for example ending in
    // id/tv_username when that was the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding; concat appends the
    // resource name to the fixed message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
