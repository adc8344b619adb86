/*
 * Gives typed access to the three child views and the RelativeLayout root of the activity_kj_list
 * layout. bind builds the binding either on a tree that inflate creates or on one passed in.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class ActivityKjListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView recycle;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final View xcommonHeadLayout;

    /**
     * Only bind calls this, after checking all three views for null.
     */
    private ActivityKjListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout refreshLayout, @NonNull View xcommonHeadLayout) {
        this.rootView = rootView;
        this.recycle = recycle;
        this.refreshLayout = refreshLayout;
        this.xcommonHeadLayout = xcommonHeadLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKjListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; inflation itself never attaches, so bind always
     * gets the layout root.
     */
    @NonNull
    public static ActivityKjListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_kj_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks recycle, refreshLayout and xcommon_head_layout in that order and reports only the
     * first missing one; a view of the wrong class under one of these ids throws
     * ClassCastException at its assignment.
     */
    @NonNull
    public static ActivityKjListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.recycle;
            RecyclerView recycle = rootView.findViewById(id);
            if (recycle == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.xcommon_head_layout;
            View xcommonHeadLayout = rootView.findViewById(id);
            if (xcommonHeadLayout == null) {
                break missingId;
            }

            // The root cast runs after the lookups; a root that is not a RelativeLayout throws
            // ClassCastException here.
            return new ActivityKjListBinding((RelativeLayout) rootView, recycle, refreshLayout,
                    xcommonHeadLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Any missing view ends in this exception, so no partly built binding escapes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
