/*
 * Binds the view_free_video layout: a RelativeLayout root, a header RelativeLayout, a RecyclerView
 * and a title TextView, kept in final fields. The inflate overloads inflate the layout without
 * attaching it, add it to parent only when asked, and pass it to bind. bind casts the root and
 * looks up head, recycler and tv_title in that order. The first one not found ends the lookup with
 * a NullPointerException carrying its resource name.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ViewFreeVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The root view again under the name box; rootView and box always refer to the same object.
     */
    @NonNull
    public final RelativeLayout box;

    @NonNull
    public final RelativeLayout head;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvTitle;

    private ViewFreeVideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
            @NonNull RelativeLayout head, @NonNull RecyclerView recycler,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.box = box;
        this.head = head;
        this.recycler = recycler;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFreeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and false: the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFreeVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false leaves attaching to the explicit addView below, so the
        // flag alone decides it.
        View root = inflater.inflate(R.layout.view_free_video, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFreeVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A root of any other class throws ClassCastException here, before head, recycler or
            // tv_title are searched.
            RelativeLayout box = (RelativeLayout) rootView;

            id = R.id.head;
            RelativeLayout head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ViewFreeVideoBinding((RelativeLayout) rootView, box, head, recycler,
                    tvTitle);
        }
        // Only the first failed ID is named; for example, a layout missing both recycler and
        // tv_title reports recycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
