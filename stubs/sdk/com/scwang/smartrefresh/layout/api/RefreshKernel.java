// Stand-in for SmartRefreshLayout 1.0.x (not served by Maven Central): the handle that the layout gives its header when it initialises it (this stand-in offers no operations on it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
