/*
 * Binds the activity_mine_discount layout, a RelativeLayout root holding nine required children,
 * among them a confirm button, a back image, a hint text, a recycler list, a refresh container and
 * a nested scroll view. inflate produces the view tree, optionally attaches it, and then hands it
 * to bind. bind performs the nine lookups in declaration order and only then calls the private
 * constructor. Because the constructor is private and bind either returns a complete instance or
 * throws, no partly filled binding can exist.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityMineDiscountBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout box1;

    @NonNull
    public final RelativeLayout boxhead;

    /**
     * btConfirm is declared as Button, so the view at bt_confirm must be a Button or a subclass of
     * it. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Button btConfirm;

    @NonNull
    public final ImageView imgBack;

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

    private ActivityMineDiscountBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout box1,
            @NonNull RelativeLayout boxhead,
            @NonNull Button btConfirm,
            @NonNull ImageView imgBack,
            @NonNull TextView noHint,
            @NonNull RecyclerView recycleMine,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout wodequanzi) {
        this.rootView = rootView;
        this.box1 = box1;
        this.boxhead = boxhead;
        this.btConfirm = btConfirm;
        this.imgBack = imgBack;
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

    @NonNull
    public static ActivityMineDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, which keeps the root detached and
        // leaves its placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mine_discount, parent, false);
        // Adding the view after inflation, rather than letting the inflater attach it, keeps root
        // pointing at the layout root. A null parent combined with attachToParent true reaches
        // addView and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineDiscountBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every check follows one pattern: store the id, look the view up, break on null. Because
        // id is written before each lookup, after a break it names the exact view that failed. For
        // example, a layout without img_back passes box1, boxhead and bt_confirm and then reports
        // img_back.
        missingId: {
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

            id = R.id.bt_confirm;
            Button btConfirm = rootView.findViewById(id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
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

            // The cast to RelativeLayout happens only after all nine children are found. A root of
            // another type therefore fails here with ClassCastException rather than with the
            // missing-view message.
            return new ActivityMineDiscountBinding((RelativeLayout) rootView, box1, boxhead,
                    btConfirm, imgBack, noHint, recycleMine, refreshLayout, scrollView, wodequanzi);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
