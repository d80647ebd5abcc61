// Stand-in for the Baidu location SDK's fix, with its address parts (no fix is ever made).
package com.baidu.location;

public class BDLocation {

    private String province;
    private String city;
    private String district;
    private String street;
    private String locationDescribe;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }
}
