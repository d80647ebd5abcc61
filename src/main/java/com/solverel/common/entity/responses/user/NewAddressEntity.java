/*
 * Serializable holder for a list of records, each with public id, code, name, sort, status, memo,
 * parentId and marker fields. Both classes print their public fields through a reflection-based
 * toString.
 */
package com.solverel.common.entity.responses.user;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public  class NewAddressEntity implements Serializable{

    @Override
    public String toString(){
        // getFields lists only public fields, inherited ones included. Each field adds name=value
        // plus a newline and a comma, and a field whose read throws is skipped. The final comma is
        // cut, so an unset list prints NewAddressEntity[RECORDS=null\n].
        Field[] fs = this.getClass().getFields();
        String str = "";
        for(Field f: this.getClass().getFields()){
            try {
                str =str + f.getName() +"="+  f.get(this) +"\n,";
            } catch (Exception e) {
            }
        }

        return  this.getClass().getSimpleName() + "["+ (fs.length ==0?str:str.substring(0,str.length()-1))+"]";
    }

    /**
     * Public, so the reflection-based toString includes it.
     */
    public  List<RECORDS> RECORDS;

    public  class RECORDS implements Serializable{

        public String id;

        public String code;

        public String name;

        public String sort;

        public String status;

        public String memo;

        public String parentId;

        public String marker;


        @Override
        public String toString(){
            // Uses the same scheme as the outer class. The hidden reference to the enclosing
            // instance is not public, so it is left out.
            Field[] fs = this.getClass().getFields();
            String str = "";
            for(Field f: this.getClass().getFields()){
                try {
                    str =str + f.getName() +"="+  f.get(this) +"\n,";
                } catch (Exception e) {
                }
            }

            return  this.getClass().getSimpleName() + "["+ (fs.length ==0?str:str.substring(0,str.length()-1))+"]";
        }

    }
}
