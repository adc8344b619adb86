/*
 * Binds the view_series_video layout: a RelativeLayout root holding three RelativeLayout
 * containers, a RecyclerView and three text views. Inflate builds the tree and delegates to bind,
 * which checks seven child ids in order and throws on the first one absent. The box field is not
 * looked up by id; it is the root itself, so box and getRoot() return the same object.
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

public final class ViewSeriesVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * bind passes the same reference as rootView and box, so changes made through either field act
   * on the one root view.
   */
  private ViewSeriesVideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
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
  public static ViewSeriesVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeriesVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params here; attaching happens separately and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_series_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeriesVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked; with a matching root, the same cast at the
      // return cannot fail.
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

      return new ViewSeriesVideoBinding((RelativeLayout) rootView, box, head, reList, reRefresh,
          recycler, tvChange, tvMore, tvTitle);
    }
    // id still holds the last id assigned; e.g. if head and re_list are present but re_refresh is
    // missing, the message names re_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
