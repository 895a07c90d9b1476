/*
 * Carries one detail line as sixteen String fields, each read and written through a plain getter
 * and setter with no parsing or checks. Every field is kept as text, including numeric-looking
 * ones such as nums, enter_price and total_money, so any arithmetic needs the caller to parse it.
 * A field that was never set reads as null. BjdnrRslt1 holds a list of these in its xiangxi field.
 */
package com.kn.jldl_app.json.bean;

public class BjdXxItem {

    private String id;
    /**
     * Held only as text; nothing here links it to the id of a BjdnrRslt1 or checks that the two
     * match.
     */
    private String baojiadan_id;
    private String product_name;
    private String unit;
    private String jibie;
    private String xiaoshoujibie;
    /**
     * The four *_jiage fields sit side by side, and no code here chooses among them, so deciding
     * which one applies is left to the caller.
     */
    private String tongyi_jiage;
    private String huangjin_jiage;
    private String baijin_jiage;
    private String fws_jiage;
    private String enter_price;
    /**
     * Because nums is a String, a value such as "3" must be parsed before it is multiplied; a
     * non-numeric or null value fails only where it is parsed, not when it is stored here.
     */
    private String nums;
    private String gross_profit;
    /**
     * baojia and total_money are stored independently; no method derives total_money from baojia
     * and nums, so keeping them consistent is up to whoever sets them.
     */
    private String baojia;
    private String total_money;
    /**
     * Shares its name with the field in CJbjRslt1, but this class does no lookup by it.
     */
    private String fenlei_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBaojiadan_id() {
        return baojiadan_id;
    }

    public void setBaojiadan_id(String baojiadan_id) {
        this.baojiadan_id = baojiadan_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getJibie() {
        return jibie;
    }

    public void setJibie(String jibie) {
        this.jibie = jibie;
    }

    public String getXiaoshoujibie() {
        return xiaoshoujibie;
    }

    public void setXiaoshoujibie(String xiaoshoujibie) {
        this.xiaoshoujibie = xiaoshoujibie;
    }

    public String getTongyi_jiage() {
        return tongyi_jiage;
    }

    public void setTongyi_jiage(String tongyi_jiage) {
        this.tongyi_jiage = tongyi_jiage;
    }

    public String getHuangjin_jiage() {
        return huangjin_jiage;
    }

    public void setHuangjin_jiage(String huangjin_jiage) {
        this.huangjin_jiage = huangjin_jiage;
    }

    public String getBaijin_jiage() {
        return baijin_jiage;
    }

    public void setBaijin_jiage(String baijin_jiage) {
        this.baijin_jiage = baijin_jiage;
    }

    public String getFws_jiage() {
        return fws_jiage;
    }

    public void setFws_jiage(String fws_jiage) {
        this.fws_jiage = fws_jiage;
    }

    public String getEnter_price() {
        return enter_price;
    }

    public void setEnter_price(String enter_price) {
        this.enter_price = enter_price;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getGross_profit() {
        return gross_profit;
    }

    public void setGross_profit(String gross_profit) {
        this.gross_profit = gross_profit;
    }

    public String getBaojia() {
        return baojia;
    }

    public void setBaojia(String baojia) {
        this.baojia = baojia;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getFenlei_id() {
        return fenlei_id;
    }

    public void setFenlei_id(String fenlei_id) {
        this.fenlei_id = fenlei_id;
    }
}
