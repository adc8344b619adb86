/*
 * Gives typed access to the views of the frag_more_tutor layout. Its root is a RelativeLayout
 * holding two SelectTutorView instances, a search row, a refreshable list inside a
 * NestedScrollView and a hint text. Callers either inflate the layout through one of the inflate
 * overloads, which end in bind, or hand an already inflated view straight to bind. bind looks up
 * each of the ten child IDs in a fixed order and builds the object only when all are found;
 * otherwise it throws, naming the first missing ID. All fields are final, so one instance reflects
 * one view tree for its whole life.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.onlineCourse.SelectTutorView;

public final class FragMoreTutorBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectTutorView insView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView noHint;

  @NonNull
  public final RelativeLayout rebox;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout serachLin;

  @NonNull
  public final SelectTutorView tutorView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragMoreTutorBinding(@NonNull RelativeLayout rootView, @NonNull SelectTutorView insView,
      @NonNull ImageView ivSearch, @NonNull TextView noHint, @NonNull RelativeLayout rebox,
      @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout serachLin,
      @NonNull SelectTutorView tutorView, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.insView = insView;
    this.ivSearch = ivSearch;
    this.noHint = noHint;
    this.rebox = rebox;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.serachLin = serachLin;
    this.tutorView = tutorView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_ attributes from XML are not resolved
   * against any parent.
   */
  @NonNull
  public static FragMoreTutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root still gets layout params generated by
   * parent, then adds it by hand if asked. parent must be non-null when attachToParent is true,
   * since addView is called on it directly.
   */
  @NonNull
  public static FragMoreTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_more_tutor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any failed lookup jump past the return straight to the throw below,
   * while id still holds the failing ID. For example, if ins_view and iv_search resolve but
   * no_hint does not, id is R.id.no_hint and the message names it.
   */
  @NonNull
  public static FragMoreTutorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ins_view;
      SelectTutorView insView = rootView.findViewById(R.id.ins_view);
      if (insView == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.no_hint;
      TextView noHint = rootView.findViewById(R.id.no_hint);
      if (noHint == null) {
        break missingId;
      }

      id = R.id.rebox;
      RelativeLayout rebox = rootView.findViewById(R.id.rebox);
      if (rebox == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(R.id.recycle);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serach_Lin;
      LinearLayout serachLin = rootView.findViewById(R.id.serach_Lin);
      if (serachLin == null) {
        break missingId;
      }

      id = R.id.tutor_view;
      SelectTutorView tutorView = rootView.findViewById(R.id.tutor_view);
      if (tutorView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes the layout's root element is
      // a RelativeLayout and fails with ClassCastException otherwise.
      return new FragMoreTutorBinding((RelativeLayout) rootView, insView, ivSearch, noHint, rebox,
          recycle, refreshLayout, scrollView, serachLin, tutorView, tvSearch);
    }
    // This resolves to a full name such as "com.syberix.qifan:id/tv_search" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
