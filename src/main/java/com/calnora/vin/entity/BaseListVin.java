package com.calnora.vin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Generic response envelope with a result code, a message and a list of T; only the list can be
 * replaced after the object is built.
 */
public class BaseListVin<T> implements Serializable {
    private int recode;
    private String msg;
    private List<T> list;

    public int getRecode() {
        return recode;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
