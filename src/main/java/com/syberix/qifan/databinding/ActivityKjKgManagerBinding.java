/*
 * Gives typed access to the views of the activity_kj_kg_manager layout, whose root is a
 * RelativeLayout. An inflate overload builds the tree and passes it to bind, or bind can be called
 * directly on a tree inflated elsewhere. bind looks up fifteen child views by id and stores them,
 * along with the root, in final fields. The first id that findViewById cannot resolve makes bind
 * throw a NullPointerException instead of returning, so no field of a returned instance is null.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ActivityKjKgManagerBinding implements ViewBinding {
    /**
     * Each public field is final and set once by the private constructor, so a binding keeps
     * pointing at the views it was built from even if the tree later changes.
     */
    @NonNull
    public final LinearLayout linearBox;
    @NonNull
    public final RelativeLayout reBoxAssistant;
    @NonNull
    public final RelativeLayout reBoxCentral;
    @NonNull
    public final RecyclerView recycleAssistant;
    @NonNull
    public final RecyclerView recycleCentral;
    /**
     * The view passed to bind, not the inflate parent; callers reach it through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvAddAssistant;
    @NonNull
    public final TextView tvAddCentral;
    @NonNull
    public final TextView tvAssistantKg;
    @NonNull
    public final TextView tvAssistantNo;
    @NonNull
    public final TextView tvCentralKg;
    @NonNull
    public final TextView tvCentralNo;
    @NonNull
    public final TextView tvSeeAssistantAll;
    @NonNull
    public final TextView tvSeeCentralAll;
    /**
     * Declared as a plain View, so any view class carrying the xcommon_head_layout id passes bind,
     * and callers must cast it to use anything beyond View methods.
     */
    @NonNull
    public final View xcommonHeadLayout;

    /**
     * Only bind calls this constructor, after checking every argument for null, so it stores the
     * references without checks of its own.
     */
    private ActivityKjKgManagerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearBox, @NonNull RelativeLayout reBoxAssistant, @NonNull RelativeLayout reBoxCentral, @NonNull RecyclerView recycleAssistant, @NonNull RecyclerView recycleCentral, @NonNull NestedScrollView scrollView, @NonNull TextView tvAddAssistant, @NonNull TextView tvAddCentral, @NonNull TextView tvAssistantKg, @NonNull TextView tvAssistantNo, @NonNull TextView tvCentralKg, @NonNull TextView tvCentralNo, @NonNull TextView tvSeeAssistantAll, @NonNull TextView tvSeeCentralAll, @NonNull View xcommonHeadLayout) {
        this.rootView = rootView;
        this.linearBox = linearBox;
        this.reBoxAssistant = reBoxAssistant;
        this.reBoxCentral = reBoxCentral;
        this.recycleAssistant = recycleAssistant;
        this.recycleCentral = recycleCentral;
        this.scrollView = scrollView;
        this.tvAddAssistant = tvAddAssistant;
        this.tvAddCentral = tvAddCentral;
        this.tvAssistantKg = tvAssistantKg;
        this.tvAssistantNo = tvAssistantNo;
        this.tvCentralKg = tvCentralKg;
        this.tvCentralNo = tvCentralNo;
        this.tvSeeAssistantAll = tvSeeAssistantAll;
        this.tvSeeCentralAll = tvSeeCentralAll;
        this.xcommonHeadLayout = xcommonHeadLayout;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, which bind guarantees
     * through its cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false); with no parent, the layout_ attributes on the
     * layout's root get no LayoutParams.
     */
    @NonNull
    public static ActivityKjKgManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKjKgManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes inflate return the layout's own root rather than
        // parent, which is what bind needs, while a non-null parent still supplies LayoutParams
        // for it.
        View root = inflater.inflate(R.layout.activity_kj_kg_manager, parent, false);
        if (attachToParent) {
            // The root is attached by hand after inflation, so attachToParent true with a null
            // parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree that holds the fifteen ids, whether it came from inflate or elsewhere;
     * findViewById searches only rootView and its descendants.
     */
    @NonNull
    public static ActivityKjKgManagerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Ids are checked in this fixed order and only the first missing one is reported: if
            // both tv_add_central and tv_see_central_all are absent, the error names
            // tv_add_central and the later lookups never run.
            id = R.id.linear_box;
            // Each generic findViewById result is cast to its declared type on assignment, so a
            // view with the right id but another class throws ClassCastException instead of
            // breaking out.
            LinearLayout linearBox = rootView.findViewById(id);
            if (linearBox == null) {
                break missingId;
            }

            id = R.id.re_box_assistant;
            RelativeLayout reBoxAssistant = rootView.findViewById(id);
            if (reBoxAssistant == null) {
                break missingId;
            }

            id = R.id.re_box_central;
            RelativeLayout reBoxCentral = rootView.findViewById(id);
            if (reBoxCentral == null) {
                break missingId;
            }

            id = R.id.recycle_assistant;
            RecyclerView recycleAssistant = rootView.findViewById(id);
            if (recycleAssistant == null) {
                break missingId;
            }

            id = R.id.recycle_central;
            RecyclerView recycleCentral = rootView.findViewById(id);
            if (recycleCentral == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_add_assistant;
            TextView tvAddAssistant = rootView.findViewById(id);
            if (tvAddAssistant == null) {
                break missingId;
            }

            id = R.id.tv_add_central;
            TextView tvAddCentral = rootView.findViewById(id);
            if (tvAddCentral == null) {
                break missingId;
            }

            id = R.id.tv_assistant_kg;
            TextView tvAssistantKg = rootView.findViewById(id);
            if (tvAssistantKg == null) {
                break missingId;
            }

            id = R.id.tv_assistant_no;
            TextView tvAssistantNo = rootView.findViewById(id);
            if (tvAssistantNo == null) {
                break missingId;
            }

            id = R.id.tv_central_kg;
            TextView tvCentralKg = rootView.findViewById(id);
            if (tvCentralKg == null) {
                break missingId;
            }

            id = R.id.tv_central_no;
            TextView tvCentralNo = rootView.findViewById(id);
            if (tvCentralNo == null) {
                break missingId;
            }

            id = R.id.tv_see_assistant_all;
            TextView tvSeeAssistantAll = rootView.findViewById(id);
            if (tvSeeAssistantAll == null) {
                break missingId;
            }

            id = R.id.tv_see_central_all;
            TextView tvSeeCentralAll = rootView.findViewById(id);
            if (tvSeeCentralAll == null) {
                break missingId;
            }

            id = R.id.xcommon_head_layout;
            View xcommonHeadLayout = rootView.findViewById(id);
            if (xcommonHeadLayout == null) {
                break missingId;
            }

            // rootView is cast only here, once every child has been found; a root that is not a
            // RelativeLayout fails with ClassCastException.
            return new ActivityKjKgManagerBinding((RelativeLayout) rootView, linearBox, reBoxAssistant,
                    reBoxCentral, recycleAssistant, recycleCentral, scrollView, tvAddAssistant,
                    tvAddCentral, tvAssistantKg, tvAssistantNo, tvCentralKg, tvCentralNo,
                    tvSeeAssistantAll, tvSeeCentralAll, xcommonHeadLayout);
        }
        // getResourceName gives the full "package:type/entry" form, e.g.
        // "com.syberix.qifan:id/linear_box" when linear_box is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Every failed lookup ends here, so no caller ever receives a binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
