/*
 * Gives typed, non-null handles to the sixteen ID-bearing views of the fragment_live_course
 * layout, whose root must be a RelativeLayout. Callers either inflate the layout through inflate,
 * which then delegates to bind, or hand an already inflated tree to bind directly. bind looks up
 * each view by ID in a fixed order. It then either builds the immutable holder from all of them or
 * throws, naming the first ID it could not find.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;

/**
 * Every public field is set once in the private constructor, and only bind calls it, so an
 * instance that bind returns never holds a null view.
 */
public final class FragmentLiveCourseBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed through getRoot rather than as a field; it is the same
     * object that was passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout boxCover;

    @NonNull
    public final RelativeLayout boxhead;

    @NonNull
    public final EditText etLiveName;

    @NonNull
    public final FunButton funbtEnterLive;

    @NonNull
    public final ImageView imgAllow;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgCover;

    @NonNull
    public final ImageView imgRealCover;

    @NonNull
    public final RelativeLayout llAgreement;

    @NonNull
    public final RelativeLayout reInbox;

    @NonNull
    public final TextView tv31;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvCover;

    @NonNull
    public final TextView tvLiveHistory;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RelativeLayout webContainer;

    /**
     * Stores references to existing views without copying them. The argument order must match the
     * call in bind, because many parameters share a type and a swap would still compile.
     */
    private FragmentLiveCourseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxCover,
            @NonNull RelativeLayout boxhead, @NonNull EditText etLiveName, @NonNull FunButton funbtEnterLive,
            @NonNull ImageView imgAllow, @NonNull ImageView imgBack, @NonNull ImageView imgCover,
            @NonNull ImageView imgRealCover, @NonNull RelativeLayout llAgreement, @NonNull RelativeLayout reInbox,
            @NonNull TextView tv31, @NonNull TextView tvAgreement, @NonNull TextView tvCover,
            @NonNull TextView tvLiveHistory, @NonNull TextView tvTitle, @NonNull RelativeLayout webContainer) {
        this.rootView = rootView;
        this.boxCover = boxCover;
        this.boxhead = boxhead;
        this.etLiveName = etLiveName;
        this.funbtEnterLive = funbtEnterLive;
        this.imgAllow = imgAllow;
        this.imgBack = imgBack;
        this.imgCover = imgCover;
        this.imgRealCover = imgRealCover;
        this.llAgreement = llAgreement;
        this.reInbox = reInbox;
        this.tv31 = tv31;
        this.tvAgreement = tvAgreement;
        this.tvCover = tvCover;
        this.tvLiveHistory = tvLiveHistory;
        this.tvTitle = tvTitle;
        this.webContainer = webContainer;
    }

    /**
     * Narrows the View return type declared by ViewBinding to RelativeLayout, matching the cast
     * performed in bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
     * nowhere; the caller decides where it goes.
     */
    @NonNull
    public static FragmentLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while always using attachToRoot false lets the inflater build
        // LayoutParams that match the parent's type. It also keeps the returned View as the layout
        // root rather than parent, which the cast in bind depends on.
        View root = inflater.inflate(R.layout.fragment_live_course, parent, false);
        // Adding the view by hand reproduces attachToRoot without changing what inflate returned;
        // parent is dereferenced here, so it must be non-null whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree already inflated from this layout. findViewById also checks rootView
     * itself, and for duplicated IDs it returns the first match it finds.
     */
    @NonNull
    public static FragmentLiveCourseBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block so its resource name can be reported.
        int id;
        // id always holds the last ID attempted, so the order of the lookups below decides the
        // report: if both img_cover and tv_title were absent, the exception names img_cover.
        missingId: {
            id = R.id.box_cover;
            RelativeLayout boxCover = rootView.findViewById(id);
            if (boxCover == null) {
                break missingId;
            }

            id = R.id.boxhead;
            RelativeLayout boxhead = rootView.findViewById(id);
            if (boxhead == null) {
                break missingId;
            }

            id = R.id.et_live_name;
            EditText etLiveName = rootView.findViewById(id);
            if (etLiveName == null) {
                break missingId;
            }

            id = R.id.funbt_enter_live;
            FunButton funbtEnterLive = rootView.findViewById(id);
            if (funbtEnterLive == null) {
                break missingId;
            }

            id = R.id.img_allow;
            ImageView imgAllow = rootView.findViewById(id);
            if (imgAllow == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_cover;
            ImageView imgCover = rootView.findViewById(id);
            if (imgCover == null) {
                break missingId;
            }

            // The resource ID keeps its double underscore, unlike the field name, so the layout
            // must use exactly img__real_cover.
            id = R.id.img__real_cover;
            ImageView imgRealCover = rootView.findViewById(id);
            if (imgRealCover == null) {
                break missingId;
            }

            id = R.id.ll_agreement;
            RelativeLayout llAgreement = rootView.findViewById(id);
            if (llAgreement == null) {
                break missingId;
            }

            id = R.id.re_inbox;
            RelativeLayout reInbox = rootView.findViewById(id);
            if (reInbox == null) {
                break missingId;
            }

            id = R.id.tv_31;
            TextView tv31 = rootView.findViewById(id);
            if (tv31 == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_cover;
            TextView tvCover = rootView.findViewById(id);
            if (tvCover == null) {
                break missingId;
            }

            id = R.id.tv_live_history;
            TextView tvLiveHistory = rootView.findViewById(id);
            if (tvLiveHistory == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.web_container;
            RelativeLayout webContainer = rootView.findViewById(id);
            if (webContainer == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; this cast is the only check on the
            // root's type and throws ClassCastException for any other root.
            return new FragmentLiveCourseBinding((RelativeLayout) rootView, boxCover, boxhead, etLiveName,
                    funbtEnterLive, imgAllow, imgBack, imgCover, imgRealCover, llAgreement, reInbox, tv31, tvAgreement,
                    tvCover, tvLiveHistory, tvTitle, webContainer);
        }
        // getResourceName turns the numeric ID into package:type/entry form, for example one
        // ending in id/tv_title, so the message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, lets callers rely on the NonNull return and
        // use the fields without checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
