/*
 * Gives typed, non-null references to the views of the dialog_device_test layout, among them a
 * CameraX camera preview, an audio wave view, a playing icon, buttons, sections and texts. Callers
 * either call inflate, which creates the layout and passes its root to bind, or call bind on a
 * root they already have. bind resolves each id in a fixed order and either throws for the first
 * one absent or builds the instance through the private constructor, so a binding never exists
 * with a missing view. Field names are the camelCase form of their ids, for example bt_call_qifan2
 * becomes btCallQifan2 and re_1 becomes re1.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syvilix.xaudio.recorder.waveview.AudioWaveView;
import com.syberix.qifan.R;
import com.syberix.qifan.util.myview.voiceview.VoisePlayingIcon;

public final class DialogDeviceTestBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot, so callers reach it as the
     * ViewBinding root rather than as one of the named children.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Only bind fills these fields, after checking each lookup for null. The declared type is what
     * the found view is cast to on assignment, so if the layout puts a different view class under
     * an id, bind fails with ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final AudioWaveView audioWave;

    @NonNull
    public final Button btCallQifan2;

    @NonNull
    public final Button btCallQifan22;

    @NonNull
    public final Button btCameraTestAgain;

    @NonNull
    public final Button btCanListen;

    @NonNull
    public final Button btCannotListen;

    @NonNull
    public final Button btMicroTestAgain;

    @NonNull
    public final Button btTestCameraCan;

    @NonNull
    public final Button btTestCameraCanNot;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imgClose;

    /**
     * This binding only exposes the preview; nothing here connects a camera to it, so that work
     * falls to whoever holds the binding.
     */
    @NonNull
    public final PreviewView previewView;

    @NonNull
    public final RelativeLayout re1;

    @NonNull
    public final RelativeLayout reCameraCompletedIsUseful;

    @NonNull
    public final RelativeLayout reCameraTest;

    @NonNull
    public final RelativeLayout reMicro;

    @NonNull
    public final RelativeLayout reMicroComplete;

    @NonNull
    public final RelativeLayout reMicroCompletedIsUseful;

    @NonNull
    public final RelativeLayout reNetQuality;

    @NonNull
    public final RelativeLayout reStartMicro;

    @NonNull
    public final TextView tv2Content;

    @NonNull
    public final TextView tv3Intro;

    @NonNull
    public final TextView tv3Title;

    @NonNull
    public final TextView tvComlpete;

    @NonNull
    public final TextView tvMicroContent1;

    @NonNull
    public final TextView tvMicroContent2;

    /**
     * Each numbered variant has its own id and its own lookup in bind, so removing any single one
     * from the layout makes bind throw even though its siblings remain.
     */
    @NonNull
    public final TextView tvMicroContent22;

    @NonNull
    public final TextView tvMicroContent222;

    @NonNull
    public final TextView tvMicroContent2222;

    @NonNull
    public final TextView tvMicroRecord;

    @NonNull
    public final TextView tvMicroTitle;

    @NonNull
    public final TextView tvMicroTitle2;

    @NonNull
    public final TextView tvMicroTitle22;

    @NonNull
    public final TextView tvMicroTitle222;

    @NonNull
    public final TextView tvMicroTitle2222;

    @NonNull
    public final TextView tvPlaying;

    @NonNull
    public final TextView tvSwitchCamera;

    /**
     * Typed as plain View, so any view class placed under view_holder passes the lookup without a
     * cast failure.
     */
    @NonNull
    public final View viewHolder;

    /**
     * The field name mirrors the id voise_playint_icon exactly, so renaming the id in the layout
     * renames this field and every use of it.
     */
    @NonNull
    public final VoisePlayingIcon voisePlayintIcon;

    /**
     * Private, so the only way to get an instance is bind, which has already checked every
     * argument for null. Parameters are taken by position, and many share a type, so adding or
     * reordering a view means changing the field, this parameter list, the assignments and the
     * call in bind together and in the same order; swapping two Button or TextView arguments
     * compiles but wires each field to the wrong view.
     */
    private DialogDeviceTestBinding(@NonNull RelativeLayout rootView,
            @NonNull AudioWaveView audioWave, @NonNull Button btCallQifan2,
            @NonNull Button btCallQifan22, @NonNull Button btCameraTestAgain,
            @NonNull Button btCanListen, @NonNull Button btCannotListen,
            @NonNull Button btMicroTestAgain, @NonNull Button btTestCameraCan,
            @NonNull Button btTestCameraCanNot, @NonNull CardView cardView,
            @NonNull ImageView imgClose, @NonNull PreviewView previewView,
            @NonNull RelativeLayout re1, @NonNull RelativeLayout reCameraCompletedIsUseful,
            @NonNull RelativeLayout reCameraTest, @NonNull RelativeLayout reMicro,
            @NonNull RelativeLayout reMicroComplete, @NonNull RelativeLayout reMicroCompletedIsUseful,
            @NonNull RelativeLayout reNetQuality, @NonNull RelativeLayout reStartMicro,
            @NonNull TextView tv2Content, @NonNull TextView tv3Intro, @NonNull TextView tv3Title,
            @NonNull TextView tvComlpete, @NonNull TextView tvMicroContent1,
            @NonNull TextView tvMicroContent2, @NonNull TextView tvMicroContent22,
            @NonNull TextView tvMicroContent222, @NonNull TextView tvMicroContent2222,
            @NonNull TextView tvMicroRecord, @NonNull TextView tvMicroTitle,
            @NonNull TextView tvMicroTitle2, @NonNull TextView tvMicroTitle22,
            @NonNull TextView tvMicroTitle222, @NonNull TextView tvMicroTitle2222,
            @NonNull TextView tvPlaying, @NonNull TextView tvSwitchCamera, @NonNull View viewHolder,
            @NonNull VoisePlayingIcon voisePlayintIcon) {
        // Plain assignments with no copying or checks; each field refers to the same view object
        // that lives in the inflated tree.
        this.rootView = rootView;
        this.audioWave = audioWave;
        this.btCallQifan2 = btCallQifan2;
        this.btCallQifan22 = btCallQifan22;
        this.btCameraTestAgain = btCameraTestAgain;
        this.btCanListen = btCanListen;
        this.btCannotListen = btCannotListen;
        this.btMicroTestAgain = btMicroTestAgain;
        this.btTestCameraCan = btTestCameraCan;
        this.btTestCameraCanNot = btTestCameraCanNot;
        this.cardView = cardView;
        this.imgClose = imgClose;
        this.previewView = previewView;
        this.re1 = re1;
        this.reCameraCompletedIsUseful = reCameraCompletedIsUseful;
        this.reCameraTest = reCameraTest;
        this.reMicro = reMicro;
        this.reMicroComplete = reMicroComplete;
        this.reMicroCompletedIsUseful = reMicroCompletedIsUseful;
        this.reNetQuality = reNetQuality;
        this.reStartMicro = reStartMicro;
        this.tv2Content = tv2Content;
        this.tv3Intro = tv3Intro;
        this.tv3Title = tv3Title;
        this.tvComlpete = tvComlpete;
        this.tvMicroContent1 = tvMicroContent1;
        this.tvMicroContent2 = tvMicroContent2;
        this.tvMicroContent22 = tvMicroContent22;
        this.tvMicroContent222 = tvMicroContent222;
        this.tvMicroContent2222 = tvMicroContent2222;
        this.tvMicroRecord = tvMicroRecord;
        this.tvMicroTitle = tvMicroTitle;
        this.tvMicroTitle2 = tvMicroTitle2;
        this.tvMicroTitle22 = tvMicroTitle22;
        this.tvMicroTitle222 = tvMicroTitle222;
        this.tvMicroTitle2222 = tvMicroTitle2222;
        this.tvPlaying = tvPlaying;
        this.tvSwitchCamera = tvSwitchCamera;
        this.viewHolder = viewHolder;
        this.voisePlayintIcon = voisePlayintIcon;
    }

    /**
     * Returns the very view that was passed to bind, typed as RelativeLayout rather than View, so
     * callers can use it where a RelativeLayout is needed without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater gives the root no LayoutParams from its layout_
     * attributes, so whoever later adds the root to a window or container supplies them.
     */
    @NonNull
    public static DialogDeviceTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeviceTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here lets the inflater resolve the root's layout parameters against it,
        // while false keeps inflate returning the new root instead of parent; bind needs that
        // root. When attachToParent is true, parent must not be null, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.dialog_device_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeviceTestBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported.
        int id;
        // Every failed lookup sets id and jumps past the return to the throw, so the order of
        // these checks decides which id is reported when several are missing. For example, with
        // both card_view and tv_playing absent, the card_view check runs first, the block exits
        // there, and only card_view appears in the message.
        missingId: {
            // findViewById searches rootView itself and all its descendants; if an id occurs more
            // than once in the tree, the first view the search meets is the one bound.
            AudioWaveView audioWave = rootView.findViewById(R.id.audioWave);
            if (audioWave == null) {
                id = R.id.audioWave;
                break missingId;
            }
            Button btCallQifan2 = rootView.findViewById(R.id.bt_call_qifan2);
            if (btCallQifan2 == null) {
                id = R.id.bt_call_qifan2;
                break missingId;
            }
            Button btCallQifan22 = rootView.findViewById(R.id.bt_call_qifan22);
            if (btCallQifan22 == null) {
                id = R.id.bt_call_qifan22;
                break missingId;
            }
            Button btCameraTestAgain = rootView.findViewById(R.id.bt_camera_test_again);
            if (btCameraTestAgain == null) {
                id = R.id.bt_camera_test_again;
                break missingId;
            }
            Button btCanListen = rootView.findViewById(R.id.bt_can_listen);
            if (btCanListen == null) {
                id = R.id.bt_can_listen;
                break missingId;
            }
            Button btCannotListen = rootView.findViewById(R.id.bt_cannot_listen);
            if (btCannotListen == null) {
                id = R.id.bt_cannot_listen;
                break missingId;
            }
            Button btMicroTestAgain = rootView.findViewById(R.id.bt_micro_test_again);
            if (btMicroTestAgain == null) {
                id = R.id.bt_micro_test_again;
                break missingId;
            }
            Button btTestCameraCan = rootView.findViewById(R.id.bt_test_camera_can);
            if (btTestCameraCan == null) {
                id = R.id.bt_test_camera_can;
                break missingId;
            }
            Button btTestCameraCanNot = rootView.findViewById(R.id.bt_test_camera_can_not);
            if (btTestCameraCanNot == null) {
                id = R.id.bt_test_camera_can_not;
                break missingId;
            }
            CardView cardView = rootView.findViewById(R.id.card_view);
            if (cardView == null) {
                id = R.id.card_view;
                break missingId;
            }
            ImageView imgClose = rootView.findViewById(R.id.img_close);
            if (imgClose == null) {
                id = R.id.img_close;
                break missingId;
            }
            PreviewView previewView = rootView.findViewById(R.id.previewView);
            if (previewView == null) {
                id = R.id.previewView;
                break missingId;
            }
            RelativeLayout re1 = rootView.findViewById(R.id.re_1);
            if (re1 == null) {
                id = R.id.re_1;
                break missingId;
            }
            // Longer ids follow the same camelCase rule, so re_camera_completed_is_useful becomes
            // reCameraCompletedIsUseful in the field and constructor parameter.
            RelativeLayout reCameraCompletedIsUseful = rootView.findViewById(R.id.re_camera_completed_is_useful);
            if (reCameraCompletedIsUseful == null) {
                id = R.id.re_camera_completed_is_useful;
                break missingId;
            }
            RelativeLayout reCameraTest = rootView.findViewById(R.id.re_camera_test);
            if (reCameraTest == null) {
                id = R.id.re_camera_test;
                break missingId;
            }
            RelativeLayout reMicro = rootView.findViewById(R.id.re_micro);
            if (reMicro == null) {
                id = R.id.re_micro;
                break missingId;
            }
            RelativeLayout reMicroComplete = rootView.findViewById(R.id.re_micro_complete);
            if (reMicroComplete == null) {
                id = R.id.re_micro_complete;
                break missingId;
            }
            RelativeLayout reMicroCompletedIsUseful = rootView.findViewById(R.id.re_micro_completed_is_useful);
            if (reMicroCompletedIsUseful == null) {
                id = R.id.re_micro_completed_is_useful;
                break missingId;
            }
            RelativeLayout reNetQuality = rootView.findViewById(R.id.re_net_quality);
            if (reNetQuality == null) {
                id = R.id.re_net_quality;
                break missingId;
            }
            RelativeLayout reStartMicro = rootView.findViewById(R.id.re_start_micro);
            if (reStartMicro == null) {
                id = R.id.re_start_micro;
                break missingId;
            }
            // Digits stay where they appear in the id, so tv_2_content becomes tv2Content and
            // tv_3_title becomes tv3Title.
            TextView tv2Content = rootView.findViewById(R.id.tv_2_content);
            if (tv2Content == null) {
                id = R.id.tv_2_content;
                break missingId;
            }
            TextView tv3Intro = rootView.findViewById(R.id.tv_3_intro);
            if (tv3Intro == null) {
                id = R.id.tv_3_intro;
                break missingId;
            }
            TextView tv3Title = rootView.findViewById(R.id.tv_3_title);
            if (tv3Title == null) {
                id = R.id.tv_3_title;
                break missingId;
            }
            TextView tvComlpete = rootView.findViewById(R.id.tv_comlpete);
            if (tvComlpete == null) {
                id = R.id.tv_comlpete;
                break missingId;
            }
            TextView tvMicroContent1 = rootView.findViewById(R.id.tv_micro_content1);
            if (tvMicroContent1 == null) {
                id = R.id.tv_micro_content1;
                break missingId;
            }
            TextView tvMicroContent2 = rootView.findViewById(R.id.tv_micro_content2);
            if (tvMicroContent2 == null) {
                id = R.id.tv_micro_content2;
                break missingId;
            }
            TextView tvMicroContent22 = rootView.findViewById(R.id.tv_micro_content22);
            if (tvMicroContent22 == null) {
                id = R.id.tv_micro_content22;
                break missingId;
            }
            TextView tvMicroContent222 = rootView.findViewById(R.id.tv_micro_content222);
            if (tvMicroContent222 == null) {
                id = R.id.tv_micro_content222;
                break missingId;
            }
            TextView tvMicroContent2222 = rootView.findViewById(R.id.tv_micro_content2222);
            if (tvMicroContent2222 == null) {
                id = R.id.tv_micro_content2222;
                break missingId;
            }
            TextView tvMicroRecord = rootView.findViewById(R.id.tv_micro_record);
            if (tvMicroRecord == null) {
                id = R.id.tv_micro_record;
                break missingId;
            }
            TextView tvMicroTitle = rootView.findViewById(R.id.tv_micro_title);
            if (tvMicroTitle == null) {
                id = R.id.tv_micro_title;
                break missingId;
            }
            TextView tvMicroTitle2 = rootView.findViewById(R.id.tv_micro_title2);
            if (tvMicroTitle2 == null) {
                id = R.id.tv_micro_title2;
                break missingId;
            }
            TextView tvMicroTitle22 = rootView.findViewById(R.id.tv_micro_title22);
            if (tvMicroTitle22 == null) {
                id = R.id.tv_micro_title22;
                break missingId;
            }
            TextView tvMicroTitle222 = rootView.findViewById(R.id.tv_micro_title222);
            if (tvMicroTitle222 == null) {
                id = R.id.tv_micro_title222;
                break missingId;
            }
            TextView tvMicroTitle2222 = rootView.findViewById(R.id.tv_micro_title2222);
            if (tvMicroTitle2222 == null) {
                id = R.id.tv_micro_title2222;
                break missingId;
            }
            TextView tvPlaying = rootView.findViewById(R.id.tv_playing);
            if (tvPlaying == null) {
                id = R.id.tv_playing;
                break missingId;
            }
            TextView tvSwitchCamera = rootView.findViewById(R.id.tv_switch_camera);
            if (tvSwitchCamera == null) {
                id = R.id.tv_switch_camera;
                break missingId;
            }
            View viewHolder = rootView.findViewById(R.id.view_holder);
            if (viewHolder == null) {
                id = R.id.view_holder;
                break missingId;
            }
            // This is the last check; reaching the return below means every earlier lookup found a
            // view.
            VoisePlayingIcon voisePlayintIcon = rootView.findViewById(R.id.voise_playint_icon);
            if (voisePlayintIcon == null) {
                id = R.id.voise_playint_icon;
                break missingId;
            }
            // The rootView cast needs the outer view to be a RelativeLayout, or ClassCastException
            // is thrown here rather than the missing-view error. The argument order must match the
            // constructor parameter by parameter, as no names tie them together.
            return new DialogDeviceTestBinding((RelativeLayout) rootView, audioWave, btCallQifan2,
                    btCallQifan22, btCameraTestAgain, btCanListen, btCannotListen, btMicroTestAgain,
                    btTestCameraCan, btTestCameraCanNot, cardView, imgClose, previewView, re1,
                    reCameraCompletedIsUseful, reCameraTest, reMicro, reMicroComplete,
                    reMicroCompletedIsUseful, reNetQuality, reStartMicro, tv2Content, tv3Intro,
                    tv3Title, tvComlpete, tvMicroContent1, tvMicroContent2, tvMicroContent22,
                    tvMicroContent222, tvMicroContent2222, tvMicroRecord, tvMicroTitle,
                    tvMicroTitle2, tvMicroTitle22, tvMicroTitle222, tvMicroTitle2222, tvPlaying,
                    tvSwitchCamera, viewHolder, voisePlayintIcon);
        }
        // Reached only by a break from the block above. getResourceName turns the numeric id into
        // a readable name, so the message reads like Missing required view with ID:
        // package:id/tv_playing instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
