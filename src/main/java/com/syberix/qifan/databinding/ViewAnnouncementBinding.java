/*
 * Binds the view_announcement layout, whose root must be a RelativeLayout, and keeps its image and
 * marquee children in final fields. Both inflate overloads inflate the layout unattached, add it
 * to the parent only when asked, and then pass the new root to bind. bind casts the root, finds
 * three child IDs in turn, and throws a NullPointerException naming the first one that is absent.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sunfusheng.marqueeview.MarqueeView;
import com.syberix.qifan.R;

public final class ViewAnnouncementBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * box refers to the same object as rootView; bind fills both from the one cast.
     */
    @NonNull
    public final RelativeLayout box;

    @NonNull
    public final ImageView imgAnnouncement;

    @NonNull
    public final ImageView imgDetail;

    @NonNull
    public final MarqueeView tvContent;

    private ViewAnnouncementBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
            @NonNull ImageView imgAnnouncement, @NonNull ImageView imgDetail,
            @NonNull MarqueeView tvContent) {
        this.rootView = rootView;
        this.box = box;
        this.imgAnnouncement = imgAnnouncement;
        this.imgDetail = imgDetail;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root's own layout_ attributes get no parent
        // LayoutParams until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; parent, when given, only supplies LayoutParams for
        // the root, and attaching is done separately below.
        View root = inflater.inflate(R.layout.view_announcement, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws a NullPointerException here, so the
            // two arguments must agree.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAnnouncementBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If the root is not a RelativeLayout, this cast throws ClassCastException before any
            // ID check, rather than the missing-view error.
            RelativeLayout box = (RelativeLayout) rootView;

            id = R.id.img_announcement;
            ImageView imgAnnouncement = rootView.findViewById(id);
            if (imgAnnouncement == null) {
                break missingId;
            }

            id = R.id.img_detail;
            ImageView imgDetail = rootView.findViewById(id);
            if (imgDetail == null) {
                break missingId;
            }

            id = R.id.tv_content;
            MarqueeView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            return new ViewAnnouncementBinding((RelativeLayout) rootView, box, imgAnnouncement,
                    imgDetail, tvContent);
        }
        // Only the first ID that failed, in the order img_announcement, img_detail, tv_content, is
        // named in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
