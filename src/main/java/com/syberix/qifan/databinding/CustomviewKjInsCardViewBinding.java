/*
 * Binds the customview_kj_ins_card_view layout, a CardView root also exposed as box, with a grid,
 * five relative containers, nine text views and one plain view found by id beneath it. Both
 * inflate overloads route to bind, which walks sixteen lookups in a fixed order. The first lookup
 * that comes back null stops the walk, and its id goes into the exception message. A returned
 * binding therefore holds every view, and callers read or fill the text views directly through the
 * public fields.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class CustomviewKjInsCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView as rootView; bind casts the root to fill it instead of searching by id.
   */
  @NonNull
  public final CardView box;

  @NonNull
  public final GridLayout gridBox;

  @NonNull
  public final RelativeLayout reBox1;

  @NonNull
  public final RelativeLayout reInbox1;

  @NonNull
  public final RelativeLayout reInbox2;

  @NonNull
  public final RelativeLayout reInbox3;

  @NonNull
  public final RelativeLayout reInbox4;

  @NonNull
  public final TextView tvAllTotal;

  @NonNull
  public final TextView tvAllTotalTag;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvGoodTag;

  @NonNull
  public final TextView tvIsPass;

  @NonNull
  public final TextView tvIsPassTag;

  @NonNull
  public final TextView tvNotPass;

  @NonNull
  public final TextView tvNotPassTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any widget type carrying the view_holder id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View viewHolder;

  private CustomviewKjInsCardViewBinding(@NonNull CardView rootView, @NonNull CardView box,
      @NonNull GridLayout gridBox, @NonNull RelativeLayout reBox1,
      @NonNull RelativeLayout reInbox1, @NonNull RelativeLayout reInbox2,
      @NonNull RelativeLayout reInbox3, @NonNull RelativeLayout reInbox4,
      @NonNull TextView tvAllTotal, @NonNull TextView tvAllTotalTag, @NonNull TextView tvGood,
      @NonNull TextView tvGoodTag, @NonNull TextView tvIsPass, @NonNull TextView tvIsPassTag,
      @NonNull TextView tvNotPass, @NonNull TextView tvNotPassTag, @NonNull TextView tvTitle,
      @NonNull View viewHolder) {
    this.rootView = rootView;
    this.box = box;
    this.gridBox = gridBox;
    this.reBox1 = reBox1;
    this.reInbox1 = reInbox1;
    this.reInbox2 = reInbox2;
    this.reInbox3 = reInbox3;
    this.reInbox4 = reInbox4;
    this.tvAllTotal = tvAllTotal;
    this.tvAllTotalTag = tvAllTotalTag;
    this.tvGood = tvGood;
    this.tvGoodTag = tvGoodTag;
    this.tvIsPass = tvIsPass;
    this.tvIsPassTag = tvIsPassTag;
    this.tvNotPass = tvNotPass;
    this.tvNotPassTag = tvNotPassTag;
    this.tvTitle = tvTitle;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewKjInsCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewKjInsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied but attachToParent is forced to false, so the parent shapes the
    // root's layout parameters without attaching it. The explicit addView below attaches only when
    // the flag is set, which requires a non-null parent.
    View root = inflater.inflate(R.layout.customview_kj_ins_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewKjInsCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Runs before any id is recorded; a root that is not a CardView fails here with
      // ClassCastException rather than through the missing-view path.
      CardView box = (CardView) rootView;

      // Each later step reuses id, so after a break it still names the view that was not found.
      // For example, if re_inbox3 is missing, then gridBox, reBox1, reInbox1 and reInbox2 have
      // been found, the message carries re_inbox3's resource name, and the text views are never
      // searched.
      id = R.id.grid_box;
      GridLayout gridBox = rootView.findViewById(id);
      if (gridBox == null) {
        break missingId;
      }

      id = R.id.re_box1;
      RelativeLayout reBox1 = rootView.findViewById(id);
      if (reBox1 == null) {
        break missingId;
      }

      id = R.id.re_inbox1;
      RelativeLayout reInbox1 = rootView.findViewById(id);
      if (reInbox1 == null) {
        break missingId;
      }

      id = R.id.re_inbox2;
      RelativeLayout reInbox2 = rootView.findViewById(id);
      if (reInbox2 == null) {
        break missingId;
      }

      id = R.id.re_inbox3;
      RelativeLayout reInbox3 = rootView.findViewById(id);
      if (reInbox3 == null) {
        break missingId;
      }

      id = R.id.re_inbox4;
      RelativeLayout reInbox4 = rootView.findViewById(id);
      if (reInbox4 == null) {
        break missingId;
      }

      id = R.id.tv_all_total;
      // Each text view is cast to TextView on assignment, so a view of an unrelated class under
      // one of these ids throws ClassCastException instead of breaking out to the message.
      TextView tvAllTotal = rootView.findViewById(id);
      if (tvAllTotal == null) {
        break missingId;
      }

      id = R.id.tv_all_total_tag;
      TextView tvAllTotalTag = rootView.findViewById(id);
      if (tvAllTotalTag == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = rootView.findViewById(id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_good_tag;
      TextView tvGoodTag = rootView.findViewById(id);
      if (tvGoodTag == null) {
        break missingId;
      }

      id = R.id.tv_is_pass;
      TextView tvIsPass = rootView.findViewById(id);
      if (tvIsPass == null) {
        break missingId;
      }

      id = R.id.tv_is_pass_tag;
      TextView tvIsPassTag = rootView.findViewById(id);
      if (tvIsPassTag == null) {
        break missingId;
      }

      id = R.id.tv_not_pass;
      TextView tvNotPass = rootView.findViewById(id);
      if (tvNotPass == null) {
        break missingId;
      }

      id = R.id.tv_not_pass_tag;
      TextView tvNotPassTag = rootView.findViewById(id);
      if (tvNotPassTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_holder;
      View viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      // Many arguments share a type, so their order here must match the constructor's parameter
      // order exactly. Two swapped TextViews would still compile but land in each other's fields.
      return new CustomviewKjInsCardViewBinding((CardView) rootView, box, gridBox, reBox1,
          reInbox1, reInbox2, reInbox3, reInbox4, tvAllTotal, tvAllTotalTag, tvGood, tvGoodTag,
          tvIsPass, tvIsPassTag, tvNotPass, tvNotPassTag, tvTitle, viewHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
