/*
 * Binds the five child views of the dialog_play_back layout to typed final fields under a
 * RelativeLayout root. Inflation and binding are split: inflate builds the view tree and hands it
 * to bind. bind looks up each ID in a fixed order and constructs the binding only when none is
 * null. Otherwise it throws a NullPointerException that names the first absent ID.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class DialogPlayBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitleExamedTag;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewHolder;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DialogPlayBackBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout head,
      @NonNull RecyclerView recycle, @NonNull TextView tvClose,
      @NonNull TextView tvTitleExamedTag, @NonNull View viewHolder) {
    this.rootView = rootView;
    this.head = head;
    this.recycle = recycle;
    this.tvClose = tvClose;
    this.tvTitleExamedTag = tvTitleExamedTag;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct LayoutParams but returns
    // the root itself. The optional addView below then attaches it, and parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayBackBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // Because id is overwritten before each lookup, a missing tv_close with a present head and
    // recycle reports tv_close.
    missingId: {
      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title_examed_tag;
      TextView tvTitleExamedTag = rootView.findViewById(id);
      if (tvTitleExamedTag == null) {
        break missingId;
      }

      id = R.id.view_holder;
      View viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and fails with ClassCastException for any other
      // root type.
      return new DialogPlayBackBinding((RelativeLayout) rootView, head, recycle, tvClose,
          tvTitleExamedTag, viewHolder);
    }
    // Yields a name of the form package:id/entry, so the message identifies the layout entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
