/*
 * Binds the seven required views of the activity_examiner_select_examination_room_list layout to
 * final fields. The set is the same as in ActivityExaminationRoomListBinding except that it has no
 * FunButton. inflate builds the tree and forwards the new root to bind. bind looks the ids up in a
 * fixed order and throws at the first one it cannot find, so a returned binding has every field
 * set.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class ActivityExaminerSelectExaminationRoomListBinding implements ViewBinding {
    /**
     * Exposed through getRoot; it holds the same view that bind received.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout relContainer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final RelativeLayout webContainer;

    @NonNull
    public final View xcommonHeadLayout;

    /**
     * Private, so instances exist only after bind has found every view.
     */
    private ActivityExaminerSelectExaminationRoomListBinding(@NonNull RelativeLayout rootView,
                                                             @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
                                                             @NonNull RelativeLayout relContainer, @NonNull NestedScrollView scrollView,
                                                             @NonNull TextView tvTag, @NonNull RelativeLayout webContainer,
                                                             @NonNull View xcommonHeadLayout) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.relContainer = relContainer;
        this.scrollView = scrollView;
        this.tvTag = tvTag;
        this.webContainer = webContainer;
        this.xcommonHeadLayout = xcommonHeadLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExaminerSelectExaminationRoomListBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters from a container until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExaminerSelectExaminationRoomListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching happens separately, and only when
        // the flag is set.
        View root = inflater.inflate(R.layout.activity_examiner_select_examination_room_list, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExaminerSelectExaminationRoomListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // For example, a tree without refreshLayout fails at the second check, so id holds
        // R.id.refreshLayout and the remaining five ids are never looked up.
        missingId: {
            id = R.id.recycler;
            // A view with this id of a class other than RecyclerView makes the cast throw
            // ClassCastException.
            RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            // This id and scrollView are spelled in camel case, and the layout must match that
            // spelling exactly.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rel_container;
            RelativeLayout relContainer = (RelativeLayout) rootView.findViewById(id);
            if (relContainer == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = (TextView) rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.web_container;
            RelativeLayout webContainer = (RelativeLayout) rootView.findViewById(id);
            if (webContainer == null) {
                break missingId;
            }

            id = R.id.xcommon_head_layout;
            // Left uncast, so this lookup fails only when the id is absent.
            View xcommonHeadLayout = rootView.findViewById(id);
            if (xcommonHeadLayout == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout for this cast to pass.
            return new ActivityExaminerSelectExaminationRoomListBinding((RelativeLayout) rootView,
                    recycler, refreshLayout, relContainer, scrollView, tvTag, webContainer,
                    xcommonHeadLayout);
        }
        // Names only the first missing id in lookup order, e.g.
        // "com.syberix.qifan:id/recycler".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though the cause is a layout that lacks
        // the view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
