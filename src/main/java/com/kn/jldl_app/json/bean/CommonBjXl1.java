package com.kn.jldl_app.json.bean;

/**
 * One series or model of the common price list (codes 38 and 39).
 */
public class CommonBjXl1 {
    private String name;
    private String fenlei_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFenlei_id() {
        return fenlei_id;
    }

    public void setFenlei_id(String fenlei_id) {
        this.fenlei_id = fenlei_id;
    }
}
