/*
 * Forms a tree in which each node holds its children as a list of the same type. The Parcelable
 * methods write and read that tree recursively, because writeTypedList and createTypedArrayList
 * call writeToParcel and CREATOR again for each child.
 */
package com.solverel.common.entity.responses.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A category node with its child categories; parceled inside SubCategoriesResponse.
 */
public class SubCategoryBean implements Parcelable {
    private String id;
    private String name;
    private List<SubCategoryBean> subCategories;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SubCategoryBean> getSubCategories() {
        return subCategories;
    }

    /**
     * The only setter, so callers can replace a node's children after it is built. A null list is
     * written as a marker and read back as null, not as an empty list.
     */
    public void setSubCategories(List<SubCategoryBean> subCategories) {
        this.subCategories = subCategories;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: id, name, then the children.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.subCategories);
    }

    /**
     * Kept public and empty so an instance can be created without a Parcel.
     */
    public SubCategoryBean() {
    }

    protected SubCategoryBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Uses this class's own CREATOR, so each child is rebuilt through this constructor,
        // recursing down the tree.
        this.subCategories = in.createTypedArrayList(SubCategoryBean.CREATOR);
    }

    public static final Parcelable.Creator<SubCategoryBean> CREATOR = new Parcelable.Creator<SubCategoryBean>() {
        @Override
        public SubCategoryBean createFromParcel(Parcel source) {
            return new SubCategoryBean(source);
        }

        @Override
        public SubCategoryBean[] newArray(int size) {
            // Lets the framework size arrays of this type, and every slot starts as null.
            return new SubCategoryBean[size];
        }
    };
}
