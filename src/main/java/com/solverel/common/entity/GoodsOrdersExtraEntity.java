/*
 * A response holder for an order whose Result gathers per-store orders, a receiver address, fee
 * and discount text, score settings, coupon data and a computed total. Each GoodsOrders holds its
 * goods lines and its payment and delivery option lists. It also holds working fields with
 * defaults: chosen methods, a message, coupon state, discount sums and a submit price. Every class
 * here prints its public fields by reflection, so printing Result descends into the address, each
 * store order and each goods line.
 */
package com.solverel.common.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GoodsOrdersExtraEntity implements Serializable {

    public Boolean success;
    public Result result;
    public boolean login;
    public String msg;

    @Override
    public String toString() {
        // Reads public fields only, inherited ones included. Each becomes name=value plus a
        // newline and a comma, and the last comma is trimmed, so two fields a and b print as
        // Name[a=1\n,b=null\n]. A field whose read throws is left out.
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
        public List<GoodsOrders> goodsOrders;
        public ReceiverAddr receiverAddr;
        public String feeDesc;
        public String discountMemo;
        /**
         * scoreRate is a primitive double, so a missing value reads 0.0, while couponMoney and
         * allMoney are Double and can be null.
         */
        public double scoreRate;
        public String scoreUrl;
        public long score;//可使用的积分
        public long scoreMinLimit;// 使用积分的最低限制
        public long couponUseId;//优惠券id
        public Double couponMoney;//优惠券的面值
        /**
         * Store ids and per-store amounts arrive here as single strings, whereas GoodsOrders keeps
         * a numeric sellStoreMoneys of its own.
         */
        public String sellStoreIds;
        public String sellStoreMoneys;
        public String couponStoreId;
        public Double allMoney;// 计算出来的优惠价格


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

        /**
         * Every address part is kept as text, including the default marker and the region ids.
         */
        public class ReceiverAddr implements Serializable {
            public String name;
            public String addr;
            public String id;
            public String tel;
            public String isdefault;
            public String provinceid;
            public String cityid;
            public String areaid;
            public String provinceName;
            public String cityName;
            public String areaName;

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

        public class GoodsOrders implements Serializable {
            public String corderNo;//订单号
            public String storeId;
            public String storeName;
            public Double totalmoney;
            public String totalcount;
            public List<GoodsOrderGoodss> goodsOrderGoodss;
            /**
             * pays and sends share the PayAndSend shape of memo, value and valuename.
             */
            public List<PayAndSend> pays;
            public List<PayAndSend> sends;

            /**
             * Start values for the payment and delivery labels; the matching id fields start as
             * empty strings rather than null.
             */
            public String fkfs = "在线支付";


            public String psfs = "快递";
            public String fkfsid = "";
            public String psfsid = "";


            /**
             * These defaults keep the working fields non-null and zeroed, so sums and string use
             * begin from a known state.
             */
            public String msg = "";

            public String couponStoreId = "";
            /**
             * Coupon state defaults to no coupon: id 0, amount 0.00 and couponUsed false.
             */
            public long couponUseId = 0L;
            public Double couponMoney = 0.00;//优惠券的面值

            public double discount = 0.00;
            public int countList = 0;

            public boolean couponUsed = false;

            public double submitPrice = 0;

            //商家优惠的金额统计
            public double sellStoreMoneys = 0;

            //优惠券优惠的金额统计
            public double discount_coupon = 0;
            /**
             * Unlike the defaulted fields above, these start as null or 0.0; couponCheckMoney is a
             * Double and can stay null.
             */
            public double totalfee;//店铺运费
            public String im;
            public Double couponCheckMoney;


            public String path;
            public String couponCheckGoodsIds;

            public String getCouponStoreId() {
                return couponStoreId;
            }


            /**
             * Nothing in this class changes countList, so it returns 0 unless another class writes
             * the field.
             */
            public int getCountList() {
                return countList;
            }


            /**
             * 可使用优惠券的id
             */
            public long getCouponUseId() {
                return couponUseId;
            }

            /**
             * 根据可使用的优惠券获取优惠金额
             */
            public double getCouponMoney() {
                // Unboxes the Double field, so it returns 0.0 by default but throws
                // NullPointerException if couponMoney has been set to null.
                return couponMoney;
            }

            @Override
            public String toString() {
                // Prints every public field, so each GoodsOrderGoodss and PayAndSend is nested
                // inside the list brackets through its own toString.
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

            public class PayAndSend implements Serializable {
                public String memo;
                public String value;
                public String valuename;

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
             * Price, count, fee and similar values are strings. The two tag lists start as empty
             * ArrayLists, so a line with no tags yields an empty list rather than null unless null
             * is written over them.
             */
            public class GoodsOrderGoodss implements Serializable {
                public String goodsId;
                public String name;
                public String price;
                public String standardcfg;
                public String count;
                public String cgoodsPrice;
                public String path;
                public String feeTypeDesc;
                public String fee;
                public String skuCfg;
                public String storeType;
                public String toBuyId;
                public List<String> goodsTagsTop = new ArrayList<>();
                public List<String> goodsTagsBottom = new ArrayList<>();
                public boolean isGoodsNew;
                public boolean isPartFavo;
                public String memo;

                @Override
                public String toString() {
                    // Uses the same reflective format; isGoodsNew and isPartFavo print under their
                    // field names.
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


    }


}
