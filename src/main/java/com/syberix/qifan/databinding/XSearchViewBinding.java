/*
 * Binds the x_search_view layout: an EditText, an ImageView, a LinearLayout and a TextView inside
 * a RelativeLayout root. The root also serves as the box field, so box and getRoot() share one
 * view. Inflate builds the tree and bind checks the four child ids in order, throwing with the
 * name of the first missing one.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class XSearchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout searchLin;

  @NonNull
  public final TextView tvCancel;

  private XSearchViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
      @NonNull EditText etSearch, @NonNull ImageView ivSearch, @NonNull LinearLayout searchLin,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.box = box;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.searchLin = searchLin;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params;
    // addView attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.x_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XSearchViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type fails with ClassCastException before
      // any id check, and the same cast at the return cannot fail.
      RelativeLayout box = (RelativeLayout) rootView;

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.search_Lin;
      LinearLayout searchLin = rootView.findViewById(id);
      if (searchLin == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // tv_cancel is checked last; e.g. a tree with et_search, iv_search and search_Lin but no
      // tv_cancel throws naming tv_cancel.
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new XSearchViewBinding((RelativeLayout) rootView, box, etSearch, ivSearch, searchLin,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
