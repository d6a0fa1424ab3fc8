// Stand-in for the SmartRefreshLayout 1.x API (not served): the 1.x RefreshLayout type, handed on to the served 2.x kernel's RefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
