package com.calnora.vin.entity;

/**
 * One maintenance row with a title and content, carrying the header data of BaseItemHeader.
 * fristTitle starts false and changes only through setFristTitle.
 */
public class MaintainListModel extends BaseItemHeader {
    private String title;
    private String content;
    private boolean fristTitle;

    public MaintainListModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isFristTitle() {
        return fristTitle;
    }

    public void setFristTitle(boolean fristTitle) {
        this.fristTitle = fristTitle;
    }
}
