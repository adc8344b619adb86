/*
 * Gives typed access to the views of the view_jingxuan_video layout under a RelativeLayout root.
 * These are a header, list and refresh containers, a RecyclerView, and title, change and more text
 * views. inflate creates the tree, optionally adds it to a parent, and hands it to bind. bind
 * searches for seven ids one after another and either stops at the first one not found by
 * throwing, or returns a binding holding every view. Once built, a binding only exposes these
 * views and never looks them up again.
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

public final class ViewJingxuanVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Aliases the root, so box and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final RelativeLayout reList;

  @NonNull
  public final RelativeLayout reRefresh;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private ViewJingxuanVideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
      @NonNull RelativeLayout head, @NonNull RelativeLayout reList,
      @NonNull RelativeLayout reRefresh, @NonNull RecyclerView recycler,
      @NonNull TextView tvChange, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.box = box;
    this.head = head;
    this.reList = reList;
    this.reRefresh = reRefresh;
    this.recycler = recycler;
    this.tvChange = tvChange;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJingxuanVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached root whose layout params are not generated from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJingxuanVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that attaching is done explicitly below, after inflation,
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.view_jingxuan_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJingxuanVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails at this cast with ClassCastException, before any
      // id is checked.
      RelativeLayout box = (RelativeLayout) rootView;

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.re_list;
      RelativeLayout reList = rootView.findViewById(id);
      if (reList == null) {
        break missingId;
      }

      id = R.id.re_refresh;
      RelativeLayout reRefresh = rootView.findViewById(id);
      if (reRefresh == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Example: if tv_change and tv_more are both absent, the break at tv_change leaves id set to
      // R.id.tv_change, so only tv_change is named in the exception and tv_more is never searched.
      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewJingxuanVideoBinding((RelativeLayout) rootView, box, head, reList, reRefresh,
          recycler, tvChange, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
