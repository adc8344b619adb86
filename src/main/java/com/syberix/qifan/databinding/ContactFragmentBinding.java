/*
 * Binds the contact_fragment layout, a LinearLayout root wrapping a single ContactLayout from the
 * chat UI kit. inflate builds the tree and passes its root to bind. bind either returns a binding
 * holding that one child or throws a NullPointerException naming contact_layout when it is absent.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.modules.contact.ContactLayout;
import com.syberix.qifan.R;

public final class ContactFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactLayout contactLayout;

  /**
   * Private, so instances come only from bind after contact_layout has been found.
   */
  private ContactFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ContactLayout contactLayout) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and leaves attaching to addView, so bind always gets the layout
    // root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.contact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFragmentBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error message.
    int id;
    missingId: {
      // The only required child, so it is also the only id the missing-view error can name; a view
      // of another class under this id throws ClassCastException instead.
      id = R.id.contact_layout;
      ContactLayout contactLayout = (ContactLayout) rootView.findViewById(id);
      if (contactLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child lookup succeeds.
      return new ContactFragmentBinding((LinearLayout) rootView, contactLayout);
    }
    // Runs only when the lookup above broke out of the block, and turns the id into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
