/*
 * Binds the activity_mine_circle layout, whose root is a RelativeLayout, to nine typed child
 * views, among them a refresh container, a nested scroll view and a recycler list. inflate builds
 * the view tree, optionally adds it to a parent, and hands it to bind. bind resolves each id in a
 * fixed order and calls the private constructor only after all nine lookups succeed. The fields
 * are final, so a binding keeps the views it found at bind time and never looks them up again.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class ActivityMineCircleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backUp;

    @NonNull
    public final RelativeLayout box1;

    @NonNull
    public final RelativeLayout boxhead;

    @NonNull
    public final ImageView creatCircle;

    @NonNull
    public final TextView noHint;

    @NonNull
    public final RecyclerView recycleMine;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout wodequanzi;

    /**
     * Only bind calls this constructor, so every field is non-null by the time a binding reaches a
     * caller.
     */
    private ActivityMineCircleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
            @NonNull RelativeLayout box1, @NonNull RelativeLayout boxhead,
            @NonNull ImageView creatCircle, @NonNull TextView noHint,
            @NonNull RecyclerView recycleMine, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull NestedScrollView scrollView, @NonNull LinearLayout wodequanzi) {
        this.rootView = rootView;
        this.backUp = backUp;
        this.box1 = box1;
        this.boxhead = boxhead;
        this.creatCircle = creatCircle;
        this.noHint = noHint;
        this.recycleMine = recycleMine;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.wodequanzi = wodequanzi;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the attach branch in the three-argument overload is skipped and the
     * root comes back unattached.
     */
    @NonNull
    public static ActivityMineCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mine_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineCircleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path while id still
        // holds the failing resource. The block itself can't be left by falling through, because
        // it ends in a return. For example, if both creat_circle and no_hint are absent, the
        // creat_circle check breaks first and only that id is reported.
        missingId: {
            id = R.id.back_up;
            // findViewById searches rootView and its descendants, and its generic result is cast
            // to ImageView at this assignment. A view with this id but a different class therefore
            // throws ClassCastException instead of breaking to the error path.
            ImageView backUp = rootView.findViewById(id);
            if (backUp == null) {
                break missingId;
            }

            id = R.id.box1;
            RelativeLayout box1 = rootView.findViewById(id);
            if (box1 == null) {
                break missingId;
            }

            id = R.id.boxhead;
            RelativeLayout boxhead = rootView.findViewById(id);
            if (boxhead == null) {
                break missingId;
            }

            id = R.id.creat_circle;
            ImageView creatCircle = rootView.findViewById(id);
            if (creatCircle == null) {
                break missingId;
            }

            id = R.id.no_hint;
            TextView noHint = rootView.findViewById(id);
            if (noHint == null) {
                break missingId;
            }

            id = R.id.recycle_mine;
            RecyclerView recycleMine = rootView.findViewById(id);
            if (recycleMine == null) {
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

            id = R.id.wodequanzi;
            LinearLayout wodequanzi = rootView.findViewById(id);
            if (wodequanzi == null) {
                break missingId;
            }

            return new ActivityMineCircleBinding((RelativeLayout) rootView, backUp, box1, boxhead,
                    creatCircle, noHint, recycleMine, refreshLayout, scrollView, wodequanzi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
