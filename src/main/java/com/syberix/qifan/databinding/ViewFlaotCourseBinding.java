/*
 * Binds the view_flaot_course layout: its RelativeLayout root is exposed as reClass, and its three
 * TextViews are exposed as fields. inflate inflates the layout detached, attaches it to parent
 * only on request, and binds the root. bind casts the root and checks tv_count, tv_go_class and
 * tv_intro in that order. It throws a NullPointerException naming the first one that is missing.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ViewFlaotCourseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * reClass is the root view itself, the same object as rootView; no separate ID search fills
     * it.
     */
    @NonNull
    public final RelativeLayout reClass;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvGoClass;

    @NonNull
    public final TextView tvIntro;

    private ViewFlaotCourseBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout reClass, @NonNull TextView tvCount,
            @NonNull TextView tvGoClass, @NonNull TextView tvIntro) {
        this.rootView = rootView;
        this.reClass = reClass;
        this.tvCount = tvCount;
        this.tvGoClass = tvGoClass;
        this.tvIntro = tvIntro;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFlaotCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root without parent LayoutParams; the caller decides where to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFlaotCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only shapes the root's LayoutParams; whether the root is
        // added depends solely on attachToParent.
        View root = inflater.inflate(R.layout.view_flaot_course, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFlaotCourseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast fails with ClassCastException for a non-RelativeLayout root, ahead of and
            // separate from the missing-ID error.
            RelativeLayout reClass = (RelativeLayout) rootView;

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_go_class;
            TextView tvGoClass = rootView.findViewById(id);
            if (tvGoClass == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            TextView tvIntro = rootView.findViewById(id);
            if (tvIntro == null) {
                break missingId;
            }

            return new ViewFlaotCourseBinding((RelativeLayout) rootView, reClass, tvCount, tvGoClass,
                    tvIntro);
        }
        // getResourceName gives the full package:type/entry name of the first lookup that failed;
        // later missing IDs are not reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
