/*
 * Models an order summary response: success and msg wrap a result holding the delivery address,
 * order-wide fees and reductions, the totals, and one group per store. Each store group carries
 * its pay and send options and choice, remark, totals, group-buy amounts, goods, fees and
 * reductions. The result-wide reductions and each store's reductions share the
 * GoodsOrderDtosBean.ReductionListBean type. Most fields have getters only. The few setters change
 * a store's pay type, send type and remark, or a fee's or reduction's subType and referId, in
 * place.
 */
package com.solverel.common.entity;

import java.util.List;

public class GoodsConfirmOrderEntity {
    /**
     * A primitive boolean, so an absent value reads as false; nothing in this class checks result
     * against it, so test result for null on its own.
     */
    private boolean success;
    private String msg;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Holds everything shown for the order. Amounts such as allMoney and allFee are strings taken
     * as given, not recomputed from the store groups below.
     */
    public static class ResultBean {
        private ReceiverAddrDtoBean receiverAddrDto;
        private List<FeeBean> feeList;
        private String allMoney;
        private String allFee;
        private String articleGoodsId;
        /**
         * Typed with the store-level nested class, so a reduction read from here can be handled
         * exactly like one read from a store group.
         */
        private List<GoodsOrderDtosBean.ReductionListBean> reductionList;
        private List<GoodsOrderDtosBean> goodsOrderDtos;

        public ReceiverAddrDtoBean getReceiverAddrDto() {
            return receiverAddrDto;
        }

        public List<FeeBean> getFeeList() {
            return feeList;
        }

        public String getAllMoney() {
            return allMoney;
        }

        public String getAllFee() {
            return allFee;
        }

        public String getArticleGoodsId() {
            return articleGoodsId;
        }

        public List<GoodsOrderDtosBean.ReductionListBean> getReductionList() {
            return reductionList;
        }

        public List<GoodsOrderDtosBean> getGoodsOrderDtos() {
            return goodsOrderDtos;
        }

        /**
         * The delivery address, split into province, city and area names plus the remaining addr
         * text; joining them for display is left to the caller.
         */
        public static class ReceiverAddrDtoBean {
            private String addrId;
            private String name;
            private String tel;
            private String provinceName;
            private String cityName;
            private String areaName;
            private String addr;

            public String getAddrId() {
                return addrId;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getAddr() {
                return addr;
            }
        }

        /**
         * An order-wide fee line whose value exists only as the text valueDesc; unlike
         * OrderFeeBean, it has no separate value field or detail list.
         */
        public static class FeeBean {
            private String type;
            private String title;
            private String valueDesc;

            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getValueDesc() {
                return valueDesc;
            }
        }

        /**
         * One store's part of the order. payType, sendType and remark are its only settable
         * fields, and each setter changes just that field, so payName, sendName and remarkDesc
         * keep the text they already had.
         */
        public static class GoodsOrderDtosBean {
            private String storeId;
            private String storeName;
            private String storeIm;
            private String payType;
            private String payName;
            private String sendType;
            private String sendName;
            private String remark;
            private String remarkDesc;
            /**
             * Store totals are stored values, not sums worked out here from this group's goods or
             * fees.
             */
            private String totalFee;
            private String totalCount;
            private String totalMoney;
            /**
             * A primitive boolean, false when absent; spellPrepay, spellFinishPay and
             * spellCashback are separate text fields, and nothing in this class ties them to this
             * flag.
             */
            private boolean spellAct;
            private String spellPrepay;
            private String spellFinishPay;
            private String spellCashback;
            /**
             * payList and sendList share PayAndSendBean: each option pairs a type code with a
             * display name, while the setters above store only a type code.
             */
            private List<PayAndSendBean> payList;
            private List<PayAndSendBean> sendList;
            private List<GoodsOrderGoodsListBean> goodsOrderGoodsList;
            private List<OrderFeeBean> orderFeeList;
            private List<ReductionListBean> reductionList;

            public String getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getStoreIm() {
                return storeIm;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getPayName() {
                return payName;
            }

            public String getSendType() {
                return sendType;
            }

            public void setSendType(String sendType) {
                this.sendType = sendType;
            }

            public String getSendName() {
                return sendName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRemarkDesc() {
                return remarkDesc;
            }

            public String getTotalFee() {
                return totalFee;
            }

            public String getTotalCount() {
                return totalCount;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public boolean isSpellAct() {
                return spellAct;
            }

            public String getSpellPrepay() {
                return spellPrepay;
            }

            public String getSpellFinishPay() {
                return spellFinishPay;
            }

            public String getSpellCashback() {
                return spellCashback;
            }

            public List<PayAndSendBean> getPayList() {
                return payList;
            }

            public List<PayAndSendBean> getSendList() {
                return sendList;
            }

            public List<GoodsOrderGoodsListBean> getGoodsOrderGoodsList() {
                return goodsOrderGoodsList;
            }

            public List<OrderFeeBean> getOrderFeeList() {
                return orderFeeList;
            }

            public List<ReductionListBean> getReductionList() {
                return reductionList;
            }

            public static class PayAndSendBean {
                private String type;
                private String typeName;

                public String getType() {
                    return type;
                }

                public String getTypeName() {
                    return typeName;
                }
            }

            /**
             * One line of goods in a store group; price, cgoodsPrice and count are all text, so
             * any quantity or price arithmetic needs parsing first.
             */
            public static class GoodsOrderGoodsListBean {
                private String goodsId;
                private String skuId;
                private String toBuyId;
                private String name;
                private String path;
                private String skuName;
                private String price;
                private String cgoodsPrice;
                private String count;
                private String feeTypeDesc;
                private String storeType;
                /**
                 * The getter below keeps this field's full name after its own is prefix, which
                 * gives isIsGoodsNew.
                 */
                private boolean isGoodsNew;

                public String getGoodsId() {
                    return goodsId;
                }

                public String getSkuId() {
                    return skuId;
                }

                public String getToBuyId() {
                    return toBuyId;
                }

                public String getName() {
                    return name;
                }

                public String getPath() {
                    return path;
                }

                public String getSkuName() {
                    return skuName;
                }

                public String getPrice() {
                    return price;
                }

                public String getCgoodsPrice() {
                    return cgoodsPrice;
                }

                public String getCount() {
                    return count;
                }

                public String getFeeTypeDesc() {
                    return feeTypeDesc;
                }

                public String getStoreType() {
                    return storeType;
                }

                public boolean isIsGoodsNew() {
                    return isGoodsNew;
                }
            }

            /**
             * One fee line for a store; value and valueDesc are both strings, and list holds
             * name/value detail rows under the fee.
             */
            public static class OrderFeeBean {
                private String type;
                private String subType;
                private String value;
                /**
                 * A String here but a Long in ReductionListBean, so ids from the two classes
                 * cannot be compared without converting one of them.
                 */
                private String referId;
                private String title;
                private String valueDesc;
                private List<ListBean> list;

                public String getType() {
                    return type;
                }

                public String getSubType() {
                    return subType;
                }

                /**
                 * Changes only subType; value, title, valueDesc and list stay as they were.
                 */
                public void setSubType(String subType) {
                    this.subType = subType;
                }

                public String getValue() {
                    return value;
                }

                public String getReferId() {
                    return referId;
                }

                public void setReferId(String referId) {
                    this.referId = referId;
                }

                public String getTitle() {
                    return title;
                }

                public String getValueDesc() {
                    return valueDesc;
                }

                public List<ListBean> getList() {
                    return list;
                }

                /**
                 * A name/value detail row under a fee, both kept as text.
                 */
                public static class ListBean {
                    private String name;
                    private String value;

                    public String getName() {
                        return name;
                    }

                    public String getValue() {
                        return value;
                    }
                }
            }

            /**
             * A discount entry used at both result and store level. Each of sellStoreIds,
             * couponCheckGoodsIds and sellStoreMoneys is a single string, so splitting any of them
             * into items is left to the caller.
             */
            public static class ReductionListBean {
                private String type;
                private String subType;
                private String value;
                /**
                 * A boxed Long, null when absent; unboxing a null into a long throws
                 * NullPointerException.
                 */
                private Long referId;
                private String memo;
                private String title;
                private String valueDesc;
                private String text;
                private String referUrl;
                private String sellStoreIds;
                private String couponCheckGoodsIds;
                private String sellStoreMoneys;

                public String getType() {
                    return type;
                }

                public String getSubType() {
                    return subType;
                }

                /**
                 * Only subType and referId are settable here; value, title, valueDesc and text
                 * stay as received, so changing subType does not change the text shown.
                 */
                public void setSubType(String subType) {
                    this.subType = subType;
                }

                public String getValue() {
                    return value;
                }

                public Long getReferId() {
                    return referId;
                }

                public void setReferId(Long referId) {
                    this.referId = referId;
                }

                public String getMemo() {
                    return memo;
                }

                public String getTitle() {
                    return title;
                }

                public String getValueDesc() {
                    return valueDesc;
                }

                public String getText() {
                    return text;
                }

                public String getReferUrl() {
                    return referUrl;
                }

                public String getSellStoreIds() {
                    return sellStoreIds;
                }

                public String getCouponCheckGoodsIds() {
                    return couponCheckGoodsIds;
                }

                public String getSellStoreMoneys() {
                    return sellStoreMoneys;
                }
            }
        }
    }
}
