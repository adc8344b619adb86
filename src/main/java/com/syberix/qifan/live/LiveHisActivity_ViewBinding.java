/*
 * Connects the four view fields of a LiveHisActivity to the views with matching ids under source,
 * and clears them again on unbind. Each lookup throws when its id is missing or the view has
 * another type, so the constructor has to run after the activity's layout is set.
 */
package com.syberix.qifan.live;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.syberix.qifan.R;

/** ButterKnife binding of LiveHisActivity: finds its @BindView fields by id (ButterKnife.bind looks it up by name). */
public class LiveHisActivity_ViewBinding implements Unbinder {
  private LiveHisActivity target;

  public LiveHisActivity_ViewBinding(LiveHisActivity target, View source) {
    this.target = target;

    target.no_hint = Utils.findRequiredViewAsType(source, R.id.no_hint, "field 'no_hint'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveHisActivity target = this.target;
    // Nulling target right after this check is what makes a second unbind throw here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.no_hint = null;
    target.tv_title = null;
    target.recycle = null;
    target.refreshLayout = null;
  }
}
