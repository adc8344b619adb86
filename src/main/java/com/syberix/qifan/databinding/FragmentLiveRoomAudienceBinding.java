/*
 * Gives typed, non-null handles to the views of the fragment_live_room_audience layout, whose root
 * must be a ConstraintLayout. The views include guidelines, toolbars, chat, gift, like and danmaku
 * layers, an anchor video view and three link-mic video views. inflate creates the tree and passes
 * it to bind. bind looks up thirty-one views by ID in a fixed order, casts the root into a
 * thirty-second field, and either builds the holder or throws, naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.tuikit.live.component.bottombar.BottomToolBarLayout;
import com.tencent.qcloud.tim.tuikit.live.component.gift.imp.GiftAnimatorLayout;
import com.tencent.qcloud.tim.tuikit.live.component.like.HeartLayout;
import com.tencent.qcloud.tim.tuikit.live.component.message.ChatLayout;
import com.tencent.qcloud.tim.tuikit.live.component.topbar.TopToolBarLayout;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget.LiveAnchorOfflineView;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget.LiveVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * All thirty-two public fields are final and set only by the private constructor, which only bind
 * calls, so every returned instance is fully populated.
 */
public final class FragmentLiveRoomAudienceBinding implements ViewBinding {
    /**
     * Backing value for getRoot; it is the same object as the public root field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines are invisible ConstraintLayout helpers, yet bind requires them like any other
     * view, so removing one from the layout makes bind throw.
     */
    @NonNull
    public final Guideline glHorizontal;

    @NonNull
    public final Guideline glVertical;

    @NonNull
    public final HeartLayout heartLayout;

    @NonNull
    public final CircleImageView imgArthorAvator;

    @NonNull
    public final ImageView imgAvatorTag;

    @NonNull
    public final ImageView imgClassNum;

    @NonNull
    public final ImageView imgCloseLive;

    @NonNull
    public final ImageView imgLinkmTag;

    @NonNull
    public final ImageView imgSwitchOrientation;

    @NonNull
    public final ImageView imgSwitchOrientation2;

    @NonNull
    public final ImageView ivPkLayer;

    @NonNull
    public final LiveAnchorOfflineView layoutAnchorOffline;

    @NonNull
    public final BottomToolBarLayout layoutBottomToolbar;

    @NonNull
    public final ChatLayout layoutChat;

    @NonNull
    public final RelativeLayout layoutPkContainer;

    @NonNull
    public final TopToolBarLayout layoutTopToolbar;

    @NonNull
    public final GiftAnimatorLayout lottieAnimatorLayout;

    @NonNull
    public final RelativeLayout reClassNum;

    @NonNull
    public final RelativeLayout reCountdown;

    @NonNull
    public final RelativeLayout reShowLinkm;

    @NonNull
    public final Button reportUser;

    /**
     * Same object as rootView. bind fills it by casting the root instead of looking it up, so its
     * absence can never be the reported missing view.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView stateTips;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvCountdownTime;

    @NonNull
    public final TextView tvLinkm;

    @NonNull
    public final TextView tvOnlineNum;

    /**
     * The anchor view is typed differently from the three link-mic views below. If the layout
     * declared another class at this ID, the typed assignment in bind would throw
     * ClassCastException rather than report a missing view.
     */
    @NonNull
    public final TXCloudVideoView videoViewAnchor;

    /**
     * The three link-mic views share one type and are told apart only by their _1, _2 and _3 IDs,
     * so swapping those IDs in the layout would swap the fields with no error.
     */
    @NonNull
    public final LiveVideoView videoViewLinkMic1;

    @NonNull
    public final LiveVideoView videoViewLinkMic2;

    @NonNull
    public final LiveVideoView videoViewLinkMic3;

    @NonNull
    public final DanmakuView viewDanmaku;

    /**
     * Thirty-three parameters, many of the same type, so the order must match the call in bind
     * exactly; a transposed pair of ImageViews or TextViews would compile and silently bind the
     * wrong views.
     */
    private FragmentLiveRoomAudienceBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glHorizontal, @NonNull Guideline glVertical, @NonNull HeartLayout heartLayout,
            @NonNull CircleImageView imgArthorAvator, @NonNull ImageView imgAvatorTag, @NonNull ImageView imgClassNum,
            @NonNull ImageView imgCloseLive, @NonNull ImageView imgLinkmTag, @NonNull ImageView imgSwitchOrientation,
            @NonNull ImageView imgSwitchOrientation2, @NonNull ImageView ivPkLayer,
            @NonNull LiveAnchorOfflineView layoutAnchorOffline, @NonNull BottomToolBarLayout layoutBottomToolbar,
            @NonNull ChatLayout layoutChat, @NonNull RelativeLayout layoutPkContainer,
            @NonNull TopToolBarLayout layoutTopToolbar, @NonNull GiftAnimatorLayout lottieAnimatorLayout,
            @NonNull RelativeLayout reClassNum, @NonNull RelativeLayout reCountdown,
            @NonNull RelativeLayout reShowLinkm, @NonNull Button reportUser,
            @NonNull ConstraintLayout root, @NonNull TextView stateTips, @NonNull TextView tvCountdown,
            @NonNull TextView tvCountdownTime, @NonNull TextView tvLinkm, @NonNull TextView tvOnlineNum,
            @NonNull TXCloudVideoView videoViewAnchor, @NonNull LiveVideoView videoViewLinkMic1,
            @NonNull LiveVideoView videoViewLinkMic2, @NonNull LiveVideoView videoViewLinkMic3,
            @NonNull DanmakuView viewDanmaku) {
        this.rootView = rootView;
        this.glHorizontal = glHorizontal;
        this.glVertical = glVertical;
        this.heartLayout = heartLayout;
        this.imgArthorAvator = imgArthorAvator;
        this.imgAvatorTag = imgAvatorTag;
        this.imgClassNum = imgClassNum;
        this.imgCloseLive = imgCloseLive;
        this.imgLinkmTag = imgLinkmTag;
        this.imgSwitchOrientation = imgSwitchOrientation;
        this.imgSwitchOrientation2 = imgSwitchOrientation2;
        this.ivPkLayer = ivPkLayer;
        this.layoutAnchorOffline = layoutAnchorOffline;
        this.layoutBottomToolbar = layoutBottomToolbar;
        this.layoutChat = layoutChat;
        this.layoutPkContainer = layoutPkContainer;
        this.layoutTopToolbar = layoutTopToolbar;
        this.lottieAnimatorLayout = lottieAnimatorLayout;
        this.reClassNum = reClassNum;
        this.reCountdown = reCountdown;
        this.reShowLinkm = reShowLinkm;
        this.reportUser = reportUser;
        this.root = root;
        this.stateTips = stateTips;
        this.tvCountdown = tvCountdown;
        this.tvCountdownTime = tvCountdownTime;
        this.tvLinkm = tvLinkm;
        this.tvOnlineNum = tvOnlineNum;
        this.videoViewAnchor = videoViewAnchor;
        this.videoViewLinkMic1 = videoViewLinkMic1;
        this.videoViewLinkMic2 = videoViewLinkMic2;
        this.videoViewLinkMic3 = videoViewLinkMic3;
        this.viewDanmaku = viewDanmaku;
    }

    /**
     * Narrows the View return type declared by ViewBinding to ConstraintLayout, matching the cast
     * performed in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root has no container-derived LayoutParams and is attached
     * nowhere until the caller adds it.
     */
    @NonNull
    public static FragmentLiveRoomAudienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveRoomAudienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root itself, which bind
        // casts. parent is still passed so the root gets LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.fragment_live_room_audience, parent, false);
        // Attaching manually after inflation keeps the return value unchanged; parent must be
        // non-null when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree already inflated from this layout; rootView is searched along with its
     * descendants, and each typed assignment fails with ClassCastException if the found view has a
     * different class.
     */
    @NonNull
    public static FragmentLiveRoomAudienceBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block so its resource name can be reported.
        int id;
        // id tracks the lookup in progress, so the first absent view in this order is the one
        // reported: with both layout_chat and tv_linkm missing, the message names layout_chat.
        missingId: {
            // Each lookup stores its ID before calling findViewById, so that a null result leaves
            // the right ID behind for the error message.
            id = R.id.gl_horizontal;
            Guideline glHorizontal = rootView.findViewById(id);
            if (glHorizontal == null) {
                break missingId;
            }

            id = R.id.gl_vertical;
            Guideline glVertical = rootView.findViewById(id);
            if (glVertical == null) {
                break missingId;
            }

            id = R.id.heart_layout;
            HeartLayout heartLayout = rootView.findViewById(id);
            if (heartLayout == null) {
                break missingId;
            }

            id = R.id.img_arthor_avator;
            CircleImageView imgArthorAvator = rootView.findViewById(id);
            if (imgArthorAvator == null) {
                break missingId;
            }

            id = R.id.img_avator_tag;
            ImageView imgAvatorTag = rootView.findViewById(id);
            if (imgAvatorTag == null) {
                break missingId;
            }

            id = R.id.img_class_num;
            ImageView imgClassNum = rootView.findViewById(id);
            if (imgClassNum == null) {
                break missingId;
            }

            id = R.id.img_close_live;
            ImageView imgCloseLive = rootView.findViewById(id);
            if (imgCloseLive == null) {
                break missingId;
            }

            id = R.id.img_linkm_tag;
            ImageView imgLinkmTag = rootView.findViewById(id);
            if (imgLinkmTag == null) {
                break missingId;
            }

            id = R.id.img_switch_orientation;
            ImageView imgSwitchOrientation = rootView.findViewById(id);
            if (imgSwitchOrientation == null) {
                break missingId;
            }

            id = R.id.img_switch_orientation2;
            ImageView imgSwitchOrientation2 = rootView.findViewById(id);
            if (imgSwitchOrientation2 == null) {
                break missingId;
            }

            id = R.id.iv_pk_layer;
            ImageView ivPkLayer = rootView.findViewById(id);
            if (ivPkLayer == null) {
                break missingId;
            }

            id = R.id.layout_anchor_offline;
            LiveAnchorOfflineView layoutAnchorOffline = rootView.findViewById(id);
            if (layoutAnchorOffline == null) {
                break missingId;
            }

            id = R.id.layout_bottom_toolbar;
            BottomToolBarLayout layoutBottomToolbar = rootView.findViewById(id);
            if (layoutBottomToolbar == null) {
                break missingId;
            }

            id = R.id.layout_chat;
            ChatLayout layoutChat = rootView.findViewById(id);
            if (layoutChat == null) {
                break missingId;
            }

            id = R.id.layout_pk_container;
            RelativeLayout layoutPkContainer = rootView.findViewById(id);
            if (layoutPkContainer == null) {
                break missingId;
            }

            id = R.id.layout_top_toolbar;
            TopToolBarLayout layoutTopToolbar = rootView.findViewById(id);
            if (layoutTopToolbar == null) {
                break missingId;
            }

            id = R.id.lottie_animator_layout;
            GiftAnimatorLayout lottieAnimatorLayout = rootView.findViewById(id);
            if (lottieAnimatorLayout == null) {
                break missingId;
            }

            id = R.id.re_class_num;
            RelativeLayout reClassNum = rootView.findViewById(id);
            if (reClassNum == null) {
                break missingId;
            }

            id = R.id.re_countdown;
            RelativeLayout reCountdown = rootView.findViewById(id);
            if (reCountdown == null) {
                break missingId;
            }

            id = R.id.re_show_linkm;
            RelativeLayout reShowLinkm = rootView.findViewById(id);
            if (reShowLinkm == null) {
                break missingId;
            }

            id = R.id.report_user;
            Button reportUser = rootView.findViewById(id);
            if (reportUser == null) {
                break missingId;
            }

            // The root is cast rather than looked up, after the first twenty-one lookups have
            // passed. A root of another type therefore throws ClassCastException here, not a
            // missing-view exception, and id keeps the last looked-up value.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // Lookups resume after the cast; id is reassigned before each one, so the cast cannot
            // cause a wrong ID to be reported.
            id = R.id.state_tips;
            TextView stateTips = rootView.findViewById(id);
            if (stateTips == null) {
                break missingId;
            }

            id = R.id.tv_countdown;
            TextView tvCountdown = rootView.findViewById(id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.tv_countdown_time;
            TextView tvCountdownTime = rootView.findViewById(id);
            if (tvCountdownTime == null) {
                break missingId;
            }

            id = R.id.tv_linkm;
            TextView tvLinkm = rootView.findViewById(id);
            if (tvLinkm == null) {
                break missingId;
            }

            id = R.id.tv_online_num;
            TextView tvOnlineNum = rootView.findViewById(id);
            if (tvOnlineNum == null) {
                break missingId;
            }

            id = R.id.video_view_anchor;
            TXCloudVideoView videoViewAnchor = rootView.findViewById(id);
            if (videoViewAnchor == null) {
                break missingId;
            }

            id = R.id.video_view_link_mic_1;
            LiveVideoView videoViewLinkMic1 = rootView.findViewById(id);
            if (videoViewLinkMic1 == null) {
                break missingId;
            }

            id = R.id.video_view_link_mic_2;
            LiveVideoView videoViewLinkMic2 = rootView.findViewById(id);
            if (videoViewLinkMic2 == null) {
                break missingId;
            }

            id = R.id.video_view_link_mic_3;
            LiveVideoView videoViewLinkMic3 = rootView.findViewById(id);
            if (videoViewLinkMic3 == null) {
                break missingId;
            }

            // Last required view; if this lookup succeeds, all thirty-one lookups have found their
            // views.
            id = R.id.view_danmaku;
            DanmakuView viewDanmaku = rootView.findViewById(id);
            if (viewDanmaku == null) {
                break missingId;
            }

            // Passes the root twice, once cast for getRoot and once as the already cast root
            // local; both refer to the same ConstraintLayout.
            return new FragmentLiveRoomAudienceBinding((ConstraintLayout) rootView, glHorizontal, glVertical,
                    heartLayout, imgArthorAvator, imgAvatorTag, imgClassNum, imgCloseLive, imgLinkmTag,
                    imgSwitchOrientation, imgSwitchOrientation2, ivPkLayer, layoutAnchorOffline, layoutBottomToolbar,
                    layoutChat, layoutPkContainer, layoutTopToolbar, lottieAnimatorLayout, reClassNum, reCountdown,
                    reShowLinkm, reportUser, root, stateTips, tvCountdown, tvCountdownTime, tvLinkm, tvOnlineNum,
                    videoViewAnchor, videoViewLinkMic1, videoViewLinkMic2, videoViewLinkMic3, viewDanmaku);
        }
        // Converts the stored numeric ID into package:id/name form; if tv_countdown were missing,
        // the message would end with id/tv_countdown.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers can rely on the NonNull return and use
        // every field directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
