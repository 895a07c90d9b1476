/*
 * A store detail row of three Strings, area_name, store_name and store_address; unlike MdlvRslt1
 * it carries no distance, mobile or coordinates, and each field is null until set.
 */
package com.kn.jldl_app.json.bean;

public class MdmsgRslt1 {
    private String area_name;
    private String store_name;
    private String store_address;

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }
}
