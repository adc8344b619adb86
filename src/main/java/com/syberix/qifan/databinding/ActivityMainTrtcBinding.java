/*
 * Wraps the activity_main_trtc layout and exposes its recycler list and two text views as typed
 * fields. Both inflate overloads end in bind. bind looks up each required child under the given
 * root and calls the private constructor only when all three are found. If a child is missing,
 * bind throws a NullPointerException that names the resource id, so a caller gets either a fully
 * filled binding or an exception.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ActivityMainTrtcBinding implements ViewBinding {
    /**
     * Holds the layout root. bind casts the view it is given to LinearLayout, so a root of any
     * other type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mainRecyclerView;

    @NonNull
    public final TextView mainTitle;

    @NonNull
    public final TextView mainTvVersion;

    private ActivityMainTrtcBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView mainRecyclerView,
            @NonNull TextView mainTitle,
            @NonNull TextView mainTvVersion) {
        this.rootView = rootView;
        this.mainRecyclerView = mainRecyclerView;
        this.mainTitle = mainTitle;
        this.mainTvVersion = mainTvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainTrtcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainTrtcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself rather
        // than the parent, and bind can search that root. The parent only supplies layout
        // parameters, and attaching happens below through addView, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main_trtc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainTrtcBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.main_recycler_view;
            RecyclerView mainRecyclerView = rootView.findViewById(id);
            if (mainRecyclerView == null) {
                break missingId;
            }

            id = R.id.main_title;
            TextView mainTitle = rootView.findViewById(id);
            if (mainTitle == null) {
                break missingId;
            }

            id = R.id.main_tv_version;
            TextView mainTvVersion = rootView.findViewById(id);
            if (mainTvVersion == null) {
                break missingId;
            }

            return new ActivityMainTrtcBinding((LinearLayout) rootView, mainRecyclerView,
                    mainTitle, mainTvVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
