/*
 * Carries one received message with its code, id, sender, text and type. It prints its public
 * fields by reflection as ClassName[name=value\n,...] with the final comma removed.
 */
package com.solverel.common.machine.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * 接收到小i回复的数据
 */
public class MachineMessageEntity implements Serializable {
    public String code;
    public String dataId;
    public String from;
    public String message;
    public String type;


    @Override
    public String toString() {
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
        return getClass().getSimpleName()
                + "["
                + (constant.length != 0 ? temp.substring(0, temp.length() - 1)
                : temp) + "]";
    }

}
