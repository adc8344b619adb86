/*
 * Gives typed access to the views of the trtc_activity_new_room layout, whose root is a
 * LinearLayout holding two EditText fields, three RadioButtons, two TextViews and two inner
 * LinearLayouts. Both inflate methods end in bind, which can also be called on a view that is
 * already inflated. bind finds each required child by id and either builds the instance or throws
 * on the first one absent. Fields are final and set once, so an instance holds no other state.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

/**
 * Only bind creates instances, through the private constructor, so every field is non-null in any
 * instance that exists.
 */
public final class TrtcActivityNewRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout NetEnv;

  @NonNull
  public final EditText etRoomName;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final RadioButton rbDev;

  @NonNull
  public final RadioButton rbExperience;

  @NonNull
  public final RadioButton rbProduct;

  @NonNull
  public final TextView tvEnter;

  private TrtcActivityNewRoomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout NetEnv,
      @NonNull EditText etRoomName, @NonNull EditText etUserName, @NonNull LinearLayout llContainer,
      @NonNull TextView mainTitle, @NonNull RadioButton rbDev, @NonNull RadioButton rbExperience,
      @NonNull RadioButton rbProduct, @NonNull TextView tvEnter) {
    this.rootView = rootView;
    this.NetEnv = NetEnv;
    this.etRoomName = etRoomName;
    this.etUserName = etUserName;
    this.llContainer = llContainer;
    this.mainTitle = mainTitle;
    this.rbDev = rbDev;
    this.rbExperience = rbExperience;
    this.rbProduct = rbProduct;
    this.tvEnter = tvEnter;
  }

  /**
   * Returns the view that bind was given, which is the layout's own root and not any parent it was
   * added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcActivityNewRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrtcActivityNewRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout root rather than
    // parent, which is what bind needs; parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.trtc_activity_new_room, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrtcActivityNewRoomBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing view's
    // id, which skips the return. The lookups run in field order, so if several views are absent
    // only the first is reported.
    missingId: {
      id = R.id.NetEnv;
      LinearLayout NetEnv = (LinearLayout) rootView.findViewById(id);
      if (NetEnv == null) {
        break missingId;
      }

      id = R.id.et_room_name;
      EditText etRoomName = (EditText) rootView.findViewById(id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = (EditText) rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = (TextView) rootView.findViewById(id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.rb_dev;
      RadioButton rbDev = (RadioButton) rootView.findViewById(id);
      if (rbDev == null) {
        break missingId;
      }

      id = R.id.rb_experience;
      RadioButton rbExperience = (RadioButton) rootView.findViewById(id);
      if (rbExperience == null) {
        break missingId;
      }

      id = R.id.rb_product;
      RadioButton rbProduct = (RadioButton) rootView.findViewById(id);
      if (rbProduct == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = (TextView) rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new TrtcActivityNewRoomBinding((LinearLayout) rootView, NetEnv, etRoomName, etUserName,
          llContainer, mainTitle, rbDev, rbExperience, rbProduct, tvEnter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
