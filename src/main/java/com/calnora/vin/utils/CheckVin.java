package com.calnora.vin.utils;

/**
 * Checks a vehicle identification number by its check digit (the 9th character, ISO 3779 / GB
 * 16735).
 */
public class CheckVin {

    /**
     * Weight of each of the 17 positions; the check digit's own position weighs 0.
     */
    private static final int[] WEIGHTS = {8, 7, 6, 5, 4, 3, 2, 10, 0, 9, 8, 7, 6, 5, 4, 3, 2};

    /**
     * True when vin has 17 characters of 0-9 and A-Z without I, O and Q (either case), and its
     * 9th character equals the weighted sum of the values of all characters modulo 11, with 10
     * written as X. E.g. "1M8GDM9AXKP042788" passes, and changing any one character fails it.
     */
    public boolean isLegal(String vin) {
        if (vin == null || vin.length() != 17) {
            return false;
        }
        String upper = vin.toUpperCase();
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            int value = value(upper.charAt(i));
            if (value < 0) {
                return false;
            }
            sum += value * WEIGHTS[i];
        }
        int check = sum % 11;
        char expected = check == 10 ? 'X' : (char) ('0' + check);
        return upper.charAt(8) == expected;
    }

    /**
     * Digits count as themselves; letters as in the standard's table (A-H 1-8, J-N 1-5, P 7,
     * R 9, S-Z 2-9). I, O, Q and anything else give -1.
     */
    private int value(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'A' && c <= 'H') {
            return c - 'A' + 1;
        }
        if (c >= 'J' && c <= 'N') {
            return c - 'J' + 1;
        }
        if (c == 'P') {
            return 7;
        }
        if (c == 'R') {
            return 9;
        }
        if (c >= 'S' && c <= 'Z') {
            return c - 'S' + 2;
        }
        return -1;
    }
}
