// Stand-in for SmartRefreshLayout v1's RefreshLayout interface (library not served): the calls the
// app makes on a refresh layout it holds by this type.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    void setRefreshHeader(MaterialHeader header);

    void setRefreshFooter(ClassicsFooter footer);

    void setEnableRefresh(boolean enable);

    void setEnableLoadmore(boolean enable);

    void setEnableAutoLoadmore(boolean enable);

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadmoreListener(OnLoadmoreListener listener);

    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadmore();
}
