// Stand-in for SmartRefreshLayout 1.0.x (not served by Maven Central): how the header moves; this stand-in moves it along with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
