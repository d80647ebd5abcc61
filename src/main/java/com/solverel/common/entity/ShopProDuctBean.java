/*
 * Read-only description of one goods item: the outer class has no members, and everything sits in
 * the static nested ResultBean, which mixes Strings, a few primitives, nested objects and lists of
 * small nested beans. Nothing in these classes assigns a private field except
 * PicturesBean.setPath, so values come from outside by reflection, and absent ones keep Java
 * defaults: null for objects and lists, false, 0, 0L or 0.0f for primitives.
 */
package com.solverel.common.entity;

import com.solverel.common.entity.responses.share.ShareBean;
import java.io.Serializable;
import java.util.List;

public class ShopProDuctBean {

    /**
     * Not Serializable itself, so it cannot be written with Java serialization as a whole, even
     * though some of its list element types can.
     */
    public static class ResultBean {
        /**
         * Primitive booleans cannot carry a missing value, so an absent entry and an explicit
         * false look the same to callers.
         */
        private boolean login;
        private boolean audit;
        /**
         * goodsId and articleGoodsId are separate String fields, and nothing here links one to the
         * other.
         */
        private String goodsId;
        private String articleGoodsId;
        private String storeId;
        private String storeName;
        private String storeImage;
        private String im;
        private String name;
        private String path;
        /**
         * coverPic, defaultPic, path and picDetail are separate Strings, and this class does not
         * choose one over another when an image is needed.
         */
        private String coverPic;
        private String defaultPic;
        private String video;
        private String videoDuration;
        private String desVideo;
        private String picDetail;
        /**
         * price, priceType, priceValue, inventory, minBatch, viewCount and the following Num
         * fields are all Strings; any arithmetic on them needs parsing first, with a null check,
         * since Integer.parseInt and Double.parseDouble reject null.
         */
        private String price;
        private String priceType;
        private String priceValue;
        private String inventory;
        private String minBatch;
        private String viewCount;
        private String collectionNum;
        private String goodsNum;
        private String goodsWeekNum;
        private String feeTypeDesc;
        private String feeUrl;
        /**
         * An int rather than a boolean, and an absent value reads as 0.
         */
        private int goodsFeeOnOff;
        private String preferential;
        private String subjectId;
        private String subjectName;
        private String subjectMemo;
        /**
         * The field is named isCollection, so its getter becomes isIsCollection.
         */
        private boolean isCollection;
        private boolean notify;
        private boolean remind;
        /**
         * These exist and show flags are not derived from the matching data fields:
         * storeActivityExist can be true while storeActivityList is null, because nothing here
         * checks one against the other.
         */
        private boolean storeActivityExist;
        private boolean commentsExist;
        private boolean storeServiceShow;
        private String storeServiceDesc;
        private String storeServiceLocation;
        private String commentsCount;
        /**
         * actType is an int, actDisTime a long and actPercent a float; all read as zero when
         * absent, while the other act fields stay Strings.
         */
        private int actType;
        private String actId;
        private String actTime;
        /**
         * A long, so values beyond the int range, such as 3000000000, are kept without overflow.
         */
        private long actDisTime;
        private float actPercent;
        private String actPrice;
        private String actReserveNum;
        private String actSalesNum;
        /**
         * spellAct is the one boolean in this group, and the other spell fields are all Strings.
         */
        private boolean spellAct;
        private String spellMaxCount;
        private String spellRateBefore;
        private String spellReturnMoney;
        private String spellRuleLink;
        private boolean vip;
        private String vipConfigType;
        /**
         * Field and getter both use the spelling vipConfigVlaue, so code reading it must call
         * getVipConfigVlaue.
         */
        private String vipConfigVlaue;
        private String vipStatus;
        private String totalOrderNum;
        private String totalOrderMoney;
        /**
         * ShareBean comes from the responses.share package, and like the other object fields here
         * it is null when absent.
         */
        private ShareBean share;
        private StandardcfgBean standardcfg;
        private CommentsGoodsBean commentsGoods;
        /**
         * The list getters return these lists themselves, not copies, so a caller that edits one
         * changes this bean; each is null when absent.
         */
        private List<String> valueNameTop;
        private List<String> goodsTagsTop;
        private List<String> couponList;
        private List<PicturesBean> pictures;
        private List<CommentsBean> comments;
        /**
         * The list element types are nested below, and among them only PicturesBean, CommentsBean
         * and StoreActivityList implement Serializable.
         */
        private List<StoreActivityList> storeActivityList;
        private List<BuyHelp> buyHelp;

        public boolean isLogin() {
            return login;
        }

        public boolean isAudit() {
            return audit;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getArticleGoodsId() {
            return articleGoodsId;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreImage() {
            return storeImage;
        }

        public String getIm() {
            return im;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public String getDefaultPic() {
            return defaultPic;
        }

        public String getVideo() {
            return video;
        }

        public String getVideoDuration() {
            return videoDuration;
        }

        public String getDesVideo() {
            return desVideo;
        }

        public String getPicDetail() {
            return picDetail;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceType() {
            return priceType;
        }

        public String getPriceValue() {
            return priceValue;
        }

        public String getInventory() {
            return inventory;
        }

        public String getMinBatch() {
            return minBatch;
        }

        public String getViewCount() {
            return viewCount;
        }

        public String getCollectionNum() {
            return collectionNum;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public String getGoodsWeekNum() {
            return goodsWeekNum;
        }

        public String getFeeTypeDesc() {
            return feeTypeDesc;
        }

        public String getFeeUrl() {
            return feeUrl;
        }

        public int getGoodsFeeOnOff() {
            return goodsFeeOnOff;
        }

        public String getPreferential() {
            return preferential;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectMemo() {
            return subjectMemo;
        }

        public boolean isIsCollection() {
            return isCollection;
        }

        public boolean isNotify() {
            return notify;
        }

        public boolean isRemind() {
            return remind;
        }

        public boolean isStoreActivityExist() {
            return storeActivityExist;
        }

        public boolean isCommentsExist() {
            return commentsExist;
        }

        public boolean isStoreServiceShow() {
            return storeServiceShow;
        }

        public String getStoreServiceDesc() {
            return storeServiceDesc;
        }

        public String getStoreServiceLocation() {
            return storeServiceLocation;
        }

        public String getCommentsCount() {
            return commentsCount;
        }

        public int getActType() {
            return actType;
        }

        public String getActId() {
            return actId;
        }

        public String getActTime() {
            return actTime;
        }

        public long getActDisTime() {
            return actDisTime;
        }

        public float getActPercent() {
            return actPercent;
        }

        public String getActPrice() {
            return actPrice;
        }

        public String getActReserveNum() {
            return actReserveNum;
        }

        public String getActSalesNum() {
            return actSalesNum;
        }

        public boolean isSpellAct() {
            return spellAct;
        }

        public String getSpellMaxCount() {
            return spellMaxCount;
        }

        public String getSpellRateBefore() {
            return spellRateBefore;
        }

        public String getSpellReturnMoney() {
            return spellReturnMoney;
        }

        public String getSpellRuleLink() {
            return spellRuleLink;
        }

        public boolean isVip() {
            return vip;
        }

        public String getVipConfigType() {
            return vipConfigType;
        }

        public String getVipConfigVlaue() {
            return vipConfigVlaue;
        }

        public String getVipStatus() {
            return vipStatus;
        }

        public String getTotalOrderNum() {
            return totalOrderNum;
        }

        public String getTotalOrderMoney() {
            return totalOrderMoney;
        }

        public ShareBean getShare() {
            return share;
        }

        public StandardcfgBean getStandardcfg() {
            return standardcfg;
        }

        public CommentsGoodsBean getCommentsGoods() {
            return commentsGoods;
        }

        public List<String> getValueNameTop() {
            return valueNameTop;
        }

        public List<String> getGoodsTagsTop() {
            return goodsTagsTop;
        }

        public List<String> getCouponList() {
            return couponList;
        }

        public List<PicturesBean> getPictures() {
            return pictures;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public List<StoreActivityList> getStoreActivityList() {
            return storeActivityList;
        }

        public List<BuyHelp> getBuyHelp() {
            return buyHelp;
        }

        /**
         * Serializable, and the only class in this file with a setter, so its path can be replaced
         * after the object is built.
         */
        public static class PicturesBean implements Serializable {
            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        /**
         * Serializable holder of valuename, memo and path, readable through getters only.
         */
        public static class CommentsBean implements Serializable {
            private String valuename;
            private String memo;
            private String path;

            public String getValuename() {
                return valuename;
            }

            public String getMemo() {
                return memo;
            }

            public String getPath() {
                return path;
            }
        }

        /**
         * Serializable, unlike BuyHelp and CommentsGoodsBean below, so lists of it can go through
         * Java serialization when the list class allows.
         */
        public static class StoreActivityList implements Serializable {
            private String typeDesc;
            private String content;

            public String getTypeDesc() {
                return typeDesc;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * Plain ask and answer pair of Strings that does not implement Serializable.
         */
        public static class BuyHelp {
            private String ask;
            private String answer;

            public String getAsk() {
                return ask;
            }

            public String getAnswer() {
                return answer;
            }
        }

        /**
         * Holds five comments Strings for one item, separate from the comments list above; nothing
         * here ties the two together.
         */
        public static class CommentsGoodsBean {
            private String commentsStoreImg;
            private String commentsStoreName;
            private String commentsCreateTime;
            private String commentsContent;
            private String commentsSkuName;

            public String getCommentsStoreImg() {
                return commentsStoreImg;
            }

            public String getCommentsStoreName() {
                return commentsStoreName;
            }

            public String getCommentsCreateTime() {
                return commentsCreateTime;
            }

            public String getCommentsContent() {
                return commentsContent;
            }

            public String getCommentsSkuName() {
                return commentsSkuName;
            }
        }

        /**
         * Three-level structure: standardcfg.getSpec().get(0).getList().get(1).getId() reads the
         * id of the second entry in the first spec group, and each level can be null or empty, so
         * check before indexing.
         */
        public static class StandardcfgBean {
            private List<SpecBean> spec;

            public List<SpecBean> getSpec() {
                return spec;
            }

            /**
             * A named group whose list holds id and name pairs.
             */
            public static class SpecBean {
                private String name;
                private List<ListBean> list;

                public String getName() {
                    return name;
                }

                public List<ListBean> getList() {
                    return list;
                }

                /**
                 * Not Serializable, and its id is a String, so comparing ids compares text, where
                 * "10" and "010" differ.
                 */
                public static class ListBean {
                    private String id;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
