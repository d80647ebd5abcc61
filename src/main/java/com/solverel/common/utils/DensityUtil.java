package com.solverel.common.utils;

import android.content.Context;

import java.util.List;

public class DensityUtil {

    /**
     * dp to pixels, rounded: 34 dp at density 3.0 gives 102.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * For Kotlin callers that pass a whole number, which Kotlin does not widen to float.
     */
    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    /**
     * Joins the items with commas, e.g. [a, b, c] gives "a,b,c"; an empty list gives "".
     */
    public static String getString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }
}
