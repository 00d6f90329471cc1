// Stand-in for SmartRefreshLayout's RefreshLayout (not served by any registry): the type its listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
