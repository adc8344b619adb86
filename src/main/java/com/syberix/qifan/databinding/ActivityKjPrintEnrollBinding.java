/*
 * Gives typed access to the nine child views and the RelativeLayout root of the
 * activity_kj_print_enroll layout. inflate creates the tree and hands it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind resolves each id in turn and returns an
 * instance only if all nine are found, so every field of a returned binding refers to a view in
 * that tree.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class ActivityKjPrintEnrollBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkBoxAll;
    @NonNull
    public final ImageView imgMail;
    @NonNull
    public final RecyclerView recycle;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * bind requires the view with id rel_bottom to be a LinearLayout or a subclass; a view of
     * another class throws ClassCastException during lookup.
     */
    @NonNull
    public final LinearLayout relBottom;
    @NonNull
    public final RelativeLayout relSelectAll;
    @NonNull
    public final RelativeLayout relSendMail;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Kept as a plain View, so no particular view class is required for xcommon_head_layout.
     */
    @NonNull
    public final View xcommonHeadLayout;

    /**
     * Private: instances come only from bind, which passes views already checked for null.
     */
    private ActivityKjPrintEnrollBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBoxAll, @NonNull ImageView imgMail, @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout relBottom, @NonNull RelativeLayout relSelectAll, @NonNull RelativeLayout relSendMail, @NonNull NestedScrollView scrollView, @NonNull View xcommonHeadLayout) {
        this.rootView = rootView;
        this.checkBoxAll = checkBoxAll;
        this.imgMail = imgMail;
        this.recycle = recycle;
        this.refreshLayout = refreshLayout;
        this.relBottom = relBottom;
        this.relSelectAll = relSelectAll;
        this.relSendMail = relSendMail;
        this.scrollView = scrollView;
        this.xcommonHeadLayout = xcommonHeadLayout;
    }

    /**
     * Returns the root given to bind, already cast to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes are not turned into
     * LayoutParams.
     */
    @NonNull
    public static ActivityKjPrintEnrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKjPrintEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so root is the layout's own root even when parent is
        // given; parent then only provides LayoutParams.
        View root = inflater.inflate(R.layout.activity_kj_print_enroll, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and its descendants; rootView itself must be a
     * RelativeLayout, which is checked only by the cast once all lookups succeed.
     */
    @NonNull
    public static ActivityKjPrintEnrollBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The order of checks decides the reported id: with check_box_all and rel_bottom both
            // absent, the message names check_box_all and the remaining lookups are skipped.
            id = R.id.check_box_all;
            CheckBox checkBoxAll = rootView.findViewById(id);
            if (checkBoxAll == null) {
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

            id = R.id.rel_bottom;
            LinearLayout relBottom = rootView.findViewById(id);
            if (relBottom == null) {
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

            return new ActivityKjPrintEnrollBinding((RelativeLayout) rootView, checkBoxAll, imgMail,
                    recycle, refreshLayout, relBottom, relSelectAll, relSendMail, scrollView,
                    xcommonHeadLayout);
        }
        // Produces a message such as "Missing required view with ID:
        // com.syberix.qifan:id/rel_bottom".
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is created when any lookup fails, so callers never hold one with a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
