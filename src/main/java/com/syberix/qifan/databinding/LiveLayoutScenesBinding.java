/*
 * Wraps the live_scenes layout, whose LinearLayout root holds a ViewPager and a TabLayout, so
 * callers get typed references instead of repeated lookups. Both inflate overloads end in bind,
 * which resolves each child by id and returns a binding with every field set, or throws. getRoot
 * hands back the root, for example to pass to setContentView or to add to a container.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syberix.qifan.R;

public final class LiveLayoutScenesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager liveScenesPager;

    @NonNull
    public final TabLayout liveScenesTab;

    private LiveLayoutScenesBinding(@NonNull LinearLayout rootView, @NonNull ViewPager liveScenesPager,
            @NonNull TabLayout liveScenesTab) {
        this.rootView = rootView;
        this.liveScenesPager = liveScenesPager;
        this.liveScenesTab = liveScenesTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveLayoutScenesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveLayoutScenesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, because inflating with attach set returns the
        // parent rather than the new root, and bind needs the root. The parent, when given, still
        // supplies layout params, and the root is added by hand below. When attachToParent is
        // true, parent must be non-null, or addView fails.
        View root = inflater.inflate(R.layout.live_layout_scenes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveLayoutScenesBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be reported by its resource name.
        int id;
        missingId: {
            id = R.id.live_scenes_pager;
            ViewPager liveScenesPager = rootView.findViewById(id);
            if (liveScenesPager == null) {
                break missingId;
            }

            id = R.id.live_scenes_tab;
            TabLayout liveScenesTab = rootView.findViewById(id);
            if (liveScenesTab == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new LiveLayoutScenesBinding((LinearLayout) rootView, liveScenesPager, liveScenesTab);
        }
        // Reached only through a break, with id still holding the lookup that failed. For example,
        // a missing tab gives "Missing required view with ID: <package>:id/live_scenes_tab".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
