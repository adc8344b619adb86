/*
 * Binds the views of the item_newest_class layout to typed fields. Both inflate overloads end in
 * bind, which runs seven child lookups in a fixed order and reports the first missing ID as a
 * NullPointerException. The constructor runs only after every lookup has succeeded, so each public
 * field holds a live view. Unlike the root-backed fields in similar bindings, box1 is a real
 * lookup. findViewById also tests the root itself, so box1 could be the root if the root carries
 * that ID.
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
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemNewestClassBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout box1;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView ivClinicAvatar;

    @NonNull
    public final TextView recyVideoDuan;

    @NonNull
    public final TextView recyVideoFree;

    @NonNull
    public final TextView recyVideoPeriodsNum;

    @NonNull
    public final TextView recyVideoTitle;

    /**
     * Private, so bind is the only way to get an instance, and bind supplies a non-null view for
     * every argument.
     */
    private ItemNewestClassBinding(@NonNull RelativeLayout rootView,
                                   @NonNull RelativeLayout box1, @NonNull CardView card, @NonNull ImageView ivClinicAvatar,
                                   @NonNull TextView recyVideoDuan, @NonNull TextView recyVideoFree,
                                   @NonNull TextView recyVideoPeriodsNum, @NonNull TextView recyVideoTitle) {
        this.rootView = rootView;
        this.box1 = box1;
        this.card = card;
        this.ivClinicAvatar = ivClinicAvatar;
        this.recyVideoDuan = recyVideoDuan;
        this.recyVideoFree = recyVideoFree;
        this.recyVideoPeriodsNum = recyVideoPeriodsNum;
        this.recyVideoTitle = recyVideoTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewestClassBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a container. The returned root is detached, and its XML
        // layout params are not applied until a parent supplies its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewestClassBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false lets the parent build matching
        // LayoutParams from the root's XML. The returned view is still the layout root, not the
        // parent.
        View root = inflater.inflate(R.layout.item_newest_class, parent, false);
        // parent.addView runs only on request. Callers such as list adapters that attach the view
        // themselves must pass false to avoid adding it twice.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewestClassBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id still set to the view being
        // searched, so the exception names exactly that view. Views after the first miss are never
        // searched.
        missingId:
        {
            id = R.id.box1;
            RelativeLayout box1 = rootView.findViewById(id);
            if (box1 == null) {
                break missingId;
            }

            id = R.id.card;
            CardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }

            id = R.id.iv_clinic_avatar;
            ImageView ivClinicAvatar = rootView.findViewById(id);
            if (ivClinicAvatar == null) {
                break missingId;
            }

            id = R.id.recy_video_duan;
            TextView recyVideoDuan = rootView.findViewById(id);
            if (recyVideoDuan == null) {
                break missingId;
            }

            id = R.id.recy_video_free;
            TextView recyVideoFree = rootView.findViewById(id);
            if (recyVideoFree == null) {
                break missingId;
            }

            id = R.id.recy_video_periods_num;
            TextView recyVideoPeriodsNum = rootView.findViewById(id);
            if (recyVideoPeriodsNum == null) {
                break missingId;
            }

            id = R.id.recy_video_title;
            TextView recyVideoTitle = rootView.findViewById(id);
            if (recyVideoTitle == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed. A wrong root type therefore
            // surfaces as ClassCastException only when no ID is missing.
            return new ItemNewestClassBinding((RelativeLayout) rootView, box1, card, ivClinicAvatar,
                    recyVideoDuan, recyVideoFree, recyVideoPeriodsNum, recyVideoTitle);
        }
        // getResourceName returns the full resource name, such as one ending in
        // ":id/recy_video_free", which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
