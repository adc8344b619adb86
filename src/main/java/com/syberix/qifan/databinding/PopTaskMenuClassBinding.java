/*
 * Binds the pop_task_menu_class layout with the same five children and lookup order as
 * PopTaskDakaMenuClassBinding: imgAdd, imgGuanli, lalala, menu1TaskEdit and menu2DeleteTask under
 * a RelativeLayout root. The inflate overloads build the tree and hand its root to bind. bind
 * builds the binding only once all five lookups return a view; otherwise it throws with the name
 * of the first id that failed. bind can also be called on a tree inflated elsewhere, as long as
 * its root is a RelativeLayout.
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

public final class PopTaskMenuClassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgGuanli;

  @NonNull
  public final LinearLayout lalala;

  @NonNull
  public final RelativeLayout menu1TaskEdit;

  @NonNull
  public final RelativeLayout menu2DeleteTask;

  private PopTaskMenuClassBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgGuanli, @NonNull LinearLayout lalala,
      @NonNull RelativeLayout menu1TaskEdit, @NonNull RelativeLayout menu2DeleteTask) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgGuanli = imgGuanli;
    this.lalala = lalala;
    this.menu1TaskEdit = menu1TaskEdit;
    this.menu2DeleteTask = menu2DeleteTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTaskMenuClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTaskMenuClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only provides LayoutParams. The
    // addView that follows attaches when asked, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_task_menu_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTaskMenuClassBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break jumps past the return to the throw, carrying the id just tried in id.
    missingId: {
      id = R.id.img_add;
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

      id = R.id.menu1_task_edit;
      RelativeLayout menu1TaskEdit = rootView.findViewById(id);
      if (menu1TaskEdit == null) {
        break missingId;
      }

      id = R.id.menu2_delete_task;
      RelativeLayout menu2DeleteTask = rootView.findViewById(id);
      if (menu2DeleteTask == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new PopTaskMenuClassBinding((RelativeLayout) rootView, imgAdd, imgGuanli, lalala,
          menu1TaskEdit, menu2DeleteTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
