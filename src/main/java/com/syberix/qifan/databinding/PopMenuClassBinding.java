/*
 * Holds typed references into the pop_menu_class layout. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks up the five required children by id in a fixed order
 * and passes them, with the root, to the private constructor. Every field is final, so a binding
 * stays tied to the one tree it was made from, which getRoot returns.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class PopMenuClassBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so a layout with any other top element fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgGuanli;

  @NonNull
  public final LinearLayout lalala;

  @NonNull
  public final RelativeLayout menu1ClassManager;

  @NonNull
  public final RelativeLayout menu2AddTask;

  private PopMenuClassBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgGuanli, @NonNull LinearLayout lalala,
      @NonNull RelativeLayout menu1ClassManager, @NonNull RelativeLayout menu2AddTask) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgGuanli = imgGuanli;
    this.lalala = lalala;
    this.menu1ClassManager = menu1ClassManager;
    this.menu2AddTask = menu2AddTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMenuClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. addView below does the attaching, and it throws
    // a NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.pop_menu_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuClassBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.img_add;
      // If a view has this id but is of another class, the implicit cast throws a
      // ClassCastException instead of breaking out.
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_guanli;
      ImageView imgGuanli = rootView.findViewById(id);
      if (imgGuanli == null) {
        break missingId;
      }

      id = R.id.lalala;
      LinearLayout lalala = rootView.findViewById(id);
      if (lalala == null) {
        break missingId;
      }

      id = R.id.menu1_class_manager;
      RelativeLayout menu1ClassManager = rootView.findViewById(id);
      if (menu1ClassManager == null) {
        break missingId;
      }

      id = R.id.menu2_add_task;
      RelativeLayout menu2AddTask = rootView.findViewById(id);
      if (menu2AddTask == null) {
        break missingId;
      }

      return new PopMenuClassBinding((RelativeLayout) rootView, imgAdd, imgGuanli, lalala,
          menu1ClassManager, menu2AddTask);
    }
    // id still holds the last id tried. For example, if img_add and img_guanli are found but
    // lalala is not, the message ends with the lalala entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
