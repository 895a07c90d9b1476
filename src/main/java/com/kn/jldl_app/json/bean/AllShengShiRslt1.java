package com.kn.jldl_app.json.bean;

/**
 * area_level is "1" for a province, "2" for a city.
 */
public class AllShengShiRslt1 {
    private String area_level;
    private String area_name;
    private String area_code;
    private String area_parent_code;

    public String getArea_level() {
        return area_level;
    }

    public void setArea_level(String area_level) {
        this.area_level = area_level;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getArea_parent_code() {
        return area_parent_code;
    }

    public void setArea_parent_code(String area_parent_code) {
        this.area_parent_code = area_parent_code;
    }
}
