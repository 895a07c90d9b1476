/*
 * Adds area_level and area_parent_code to the area_name and area_code inherited from
 * RootAreaListResult, giving each entry of the combined province and city map its level.
 */
package com.kn.jldl_app.json.bean;

/**
 * area_level is "1" for a province, "2" for a city.
 */
public class AllShengShiRslt1 extends RootAreaListResult {
    private String area_level;
    private String area_parent_code;

    public String getArea_level() {
        return area_level;
    }

    public void setArea_level(String area_level) {
        this.area_level = area_level;
    }

    public String getArea_parent_code() {
        return area_parent_code;
    }

    public void setArea_parent_code(String area_parent_code) {
        this.area_parent_code = area_parent_code;
    }
}
