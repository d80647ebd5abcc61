package com.solverel.common.entity.responses.category;

public class CategoryBean {
    private String path;

    public String getPath() {
        return path;
    }
}
