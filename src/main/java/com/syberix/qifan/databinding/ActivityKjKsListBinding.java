/*
 * Gives typed access to the views of the activity_kj_ks_list layout, whose root is a
 * RelativeLayout. inflate builds the tree and passes it to bind, or bind is called directly on an
 * existing tree. bind looks up eleven child views by id and returns an instance holding them and
 * the root only if all of them are present. Apart from those final view references, the class
 * keeps no state.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class ActivityKjKsListBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkBoxAll;
    @NonNull
    public final ConstraintLayout consBottom;
    @NonNull
    public final ImageView imgDelKs;
    @NonNull
    public final ImageView imgMail;
    @NonNull
    public final RecyclerView recycle;
    /**
     * SmartRefreshLayout comes from the com.scwang.smartrefresh library; bind requires the view
     * with id refreshLayout to be that class or a subclass.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout relDelKs;
    @NonNull
    public final RelativeLayout relSelectAll;
    @NonNull
    public final RelativeLayout relSendMail;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Plain View type: any view class with the id xcommon_head_layout satisfies bind.
     */
    @NonNull
    public final View xcommonHeadLayout;

    /**
     * Private, so bind is the only way to obtain an instance, and bind passes only non-null views.
     */
    private ActivityKjKsListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBoxAll, @NonNull ConstraintLayout consBottom, @NonNull ImageView imgDelKs, @NonNull ImageView imgMail, @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relDelKs, @NonNull RelativeLayout relSelectAll, @NonNull RelativeLayout relSendMail, @NonNull NestedScrollView scrollView, @NonNull View xcommonHeadLayout) {
        this.rootView = rootView;
        this.checkBoxAll = checkBoxAll;
        this.consBottom = consBottom;
        this.imgDelKs = imgDelKs;
        this.imgMail = imgMail;
        this.recycle = recycle;
        this.refreshLayout = refreshLayout;
        this.relDelKs = relDelKs;
        this.relSelectAll = relSelectAll;
        this.relSendMail = relSendMail;
        this.scrollView = scrollView;
        this.xcommonHeadLayout = xcommonHeadLayout;
    }

    /**
     * Returns the RelativeLayout that bind was given, typed as RelativeLayout rather than View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; equivalent to inflate(inflater, null, false).
     */
    @NonNull
    public static ActivityKjKsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKjKsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout's root, which bind
        // expects; the parent, when present, only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.activity_kj_ks_list, parent, false);
        // Requires a non-null parent; with null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout holding all eleven ids in its subtree; findViewById also
     * matches rootView itself if it carries one of them.
     */
    @NonNull
    public static ActivityKjKsListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss, so only one id is reported:
            // with both img_mail and scrollView absent, the message names img_mail.
            id = R.id.check_box_all;
            // The generic result is cast on assignment, so a view found under this id but of
            // another class throws ClassCastException rather than reaching the error below.
            CheckBox checkBoxAll = rootView.findViewById(id);
            if (checkBoxAll == null) {
                break missingId;
            }

            id = R.id.cons_bottom;
            ConstraintLayout consBottom = rootView.findViewById(id);
            if (consBottom == null) {
                break missingId;
            }

            id = R.id.img_del_ks;
            ImageView imgDelKs = rootView.findViewById(id);
            if (imgDelKs == null) {
                break missingId;
            }

            id = R.id.img_mail;
            ImageView imgMail = rootView.findViewById(id);
            if (imgMail == null) {
                break missingId;
            }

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

            id = R.id.rel_del_ks;
            RelativeLayout relDelKs = rootView.findViewById(id);
            if (relDelKs == null) {
                break missingId;
            }

            id = R.id.rel_select_all;
            RelativeLayout relSelectAll = rootView.findViewById(id);
            if (relSelectAll == null) {
                break missingId;
            }

            id = R.id.rel_send_mail;
            RelativeLayout relSendMail = rootView.findViewById(id);
            if (relSendMail == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.xcommon_head_layout;
            View xcommonHeadLayout = rootView.findViewById(id);
            if (xcommonHeadLayout == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // RelativeLayout and also lacks a child still gets the missing-view error.
            return new ActivityKjKsListBinding((RelativeLayout) rootView, checkBoxAll, consBottom,
                    imgDelKs, imgMail, recycle, refreshLayout, relDelKs, relSelectAll, relSendMail,
                    scrollView, xcommonHeadLayout);
        }
        // Reached only through a break, with id holding the id of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, e.g.
        // "com.syberix.qifan:id/check_box_all".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
