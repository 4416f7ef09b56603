package com.obnenia.view.wheelPicker.entity;

/**
 * A county of the address data.
 */
public class County {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
