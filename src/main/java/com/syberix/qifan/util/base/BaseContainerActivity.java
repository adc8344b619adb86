/*
 * Hosts a container screen. It names activity_container as its content layout through
 * bindContentView and exposes a navigation item, a title TextView and a LinearLayout container.
 * The three views carry ButterKnife @BindView ids for binding and are public so callers can fill
 * them.
 */
package com.syberix.qifan.util.base;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syberix.lib_base_code.common_ui.XnavigationItem;
import com.syberix.qifan.R;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

@SuppressWarnings("ALL")
public class BaseContainerActivity extends LucasBaseActivity {
    @BindView(R.id.x_navigation_item)
    public XnavigationItem x_navigation_item;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.web_container)
    public LinearLayout web_container;

    @Override
    public int bindContentView() {
        return R.layout.activity_container;
    }

    @Override
    public void afterView() {
        super.afterView();
    }
}
