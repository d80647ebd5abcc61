/*
 * Pairs a position with a string list, both fixed at construction; the list is stored and returned
 * as passed, without a copy.
 */
package com.solverel.common.entity;

import java.util.List;

public class EvealuateBean {

    private int position;
    private List<String> list;

    public EvealuateBean(int position, List<String> list) {
        this.position = position;
        this.list = list;
    }

    public int getPosition() {
        return position;
    }

    public List<String> getList() {
        return list;
    }

}
