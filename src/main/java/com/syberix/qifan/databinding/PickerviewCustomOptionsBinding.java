/*
 * Binds the pickerview_custom_options layout: three WheelView columns, an optionspicker
 * LinearLayout, and two TextViews (ivCancel and tvFinish), all under a LinearLayout root. The two
 * inflate overloads create the tree and defer to bind, which resolves the six ids in order. bind
 * returns a fully populated binding or throws on the first id it cannot find. The wheels are
 * exposed as separate final fields, so callers address each column by name rather than by index.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.syberix.qifan.R;

public final class PickerviewCustomOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a TextView despite its prefix, so the layout must use a TextView (or subclass)
     * under iv_cancel, or bind throws ClassCastException.
     */
    @NonNull
    public final TextView ivCancel;

    @NonNull
    public final WheelView options1;

    @NonNull
    public final WheelView options2;

    @NonNull
    public final WheelView options3;

    @NonNull
    public final LinearLayout optionspicker;

    @NonNull
    public final TextView tvFinish;

    private PickerviewCustomOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView ivCancel,
            @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
            @NonNull LinearLayout optionspicker, @NonNull TextView tvFinish) {
        this.rootView = rootView;
        this.ivCancel = ivCancel;
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.optionspicker = optionspicker;
        this.tvFinish = tvFinish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached picker with no parent; the caller decides where getRoot goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the picker root and not the parent.
        // A parent given here only supplies layout params; attaching happens through addView,
        // which requires it to be non-null.
        View root = inflater.inflate(R.layout.pickerview_custom_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerviewCustomOptionsBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be reported by its resource name.
        int id;
        // Lookups run in the order below, and only the first missing view is reported, so several
        // absent views will surface one at a time across runs.
        missingId: {
            id = R.id.iv_cancel;
            TextView ivCancel = rootView.findViewById(id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.options1;
            // Each of the three columns needs its own id. If options2 is missing, bind breaks
            // after options1 succeeds and never reaches options3.
            WheelView options1 = rootView.findViewById(id);
            if (options1 == null) {
                break missingId;
            }

            id = R.id.options2;
            WheelView options2 = rootView.findViewById(id);
            if (options2 == null) {
                break missingId;
            }

            id = R.id.options3;
            WheelView options3 = rootView.findViewById(id);
            if (options3 == null) {
                break missingId;
            }

            id = R.id.optionspicker;
            // The optionspicker container is found by id like any child, so it must carry that id
            // in the layout even if it holds the wheels.
            LinearLayout optionspicker = rootView.findViewById(id);
            if (optionspicker == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }

            // The cast requires the picker's root to be a LinearLayout. The three wheels share a
            // type, so their argument order must match the constructor's exactly.
            return new PickerviewCustomOptionsBinding((LinearLayout) rootView, ivCancel, options1, options2,
                    options3, optionspicker, tvFinish);
        }
        // For example, a missing finish view gives "Missing required view with ID:
        // <package>:id/tv_finish".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
