/*
 * Binds the activity_mine_live_course layout, a RelativeLayout root holding an image, a container,
 * a hint text, a recycler list, a refresh container and a nested scroll view. Construction goes
 * from inflate to bind to the private constructor. bind can also be called on its own for a tree
 * inflated elsewhere, as long as rootView is the RelativeLayout root and contains all six ids. The
 * fields are public and final, so they are read directly and never reassigned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class ActivityMineLiveCourseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView addCourse;

    @NonNull
    public final RelativeLayout box1;

    @NonNull
    public final TextView noHint;

    @NonNull
    public final RecyclerView recycleMine;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The parameter order matches the field order and the order in which bind resolves the ids,
     * except that rootView comes first.
     */
    private ActivityMineLiveCourseBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView addCourse,
            @NonNull RelativeLayout box1,
            @NonNull TextView noHint,
            @NonNull RecyclerView recycleMine,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.addCourse = addCourse;
        this.box1 = box1;
        this.noHint = noHint;
        this.recycleMine = recycleMine;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive the root's layout parameters from that container
        // type. Passing false keeps the return value the inflated root that bind needs.
        View root = inflater.inflate(R.layout.activity_mine_live_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineLiveCourseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.add_course;
            // If add_course is missing, this very first check breaks and none of the other five
            // ids are looked up.
            ImageView addCourse = rootView.findViewById(id);
            if (addCourse == null) {
                break missingId;
            }

            id = R.id.box1;
            RelativeLayout box1 = rootView.findViewById(id);
            if (box1 == null) {
                break missingId;
            }

            id = R.id.no_hint;
            TextView noHint = rootView.findViewById(id);
            if (noHint == null) {
                break missingId;
            }

            id = R.id.recycle_mine;
            RecyclerView recycleMine = rootView.findViewById(id);
            if (recycleMine == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The root's type is first
            // checked here by the cast, which throws ClassCastException if the root is not a
            // RelativeLayout.
            return new ActivityMineLiveCourseBinding((RelativeLayout) rootView, addCourse, box1,
                    noHint, recycleMine, refreshLayout, scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
