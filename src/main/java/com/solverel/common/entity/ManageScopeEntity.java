/*
 * Public-field holder of a msg string and a list of results, each with one valuename.
 */
package com.solverel.common.entity;

import java.util.List;

public class ManageScopeEntity {
    public String msg;
    public List<Result> result;

    public static class Result {
        public String valuename;
    }
}
