/*
 * Pairs a float jiage, which reads 0.0f until set, with a String fenlei_id; CJbjRslt keeps these
 * as the values of its inner maps.
 */
package com.kn.jldl_app.json.bean;

public class CJbjRslt1 {
    private float jiage;
    private String fenlei_id;

    public float getJiage() {
        return jiage;
    }

    public void setJiage(float jiage) {
        this.jiage = jiage;
    }

    public String getFenlei_id() {
        return fenlei_id;
    }

    public void setFenlei_id(String fenlei_id) {
        this.fenlei_id = fenlei_id;
    }
}
