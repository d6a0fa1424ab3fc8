// Stand-in for the SmartRefreshLayout 1.x API (not served): the 1.x refresh callback; SmartRefreshHorizontal hands it on to the 2.x kernel.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
