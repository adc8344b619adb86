/*
 * Binds the item_famos_author layout, holding sixteen child views found by id plus the root, which
 * is also exposed as viewfather. inflate builds the tree and hands its root to bind. bind looks
 * the views up in declaration order, stops at the first absent id with a NullPointerException
 * naming it, and otherwise passes everything to the private constructor. Every field is final and
 * set once, so no instance exists with a missing view. Each id must name a view of the field's
 * declared class, or the assignment in bind fails.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFamosAuthorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxTeacher;

  @NonNull
  public final RelativeLayout boxVideo;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout consbox;

  @NonNull
  public final ConstraintLayout consbox2;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ImageView imgVideo2;

  @NonNull
  public final RelativeLayout inboxVideo1;

  @NonNull
  public final RelativeLayout inboxVideo2;

  @NonNull
  public final TextView infor;

  @NonNull
  public final RelativeLayout mybox1;

  @NonNull
  public final TextView nameTeacher;

  @NonNull
  public final TextView recyVideoTitle;

  @NonNull
  public final TextView recyVideoTitle2;

  @NonNull
  public final CircleImageView teacherHead;

  @NonNull
  public final TextView toturGuanzhu;

  /**
   * Refers to the same view as rootView; bind fills it from the root rather than by id.
   */
  @NonNull
  public final RelativeLayout viewfather;

  /**
   * Private so that bind is the only way to build an instance; it stores its arguments without
   * checks because bind has already found each one.
   */
  private ItemFamosAuthorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxTeacher, @NonNull RelativeLayout boxVideo, @NonNull CardView card,
      @NonNull ConstraintLayout consbox, @NonNull ConstraintLayout consbox2,
      @NonNull ImageView imgVideo, @NonNull ImageView imgVideo2,
      @NonNull RelativeLayout inboxVideo1, @NonNull RelativeLayout inboxVideo2,
      @NonNull TextView infor, @NonNull RelativeLayout mybox1, @NonNull TextView nameTeacher,
      @NonNull TextView recyVideoTitle, @NonNull TextView recyVideoTitle2,
      @NonNull CircleImageView teacherHead, @NonNull TextView toturGuanzhu,
      @NonNull RelativeLayout viewfather) {
    this.rootView = rootView;
    this.boxTeacher = boxTeacher;
    this.boxVideo = boxVideo;
    this.card = card;
    this.consbox = consbox;
    this.consbox2 = consbox2;
    this.imgVideo = imgVideo;
    this.imgVideo2 = imgVideo2;
    this.inboxVideo1 = inboxVideo1;
    this.inboxVideo2 = inboxVideo2;
    this.infor = infor;
    this.mybox1 = mybox1;
    this.nameTeacher = nameTeacher;
    this.recyVideoTitle = recyVideoTitle;
    this.recyVideoTitle2 = recyVideoTitle2;
    this.teacherHead = teacherHead;
    this.toturGuanzhu = toturGuanzhu;
    this.viewfather = viewfather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamosAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamosAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root for bind; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_famos_author, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamosAuthorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Sixteen lookups run in field order; the first null ends the block with id pointing at that
    // view.
    missingId: {
      id = R.id.box_teacher;
      RelativeLayout boxTeacher = rootView.findViewById(id);
      if (boxTeacher == null) {
        break missingId;
      }

      id = R.id.box_video;
      RelativeLayout boxVideo = rootView.findViewById(id);
      if (boxVideo == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.consbox;
      ConstraintLayout consbox = rootView.findViewById(id);
      if (consbox == null) {
        break missingId;
      }

      id = R.id.consbox2;
      ConstraintLayout consbox2 = rootView.findViewById(id);
      if (consbox2 == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = rootView.findViewById(id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.img_video2;
      ImageView imgVideo2 = rootView.findViewById(id);
      if (imgVideo2 == null) {
        break missingId;
      }

      id = R.id.inbox_video1;
      RelativeLayout inboxVideo1 = rootView.findViewById(id);
      if (inboxVideo1 == null) {
        break missingId;
      }

      id = R.id.inbox_video2;
      RelativeLayout inboxVideo2 = rootView.findViewById(id);
      if (inboxVideo2 == null) {
        break missingId;
      }

      id = R.id.infor;
      TextView infor = rootView.findViewById(id);
      if (infor == null) {
        break missingId;
      }

      id = R.id.mybox1;
      RelativeLayout mybox1 = rootView.findViewById(id);
      if (mybox1 == null) {
        break missingId;
      }

      id = R.id.name_teacher;
      TextView nameTeacher = rootView.findViewById(id);
      if (nameTeacher == null) {
        break missingId;
      }

      id = R.id.recy_video_title;
      TextView recyVideoTitle = rootView.findViewById(id);
      if (recyVideoTitle == null) {
        break missingId;
      }

      id = R.id.recy_video_title2;
      TextView recyVideoTitle2 = rootView.findViewById(id);
      if (recyVideoTitle2 == null) {
        break missingId;
      }

      id = R.id.teacher_head;
      // The result of findViewById is cast to CircleImageView on assignment, so a view of another
      // class here throws ClassCastException rather than reaching the missing-id path.
      CircleImageView teacherHead = rootView.findViewById(id);
      if (teacherHead == null) {
        break missingId;
      }

      id = R.id.totur_guanzhu;
      TextView toturGuanzhu = rootView.findViewById(id);
      if (toturGuanzhu == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so missing ids are reported before a wrong
      // root type; viewfather and the root then hold the same object.
      RelativeLayout viewfather = (RelativeLayout) rootView;

      return new ItemFamosAuthorBinding((RelativeLayout) rootView, boxTeacher, boxVideo, card,
          consbox, consbox2, imgVideo, imgVideo2, inboxVideo1, inboxVideo2, infor, mybox1,
          nameTeacher, recyVideoTitle, recyVideoTitle2, teacherHead, toturGuanzhu, viewfather);
    }
    // Example: with box_teacher through consbox present and consbox2 absent, id equals
    // R.id.consbox2 and the message names consbox2 by its full resource name. Later views such as
    // img_video are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
