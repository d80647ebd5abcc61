/*
 * A response holder whose Result carries a goods list, a hitId, share data, category entries, a
 * size and a brandShow string. The outer class, Result and Share each build their toString from
 * public fields by reflection. Result's text embeds its list and share through their own toString,
 * so nested objects print inside the outer brackets.
 */
package com.solverel.common.entity;

import com.solverel.common.entity.responses.goods.GoodBean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class ClassGoodEntity implements Serializable {

    public String code;
    public String msg;
    public boolean login;
    public java.lang.Boolean success;
    public Result result;

    @Override
    public String toString() {
        // Each public field becomes name=value followed by a newline and a comma, and the final
        // comma is cut when at least one field exists.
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
        public List<Good> list;
        public String hitId;
        public Share share;
        public List<ListCats> cats;
        public int size;
        /**
         * This field is private, so Result.toString never shows it; it is read only through the
         * accessors below.
         */
        private String brandShow;

        public String getBrandShow() {
            return brandShow;
        }

        public void setBrandShow(String brandShow) {
            this.brandShow = brandShow;
        }

        @Override
        public String toString() {
            // Covers list, hitId, share, cats and size only. ListCats entries in cats appear in
            // Object's default class@hash form because ListCats has no toString.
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


        /**
         * Adds no fields or methods here; everything it holds comes from GoodBean.
         */
        public class Good extends GoodBean implements Serializable {
        }

        public class Share implements Serializable {
            public String path;
            public String url;
            public String memo;
            public String title;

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

        /**
         * Unlike its siblings, this class is neither Serializable nor given a toString. Its three
         * strings are private and reached through getters and setters.
         */
        public class ListCats {
            private String cid;
            private String memo;
            private String text;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }

    }

}
