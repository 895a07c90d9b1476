package com.kn.jldl_app.json.bean;

/**
 * One order list row: an order (OrderDetailRslt1) with the brand or supplier name.
 */
public class OrderListRslt1 extends OrderDetailRslt1 {
    private String mingcheng;

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }
}
