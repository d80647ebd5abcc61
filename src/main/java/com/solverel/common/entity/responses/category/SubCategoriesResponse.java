/*
 * Category response holding a parent category, its sub-categories, a brand list and three int type
 * codes, made Parcelable for passing between Android components. It writes to the parcel in this
 * order: category, sub-category list, brand list, then type, newType and cateType. The Parcel
 * constructor must read in exactly the same order, since a Parcel holds no field names. The nested
 * items are rebuilt through the CREATORs of their own classes.
 */
package com.solverel.common.entity.responses.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubCategoriesResponse implements Parcelable{

    /**
     * category : {"catType":"2","name":"品牌","id":1}
     * subCategories : [{"catType":"2","name":"一线汽车品牌","id":2},{"catType":"2","name":"一线电商品牌","id":3},{"catType":"2","name":"关联耐用品牌","id":4},{"catType":"2","name":"汽车副轮","id":5},{"catType":"2","name":"其它品牌","id":6}]
     * brandList : null
     */

    private int type;
    private int newType;
    private int cateType;

    /**
     * catType : 2
     * name : 品牌
     * id : 1
     */

    private SubCategoryBean category;
    /**
     * Either list may be null (brandList is null in the sample); writeTypedList and
     * createTypedArrayList keep null as null across a parcel round trip, unlike the child list in
     * BrandListBean.
     */
    private List<SubCategoryBean> subCategories;
    private List<BrandListBean> brandList;

    public SubCategoryBean getCategory() {
        return category;
    }

    public void setCategory(SubCategoryBean category) {
        this.category = category;
    }

    public List<SubCategoryBean> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<SubCategoryBean> subCategories) {
        this.subCategories = subCategories;
    }

    public List<BrandListBean> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandListBean> brandList) {
        this.brandList = brandList;
    }

    public int getCateType() {
        return cateType;
    }

    public void setCateType(int cateType) {
        this.cateType = cateType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNewType() {
        return newType;
    }

    public void setNewType(int newType) {
        this.newType = newType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the class name, which readParcelable uses with the given
        // class loader to find the right creator.
        dest.writeParcelable(this.category, flags);
        dest.writeTypedList(this.subCategories);
        dest.writeTypedList(this.brandList);
        // The ints are written last; moving any write without moving its matching read would shift
        // every value after it.
        dest.writeInt(this.type);
        dest.writeInt(this.newType);
        dest.writeInt(this.cateType);
    }


    public SubCategoriesResponse() {
    }

    protected SubCategoriesResponse(Parcel in) {
        // Reads mirror the writes one for one: category, two typed lists, then the three ints.
        this.category = in.readParcelable(SubCategoryBean.class.getClassLoader());
        this.subCategories = in.createTypedArrayList(SubCategoryBean.CREATOR);
        this.brandList = in.createTypedArrayList(BrandListBean.CREATOR);
        this.type = in.readInt();
        this.newType = in.readInt();
        this.cateType = in.readInt();
    }

    /**
     * Android finds this static field by its name CREATOR when it unparcels an instance.
     */
    public static final Parcelable.Creator<SubCategoriesResponse> CREATOR = new Parcelable.Creator<SubCategoriesResponse>() {
        @Override
        public SubCategoriesResponse createFromParcel(Parcel source) {
            return new SubCategoriesResponse(source);
        }

        @Override
        public SubCategoriesResponse[] newArray(int size) {
            return new SubCategoriesResponse[size];
        }
    };
}
