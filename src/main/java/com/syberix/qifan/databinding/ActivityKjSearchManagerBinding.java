/*
 * Gives typed access to the eight child views and the RelativeLayout root of the
 * activity_kj_search_manager layout. Both inflate overloads end in bind, which can also wrap a
 * tree inflated elsewhere. bind finds each view by id in a fixed order and builds the instance
 * only if none is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ActivityKjSearchManagerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout boxSerach;
    @NonNull
    public final RelativeLayout boxhead;
    /**
     * An EditText, so callers can read the entered text through getText; bind rejects a view of
     * another class under et_search_content with ClassCastException.
     */
    @NonNull
    public final EditText etSearchContent;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgSearch;
    @NonNull
    public final RecyclerView recycle;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvSearch;
    /**
     * bind requires the view with id web_container to be a RelativeLayout or a subclass.
     */
    @NonNull
    public final RelativeLayout webContainer;

    /**
     * Reached only from bind, so every argument is non-null.
     */
    private ActivityKjSearchManagerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxSerach, @NonNull RelativeLayout boxhead, @NonNull EditText etSearchContent, @NonNull ImageView imgBack, @NonNull ImageView imgSearch, @NonNull RecyclerView recycle, @NonNull TextView tvSearch, @NonNull RelativeLayout webContainer) {
        this.rootView = rootView;
        this.boxSerach = boxSerach;
        this.boxhead = boxhead;
        this.etSearchContent = etSearchContent;
        this.imgBack = imgBack;
        this.imgSearch = imgSearch;
        this.recycle = recycle;
        this.tvSearch = tvSearch;
        this.webContainer = webContainer;
    }

    /**
     * Returns the view bind was called with, as a RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKjSearchManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKjSearchManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate's return value as the layout root rather than parent, so
        // bind looks inside the new tree.
        View root = inflater.inflate(R.layout.activity_kj_search_manager, parent, false);
        // A true attachToParent needs a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are tried from box_serach to web_container and the first miss ends the search: with both
     * img_back and tv_search absent, only img_back is reported.
     */
    @NonNull
    public static ActivityKjSearchManagerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.box_serach;
            RelativeLayout boxSerach = rootView.findViewById(id);
            if (boxSerach == null) {
                break missingId;
            }

            id = R.id.boxhead;
            RelativeLayout boxhead = rootView.findViewById(id);
            if (boxhead == null) {
                break missingId;
            }

            id = R.id.et_search_content;
            EditText etSearchContent = rootView.findViewById(id);
            if (etSearchContent == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_search;
            ImageView imgSearch = rootView.findViewById(id);
            if (imgSearch == null) {
                break missingId;
            }

            id = R.id.recycle;
            RecyclerView recycle = rootView.findViewById(id);
            if (recycle == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.web_container;
            RelativeLayout webContainer = rootView.findViewById(id);
            if (webContainer == null) {
                break missingId;
            }

            // The cast of rootView comes last, so a root that is not a RelativeLayout but has all
            // its views present throws ClassCastException here.
            return new ActivityKjSearchManagerBinding((RelativeLayout) rootView, boxSerach, boxhead,
                    etSearchContent, imgBack, imgSearch, recycle, tvSearch, webContainer);
        }
        // Full resource name, e.g. "com.syberix.qifan:id/box_serach".
        String missingId = rootView.getResources().getResourceName(id);
        // Every failed lookup ends in this throw, and nothing is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
