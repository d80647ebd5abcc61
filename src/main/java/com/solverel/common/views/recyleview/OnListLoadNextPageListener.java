package com.solverel.common.views.recyleview;

import android.view.View;

/**
 * Asked for the next page when a list is scrolled or pulled to its end.
 */
public interface OnListLoadNextPageListener {

    void onLoadNextPage(View view);
}
