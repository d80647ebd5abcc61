/*
 * A response holder with code, message, login and success fields and a nested Result carrying a
 * hasTel flag, an int msgCount and a tel string. Both classes build their text by reflecting over
 * their public fields.
 */
package com.solverel.common.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class CheckLoginEntity implements Serializable {

    public String code;
    public String msg;
    public boolean login;
    public java.lang.Boolean success;
    public Result result;

    @Override
    public String toString() {
        // Joins name=value for each public field, each entry ending in a newline and a comma, then
        // drops the final comma, giving for example CheckLoginEntity[code=0\n,...\n]. A field that
        // throws on read is skipped silently.
        Field[] fields = this.getClass().getFields();
        String paras = "";
        Field[] fields1 = this.getClass().getFields();
        for (Field fieldItem : fields1) {
            try {
                paras += (fieldItem.getName() + "=" + fieldItem.get(this) + "\n,");
            } catch (Exception e) {
            }
        }
        if (fields.length != 0) {
            paras = paras.substring(0, paras.length() - 1);
        }
        return this.getClass().getSimpleName() + "[" + paras + "]";
    }

    public class Result implements Serializable {
        public Boolean hasTel;
        public int msgCount;
        public String tel;

        @Override
        public String toString() {
            Field[] fields = this.getClass().getFields();
            String paras = "";
            Field[] fields1 = this.getClass().getFields();
            for (Field fieldItem : fields1) {
                try {
                    paras += (fieldItem.getName() + "=" + fieldItem.get(this) + "\n,");
                } catch (Exception e) {
                }
            }
            if (fields.length != 0) {
                paras = paras.substring(0, paras.length() - 1);
            }
            return this.getClass().getSimpleName() + "[" + paras + "]";
        }
    }
}
