/*
 * Gives typed access to the views of the activity_settings_host layout, so callers don't look them
 * up by id. Both inflate methods end in bind, which looks up 13 required views by id in field
 * order. It throws on the first one that is absent, and otherwise passes them all with the root to
 * the private constructor. The result exposes each view through a final public field and the root
 * through getRoot; no field changes after construction.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ActivitySettingsHostBinding implements ViewBinding {
  /**
   * Holds the root as given to bind, cast to RelativeLayout once all lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout box2;

  @NonNull
  public final RelativeLayout boxhead;

  /**
   * Field names follow their layout ids in camel case, e.g. check_box_im becomes checkBoxIm. The
   * field checkear matches its id unchanged and is bound as a TextView.
   */
  @NonNull
  public final CheckBox checkBoxIm;

  @NonNull
  public final TextView checkear;

  @NonNull
  public final ImageView imgCeshi;

  @NonNull
  public final ImageView imgZhengshi;

  @NonNull
  public final RelativeLayout inbox1;

  @NonNull
  public final RelativeLayout inbox2;

  @NonNull
  public final RelativeLayout inbox3;

  @NonNull
  public final TextView tvChangeUser;

  @NonNull
  public final TextView tvClearReadrule;

  @NonNull
  public final TextView tvLogout;

  /**
   * Private, so every instance comes from bind and holds only references that passed its null
   * checks. The three RelativeLayout arguments inbox1, inbox2 and inbox3 are adjacent, so their
   * order at the call site must match.
   */
  private ActivitySettingsHostBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull RelativeLayout box2, @NonNull RelativeLayout boxhead,
      @NonNull CheckBox checkBoxIm, @NonNull TextView checkear, @NonNull ImageView imgCeshi,
      @NonNull ImageView imgZhengshi, @NonNull RelativeLayout inbox1,
      @NonNull RelativeLayout inbox2, @NonNull RelativeLayout inbox3,
      @NonNull TextView tvChangeUser, @NonNull TextView tvClearReadrule,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.box2 = box2;
    this.boxhead = boxhead;
    this.checkBoxIm = checkBoxIm;
    this.checkear = checkear;
    this.imgCeshi = imgCeshi;
    this.imgZhengshi = imgZhengshi;
    this.inbox1 = inbox1;
    this.inbox2 = inbox2;
    this.inbox3 = inbox3;
    this.tvChangeUser = tvChangeUser;
    this.tvClearReadrule = tvClearReadrule;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root separately, so the returned binding is always
    // rooted at the layout's own top view. attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_settings_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsHostBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so the break leaves it holding the failed id.
      // findViewById searches all descendants and binds only the first match of an id.
      id = R.id.back_up;
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.box2;
      RelativeLayout box2 = rootView.findViewById(id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.check_box_im;
      CheckBox checkBoxIm = rootView.findViewById(id);
      if (checkBoxIm == null) {
        break missingId;
      }

      id = R.id.checkear;
      TextView checkear = rootView.findViewById(id);
      if (checkear == null) {
        break missingId;
      }

      id = R.id.img_ceshi;
      ImageView imgCeshi = rootView.findViewById(id);
      if (imgCeshi == null) {
        break missingId;
      }

      id = R.id.img_zhengshi;
      ImageView imgZhengshi = rootView.findViewById(id);
      if (imgZhengshi == null) {
        break missingId;
      }

      id = R.id.inbox1;
      RelativeLayout inbox1 = rootView.findViewById(id);
      if (inbox1 == null) {
        break missingId;
      }

      id = R.id.inbox2;
      RelativeLayout inbox2 = rootView.findViewById(id);
      if (inbox2 == null) {
        break missingId;
      }

      id = R.id.inbox3;
      RelativeLayout inbox3 = rootView.findViewById(id);
      if (inbox3 == null) {
        break missingId;
      }

      id = R.id.tv_change_user;
      TextView tvChangeUser = rootView.findViewById(id);
      if (tvChangeUser == null) {
        break missingId;
      }

      id = R.id.tv_clear_readrule;
      TextView tvClearReadrule = rootView.findViewById(id);
      if (tvClearReadrule == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      // The cast of the root happens only here, after all 13 lookups, so a missing id is reported
      // before a wrong root type.
      return new ActivitySettingsHostBinding((RelativeLayout) rootView, backUp, box2, boxhead,
          checkBoxIm, checkear, imgCeshi, imgZhengshi, inbox1, inbox2, inbox3, tvChangeUser,
          tvClearReadrule, tvLogout);
    }
    // getResourceName restores the id's qualified name, e.g. package:id/tv_logout, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
