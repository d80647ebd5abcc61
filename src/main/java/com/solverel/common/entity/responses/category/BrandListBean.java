/*
 * Brand entry with an id, a name, an image path and nested child brands, made Parcelable so it can
 * be passed between Android components. writeToParcel and the Parcel constructor must handle the
 * fields in the same order. The child list is written with writeList and read back into a fresh
 * ArrayList, so a null child list comes back from a round trip as an empty list.
 */
package com.solverel.common.entity.responses.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BrandListBean implements Parcelable{

    /**
     * brandId : 1000
     * brandName : 直接推滚滚滚
     * brandLists : null
     */

    private String brandId;
    private String brandName;
    private String brandPath;
    /**
     * Recursive: each child is itself a BrandListBean, and it is null in the sample.
     */
    private List<BrandListBean> brandLists;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandPath() {
        return brandPath;
    }

    public void setBrandPath(String brandPath) {
        this.brandPath = brandPath;
    }

    public List<BrandListBean> getBrandLists() {
        return brandLists;
    }

    public void setBrandLists(List<BrandListBean> brandLists) {
        this.brandLists = brandLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (id, name, path, then children) must match the reads in the Parcel
        // constructor, because a Parcel stores values by position.
        dest.writeString(this.brandId);
        dest.writeString(this.brandName);
        dest.writeString(this.brandPath);
        dest.writeList(this.brandLists);
    }

    public BrandListBean() {
    }

    protected BrandListBean(Parcel in) {
        this.brandId = in.readString();
        this.brandName = in.readString();
        this.brandPath = in.readString();
        // readList fills an existing list rather than creating one, so the list is created first;
        // the class loader lets the nested BrandListBean children be rebuilt.
        this.brandLists = new ArrayList<BrandListBean>();
        in.readList(this.brandLists, BrandListBean.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BrandListBean> CREATOR = new Parcelable.Creator<BrandListBean>() {
        @Override
        public BrandListBean createFromParcel(Parcel source) {
            return new BrandListBean(source);
        }

        @Override
        public BrandListBean[] newArray(int size) {
            return new BrandListBean[size];
        }
    };
}
