/*
 * Binds the activity_trtc_exam_room_test layout to typed fields, one for each required child view.
 * Inflation and binding follow the same path as the tablet exam room binding: inflate builds the
 * view tree and bind finds each view by ID in a fixed order, then calls the private constructor.
 * If any view is absent, bind throws a NullPointerException that names the missing ID, so callers
 * never see an instance with null fields. This layout adds a KjCountDownView, a volume
 * ProgressBar, a second Guideline and a separate bottom bar under re_bottom_view_test_exam. The
 * tablet layout's examinee list container, content text and network quality labels are not part of
 * it.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.ui.kj.trtc_exam_room.KjCountDownView;
import com.syberix.qifan.ui.kj.trtc_exam_room.XTRTCVideoLayoutManager;

public final class ActivityTrtcExamRoomTestBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, returned by getRoot; the other fields all point into its subtree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottom;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group groupInviting;

  @NonNull
  public final ImageView imgCloseLive;

  @NonNull
  public final ImageView imgExamineeList;

  @NonNull
  public final ImageView imgHideKg;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final ImageView imgSwitchCamera;

  @NonNull
  public final ImageView imgTestKg;

  /**
   * The app's KjCountDownView; the view under the kjCountDownView ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final KjCountDownView kjCountDownView;

  @NonNull
  public final LinearLayout llImgContainer;

  @NonNull
  public final RelativeLayout reBottomView;

  @NonNull
  public final RelativeLayout reBottomViewTestExam;

  @NonNull
  public final RelativeLayout reCoverCountDown;

  @NonNull
  public final RelativeLayout reTopBar;

  /**
   * A second Guideline alongside bottom; both are ConstraintLayout guides and have no size or
   * drawing of their own.
   */
  @NonNull
  public final Guideline topGuideLine;

  /**
   * The view under trtc_layout_manager must be an XTRTCVideoLayoutManager or a subclass, since
   * bind assigns the findViewById result to this type.
   */
  @NonNull
  public final XTRTCVideoLayoutManager trtcLayoutManager;

  @NonNull
  public final TextView tvCoverCountDown;

  @NonNull
  public final TextView tvEndExaminee;

  @NonNull
  public final TextView tvInvitingTag;

  @NonNull
  public final TextView tvLoadingExaminee;

  @NonNull
  public final TextView tvNextEaxminee;

  @NonNull
  public final TextView tvTestKg;

  /**
   * A standard ProgressBar, so values set on it are limited by its own min and max.
   */
  @NonNull
  public final ProgressBar volumeProgress;

  /**
   * Only bind calls this. The argument order follows the lookup order in bind, and every view is
   * stored unchanged in its final field.
   */
  private ActivityTrtcExamRoomTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull Group groupInviting, @NonNull ImageView imgCloseLive,
      @NonNull ImageView imgExamineeList, @NonNull ImageView imgHideKg, @NonNull ImageView imgMute,
      @NonNull ImageView imgSwitchCamera, @NonNull ImageView imgTestKg,
      @NonNull KjCountDownView kjCountDownView, @NonNull LinearLayout llImgContainer,
      @NonNull RelativeLayout reBottomView, @NonNull RelativeLayout reBottomViewTestExam,
      @NonNull RelativeLayout reCoverCountDown, @NonNull RelativeLayout reTopBar,
      @NonNull Guideline topGuideLine, @NonNull XTRTCVideoLayoutManager trtcLayoutManager,
      @NonNull TextView tvCoverCountDown, @NonNull TextView tvEndExaminee,
      @NonNull TextView tvInvitingTag, @NonNull TextView tvLoadingExaminee,
      @NonNull TextView tvNextEaxminee, @NonNull TextView tvTestKg,
      @NonNull ProgressBar volumeProgress) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.groupInviting = groupInviting;
    this.imgCloseLive = imgCloseLive;
    this.imgExamineeList = imgExamineeList;
    this.imgHideKg = imgHideKg;
    this.imgMute = imgMute;
    this.imgSwitchCamera = imgSwitchCamera;
    this.imgTestKg = imgTestKg;
    this.kjCountDownView = kjCountDownView;
    this.llImgContainer = llImgContainer;
    this.reBottomView = reBottomView;
    this.reBottomViewTestExam = reBottomViewTestExam;
    this.reCoverCountDown = reCoverCountDown;
    this.reTopBar = reTopBar;
    this.topGuideLine = topGuideLine;
    this.trtcLayoutManager = trtcLayoutManager;
    this.tvCoverCountDown = tvCoverCountDown;
    this.tvEndExaminee = tvEndExaminee;
    this.tvInvitingTag = tvInvitingTag;
    this.tvLoadingExaminee = tvLoadingExaminee;
    this.tvNextEaxminee = tvNextEaxminee;
    this.tvTestKg = tvTestKg;
    this.volumeProgress = volumeProgress;
  }

  /**
   * Satisfies ViewBinding by returning the root stored at construction, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout_ attributes have no parent LayoutParams to be read
   * into until the view is attached somewhere.
   */
  @NonNull
  public static ActivityTrtcExamRoomTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrtcExamRoomTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation: the parent only supplies LayoutParams, and the returned
    // view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_trtc_exam_room_test, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws even though the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose subtree holds every required ID, and throws
   * on the first one missing.
   */
  @NonNull
  public static ActivityTrtcExamRoomTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to one shared error path. Because id is set just
    // before each lookup, it names the view that failed.
    missingId: {
      // Order matters for the message only. If img_test_kg and volume_progress are both missing,
      // img_test_kg is checked first, so only it is named.
      id = R.id.bottom;
      Guideline bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.group_inviting;
      Group groupInviting = rootView.findViewById(id);
      if (groupInviting == null) {
        break missingId;
      }

      id = R.id.img_close_live;
      ImageView imgCloseLive = rootView.findViewById(id);
      if (imgCloseLive == null) {
        break missingId;
      }

      id = R.id.img_examinee_list;
      ImageView imgExamineeList = rootView.findViewById(id);
      if (imgExamineeList == null) {
        break missingId;
      }

      id = R.id.img_hide_kg;
      ImageView imgHideKg = rootView.findViewById(id);
      if (imgHideKg == null) {
        break missingId;
      }

      id = R.id.img_mute;
      ImageView imgMute = rootView.findViewById(id);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.img_switch_camera;
      ImageView imgSwitchCamera = rootView.findViewById(id);
      if (imgSwitchCamera == null) {
        break missingId;
      }

      id = R.id.img_test_kg;
      ImageView imgTestKg = rootView.findViewById(id);
      if (imgTestKg == null) {
        break missingId;
      }

      id = R.id.kjCountDownView;
      KjCountDownView kjCountDownView = rootView.findViewById(id);
      if (kjCountDownView == null) {
        break missingId;
      }

      id = R.id.ll_img_container;
      LinearLayout llImgContainer = rootView.findViewById(id);
      if (llImgContainer == null) {
        break missingId;
      }

      id = R.id.re_bottom_view;
      RelativeLayout reBottomView = rootView.findViewById(id);
      if (reBottomView == null) {
        break missingId;
      }

      id = R.id.re_bottom_view_test_exam;
      RelativeLayout reBottomViewTestExam = rootView.findViewById(id);
      if (reBottomViewTestExam == null) {
        break missingId;
      }

      id = R.id.re_cover_count_down;
      RelativeLayout reCoverCountDown = rootView.findViewById(id);
      if (reCoverCountDown == null) {
        break missingId;
      }

      id = R.id.re_top_bar;
      RelativeLayout reTopBar = rootView.findViewById(id);
      if (reTopBar == null) {
        break missingId;
      }

      id = R.id.top_guide_line;
      Guideline topGuideLine = rootView.findViewById(id);
      if (topGuideLine == null) {
        break missingId;
      }

      id = R.id.trtc_layout_manager;
      XTRTCVideoLayoutManager trtcLayoutManager = rootView.findViewById(id);
      if (trtcLayoutManager == null) {
        break missingId;
      }

      id = R.id.tv_cover_count_down;
      TextView tvCoverCountDown = rootView.findViewById(id);
      if (tvCoverCountDown == null) {
        break missingId;
      }

      id = R.id.tv_end_examinee;
      TextView tvEndExaminee = rootView.findViewById(id);
      if (tvEndExaminee == null) {
        break missingId;
      }

      id = R.id.tv_inviting_tag;
      TextView tvInvitingTag = rootView.findViewById(id);
      if (tvInvitingTag == null) {
        break missingId;
      }

      id = R.id.tv_loading_examinee;
      TextView tvLoadingExaminee = rootView.findViewById(id);
      if (tvLoadingExaminee == null) {
        break missingId;
      }

      id = R.id.tv_next_eaxminee;
      TextView tvNextEaxminee = rootView.findViewById(id);
      if (tvNextEaxminee == null) {
        break missingId;
      }

      id = R.id.tv_test_kg;
      TextView tvTestKg = rootView.findViewById(id);
      if (tvTestKg == null) {
        break missingId;
      }

      id = R.id.volume_progress;
      ProgressBar volumeProgress = rootView.findViewById(id);
      if (volumeProgress == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; a root of any class other than ConstraintLayout
      // fails this cast with ClassCastException.
      return new ActivityTrtcExamRoomTestBinding((ConstraintLayout) rootView, bottom, groupInviting,
          imgCloseLive, imgExamineeList, imgHideKg, imgMute, imgSwitchCamera, imgTestKg,
          kjCountDownView, llImgContainer, reBottomView, reBottomViewTestExam, reCoverCountDown,
          reTopBar, topGuideLine, trtcLayoutManager, tvCoverCountDown, tvEndExaminee, tvInvitingTag,
          tvLoadingExaminee, tvNextEaxminee, tvTestKg, volumeProgress);
    }
    // Converts the failing integer ID into its full resource name so the message is readable. A
    // number with no resource entry makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, which keeps every public field of a returned binding
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
