/*
 * Gives typed access to the trtc_fragment_pk_setting layout, a LinearLayout root with the Button
 * btn_confirm and the EditTexts et_room_id and et_user_id. Each inflate method resolves to bind on
 * the inflated root. bind checks the three ids in that order and throws naming the first one
 * missing, so the returned instance never has a null field.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class TrtcFragmentPkSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etRoomId;

  @NonNull
  public final EditText etUserId;

  private TrtcFragmentPkSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etRoomId, @NonNull EditText etUserId) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etRoomId = etRoomId;
    this.etUserId = etUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcFragmentPkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload inflates detached, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrtcFragmentPkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trtc_fragment_pk_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrtcFragmentPkSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // The cast assumes the view with this id is a Button; a view of a different type there would
      // throw ClassCastException rather than take the null path.
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_room_id;
      EditText etRoomId = (EditText) rootView.findViewById(id);
      if (etRoomId == null) {
        break missingId;
      }

      id = R.id.et_user_id;
      EditText etUserId = (EditText) rootView.findViewById(id);
      if (etUserId == null) {
        break missingId;
      }

      return new TrtcFragmentPkSettingBinding((LinearLayout) rootView, btnConfirm, etRoomId,
          etUserId);
    }
    // getResourceName resolves the failed id, through the root view's resources, to a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
