/*
 * Binds an inflated item_search_onetoone layout to four typed TextView fields plus its
 * RelativeLayout root. Both inflate overloads end in bind, which finds each child by ID in a fixed
 * order. It returns the binding only when all four exist and otherwise throws NullPointerException
 * with the name of the first ID missing.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemSearchOnetooneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemCourseType;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOnetooneTime;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchOnetooneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemCourseType, @NonNull TextView tvMoney,
      @NonNull TextView tvOnetooneTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemCourseType = itemCourseType;
    this.tvMoney = tvMoney;
    this.tvOnetooneTime = tvOnetooneTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchOnetooneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchOnetooneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as the layout itself, while still
    // letting a non-null parent supply layout params. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_search_onetoone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchOnetooneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If tv_money and tv_title are both absent, only tv_money is
    // named, since it is checked first.
    missingId: {
      id = R.id.item_course_type;
      // findViewById infers its return type from the assignment, so a view with this ID that is
      // not a TextView throws ClassCastException here.
      TextView itemCourseType = rootView.findViewById(id);
      if (itemCourseType == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_onetoone_time;
      TextView tvOnetooneTime = rootView.findViewById(id);
      if (tvOnetooneTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSearchOnetooneBinding((RelativeLayout) rootView, itemCourseType, tvMoney,
          tvOnetooneTime, tvTitle);
    }
    // id is still the last ID tried, which is the missing one, and getResources resolves it to its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
