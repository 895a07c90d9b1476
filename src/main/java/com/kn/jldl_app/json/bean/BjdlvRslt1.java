/*
 * Holds one record as seventeen String fields with plain accessors. It has the same sixteen fields
 * as BjdnrRslt1 plus note, but no xiangxi list of BjdXxItem, so it carries only the header values
 * and none of the detail lines. Nothing is parsed or validated, and an unset field reads as null.
 */
package com.kn.jldl_app.json.bean;

public class BjdlvRslt1 {

    private String id;
    private String type;
    private String total_gross_profit;
    private String weight;
    /**
     * The is_ flags are text rather than boolean, so a caller must compare them as strings against
     * whatever values the data uses; null means the flag was never set.
     */
    private String is_tax;
    private String is_transport_fee;
    private String is_package_fee;
    private String company;
    private String offerer;
    private String mobile;
    /**
     * changjia_user_id and user_id are two separate string ids; nothing here requires them to
     * differ or to be present.
     */
    private String changjia_user_id;
    private String user_id;
    private String total_money;
    /**
     * gmt_create and gmt_modified are raw strings with no date parsing, so ordering or comparing
     * them is left to the caller.
     */
    private String gmt_create;
    private String gmt_modified;
    /**
     * after_days is also a String, so a day count must be parsed before it is used in any
     * calculation.
     */
    private String after_days;
    /**
     * This is the one field BjdlvRslt1 has that BjdnrRslt1 lacks.
     */
    private String note;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotal_gross_profit() {
        return total_gross_profit;
    }

    public void setTotal_gross_profit(String total_gross_profit) {
        this.total_gross_profit = total_gross_profit;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getIs_tax() {
        return is_tax;
    }

    public void setIs_tax(String is_tax) {
        this.is_tax = is_tax;
    }

    public String getIs_transport_fee() {
        return is_transport_fee;
    }

    public void setIs_transport_fee(String is_transport_fee) {
        this.is_transport_fee = is_transport_fee;
    }

    public String getIs_package_fee() {
        return is_package_fee;
    }

    public void setIs_package_fee(String is_package_fee) {
        this.is_package_fee = is_package_fee;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getOfferer() {
        return offerer;
    }

    public void setOfferer(String offerer) {
        this.offerer = offerer;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getChangjia_user_id() {
        return changjia_user_id;
    }

    public void setChangjia_user_id(String changjia_user_id) {
        this.changjia_user_id = changjia_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getGmt_create() {
        return gmt_create;
    }

    public void setGmt_create(String gmt_create) {
        this.gmt_create = gmt_create;
    }

    public String getGmt_modified() {
        return gmt_modified;
    }

    public void setGmt_modified(String gmt_modified) {
        this.gmt_modified = gmt_modified;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getAfter_days() {
        return after_days;
    }

    public void setAfter_days(String after_days) {
        this.after_days = after_days;
    }
}
