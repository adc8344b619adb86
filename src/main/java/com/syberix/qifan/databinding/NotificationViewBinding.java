/*
 * Binds the notification_view layout: large and small ImageViews plus title and text TextViews
 * under a RelativeLayout root. inflate creates the tree and passes it to bind. bind looks up the
 * four views in order and either builds a binding with all of them or throws a
 * NullPointerException naming the first absent id. Because the fields are final and public,
 * callers fill the views directly through one binding per inflated tree.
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
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class NotificationViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView notificationLargeIcon;

    @NonNull
    public final ImageView notificationSmallIcon;

    @NonNull
    public final TextView notificationText;

    @NonNull
    public final TextView notificationTitle;

    private NotificationViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView notificationLargeIcon,
            @NonNull ImageView notificationSmallIcon, @NonNull TextView notificationText,
            @NonNull TextView notificationTitle) {
        this.rootView = rootView;
        this.notificationLargeIcon = notificationLargeIcon;
        this.notificationSmallIcon = notificationSmallIcon;
        this.notificationText = notificationText;
        this.notificationTitle = notificationTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the view detached, which suits a tree that is used
        // on its own instead of added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the new root rather than the parent. The
        // parent, if given, only influences layout params until addView attaches the root below,
        // and addView needs parent to be non-null.
        View root = inflater.inflate(R.layout.notification_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationViewBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be reported by its resource name.
        int id;
        // The labeled block gives every lookup one shared exit: a break skips the remaining
        // lookups and the constructor and falls through to the error lines.
        missingId: {
            id = R.id.notification_large_icon;
            // The assignment casts the lookup result to ImageView, so a view of another class
            // under this id throws ClassCastException here instead of reaching the missing-view
            // path.
            ImageView notificationLargeIcon = rootView.findViewById(id);
            if (notificationLargeIcon == null) {
                break missingId;
            }

            id = R.id.notification_small_icon;
            ImageView notificationSmallIcon = rootView.findViewById(id);
            if (notificationSmallIcon == null) {
                break missingId;
            }

            id = R.id.notification_text;
            TextView notificationText = rootView.findViewById(id);
            if (notificationText == null) {
                break missingId;
            }

            id = R.id.notification_title;
            TextView notificationTitle = rootView.findViewById(id);
            if (notificationTitle == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout for this cast to succeed; all four children
            // are non-null by this point.
            return new NotificationViewBinding((RelativeLayout) rootView, notificationLargeIcon,
                    notificationSmallIcon, notificationText, notificationTitle);
        }
        // With notification_title absent but the rest present, three lookups succeed, the fourth
        // breaks out, and the message names notification_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
