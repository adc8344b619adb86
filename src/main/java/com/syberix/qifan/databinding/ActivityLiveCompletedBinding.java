/*
 * Gives typed access to the four child views and the RelativeLayout root of the
 * activity_live_completed layout. inflate builds the tree and passes it to bind, or bind wraps an
 * existing tree. bind returns an instance only when all four ids resolve.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;

public final class ActivityLiveCompletedBinding implements ViewBinding {
    /**
     * FunButton is from com.syberix.qifan.myview.button; bind requires the view with id
     * funbt_compete_live to be a FunButton or a subclass.
     */
    @NonNull
    public final FunButton funbtCompeteLive;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvLiveCurrentTime;
    @NonNull
    public final TextView tvLiveCurrentTimeTag;
    @NonNull
    public final View xcommonHeadLayout;

    /**
     * Only bind calls this, after null-checking every view.
     */
    private ActivityLiveCompletedBinding(@NonNull RelativeLayout rootView, @NonNull FunButton funbtCompeteLive, @NonNull TextView tvLiveCurrentTime, @NonNull TextView tvLiveCurrentTimeTag, @NonNull View xcommonHeadLayout) {
        this.rootView = rootView;
        this.funbtCompeteLive = funbtCompeteLive;
        this.tvLiveCurrentTime = tvLiveCurrentTime;
        this.tvLiveCurrentTimeTag = tvLiveCurrentTimeTag;
        this.xcommonHeadLayout = xcommonHeadLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLiveCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLiveCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root; parent, if any, only shapes
        // its LayoutParams.
        View root = inflater.inflate(R.layout.activity_live_completed, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up funbt_compete_live, tv_live_current_time, tv_live_current_time_tag and
     * xcommon_head_layout in that order; if the first two are both missing, only
     * funbt_compete_live is reported.
     */
    @NonNull
    public static ActivityLiveCompletedBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.funbt_compete_live;
            FunButton funbtCompeteLive = rootView.findViewById(id);
            if (funbtCompeteLive == null) {
                break missingId;
            }

            id = R.id.tv_live_current_time;
            TextView tvLiveCurrentTime = rootView.findViewById(id);
            if (tvLiveCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_live_current_time_tag;
            TextView tvLiveCurrentTimeTag = rootView.findViewById(id);
            if (tvLiveCurrentTimeTag == null) {
                break missingId;
            }

            id = R.id.xcommon_head_layout;
            View xcommonHeadLayout = rootView.findViewById(id);
            if (xcommonHeadLayout == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout; the cast fails with ClassCastException only after
            // all four views are found.
            return new ActivityLiveCompletedBinding((RelativeLayout) rootView, funbtCompeteLive,
                    tvLiveCurrentTime, tvLiveCurrentTimeTag, xcommonHeadLayout);
        }
        // Yields e.g. "com.syberix.qifan:id/funbt_compete_live" for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
