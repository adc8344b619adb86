/*
 * Gives typed access to the trtc_fragment_remote_user_list layout, a FrameLayout root containing
 * the RecyclerView rv_user_list. The inflate methods inflate the layout and call bind on its root.
 * bind finds rv_user_list or throws naming it, and casts the root to FrameLayout.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class TrtcFragmentRemoteUserListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvUserList;

  private TrtcFragmentRemoteUserListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvUserList) {
    this.rootView = rootView;
    this.rvUserList = rvUserList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcFragmentRemoteUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrtcFragmentRemoteUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of by the inflater, so the returned view is always the
    // FrameLayout root that bind expects.
    View root = inflater.inflate(R.layout.trtc_fragment_remote_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrtcFragmentRemoteUserListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_user_list;
      RecyclerView rvUserList = (RecyclerView) rootView.findViewById(id);
      if (rvUserList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a FrameLayout.
      return new TrtcFragmentRemoteUserListBinding((FrameLayout) rootView, rvUserList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
