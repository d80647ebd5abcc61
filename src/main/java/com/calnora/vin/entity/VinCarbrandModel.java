/*
 * Brand entry for a letter-grouped list: the no-argument constructor gives an ordinary row with
 * itemType 1, while the three-argument one builds a header row with its tag and headTitle set
 * through BaseItemHeader. Both that constructor and setFirstLetter keep headTitle equal to
 * firstLetter, and compareTo orders entries for sorting.
 */
package com.calnora.vin.entity;

public class VinCarbrandModel extends BaseItemHeader implements Comparable<VinCarbrandModel> {
    private String carBrand;
    private String carBrandPY;
    private String carIcon;
    private boolean isHot;
    private int itemType = 1;
    private String firstLetter;

    public VinCarbrandModel() {
    }

    public VinCarbrandModel(int itemType, String tag, String firstLetter) {
        this.itemType = itemType;
        this.firstLetter = firstLetter;
        setTag(tag);
        setHeadTitle(firstLetter);
    }

    public String getCarIcon() {
        return carIcon;
    }

    public void setCarIcon(String carIcon) {
        this.carIcon = carIcon;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarBrandPY() {
        return carBrandPY;
    }

    public void setCarBrandPY(String carBrandPY) {
        this.carBrandPY = carBrandPY;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        // Writing headTitle here keeps a header row's title in step with its letter; changing only
        // firstLetter would leave the old title showing.
        setHeadTitle(firstLetter);
        this.firstLetter = firstLetter;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    // "#" entries sort after all lettered entries
    @Override
    public int compareTo(VinCarbrandModel amodel) {
        if (this.getFirstLetter().equals("#") && !amodel.getFirstLetter().equals("#")) {
            return 1;
        } else if (!this.getFirstLetter().equals("#") && amodel.getFirstLetter().equals("#")) {
            return -1;
        } else {
            // When both or neither are "#", order by carBrandPY ignoring case, so "audi" comes
            // before "BMW"; firstLetter and carBrandPY must be non-null on both sides or a
            // NullPointerException is thrown.
            return this.carBrandPY.compareToIgnoreCase(amodel.getCarBrandPY());
        }
    }
}
