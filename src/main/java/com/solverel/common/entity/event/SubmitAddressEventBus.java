package com.solverel.common.entity.event;

/**
 * The address picked for the order being submitted; all empty when the address was cleared.
 */
public class SubmitAddressEventBus {
    private String name;
    private String phone;
    private String address;
    private String addressId;

    public SubmitAddressEventBus(String name, String phone, String address, String addressId) {
        this.name = name;
        this.phone = phone;
        this.address = address;
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public String getAddressId() {
        return addressId;
    }
}
