/*
 * One entry of AccessoriesResponse's list: five String values (id, title, path, cartype and addr),
 * read through getters only and null when absent.
 */
package com.solverel.common.entity.responses.accessories;

public class AccessoryEntity {
    private String id;
    private String title;
    private String path;
    private String cartype;
    private String addr;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getCartype() {
        return cartype;
    }

    public String getAddr() {
        return addr;
    }
}
