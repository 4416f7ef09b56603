/*
 * A plain holder of a city's name and its county list; AddressPicker reads both and treats a null
 * county list as empty.
 */
package com.obnenia.view.wheelPicker.entity;

import java.util.List;

/**
 * A city of the address data, with its counties.
 */
public class City {
    private String areaName;
    private List<County> counties;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<County> getCounties() {
        return counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
