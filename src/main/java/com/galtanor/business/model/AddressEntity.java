/*
 * Serializable address record with contact, coordinates and administrative areas, so it can be
 * passed whole in a Bundle or Intent.
 */
package com.galtanor.business.model;

import java.io.Serializable;

public class AddressEntity implements Serializable {
    public String address;
    public String addressDetail;

    public String contact;
    public String contactphone;
    public Double latitude;
    public Double lontitude;
    public String city;

    public String province;
    public String district;

    public AddressEntity() {
    }

    /**
     * Fills only five fields and leaves addressDetail, contactphone, province and district null.
     */
    public AddressEntity(String address, String contact, Double latitude, Double lontitude, String city) {
        this.address = address;
        this.contact = contact;
        this.latitude = latitude;
        this.lontitude = lontitude;
        this.city = city;
    }
}
