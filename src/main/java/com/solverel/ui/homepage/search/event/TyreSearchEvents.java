/*
 * Carries a search text together with a category id and category name; all three are set only by
 * the constructor and read through getters, and any may be null.
 */
package com.solverel.ui.homepage.search.event;

public class TyreSearchEvents {
    private String text;
    private String categoryId;
    private String categoryName;

    public TyreSearchEvents(String text, String categoryId, String categoryName) {
        this.text = text;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public String getText() {
        return text;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
