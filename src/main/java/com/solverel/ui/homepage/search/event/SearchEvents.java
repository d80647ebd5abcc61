/*
 * Value object built from a search text, a tag type and a SearchEntitys result; the text and the
 * result have getters, the tag type has none.
 */
package com.solverel.ui.homepage.search.event;

import com.solverel.common.entity.SearchEntitys;

public class SearchEvents {
    private String text;
    private String tagType;
    private SearchEntitys result;

    public SearchEvents(String text, String tagType, SearchEntitys result) {
        this.text = text;
        this.tagType = tagType;
        this.result = result;
    }

    public String getText() {
        return text;
    }

    public SearchEntitys getResult() {
        return result;
    }
}
