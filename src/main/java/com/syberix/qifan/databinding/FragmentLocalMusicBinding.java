/*
 * Gives typed handles to four views of the fragment_local_music layout: a hint text, a
 * RecyclerView, a SmartRefreshLayout and a NestedScrollView, under a RelativeLayout root. inflate
 * creates the tree and calls bind. bind either returns a holder with all four views or throws,
 * naming the first ID it did not find.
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

public final class FragmentLocalMusicBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView noHint;

    @NonNull
    public final RecyclerView reList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Only bind calls this constructor, after checking each argument for null; the order must
     * match that call, because the fields are assigned positionally.
     */
    private FragmentLocalMusicBinding(@NonNull RelativeLayout rootView, @NonNull TextView noHint,
            @NonNull RecyclerView reList, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.noHint = noHint;
        this.reList = reList;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root for bind to cast, while parent
        // still supplies the matching LayoutParams type.
        View root = inflater.inflate(R.layout.fragment_local_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocalMusicBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block so its resource name can be reported.
        int id;
        // Lookups run in this order and id keeps the last one tried; if both reList and scrollView
        // were absent, the message names reList.
        missingId: {
            id = R.id.no_hint;
            TextView noHint = rootView.findViewById(id);
            if (noHint == null) {
                break missingId;
            }

            id = R.id.reList;
            RecyclerView reList = rootView.findViewById(id);
            if (reList == null) {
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

            // Reached only when all four views were found; the cast throws ClassCastException if
            // the layout root is not a RelativeLayout.
            return new FragmentLocalMusicBinding((RelativeLayout) rootView, noHint, reList, refreshLayout,
                    scrollView);
        }
        // The resolved name ends in id/ plus the entry, for example id/no_hint, so the failure
        // identifies the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
