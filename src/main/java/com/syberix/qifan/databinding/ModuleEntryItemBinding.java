/*
 * Binds the module_entry_item layout: an icon ImageView and a name TextView inside a LinearLayout
 * root. The root is also exposed as itemLl, taken directly from rootView rather than searched for.
 * inflate builds the tree and bind performs two lookups. bind returns a binding only if both are
 * found; otherwise it throws naming the missing id.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ModuleEntryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final LinearLayout itemLl;

    @NonNull
    public final TextView nameTv;

    private ModuleEntryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
            @NonNull LinearLayout itemLl, @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.itemLl = itemLl;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached item with no parent layout params; the caller attaches getRoot
        // wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleEntryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the item root; attaching
        // happens below only on request and requires parent to be non-null.
        View root = inflater.inflate(R.layout.module_entry_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleEntryItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be reported by its resource name.
        int id;
        missingId: {
            id = R.id.icon_iv;
            ImageView iconIv = rootView.findViewById(id);
            if (iconIv == null) {
                break missingId;
            }

            // The root doubles as itemLl without a findViewById call, so this step cannot trigger
            // the missing-view path. It does require the root to be a LinearLayout.
            LinearLayout itemLl = (LinearLayout) rootView;

            id = R.id.name_tv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            // iconIv and nameTv are guaranteed non-null here, and itemLl is the same object as the
            // root.
            return new ModuleEntryItemBinding((LinearLayout) rootView, iconIv, itemLl, nameTv);
        }
        // If only name_tv is absent, id holds R.id.name_tv and the message ends with
        // ":id/name_tv"; icon_iv is reported instead when it is the one missing, because it is
        // checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
