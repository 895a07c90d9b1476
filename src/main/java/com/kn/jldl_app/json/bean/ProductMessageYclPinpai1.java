/*
 * A two-String row of mingcheng and gongyingshang_id. Unlike the YclGuige and YclMingcheng rows it
 * does not extend ProductMessageDianya1, so code that expects fenlei and id cannot take it.
 */
package com.kn.jldl_app.json.bean;

public class ProductMessageYclPinpai1 {
    private String mingcheng;
    private String gongyingshang_id;

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }

    public String getGongyingshang_id() {
        return gongyingshang_id;
    }

    public void setGongyingshang_id(String gongyingshang_id) {
        this.gongyingshang_id = gongyingshang_id;
    }
}
