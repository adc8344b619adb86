/*
 * Collects the twelve child views of the videolayout_123_layout resource, including two
 * ConstraintLayout guidelines, into final fields for direct access. inflate adds the layout into a
 * caller-supplied parent and binds against that parent; bind can also be called on any tree that
 * already holds these IDs. bind looks the IDs up in alphabetical order of their names. It stops at
 * the first absent one with a NullPointerException naming it, so a constructed binding always has
 * every field set.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.SquareImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.syberix.qifan.R;

import java.util.Objects;

public final class Videolayout123LayoutBinding implements ViewBinding {
    /**
     * The search root: the parent given to inflate, or the view given to bind. getRoot hands back
     * this view rather than a single inflated child.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout flNoVideo;

    /**
     * Guidelines are required like every other view, so a layout that drops guideline1 or
     * guideline2 makes bind throw even though they draw nothing.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final SquareImageView imgAvatar;

    @NonNull
    public final ImageView imgFullScreen;

    @NonNull
    public final ImageView imgVoiceAvator2;

    @NonNull
    public final ProgressBar pbAudio;

    @NonNull
    public final ConstraintLayout reVoiceAvator;

    @NonNull
    public final TXCloudVideoView trtcTcCloudView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserRole;

    private Videolayout123LayoutBinding(@NonNull View rootView, @NonNull FrameLayout flNoVideo,
            @NonNull Guideline guideline1, @NonNull Guideline guideline2,
            @NonNull SquareImageView imgAvatar, @NonNull ImageView imgFullScreen,
            @NonNull ImageView imgVoiceAvator2, @NonNull ProgressBar pbAudio,
            @NonNull ConstraintLayout reVoiceAvator, @NonNull TXCloudVideoView trtcTcCloudView,
            @NonNull TextView tvName, @NonNull TextView tvUserName, @NonNull TextView tvUserRole) {
        this.rootView = rootView;
        this.flNoVideo = flNoVideo;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.imgAvatar = imgAvatar;
        this.imgFullScreen = imgFullScreen;
        this.imgVoiceAvator2 = imgVoiceAvator2;
        this.pbAudio = pbAudio;
        this.reVoiceAvator = reVoiceAvator;
        this.trtcTcCloudView = trtcTcCloudView;
        this.tvName = tvName;
        this.tvUserName = tvUserName;
        this.tvUserRole = tvUserRole;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static Videolayout123LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected at once with the message "parent"; this layout is inflated
        // only into an existing container.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root attaches the new views to parent, so they
        // are already in the hierarchy when bind runs.
        inflater.inflate(R.layout.videolayout_123_layout, parent);
        // bind searches from parent, so a matching ID anywhere under parent counts, including in
        // siblings of the newly added views.
        return bind(parent);
    }

    @NonNull
    public static Videolayout123LayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id first and then searches, so when a lookup returns null the break
        // leaves id pointing at the view that was not found.
        missingId: {
            id = R.id.fl_no_video;
            FrameLayout flNoVideo = rootView.findViewById(id);
            if (flNoVideo == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = rootView.findViewById(id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = rootView.findViewById(id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            SquareImageView imgAvatar = rootView.findViewById(id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.img_full_screen;
            ImageView imgFullScreen = rootView.findViewById(id);
            if (imgFullScreen == null) {
                break missingId;
            }

            id = R.id.img_voice_avator2;
            ImageView imgVoiceAvator2 = rootView.findViewById(id);
            if (imgVoiceAvator2 == null) {
                break missingId;
            }

            id = R.id.pb_audio;
            ProgressBar pbAudio = rootView.findViewById(id);
            if (pbAudio == null) {
                break missingId;
            }

            id = R.id.re_voice_avator;
            ConstraintLayout reVoiceAvator = rootView.findViewById(id);
            if (reVoiceAvator == null) {
                break missingId;
            }

            id = R.id.trtc_tc_cloud_view;
            TXCloudVideoView trtcTcCloudView = rootView.findViewById(id);
            if (trtcTcCloudView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_role;
            TextView tvUserRole = rootView.findViewById(id);
            if (tvUserRole == null) {
                break missingId;
            }

            // Reached only after all twelve lookups returned non-null, so none of the @NonNull
            // fields can be null.
            return new Videolayout123LayoutBinding(rootView, flNoVideo, guideline1, guideline2,
                    imgAvatar, imgFullScreen, imgVoiceAvator2, pbAudio, reVoiceAvator,
                    trtcTcCloudView, tvName, tvUserName, tvUserRole);
        }
        // The error names only the first missing ID in lookup order. For example, if
        // img_full_screen and tv_name are both gone, only img_full_screen appears, and the message
        // reads "Missing required view with ID: " followed by its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
