/*
 * A plain holder of a province's name and its city list; AddressPicker reads both and treats a
 * null city list as empty.
 */
package com.obnenia.view.wheelPicker.entity;

import java.util.List;

/**
 * A province of the address data, with its cities.
 */
public class Province {
    private String areaName;
    private List<City> cities;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
