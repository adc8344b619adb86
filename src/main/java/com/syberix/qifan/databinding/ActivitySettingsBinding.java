/*
 * Gives typed access to the views of the activity_settings layout, so callers don't look them up
 * by id. The inflate methods create the hierarchy and pass its root to bind. bind finds each of
 * the 29 required views in a fixed order, building the instance only if every lookup succeeds.
 * Otherwise it throws NullPointerException naming the first missing id. Callers then reach the
 * switches, rows, images and text views through final public fields, and reach the whole layout
 * through getRoot.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Holds the root that was passed to bind; it is cast to RelativeLayout only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field name mirrors its layout id, with underscores turned to camel case: tv_bind_weixin
   * becomes tvBindWeixin, and img_111 becomes img111. The id SwitchButton keeps its capital
   * letter, so this field starts with one unlike the others.
   */
  @NonNull
  public final Switch SwitchButton;

  @NonNull
  public final Switch SwitchButton2;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout box2;

  @NonNull
  public final RelativeLayout boxInstitution;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final ImageView img111;

  @NonNull
  public final ImageView imgYou;

  /**
   * This group holds eleven RelativeLayout rows, inbox00 through inbox7pre2, found by their ids
   * like the other fields.
   */
  @NonNull
  public final RelativeLayout inbox00;

  @NonNull
  public final RelativeLayout inbox1;

  @NonNull
  public final RelativeLayout inbox2;

  @NonNull
  public final RelativeLayout inbox3;

  @NonNull
  public final RelativeLayout inbox4;

  @NonNull
  public final RelativeLayout inbox5;

  @NonNull
  public final RelativeLayout inbox6;

  @NonNull
  public final RelativeLayout inbox666;

  @NonNull
  public final RelativeLayout inbox7;

  @NonNull
  public final RelativeLayout inbox7pre;

  @NonNull
  public final RelativeLayout inbox7pre2;

  @NonNull
  public final ImageView jian;

  @NonNull
  public final ImageView jian7;

  @NonNull
  public final ImageView jian72;

  @NonNull
  public final TextView tvBindWeixin;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvServerSetting;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersion7;

  @NonNull
  public final TextView tvVersion72;

  /**
   * Private, so bind is the only source of instances. The arguments are positional: eleven
   * RelativeLayout parameters sit in a row from inbox00 to inbox7pre2. Swapping two of them would
   * still compile while binding the wrong rows, so call sites must keep this order.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull Switch SwitchButton,
      @NonNull Switch SwitchButton2, @NonNull ImageView backUp, @NonNull RelativeLayout box2,
      @NonNull RelativeLayout boxInstitution, @NonNull RelativeLayout boxhead,
      @NonNull ImageView img111, @NonNull ImageView imgYou, @NonNull RelativeLayout inbox00,
      @NonNull RelativeLayout inbox1, @NonNull RelativeLayout inbox2,
      @NonNull RelativeLayout inbox3, @NonNull RelativeLayout inbox4,
      @NonNull RelativeLayout inbox5, @NonNull RelativeLayout inbox6,
      @NonNull RelativeLayout inbox666, @NonNull RelativeLayout inbox7,
      @NonNull RelativeLayout inbox7pre, @NonNull RelativeLayout inbox7pre2, @NonNull ImageView jian,
      @NonNull ImageView jian7, @NonNull ImageView jian72, @NonNull TextView tvBindWeixin,
      @NonNull TextView tvCache, @NonNull TextView tvLogout, @NonNull TextView tvServerSetting,
      @NonNull TextView tvVersion, @NonNull TextView tvVersion7, @NonNull TextView tvVersion72) {
    this.rootView = rootView;
    this.SwitchButton = SwitchButton;
    this.SwitchButton2 = SwitchButton2;
    this.backUp = backUp;
    this.box2 = box2;
    this.boxInstitution = boxInstitution;
    this.boxhead = boxhead;
    this.img111 = img111;
    this.imgYou = imgYou;
    this.inbox00 = inbox00;
    this.inbox1 = inbox1;
    this.inbox2 = inbox2;
    this.inbox3 = inbox3;
    this.inbox4 = inbox4;
    this.inbox5 = inbox5;
    this.inbox6 = inbox6;
    this.inbox666 = inbox666;
    this.inbox7 = inbox7;
    this.inbox7pre = inbox7pre;
    this.inbox7pre2 = inbox7pre2;
    this.jian = jian;
    this.jian7 = jian7;
    this.jian72 = jian72;
    this.tvBindWeixin = tvBindWeixin;
    this.tvCache = tvCache;
    this.tvLogout = tvLogout;
    this.tvServerSetting = tvServerSetting;
    this.tvVersion = tvVersion;
    this.tvVersion7 = tvVersion7;
    this.tvVersion72 = tvVersion72;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand. This way the result is always the layout's
    // own root, while a given parent still supplies layout params. attachToParent true calls
    // addView on parent, so parent must not be null then.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed. If
      // both tv_cache and tv_logout were missing, only tv_cache would be reported, because lookups
      // stop at the first miss.
      id = R.id.SwitchButton;
      // findViewById returns a generic type, so assigning it to a Switch inserts a cast. An id
      // that names some other kind of view throws ClassCastException here rather than being
      // reported as missing. If an id occurs more than once, only the first match found is bound.
      Switch SwitchButton = rootView.findViewById(id);
      if (SwitchButton == null) {
        break missingId;
      }

      id = R.id.SwitchButton2;
      Switch SwitchButton2 = rootView.findViewById(id);
      if (SwitchButton2 == null) {
        break missingId;
      }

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

      id = R.id.box_institution;
      RelativeLayout boxInstitution = rootView.findViewById(id);
      if (boxInstitution == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.img_111;
      ImageView img111 = rootView.findViewById(id);
      if (img111 == null) {
        break missingId;
      }

      id = R.id.img_you;
      ImageView imgYou = rootView.findViewById(id);
      if (imgYou == null) {
        break missingId;
      }

      id = R.id.inbox00;
      RelativeLayout inbox00 = rootView.findViewById(id);
      if (inbox00 == null) {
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

      id = R.id.inbox4;
      RelativeLayout inbox4 = rootView.findViewById(id);
      if (inbox4 == null) {
        break missingId;
      }

      id = R.id.inbox5;
      RelativeLayout inbox5 = rootView.findViewById(id);
      if (inbox5 == null) {
        break missingId;
      }

      id = R.id.inbox6;
      RelativeLayout inbox6 = rootView.findViewById(id);
      if (inbox6 == null) {
        break missingId;
      }

      id = R.id.inbox666;
      RelativeLayout inbox666 = rootView.findViewById(id);
      if (inbox666 == null) {
        break missingId;
      }

      id = R.id.inbox7;
      RelativeLayout inbox7 = rootView.findViewById(id);
      if (inbox7 == null) {
        break missingId;
      }

      id = R.id.inbox7pre;
      RelativeLayout inbox7pre = rootView.findViewById(id);
      if (inbox7pre == null) {
        break missingId;
      }

      id = R.id.inbox7pre2;
      RelativeLayout inbox7pre2 = rootView.findViewById(id);
      if (inbox7pre2 == null) {
        break missingId;
      }

      id = R.id.jian;
      ImageView jian = rootView.findViewById(id);
      if (jian == null) {
        break missingId;
      }

      id = R.id.jian7;
      ImageView jian7 = rootView.findViewById(id);
      if (jian7 == null) {
        break missingId;
      }

      id = R.id.jian72;
      ImageView jian72 = rootView.findViewById(id);
      if (jian72 == null) {
        break missingId;
      }

      id = R.id.tv_bind_weixin;
      TextView tvBindWeixin = rootView.findViewById(id);
      if (tvBindWeixin == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_server_setting;
      TextView tvServerSetting = rootView.findViewById(id);
      if (tvServerSetting == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version7;
      TextView tvVersion7 = rootView.findViewById(id);
      if (tvVersion7 == null) {
        break missingId;
      }

      id = R.id.tv_version72;
      TextView tvVersion72 = rootView.findViewById(id);
      if (tvVersion72 == null) {
        break missingId;
      }

      // The root cast comes only here, after all lookups. A root of the wrong type with every id
      // present therefore fails at this point, while a missing id is reported first.
      return new ActivitySettingsBinding((RelativeLayout) rootView, SwitchButton, SwitchButton2,
          backUp, box2, boxInstitution, boxhead, img111, imgYou, inbox00, inbox1, inbox2, inbox3,
          inbox4, inbox5, inbox6, inbox666, inbox7, inbox7pre, inbox7pre2, jian, jian7, jian72,
          tvBindWeixin, tvCache, tvLogout, tvServerSetting, tvVersion, tvVersion7, tvVersion72);
    }
    // Maps the failing id back to a name such as package:id/tv_cache, so the exception points at
    // the layout entry and not at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
