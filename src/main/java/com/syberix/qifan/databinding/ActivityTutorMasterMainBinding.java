/*
 * Binds the activity_tutor_master_main layout to typed, final fields so callers can reach its
 * views without their own lookups. Both inflate overloads end in bind, and bind can also be called
 * on a root that is already inflated. bind resolves fourteen child views by ID and passes them,
 * with the root, to the private constructor. The object holds only these references, and the root
 * must be a RelativeLayout because bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTutorMasterMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout box2;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final View fengge;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgIntroUpdown;

  /**
   * Typed as the library's CircleImageView, so the layout must declare that class, or a subclass,
   * at img_master_head; any other class makes bind fail with a ClassCastException.
   */
  @NonNull
  public final CircleImageView imgMasterHead;

  @NonNull
  public final RelativeLayout inbox1;

  @NonNull
  public final RelativeLayout inbox2;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDashijianjie;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, and only after every reference has been checked as
   * non-null.
   */
  private ActivityTutorMasterMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout box2, @NonNull RelativeLayout boxhead, @NonNull View fengge,
      @NonNull TextView follow, @NonNull ImageView imgBack, @NonNull ImageView imgBackground,
      @NonNull ImageView imgIntroUpdown, @NonNull CircleImageView imgMasterHead,
      @NonNull RelativeLayout inbox1, @NonNull RelativeLayout inbox2, @NonNull RecyclerView recycle,
      @NonNull TextView tvContent, @NonNull TextView tvDashijianjie, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.box2 = box2;
    this.boxhead = boxhead;
    this.fengge = fengge;
    this.follow = follow;
    this.imgBack = imgBack;
    this.imgBackground = imgBackground;
    this.imgIntroUpdown = imgIntroUpdown;
    this.imgMasterHead = imgMasterHead;
    this.inbox1 = inbox1;
    this.inbox2 = inbox2;
    this.recycle = recycle;
    this.tvContent = tvContent;
    this.tvDashijianjie = tvDashijianjie;
    this.tvName = tvName;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the view to place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorMasterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorMasterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because then it would return the parent instead of
    // the layout root, and bind needs the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_tutor_master_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorMasterMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the error path, with id still holding the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.box2;
      RelativeLayout box2 = rootView.findViewById(id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.fengge;
      View fengge = rootView.findViewById(id);
      if (fengge == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_intro_updown;
      ImageView imgIntroUpdown = rootView.findViewById(id);
      if (imgIntroUpdown == null) {
        break missingId;
      }

      id = R.id.img_master_head;
      CircleImageView imgMasterHead = rootView.findViewById(id);
      if (imgMasterHead == null) {
        break missingId;
      }

      id = R.id.inbox1;
      RelativeLayout inbox1 = rootView.findViewById(id);
      if (inbox1 == null) {
        break missingId;
      }

      id = R.id.inbox2;
      RelativeLayout inbox2 = rootView.findViewById(id);
      if (inbox2 == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dashijianjie;
      TextView tvDashijianjie = rootView.findViewById(id);
      if (tvDashijianjie == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a RelativeLayout; a root of any other type
      // throws a ClassCastException here.
      return new ActivityTutorMasterMainBinding((RelativeLayout) rootView, box2, boxhead, fengge,
          follow, imgBack, imgBackground, imgIntroUpdown, imgMasterHead, inbox1, inbox2, recycle,
          tvContent, tvDashijianjie, tvName);
    }
    // Turns the numeric ID into its full resource name, such as com.syberix.qifan:id/tv_name, so
    // the message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
