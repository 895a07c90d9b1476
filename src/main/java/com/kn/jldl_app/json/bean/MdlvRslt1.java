/*
 * One store row; every field, including distance, lat and lng, is a String, so a caller must parse
 * the numbers before sorting or placing them on a map.
 */
package com.kn.jldl_app.json.bean;

/**
 * distance is in km, as text.
 */
public class MdlvRslt1 {
    private String store_name;
    /**
     * Compare distances as numbers, not as text: as Strings, "10.5" sorts before "9.2".
     */
    private String distance;
    private String mobile;
    private String store_address;
    /**
     * Parse lat and lng with Double.parseDouble, which throws NumberFormatException on a blank or
     * non-numeric value.
     */
    private String lat;
    private String lng;

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
