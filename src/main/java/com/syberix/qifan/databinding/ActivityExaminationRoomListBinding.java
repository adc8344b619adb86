/*
 * Binds eight required views of the activity_examination_room_list layout to final fields, among
 * them a FunButton, a RecyclerView, a SmartRefreshLayout and a NestedScrollView. inflate creates
 * the tree and forwards it to bind, and bind can also be called on a tree built elsewhere. bind
 * checks the ids one after another and either returns a fully populated binding or throws with the
 * name of the first id that is absent.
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
import com.syberix.qifan.myview.button.FunButton;

public final class ActivityExaminationRoomListBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object bind received, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FunButton funbtEnter;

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
     * Only bind calls this, and only after every view has been found.
     */
    private ActivityExaminationRoomListBinding(@NonNull RelativeLayout rootView,
                                               @NonNull FunButton funbtEnter, @NonNull RecyclerView recycler,
                                               @NonNull SmartRefreshLayout refreshLayout,
                                               @NonNull RelativeLayout relContainer,
                                               @NonNull NestedScrollView scrollView, @NonNull TextView tvTag,
                                               @NonNull RelativeLayout webContainer,
                                               @NonNull View xcommonHeadLayout) {
        this.rootView = rootView;
        this.funbtEnter = funbtEnter;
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
    public static ActivityExaminationRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a root with no parent and no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExaminationRoomListBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; the tree is never attached at this
        // point.
        View root = inflater.inflate(R.layout.activity_examination_room_list, parent, false);
        // When this flag is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExaminationRoomListBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // For example, if the tree lacks only web_container, the first six checks pass and the
        // seventh breaks with id set to R.id.web_container.
        missingId: {
            id = R.id.funbt_enter;
            // A view with this id of any class other than FunButton makes the cast throw before
            // the null check.
            FunButton funbtEnter = (FunButton) rootView.findViewById(id);
            if (funbtEnter == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            // Unlike most of the ids here, this one is spelled in camel case, and the layout must
            // use exactly this spelling for the lookup to succeed.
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
            // This lookup has no cast, so only the absence of the id can fail it.
            View xcommonHeadLayout = rootView.findViewById(id);
            if (xcommonHeadLayout == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout, or this cast throws after all the lookups
            // have passed.
            return new ActivityExaminationRoomListBinding((RelativeLayout) rootView, funbtEnter,
                    recycler, refreshLayout, relContainer, scrollView, tvTag, webContainer,
                    xcommonHeadLayout);
        }
        // Only the first absent id in lookup order is named, e.g.
        // "com.syberix.qifan:id/funbt_enter".
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, so code that catches it cannot tell it apart from
        // other null errors by type alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
