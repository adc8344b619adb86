/*
 * Binds the view_extra_org_class layout: a RelativeLayout root and two required TextViews, held in
 * final fields. inflate inflates the layout detached, adds it to parent only if attachToParent is
 * true, and binds the result. bind throws a NullPointerException naming the first of the two IDs
 * that is not found.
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

public final class ViewExtraOrgClassBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Points at the same view as rootView, filled from the cast in bind rather than by an ID
     * search.
     */
    @NonNull
    public final RelativeLayout box;

    @NonNull
    public final TextView tvExtraOrgClass;

    @NonNull
    public final TextView tvExtraOrgClassExamTime;

    private ViewExtraOrgClassBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
            @NonNull TextView tvExtraOrgClass, @NonNull TextView tvExtraOrgClassExamTime) {
        this.rootView = rootView;
        this.box = box;
        this.tvExtraOrgClass = tvExtraOrgClass;
        this.tvExtraOrgClassExamTime = tvExtraOrgClassExamTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExtraOrgClassBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a binding whose root belongs to no parent; the caller must add getRoot() to a
        // container to show it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExtraOrgClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent here only supplies layout parameters for the root; attaching is controlled by the
        // flag below.
        View root = inflater.inflate(R.layout.view_extra_org_class, parent, false);
        if (attachToParent) {
            // A true flag with a null parent makes this call throw a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExtraOrgClassBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Throws ClassCastException if the given root is not a RelativeLayout; this happens
            // before either text view is checked.
            RelativeLayout box = (RelativeLayout) rootView;

            id = R.id.tv_extra_org_class;
            TextView tvExtraOrgClass = rootView.findViewById(id);
            if (tvExtraOrgClass == null) {
                break missingId;
            }

            id = R.id.tv_extra_org_class_exam_time;
            TextView tvExtraOrgClassExamTime = rootView.findViewById(id);
            if (tvExtraOrgClassExamTime == null) {
                break missingId;
            }

            return new ViewExtraOrgClassBinding((RelativeLayout) rootView, box, tvExtraOrgClass,
                    tvExtraOrgClassExamTime);
        }
        // Only one ID is reported: tv_extra_org_class if it is missing, otherwise
        // tv_extra_org_class_exam_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
