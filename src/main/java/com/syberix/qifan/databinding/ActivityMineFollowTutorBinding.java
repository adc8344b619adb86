/*
 * Binds the activity_mine_follow_tutor layout to six typed children under a RelativeLayout root: a
 * container, a hint text, a recycler list, a refresh container, a nested scroll view and a
 * LinearLayout. Both inflate overloads end in bind, which requires every child and collects them
 * in a fixed order. It passes them to the private constructor, or throws a NullPointerException
 * naming the first missing id.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class ActivityMineFollowTutorBinding implements ViewBinding {
    /**
     * Holds the view that bind received. When it came through inflate this is the layout root, not
     * a parent, because inflate always passes false to the inflater.
     */
    @NonNull
    private final RelativeLayout rootView;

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

    @NonNull
    public final LinearLayout wodequanzi;

    private ActivityMineFollowTutorBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout box1,
            @NonNull TextView noHint,
            @NonNull RecyclerView recycleMine,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout wodequanzi) {
        this.rootView = rootView;
        this.box1 = box1;
        this.noHint = noHint;
        this.recycleMine = recycleMine;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.wodequanzi = wodequanzi;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineFollowTutorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent is consulted, and the root is returned
        // without being added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineFollowTutorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mine_follow_tutor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineFollowTutorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The block ends in a return, so the code after it runs only through a break, and at that
        // point id names the first lookup that returned null. With only wodequanzi absent, the
        // five earlier checks pass and id ends as R.id.wodequanzi.
        missingId: {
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

            id = R.id.wodequanzi;
            LinearLayout wodequanzi = rootView.findViewById(id);
            if (wodequanzi == null) {
                break missingId;
            }

            return new ActivityMineFollowTutorBinding((RelativeLayout) rootView, box1, noHint,
                    recycleMine, refreshLayout, scrollView, wodequanzi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the resource name, which has the form
        // package:id/no_hint when no_hint is the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
