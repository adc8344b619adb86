/*
 * Writes three views found under a caller-supplied root into ClassLiveStuFragment's fields, and
 * unbind resets them to null, once per instance.
 */
package com.syberix.qifan.ui.institution.institution_stu;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

/** ButterKnife binding of ClassLiveStuFragment: finds its @BindView fields by id (ButterKnife.bind looks it up by name). */
public class ClassLiveStuFragment_ViewBinding implements Unbinder {
  private ClassLiveStuFragment target;

  public ClassLiveStuFragment_ViewBinding(ClassLiveStuFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException quoting the field text if the id is missing or the view is of
    // the wrong class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassLiveStuFragment target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After nulling, the fragment keeps no reference to these views even while the fragment object
    // itself lives on.
    target.refreshLayout = null;
    target.recycler = null;
    target.tv_tag = null;
  }
}
