/*
 * Holds a single keyword string with no way to set it in code.
 */
package com.solverel.common.entity;

public class Search_RelateEntity {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
