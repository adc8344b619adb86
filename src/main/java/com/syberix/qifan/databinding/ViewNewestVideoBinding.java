/*
 * Gives typed access to the views of the view_newest_video layout under a RelativeLayout root.
 * These are a header, list and refresh containers, a RecyclerView, and title, change and more text
 * views. inflate creates the view tree and delegates to bind. bind verifies seven ids in a set
 * order and throws on the first one missing, or builds an instance that holds the found views. The
 * same instance keeps pointing at that one tree for as long as it is held.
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

public final class ViewNewestVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root itself, taken from the cast in bind, so it equals what getRoot returns.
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

  private ViewNewestVideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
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
  public static ViewNewestVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root stands alone until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; adding to it is left to the
    // branch below.
    View root = inflater.inflate(R.layout.view_newest_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewestVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast makes a non-RelativeLayout root fail with ClassCastException before the first
      // findViewById.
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

      // Example: if head, re_list and re_refresh exist but recycler does not, the break here
      // leaves id equal to R.id.recycler, so the three text views are never looked up.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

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

      return new ViewNewestVideoBinding((RelativeLayout) rootView, box, head, reList, reRefresh,
          recycler, tvChange, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
