/*
 * Gives typed access to the views of the view_home_123_video layout under a RelativeLayout root.
 * These are a header with a title and two text views, a list container, a refresh container and a
 * RecyclerView. inflate builds the tree and passes it to bind, which looks up seven children by id
 * in a fixed order. bind either throws on the first missing child or returns a binding that holds
 * them all. The fields are final, so a binding stays tied to the tree it was built from.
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

public final class ViewHome123VideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself, not to a child; bind sets it from the same cast that supplies
   * rootView.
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

  private ViewHome123VideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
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
  public static ViewHome123VideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHome123VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_123_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHome123VideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast throws ClassCastException before any lookup if the given root is not a
      // RelativeLayout.
      RelativeLayout box = (RelativeLayout) rootView;

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      // Example: if head is found but re_list is not, id still holds R.id.re_list when the break
      // runs, so the message below names re_list. Any later missing views are not reported.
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

      return new ViewHome123VideoBinding((RelativeLayout) rootView, box, head, reList, reRefresh,
          recycler, tvChange, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
