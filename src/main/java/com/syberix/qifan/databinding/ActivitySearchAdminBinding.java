/*
 * Wraps the activity_search_admin layout so callers hold typed, non-null references to its eight
 * named views instead of looking each one up. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves every view by ID and either returns a populated instance or
 * throws naming the first absent ID, so an instance only exists when every view was found.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ActivitySearchAdminBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxSerach;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final RelativeLayout webContainer;

  private ActivitySearchAdminBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxSerach, @NonNull RelativeLayout boxhead, @NonNull EditText et,
      @NonNull ImageView imgBack, @NonNull ImageView imgSearch, @NonNull RecyclerView recycle,
      @NonNull TextView tvSearch, @NonNull RelativeLayout webContainer) {
    this.rootView = rootView;
    this.boxSerach = boxSerach;
    this.boxhead = boxhead;
    this.et = et;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.recycle = recycle;
    this.tvSearch = tvSearch;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout attributes on the root are not turned
    // into LayoutParams until the caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's
    // LayoutParams from it without adding it; attaching happens below as a separate step.
    View root = inflater.inflate(R.layout.activity_search_admin, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAdminBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // id always holds the most recent lookup, so a break leaves it set to the view that was not
    // found; e.g. with et absent, box_serach and boxhead succeed and the block exits with id equal
    // to R.id.et.
    missingId: {
      id = R.id.box_serach;
      RelativeLayout boxSerach = (RelativeLayout) rootView.findViewById(id);
      if (boxSerach == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = (RelativeLayout) rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = (EditText) rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = (ImageView) rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = (RecyclerView) rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.web_container;
      RelativeLayout webContainer = (RelativeLayout) rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      // rootView is cast only after every child lookup succeeded, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ActivitySearchAdminBinding((RelativeLayout) rootView, boxSerach, boxhead, et,
          imgBack, imgSearch, recycle, tvSearch, webContainer);
    }
    // getResourceName gives the full resource name of the failed ID, such as
    // com.syberix.qifan:id/et, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
