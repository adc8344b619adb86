/*
 * Binds the view_famous_tutor layout: a RelativeLayout root holding a header, a list area with a
 * RecyclerView, a refresh area and three TextViews, all kept in final fields. Both inflate
 * overloads inflate without attaching, optionally add the root to parent, and hand the root to
 * bind. bind casts the root, searches seven IDs in alphabetical order, and throws a
 * NullPointerException naming the first absent one. A binding therefore only exists with every
 * field non-null.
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

public final class ViewFamousTutorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The root itself under another name; box and rootView are the same object.
     */
    @NonNull
    public final RelativeLayout box;

    @NonNull
    public final RelativeLayout head;

    @NonNull
    public final RelativeLayout reList;

    @NonNull
    public final RelativeLayout reRefresh;

    /**
     * Only the RecyclerView is bound here; any adapter or layout manager must be set by the
     * caller.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitle;

    private ViewFamousTutorBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
            @NonNull RelativeLayout head, @NonNull RelativeLayout reList,
            @NonNull RelativeLayout reRefresh, @NonNull RecyclerView recycler,
            @NonNull TextView tvChange, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.box = box;
        this.head = head;
        this.reList = reList;
        this.reRefresh = reRefresh;
        this.recycler = recycler;
        this.tvChange = tvChange;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFamousTutorBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching; the root stays detached and unparented until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFamousTutorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflation from attaching, so the optional addView below is the
        // only place the root joins parent.
        View root = inflater.inflate(R.layout.view_famous_tutor, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFamousTutorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A root that is not a RelativeLayout fails here with ClassCastException, before the
            // ID lookups begin.
            RelativeLayout box = (RelativeLayout) rootView;

            // Each lookup assigns id first, so a null result breaks out with id naming the view
            // that was not found.
            id = R.id.head;
            RelativeLayout head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.re_list;
            RelativeLayout reList = rootView.findViewById(id);
            if (reList == null) {
                break missingId;
            }

            id = R.id.re_refresh;
            RelativeLayout reRefresh = rootView.findViewById(id);
            if (reRefresh == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = rootView.findViewById(id);
            if (tvChange == null) {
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

            return new ViewFamousTutorBinding((RelativeLayout) rootView, box, head, reList,
                    reRefresh, recycler, tvChange, tvMore, tvTitle);
        }
        // Reports the first missing ID in the order head, re_list, re_refresh, recycler,
        // tv_change, tv_more, tv_title. If re_list and tv_more are both gone, only re_list is
        // named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
