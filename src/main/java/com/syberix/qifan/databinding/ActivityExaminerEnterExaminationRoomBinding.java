/*
 * Gives typed access to ten required views of the activity_examiner_enter_examination_room layout.
 * These include a CountDownView inside a card, three RowItemView rows and several TextViews.
 * inflate builds the tree and hands it to bind. bind looks up each id under the given root, builds
 * the binding only when every view exists, and otherwise throws with the name of the first missing
 * id. Several of the ids also appear in ActivityExaminationRoomBinding, but each binding searches
 * only its own root, so the shared names do not collide.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.lib_base_code.common_ui.countdownview.CountDownView;
import com.syberix.qifan.R;

public final class ActivityExaminerEnterExaminationRoomBinding implements ViewBinding {
    /**
     * The root passed to bind, exposed through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardCountdown;

    @NonNull
    public final CountDownView countdownView;

    @NonNull
    public final RowItemView rawItemExaminationExaminee;

    @NonNull
    public final RowItemView rawItemExaminationOrg;

    @NonNull
    public final RowItemView rawItemExaminationTime;

    /**
     * A RelativeLayout held in addition to cardCountdown; bind requires both of them to be
     * present.
     */
    @NonNull
    public final RelativeLayout reCountdownCard;

    @NonNull
    public final TextView tvEnterExamLive;

    @NonNull
    public final TextView tvFirstLine;

    @NonNull
    public final TextView tvKjOver;

    /**
     * Kept as a plain View, so its concrete class is never checked.
     */
    @NonNull
    public final View xcommonHeadLayout;

    /**
     * Private; bind is the only caller, and it passes views that are all non-null.
     */
    private ActivityExaminerEnterExaminationRoomBinding(@NonNull RelativeLayout rootView,
                                                        @NonNull CardView cardCountdown, @NonNull CountDownView countdownView,
                                                        @NonNull RowItemView rawItemExaminationExaminee,
                                                        @NonNull RowItemView rawItemExaminationOrg,
                                                        @NonNull RowItemView rawItemExaminationTime,
                                                        @NonNull RelativeLayout reCountdownCard,
                                                        @NonNull TextView tvEnterExamLive, @NonNull TextView tvFirstLine,
                                                        @NonNull TextView tvKjOver, @NonNull View xcommonHeadLayout) {
        this.rootView = rootView;
        this.cardCountdown = cardCountdown;
        this.countdownView = countdownView;
        this.rawItemExaminationExaminee = rawItemExaminationExaminee;
        this.rawItemExaminationOrg = rawItemExaminationOrg;
        this.rawItemExaminationTime = rawItemExaminationTime;
        this.reCountdownCard = reCountdownCard;
        this.tvEnterExamLive = tvEnterExamLive;
        this.tvFirstLine = tvFirstLine;
        this.tvKjOver = tvKjOver;
        this.xcommonHeadLayout = xcommonHeadLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Same object bind was given, so it is the view the caller must add to a window or
        // container.
        return rootView;
    }

    @NonNull
    public static ActivityExaminerEnterExaminationRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout parameters are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExaminerEnterExaminationRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root from the parent's
        // layout parameters without adding it yet.
        View root = inflater.inflate(R.layout.activity_examiner_enter_examination_room, parent, false);
        // A true flag with a null parent fails at addView, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing required id surfaces here as the exception thrown by bind.
        return bind(root);
    }

    @NonNull
    public static ActivityExaminerEnterExaminationRoomBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        // For example, a tree with every id except re_countdown_card passes the first five checks
        // and breaks at the sixth, leaving id equal to R.id.re_countdown_card.
        missingId: {
            id = R.id.card_countdown;
            // If the view carrying this id is not a CardView, the cast throws ClassCastException
            // instead of reaching the null check.
            CardView cardCountdown = (CardView) rootView.findViewById(id);
            if (cardCountdown == null) {
                break missingId;
            }

            id = R.id.countdown_view;
            CountDownView countdownView = (CountDownView) rootView.findViewById(id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.raw_item_examination_examinee;
            RowItemView rawItemExaminationExaminee = (RowItemView) rootView.findViewById(id);
            if (rawItemExaminationExaminee == null) {
                break missingId;
            }

            // The org row is looked up here.
            id = R.id.raw_item_examination_org;
            RowItemView rawItemExaminationOrg = (RowItemView) rootView.findViewById(id);
            if (rawItemExaminationOrg == null) {
                break missingId;
            }

            id = R.id.raw_item_examination_time;
            RowItemView rawItemExaminationTime = (RowItemView) rootView.findViewById(id);
            if (rawItemExaminationTime == null) {
                break missingId;
            }

            id = R.id.re_countdown_card;
            RelativeLayout reCountdownCard = (RelativeLayout) rootView.findViewById(id);
            if (reCountdownCard == null) {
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
            // Found or not is the only test here, since no cast is applied.
            View xcommonHeadLayout = rootView.findViewById(id);
            if (xcommonHeadLayout == null) {
                break missingId;
            }

            // Reached only when all ten views were found; the cast requires the root passed to
            // bind to be a RelativeLayout.
            return new ActivityExaminerEnterExaminationRoomBinding((RelativeLayout) rootView,
                    cardCountdown, countdownView, rawItemExaminationExaminee, rawItemExaminationOrg,
                    rawItemExaminationTime, reCountdownCard, tvEnterExamLive, tvFirstLine, tvKjOver,
                    xcommonHeadLayout);
        }
        // Resolves the id to "package:id/entry", e.g. "com.syberix.qifan:id/re_countdown_card"
        // when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resolved resource name, so the message points to the absent
        // layout entry.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
