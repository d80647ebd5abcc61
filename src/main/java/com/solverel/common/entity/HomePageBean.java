/*
 * Holds one layout row: an id, an index id, a background color and image, a direct string, a
 * values string and a type, all read-only through getters.
 */
package com.solverel.common.entity;

import com.google.gson.annotations.SerializedName;

public class HomePageBean {

    /**
     * Gson fills modelId from the JSON key rowId instead of the field name.
     */
    @SerializedName("rowId")
    private String modelId;
    private String bgColor;
    private String bgImage;
    private String direct;
    private String values;
    private String type;

    private String indexId;

    public String getModelId() {
        return modelId;
    }

    public String getIndexId() {
        return indexId;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getDirect() {
        return direct;
    }

    public String getType() {
        return type;
    }

    public String getValues() {
        return values;
    }
}
