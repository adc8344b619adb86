/*
 * Binds the search_his_tag layout, exposing the RelativeLayout father and the TextView tvSearchHis
 * found beneath a LinearLayout root. inflate builds the tree and delegates to bind, which fails
 * with an exception naming the first missing ID.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class SearchHisTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout father;

  @NonNull
  public final TextView tvSearchHis;

  private SearchHisTagBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout father,
      @NonNull TextView tvSearchHis) {
    this.rootView = rootView;
    this.father = father;
    this.tvSearchHis = tvSearchHis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHisTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHisTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the inflater from attaching; the addView below does it only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.search_his_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHisTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, father first: if both views are missing, the error names father,
      // since tv_search_his is never searched.
      id = R.id.father;
      RelativeLayout father = rootView.findViewById(id);
      if (father == null) {
        break missingId;
      }

      id = R.id.tv_search_his;
      TextView tvSearchHis = rootView.findViewById(id);
      if (tvSearchHis == null) {
        break missingId;
      }

      // Both views were found; casting the root requires it to be a LinearLayout.
      return new SearchHisTagBinding((LinearLayout) rootView, father, tvSearchHis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
