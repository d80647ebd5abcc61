/*
 * Holds a chat reply in three nested levels: the outer reply, its Result, and the Result's Data.
 * Each level prints its own public fields by reflection. Result and Data are inner, non-static
 * classes, so each instance needs an enclosing instance. A nested object is printed through its
 * own toString when the parent's string is built.
 */
package com.solverel.common.machine.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * 接收到小i回复的数据
 */

public class MachineChatEntity implements Serializable {
    public Boolean success;
    public String msg;
    public Result result;

    @Override
    public String toString() {
        // getFields lists public fields, including inherited ones, in no guaranteed order. Both
        // arrays hold the same fields, and the length of the first only decides whether the
        // trailing character is cut.
        Field[] constant = getClass().getFields();
        Field[] field = getClass().getFields();
        String temp = "";
        for (int i = 0; i < field.length; i++) {
            try {
                temp += field[i].getName() + "=" + field[i].get(this) + "\n,";
            } catch (Exception e) {
                // skip unreadable field
            }
        }
        // Cutting the last character drops the final comma, so success=true, msg=ok, result=null
        // yields MachineChatEntity[success=true\n,msg=ok\n,result=null\n]. With no fields the
        // empty string is kept, since cutting it would throw.
        return getClass().getSimpleName()
                + "["
                + (constant.length != 0 ? temp.substring(0, temp.length() - 1)
                : temp) + "]";
    }

    public class Result implements Serializable {
        public String reason;
        public String error_code;
        public Data data;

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

        public class Data implements Serializable {
            public String code;
            public String text;
            public String dataId;
            public String type;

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
}
