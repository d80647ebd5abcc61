/*
 * Holds a details response and its Result, which carries name, sex, avatar and related values.
 * Both print their public fields by reflection in the same name=value form as the other entities.
 */
package com.solverel.common.machine.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

//小i详情

public class MachineDetailEntity implements Serializable {
    public String code;
    public Result result;
    public String msg;
    public Boolean success;
    public Boolean login;
    public String sceneId;
    @Override
    public String toString() {
        Field[] constant = getClass().getFields();
        Field[] field = getClass().getFields();
        String temp = "";
        for (int i = 0; i < field.length; i++) {
            try {
                // An unreadable field is skipped rather than aborting the whole string; null
                // references print as "null" through string concatenation.
                temp += field[i].getName() + "=" + field[i].get(this) + "\n,";
            } catch (Exception e) {
                // skip unreadable field
            }
        }
        return getClass().getSimpleName()
                + "["
                + (constant.length != 0 ? temp.substring(0, temp.length() - 1)
                : temp) + "]";
    }

    /**
     * Inner class, so it can only be created with an enclosing MachineDetailEntity; the int life
     * defaults to 0 and prints as life=0 when unset.
     */
    public class Result implements Serializable {
        public int life;
        public String name;
        public String sex;
        public String birthady;
        public String avatar;

        @Override
        public String toString() {
            Field[] constant = getClass().getFields();
            Field[] field = getClass().getFields();
            String temp = "";
            for (int i = 0; i < field.length; i++) {
                try {
                    temp += field[i].getName() + "=" + field[i].get(this)
                            + "\n,";
                } catch (Exception e) {
                    // skip unreadable field
                }
            }
            return getClass().getSimpleName()
                    + "["
                    + (constant.length != 0 ? temp.substring(0,
                    temp.length() - 1) : temp) + "]";
        }
    }
}
