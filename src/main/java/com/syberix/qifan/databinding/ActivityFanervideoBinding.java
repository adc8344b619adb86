/*
 * Holds typed references to the views of the activity_fanervideo layout so callers avoid repeated
 * id lookups. Callers get an instance from either inflate overload, which builds the layout and
 * hands its root to bind, or by calling bind on a root that already came from that layout. bind
 * resolves all eight child views by id before constructing, so a returned binding never holds a
 * null field. The first id not found aborts with a NullPointerException instead, and the root must
 * be a RelativeLayout because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.syberix.qifan.R;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.ScrollIndicatorView;

public final class ActivityFanervideoBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot, which returns it
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxfather;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ScrollIndicatorView moretabIndicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final LinearLayout serachLin;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so every instance passes through bind, which has already checked each argument for
   * null.
   */
  private ActivityFanervideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull RelativeLayout boxfather, @NonNull RelativeLayout boxhead,
      @NonNull ImageView ivSearch, @NonNull ScrollIndicatorView moretabIndicator,
      @NonNull ViewPager pager, @NonNull LinearLayout serachLin, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.boxfather = boxfather;
    this.boxhead = boxhead;
    this.ivSearch = ivSearch;
    this.moretabIndicator = moretabIndicator;
    this.pager = pager;
    this.serachLin = serachLin;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFanervideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is attached
    // nowhere, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFanervideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so layout params can be resolved, but false for attach, so the inflater
    // returns the layout root rather than the parent; attaching is done by the next step instead.
    View root = inflater.inflate(R.layout.activity_fanervideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFanervideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the view that was missing,
    // so the code after the block knows which one to name.
    missingId: {
      id = R.id.back_up;
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.boxfather;
      RelativeLayout boxfather = rootView.findViewById(id);
      if (boxfather == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.moretab_indicator;
      ScrollIndicatorView moretabIndicator = rootView.findViewById(id);
      if (moretabIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.serach_Lin;
      LinearLayout serachLin = rootView.findViewById(id);
      if (serachLin == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, for example
      // a view from another layout passed to bind.
      return new ActivityFanervideoBinding((RelativeLayout) rootView, backUp, boxfather, boxhead,
          ivSearch, moretabIndicator, pager, serachLin, tvSearch);
    }
    // Only the first missing id in lookup order is reported. If both boxfather and pager were
    // absent, the message names boxfather, in the package:id/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
