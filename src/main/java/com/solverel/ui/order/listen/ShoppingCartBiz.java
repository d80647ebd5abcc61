/*
 * Helper that switches a checkbox-style ImageView between the checked and unchecked icons.
 */
package com.solverel.ui.order.listen;

import android.widget.ImageView;

import com.solverel.R;

public class ShoppingCartBiz {

    /**单项按钮一更新 选中和未选中图标*/
    /**根据isChecked决定图标,并返回isChecked*/
    public static boolean checkItem(boolean isChecked, ImageView checkIv){
        if (isChecked)checkIv.setImageResource(R.mipmap.ic_check);
        else checkIv.setImageResource(R.mipmap.ic_uncheck);
        // Returns the input unchanged so callers can set the icon and store the new state in one
        // expression.
        return isChecked;
    }

}
