/*
 * A response holder that keeps result as a raw string, alongside code, message, login and success
 * fields and a sceneId; toString prints every public field by reflection.
 */
package com.solverel.common.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class CommenEntity implements Serializable {

    public String code;
    public String msg;
    public String result;
    public boolean login;
    public Boolean success;
    public String sceneId;

    @Override
    public String toString() {
        // An unset Boolean success prints as null, since concatenation turns a null reference into
        // that text.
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
