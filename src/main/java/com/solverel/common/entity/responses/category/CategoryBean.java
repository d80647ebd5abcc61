/*
 * A category's id, name and path as read-only Strings. Declaring path before the other fields has
 * no effect on behavior.
 */
package com.solverel.common.entity.responses.category;

public class CategoryBean {
    private String path;

    public String getPath() {
        return path;
    }

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
