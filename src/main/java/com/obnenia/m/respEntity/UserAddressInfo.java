/*
 * Holds the home address that the personal info screen loads: a record id, the province, city,
 * district and street parts, and how long the user has lived there.
 */
package com.obnenia.m.respEntity;

/**
 * Home address and how long the user has lived there.
 */
public class UserAddressInfo {
    private String id;
    private String province;
    private String city;
    private String district;
    private String street;
    /**
     * Stored as a string, not a number, so no range or unit is checked here; the value is passed
     * on exactly as the server sent it.
     */
    private String residenceTimeValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getResidenceTimeValue() {
        return residenceTimeValue;
    }

    public void setResidenceTimeValue(String residenceTimeValue) {
        this.residenceTimeValue = residenceTimeValue;
    }
}
