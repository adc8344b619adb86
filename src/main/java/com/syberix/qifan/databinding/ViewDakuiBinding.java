/*
 * Binds the view_dakui layout to a RelativeLayout root and five required descendants, among them a
 * nested RelativeLayout head and a ConstraintLayout container. The one-argument inflate delegates
 * to the three-argument one with no parent. The three-argument inflate always inflates unattached,
 * optionally adds the root to parent, and then calls bind on the root. bind casts the root,
 * searches the IDs alphabetically, and throws a NullPointerException with the resource name of the
 * first ID it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ViewDakuiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView, exposed under the name box; it is not looked up by ID.
     */
    @NonNull
    public final RelativeLayout box;

    @NonNull
    public final ConstraintLayout constraintLayoutBox;

    /**
     * A separate RelativeLayout found by the head ID inside the root, distinct from box.
     */
    @NonNull
    public final RelativeLayout head;

    @NonNull
    public final ImageView imgShow;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitle;

    private ViewDakuiBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
            @NonNull ConstraintLayout constraintLayoutBox, @NonNull RelativeLayout head,
            @NonNull ImageView imgShow, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.box = box;
        this.constraintLayoutBox = constraintLayoutBox;
        this.head = head;
        this.imgShow = imgShow;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDakuiBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null and false yields a detached root with no parent LayoutParams applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDakuiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView lets parent give the root its
        // LayoutParams while adding it only when requested.
        View root = inflater.inflate(R.layout.view_dakui, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this call
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDakuiBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException instead of the missing-ID message.
            RelativeLayout box = (RelativeLayout) rootView;

            // Setting id before each search is what lets the error path below report exactly which
            // lookup failed.
            id = R.id.constraintLayout_box;
            ConstraintLayout constraintLayoutBox = rootView.findViewById(id);
            if (constraintLayoutBox == null) {
                break missingId;
            }

            id = R.id.head;
            RelativeLayout head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.img_show;
            ImageView imgShow = rootView.findViewById(id);
            if (imgShow == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ViewDakuiBinding((RelativeLayout) rootView, box, constraintLayoutBox, head,
                    imgShow, tvMore, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names just the first ID found missing. If both head and tv_more are absent, only head is
        // reported, as its package:type/entry resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
