/*
 * Callback delivering a clicked view together with its list position.
 */
package com.calnora.vin.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
