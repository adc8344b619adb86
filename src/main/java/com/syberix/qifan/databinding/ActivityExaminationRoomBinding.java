/*
 * Gives typed access to the views of the activity_examination_room layout, so callers read final
 * fields instead of calling findViewById themselves. An instance comes either from inflate, which
 * builds the layout and passes the new root to bind, or from bind on a tree that was inflated
 * elsewhere. bind resolves twelve required ids in a fixed order and calls the constructor only
 * after all of them are found. If any id is absent it throws, so a returned binding never holds a
 * null view field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.lib_base_code.common_ui.countdownview.CountDownView;
import com.syberix.qifan.R;

public final class ActivityExaminationRoomBinding implements ViewBinding {
    /**
     * The root of the bound tree, reachable only through getRoot; bind casts the view it receives
     * to this type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardCountdown;

    @NonNull
    public final CountDownView countdownView;

    @NonNull
    public final LinearLayout linearOrg;

    @NonNull
    public final RowItemView rawItemExaminationAddExaminee;

    @NonNull
    public final RowItemView rawItemExaminationChatroom;

    @NonNull
    public final RowItemView rawItemExaminationExaminee;

    @NonNull
    public final RowItemView rawItemExaminationStartLive;

    @NonNull
    public final RowItemView rawItemExaminationTime;

    @NonNull
    public final TextView tvEnterExamLive;

    @NonNull
    public final TextView tvFirstLine;

    @NonNull
    public final TextView tvKjOver;

    /**
     * Held as a plain View, so bind accepts any widget class that carries this id.
     */
    @NonNull
    public final View xcommonHeadLayout;

    /**
     * Private, so the only way to get an instance is through bind once every lookup has succeeded;
     * the constructor just stores the references it is given.
     */
    private ActivityExaminationRoomBinding(@NonNull RelativeLayout rootView,
                                           @NonNull CardView cardCountdown, @NonNull CountDownView countdownView,
                                           @NonNull LinearLayout linearOrg,
                                           @NonNull RowItemView rawItemExaminationAddExaminee,
                                           @NonNull RowItemView rawItemExaminationChatroom,
                                           @NonNull RowItemView rawItemExaminationExaminee,
                                           @NonNull RowItemView rawItemExaminationStartLive,
                                           @NonNull RowItemView rawItemExaminationTime,
                                           @NonNull TextView tvEnterExamLive, @NonNull TextView tvFirstLine,
                                           @NonNull TextView tvKjOver, @NonNull View xcommonHeadLayout) {
        this.rootView = rootView;
        this.cardCountdown = cardCountdown;
        this.countdownView = countdownView;
        this.linearOrg = linearOrg;
        this.rawItemExaminationAddExaminee = rawItemExaminationAddExaminee;
        this.rawItemExaminationChatroom = rawItemExaminationChatroom;
        this.rawItemExaminationExaminee = rawItemExaminationExaminee;
        this.rawItemExaminationStartLive = rawItemExaminationStartLive;
        this.rawItemExaminationTime = rawItemExaminationTime;
        this.tvEnterExamLive = tvEnterExamLive;
        this.tvFirstLine = tvFirstLine;
        this.tvKjOver = tvKjOver;
        this.xcommonHeadLayout = xcommonHeadLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns exactly the view that bind received; after inflate this is the freshly inflated
        // layout root.
        return rootView;
    }

    @NonNull
    public static ActivityExaminationRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout parameters for the root, and the caller
        // must place getRoot() in a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExaminationRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root;
        // attaching is always deferred to the check below.
        View root = inflater.inflate(R.layout.activity_examination_room, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so a layout that lacks a required id
        // fails here even after it has been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityExaminationRoomBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // For example, if card_countdown and countdown_view are found but linear_org is not, the
        // third check breaks with id equal to R.id.linear_org. None of the later ids are looked
        // up.
        missingId: {
            id = R.id.card_countdown;
            // findViewById checks the root itself and then its descendants. If the view with this
            // id is not a CardView, the cast throws ClassCastException before the null check runs.
            CardView cardCountdown = (CardView) rootView.findViewById(id);
            if (cardCountdown == null) {
                break missingId;
            }

            id = R.id.countdown_view;
            CountDownView countdownView = (CountDownView) rootView.findViewById(id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.linear_org;
            LinearLayout linearOrg = (LinearLayout) rootView.findViewById(id);
            if (linearOrg == null) {
                break missingId;
            }

            id = R.id.raw_item_examination_add_examinee;
            RowItemView rawItemExaminationAddExaminee = (RowItemView) rootView.findViewById(id);
            if (rawItemExaminationAddExaminee == null) {
                break missingId;
            }

            id = R.id.raw_item_examination_chatroom;
            RowItemView rawItemExaminationChatroom = (RowItemView) rootView.findViewById(id);
            if (rawItemExaminationChatroom == null) {
                break missingId;
            }

            id = R.id.raw_item_examination_examinee;
            RowItemView rawItemExaminationExaminee = (RowItemView) rootView.findViewById(id);
            if (rawItemExaminationExaminee == null) {
                break missingId;
            }

            id = R.id.raw_item_examination_start_live;
            RowItemView rawItemExaminationStartLive = (RowItemView) rootView.findViewById(id);
            if (rawItemExaminationStartLive == null) {
                break missingId;
            }

            id = R.id.raw_item_examination_time;
            RowItemView rawItemExaminationTime = (RowItemView) rootView.findViewById(id);
            if (rawItemExaminationTime == null) {
                break missingId;
            }

            id = R.id.tv_enter_exam_live;
            TextView tvEnterExamLive = (TextView) rootView.findViewById(id);
            if (tvEnterExamLive == null) {
                break missingId;
            }

            id = R.id.tv_first_line;
            TextView tvFirstLine = (TextView) rootView.findViewById(id);
            if (tvFirstLine == null) {
                break missingId;
            }

            id = R.id.tv_kj_over;
            TextView tvKjOver = (TextView) rootView.findViewById(id);
            if (tvKjOver == null) {
                break missingId;
            }

            id = R.id.xcommon_head_layout;
            // No cast here, so this lookup can fail only when the id is absent, never because of
            // the view's type.
            View xcommonHeadLayout = rootView.findViewById(id);
            if (xcommonHeadLayout == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned views; the cast requires the root
            // passed to bind to be a RelativeLayout itself.
            return new ActivityExaminationRoomBinding((RelativeLayout) rootView, cardCountdown,
                    countdownView, linearOrg, rawItemExaminationAddExaminee, rawItemExaminationChatroom,
                    rawItemExaminationExaminee, rawItemExaminationStartLive, rawItemExaminationTime,
                    tvEnterExamLive, tvFirstLine, tvKjOver, xcommonHeadLayout);
        }
        // getResourceName gives the full "package:type/entry" form, e.g.
        // "com.syberix.qifan:id/card_countdown" when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the layout entry that is missing rather than a bare numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
