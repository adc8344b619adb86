/*
 * Finds the eight child views of the videocall_item_kj_user_layout resource and keeps them in
 * final fields, so callers reach them without searching again. A caller either hands an existing
 * view tree to bind, or calls inflate, which adds the layout's views into a given parent and then
 * binds against that parent. bind checks each required ID in alphabetical order of the ID names.
 * On the first ID it cannot find, it throws a NullPointerException naming that resource, so a
 * binding object exists only when every lookup succeeded.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.SquareImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;
import com.syberix.qifan.ui.kj.trtc_exam_room.KjCountDownView;

import java.util.Objects;

public final class VideocallItemKjUserLayoutBinding implements ViewBinding {
    /**
     * Holds the view that was searched: the parent passed to inflate, or the view given to bind.
     * It is not necessarily a view inflated from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout flNoVideo;

    @NonNull
    public final FunButton funbtClose;

    @NonNull
    public final SquareImageView imgAvatar;

    @NonNull
    public final KjCountDownView kjCountDownView;

    @NonNull
    public final ProgressBar pbAudio;

    @NonNull
    public final TXCloudVideoView trtcTcCloudView;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserRole;

    private VideocallItemKjUserLayoutBinding(@NonNull View rootView, @NonNull FrameLayout flNoVideo,
            @NonNull FunButton funbtClose, @NonNull SquareImageView imgAvatar,
            @NonNull KjCountDownView kjCountDownView, @NonNull ProgressBar pbAudio,
            @NonNull TXCloudVideoView trtcTcCloudView, @NonNull TextView tvUserName,
            @NonNull TextView tvUserRole) {
        this.rootView = rootView;
        this.flNoVideo = flNoVideo;
        this.funbtClose = funbtClose;
        this.imgAvatar = imgAvatar;
        this.kjCountDownView = kjCountDownView;
        this.pbAudio = pbAudio;
        this.trtcTcCloudView = trtcTcCloudView;
        this.tvUserName = tvUserName;
        this.tvUserRole = tvUserRole;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideocallItemKjUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with a NullPointerException whose message is "parent", before
        // anything is inflated, because the layout goes straight into the parent.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root and no attach flag, LayoutInflater adds the inflated views to
        // parent at once. The returned view is not kept, because bind searches parent itself.
        inflater.inflate(R.layout.videocall_item_kj_user_layout, parent);
        // Because parent is the search root, findViewById also looks through parent's other
        // children and returns the first match it meets.
        return bind(parent);
    }

    @NonNull
    public static VideocallItemKjUserLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump past the constructor to the error path
        // with id still holding the ID just searched. Each id assignment must stay before its
        // findViewById, or the message would name the wrong view.
        missingId: {
            id = R.id.fl_no_video;
            FrameLayout flNoVideo = rootView.findViewById(id);
            if (flNoVideo == null) {
                break missingId;
            }

            id = R.id.funbt_close;
            FunButton funbtClose = rootView.findViewById(id);
            if (funbtClose == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            SquareImageView imgAvatar = rootView.findViewById(id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.kjCountDownView;
            KjCountDownView kjCountDownView = rootView.findViewById(id);
            if (kjCountDownView == null) {
                break missingId;
            }

            id = R.id.pb_audio;
            ProgressBar pbAudio = rootView.findViewById(id);
            if (pbAudio == null) {
                break missingId;
            }

            id = R.id.trtc_tc_cloud_view;
            TXCloudVideoView trtcTcCloudView = rootView.findViewById(id);
            if (trtcTcCloudView == null) {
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

            return new VideocallItemKjUserLayoutBinding(rootView, flNoVideo, funbtClose, imgAvatar,
                    kjCountDownView, pbAudio, trtcTcCloudView, tvUserName, tvUserRole);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name. Only the
        // first missing view is reported: if both fl_no_video and pb_audio are absent, the message
        // names fl_no_video.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
