package com.solverel.common.utils;

public class StringUtil {

    /**
     * True for null and for "", false for any other text, blanks included.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when the text holds anything other than ASCII letters and digits. The password
     * watchers pass the last typed character and delete it when this is true.
     */
    public static boolean isSolveRelPasswordNotRight(String str) {
        return str != null && !str.matches("[0-9a-zA-Z]*");
    }
}
