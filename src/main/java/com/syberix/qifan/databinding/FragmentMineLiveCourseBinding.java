/*
 * Binds the seven child views of the fragment_mine_live_course layout, plus its RelativeLayout
 * root, to final fields. Both inflate methods funnel into bind. bind resolves the ids in
 * declaration order and throws with the resource name of the first one not found, so a returned
 * instance never has a null field.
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

public final class FragmentMineLiveCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addLiveCourse;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final TextView noHint;

  @NonNull
  public final RecyclerView recycleMine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout wodequanzi;

  /**
   * Only bind calls this. The parameter order must match the argument order of that call, since
   * several parameters share a view type.
   */
  private FragmentMineLiveCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addLiveCourse, @NonNull RelativeLayout box1, @NonNull TextView noHint,
      @NonNull RecyclerView recycleMine, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout wodequanzi) {
    this.rootView = rootView;
    this.addLiveCourse = addLiveCourse;
    this.box1 = box1;
    this.noHint = noHint;
    this.recycleMine = recycleMine;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.wodequanzi = wodequanzi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it directly.
   * The root is inflated unattached first so the layout's own view, not the parent, is what gets
   * bound.
   */
  @NonNull
  public static FragmentMineLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_live_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineLiveCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so a break leaves it holding the missing view's id. For
    // example, if no_hint is absent, add_live_course and box1 have already been found and
    // recycle_mine onward are never searched.
    missingId: {
      id = R.id.add_live_course;
      ImageView addLiveCourse = rootView.findViewById(id);
      if (addLiveCourse == null) {
        break missingId;
      }

      id = R.id.box1;
      RelativeLayout box1 = rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.no_hint;
      TextView noHint = rootView.findViewById(id);
      if (noHint == null) {
        break missingId;
      }

      id = R.id.recycle_mine;
      RecyclerView recycleMine = rootView.findViewById(id);
      if (recycleMine == null) {
        break missingId;
      }

      // Looked up only inside this tree, so it does not clash with the same id used by the other
      // binding classes here.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.wodequanzi;
      LinearLayout wodequanzi = rootView.findViewById(id);
      if (wodequanzi == null) {
        break missingId;
      }

      // The cast requires the tree root to be a RelativeLayout. Any other root type fails here
      // with ClassCastException even though every child was found.
      return new FragmentMineLiveCourseBinding((RelativeLayout) rootView, addLiveCourse, box1,
          noHint, recycleMine, refreshLayout, scrollView, wodequanzi);
    }
    // Converts the id to a readable name such as package:id/no_hint for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
