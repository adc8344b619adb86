/*
 * Binds the module_entry_child_item layout: a Button, a divider View, a name TextView and the
 * LinearLayout root. Unlike most bindings, itemLl is not searched for; it is the root itself, so
 * rootView and itemLl always refer to the same object. inflate creates the tree and bind resolves
 * the three real lookups, throwing with the resource name of the first one missing.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ModuleEntryChildItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button arrowBtn;

    @NonNull
    public final LinearLayout itemLl;

    /**
     * Kept as a plain View, so any view class may sit under item_view_divide without a cast
     * failing.
     */
    @NonNull
    public final View itemViewDivide;

    @NonNull
    public final TextView nameTv;

    private ModuleEntryChildItemBinding(@NonNull LinearLayout rootView, @NonNull Button arrowBtn,
            @NonNull LinearLayout itemLl, @NonNull View itemViewDivide, @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.arrowBtn = arrowBtn;
        this.itemLl = itemLl;
        this.itemViewDivide = itemViewDivide;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleEntryChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleEntryChildItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches through the inflater, so the returned view is the item root
        // that bind needs. When attachToParent is true the item is added explicitly, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.module_entry_child_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleEntryChildItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be reported by its resource name.
        int id;
        missingId: {
            id = R.id.arrow_btn;
            Button arrowBtn = rootView.findViewById(id);
            if (arrowBtn == null) {
                break missingId;
            }

            // No lookup is done here: the root itself serves as itemLl, so this cast fails with
            // ClassCastException if the root is not a LinearLayout, and id is left untouched.
            LinearLayout itemLl = (LinearLayout) rootView;

            // id is reassigned only for real lookups, so the error message can name arrow_btn,
            // item_view_divide or name_tv, but never the root's id.
            id = R.id.item_view_divide;
            View itemViewDivide = rootView.findViewById(id);
            if (itemViewDivide == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            // rootView and itemLl are passed the same object, so changing one changes the other;
            // code should not treat them as separate containers.
            return new ModuleEntryChildItemBinding((LinearLayout) rootView, arrowBtn, itemLl, itemViewDivide,
                    nameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
