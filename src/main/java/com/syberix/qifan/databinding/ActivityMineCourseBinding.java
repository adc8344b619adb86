/*
 * Binds the activity_mine_course layout to six child views under a RelativeLayout root: an image,
 * a RelativeLayout, a hint text, a recycler list, a refresh container and a nested scroll view.
 * The two inflate methods build the tree and pass it to bind. bind checks each id in order and
 * builds the binding through the private constructor only when none is missing. Callers read the
 * public final fields directly.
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

public final class ActivityMineCourseBinding implements ViewBinding {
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

    private ActivityMineCourseBinding(@NonNull RelativeLayout rootView,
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
        // Narrows the interface's View return type to RelativeLayout, so callers get the root
        // without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityMineCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed here only so the inflater can create layout parameters that match
        // it. attachToRoot stays false so this method receives the inflated root for bind to
        // search, whereas attaching inside inflate would return the parent instead.
        View root = inflater.inflate(R.layout.activity_mine_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineCourseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in the order add_course, box1, no_hint, recycle_mine, refreshLayout,
        // scrollView. The first one that returns null breaks out with id still set to it, so each
        // call reports at most one missing id.
        missingId: {
            id = R.id.add_course;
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

            return new ActivityMineCourseBinding((RelativeLayout) rootView, addCourse, box1, noHint,
                    recycleMine, refreshLayout, scrollView);
        }
        // getResourceName turns the int id into its package-qualified resource name for the
        // message. If the id had no name in rootView's resources, it would throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
