/*
 * Binds the pop_menu layout: three LinearLayouts (lalala, menu1, menu2) and an ImageView sanjian
 * under a RelativeLayout root. inflate creates the tree and passes it to bind. bind resolves the
 * four ids in order and constructs the binding only when every lookup succeeds, otherwise
 * reporting the first missing id. Callers use the final public fields directly, and getRoot gives
 * the root view to show.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class PopMenuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout lalala;

    @NonNull
    public final LinearLayout menu1;

    @NonNull
    public final LinearLayout menu2;

    @NonNull
    public final ImageView sanjian;

    private PopMenuBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lalala,
            @NonNull LinearLayout menu1, @NonNull LinearLayout menu2, @NonNull ImageView sanjian) {
        this.rootView = rootView;
        this.lalala = lalala;
        this.menu1 = menu1;
        this.menu2 = menu2;
        this.sanjian = sanjian;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no container layout params and is left detached
        // for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches, so that the new root, not the parent, reaches bind. Attaching,
        // when requested, is done by addView below and requires a non-null parent.
        View root = inflater.inflate(R.layout.pop_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMenuBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be reported by its resource name.
        int id;
        missingId: {
            id = R.id.lalala;
            // findViewById searches the entire subtree, so lalala, menu1 and menu2 may be nested
            // within one another and still resolve.
            LinearLayout lalala = rootView.findViewById(id);
            if (lalala == null) {
                break missingId;
            }

            id = R.id.menu1;
            LinearLayout menu1 = rootView.findViewById(id);
            if (menu1 == null) {
                break missingId;
            }

            id = R.id.menu2;
            LinearLayout menu2 = rootView.findViewById(id);
            if (menu2 == null) {
                break missingId;
            }

            id = R.id.sanjian;
            ImageView sanjian = rootView.findViewById(id);
            if (sanjian == null) {
                break missingId;
            }

            // The cast requires pop_menu's root to be a RelativeLayout; all four children are
            // non-null here.
            return new PopMenuBinding((RelativeLayout) rootView, lalala, menu1, menu2, sanjian);
        }
        // id keeps the value of the lookup that broke out. If sanjian alone is missing, the first
        // three succeed and the message names sanjian.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
