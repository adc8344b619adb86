/*
 * Binds the main_activity layout, whose LinearLayout root holds four TextView labels (contact,
 * conversation, mine and scenes), each matched with a RelativeLayout group. The root also holds an
 * empty_view RelativeLayout and an UnreadCountTextView. inflate produces the tree and hands it to
 * bind, which checks all ten ids in a fixed order and constructs the binding only if every one
 * resolves. Callers read the public final fields directly, and getRoot supplies the view to
 * install as the screen's content.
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
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.syberix.qifan.R;

public final class MainActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contact;

    @NonNull
    public final RelativeLayout contactBtnGroup;

    @NonNull
    public final TextView conversation;

    @NonNull
    public final RelativeLayout conversationBtnGroup;

    @NonNull
    public final RelativeLayout emptyView;

    @NonNull
    public final TextView mine;

    /**
     * Typed as the custom UnreadCountTextView, so the layout must declare that exact class (or a
     * subclass) under msg_total_unread for bind to succeed.
     */
    @NonNull
    public final UnreadCountTextView msgTotalUnread;

    @NonNull
    public final RelativeLayout myselfBtnGroup;

    @NonNull
    public final TextView scenes;

    @NonNull
    public final RelativeLayout scenesBtnGroup;

    /**
     * Private, so bind is the only way to obtain an instance, which ensures every field came from
     * a successful lookup in the same tree.
     */
    private MainActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView contact,
            @NonNull RelativeLayout contactBtnGroup, @NonNull TextView conversation,
            @NonNull RelativeLayout conversationBtnGroup, @NonNull RelativeLayout emptyView,
            @NonNull TextView mine, @NonNull UnreadCountTextView msgTotalUnread,
            @NonNull RelativeLayout myselfBtnGroup, @NonNull TextView scenes,
            @NonNull RelativeLayout scenesBtnGroup) {
        this.rootView = rootView;
        this.contact = contact;
        this.contactBtnGroup = contactBtnGroup;
        this.conversation = conversation;
        this.conversationBtnGroup = conversationBtnGroup;
        this.emptyView = emptyView;
        this.mine = mine;
        this.msgTotalUnread = msgTotalUnread;
        this.myselfBtnGroup = myselfBtnGroup;
        this.scenes = scenes;
        this.scenesBtnGroup = scenesBtnGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Used where the root becomes the whole screen and no container exists, so no parent
        // layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater's own attach flag stays false so that the return value is the new root;
        // with attach set it would be the parent, and bind would then search the wrong view. A
        // supplied parent still provides layout params, and addView below attaches only when
        // asked.
        View root = inflater.inflate(R.layout.main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be reported by its resource name.
        int id;
        // Ten lookups run in sequence; the first that returns null breaks out, so later ids are
        // never searched and only one name is reported.
        missingId: {
            id = R.id.contact;
            // findViewById searches the whole subtree, so each label may sit inside its button
            // group rather than directly under the root.
            TextView contact = rootView.findViewById(id);
            if (contact == null) {
                break missingId;
            }

            id = R.id.contact_btn_group;
            RelativeLayout contactBtnGroup = rootView.findViewById(id);
            if (contactBtnGroup == null) {
                break missingId;
            }

            id = R.id.conversation;
            TextView conversation = rootView.findViewById(id);
            if (conversation == null) {
                break missingId;
            }

            id = R.id.conversation_btn_group;
            RelativeLayout conversationBtnGroup = rootView.findViewById(id);
            if (conversationBtnGroup == null) {
                break missingId;
            }

            id = R.id.empty_view;
            RelativeLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.mine;
            TextView mine = rootView.findViewById(id);
            if (mine == null) {
                break missingId;
            }

            id = R.id.msg_total_unread;
            // Besides a null result, a view of an incompatible class under this id makes the
            // implicit cast throw ClassCastException instead of reaching the missing-view path.
            UnreadCountTextView msgTotalUnread = rootView.findViewById(id);
            if (msgTotalUnread == null) {
                break missingId;
            }

            id = R.id.myself_btn_group;
            RelativeLayout myselfBtnGroup = rootView.findViewById(id);
            if (myselfBtnGroup == null) {
                break missingId;
            }

            id = R.id.scenes;
            TextView scenes = rootView.findViewById(id);
            if (scenes == null) {
                break missingId;
            }

            id = R.id.scenes_btn_group;
            RelativeLayout scenesBtnGroup = rootView.findViewById(id);
            if (scenesBtnGroup == null) {
                break missingId;
            }

            // The cast requires main_activity's root to be a LinearLayout; the argument order must
            // match the constructor's parameter list exactly, since several neighbours share a
            // type.
            return new MainActivityBinding((LinearLayout) rootView, contact, contactBtnGroup, conversation,
                    conversationBtnGroup, emptyView, mine, msgTotalUnread, myselfBtnGroup, scenes,
                    scenesBtnGroup);
        }
        // For example, with scenes_btn_group absent, id still holds that value, and the message
        // reads "Missing required view with ID: <package>:id/scenes_btn_group".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
