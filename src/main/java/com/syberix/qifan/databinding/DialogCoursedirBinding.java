/*
 * Holds typed references to the views of the dialog_coursedir layout, so callers need not look
 * them up by id. inflate builds the view tree from that layout and hands its root to bind. bind
 * finds each required child and throws for the first one absent; if all are present it stores them
 * in a new instance whose getRoot returns the outer RelativeLayout.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class DialogCoursedirBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout head;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final RecyclerView recycle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RelativeLayout webContainer;

    private DialogCoursedirBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout head,
            @NonNull ImageView imgClose, @NonNull RecyclerView recycle, @NonNull TextView tvTitle,
            @NonNull RelativeLayout webContainer) {
        this.rootView = rootView;
        this.head = head;
        this.imgClose = imgClose;
        this.recycle = recycle;
        this.tvTitle = tvTitle;
        this.webContainer = webContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCoursedirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching lets the root take layout parameters from parent
     * while still returning the root itself. A true attachToParent needs a non-null parent, since
     * addView is then called on it directly.
     */
    @NonNull
    public static DialogCoursedirBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_coursedir, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCoursedirBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported.
        int id;
        // Each failed lookup records its id and breaks out of this block to the throw below, so
        // the return inside it runs only when every view was found. If img_close were absent, head
        // passes, id becomes R.id.img_close, and the message ends with that id's full resource
        // name, of the form package:id/img_close.
        missingId: {
            RelativeLayout head = rootView.findViewById(R.id.head);
            if (head == null) {
                id = R.id.head;
                break missingId;
            }
            ImageView imgClose = rootView.findViewById(R.id.img_close);
            if (imgClose == null) {
                id = R.id.img_close;
                break missingId;
            }
            RecyclerView recycle = rootView.findViewById(R.id.recycle);
            if (recycle == null) {
                id = R.id.recycle;
                break missingId;
            }
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                id = R.id.tv_title;
                break missingId;
            }
            RelativeLayout webContainer = rootView.findViewById(R.id.web_container);
            if (webContainer == null) {
                id = R.id.web_container;
                break missingId;
            }
            // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
            return new DialogCoursedirBinding((RelativeLayout) rootView, head, imgClose, recycle,
                    tvTitle, webContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
