package com.solverel.ui.webview;

import android.widget.PopupWindow;

/**
 * The web page's share popup. WebViewActivity keeps a field of this type but shares through
 * ShareDialogFragment, so the popup has no content of its own.
 */
public class SharPopupWindowView extends PopupWindow {
}
