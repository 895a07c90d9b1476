/*
 * Flat holder of six String fields and one int, each read and written through its own accessor
 * pair; nothing is validated, so null and empty text pass through unchanged.
 */
package com.kn.jldl_app.json.bean;

public class DlcpmxRslt2 {
    /**
     * baojia is text, unlike the float amounts in DlcpdjRslt1, so arithmetic needs parsing first:
     * Float.parseFloat("12.5") gives 12.5f, while null or non-numeric text makes that call throw.
     */
    private String baojia;
    private String danwei;
    /**
     * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int kucun;
    private String jibie;
    private String xiaoshoujibie;
    private String changjia_user_id;
    private String mingcheng;

    public String getChangjia_user_id() {
        return changjia_user_id;
    }

    public void setChangjia_user_id(String changjia_user_id) {
        this.changjia_user_id = changjia_user_id;
    }

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }

    public String getBaojia() {
        return baojia;
    }

    public void setBaojia(String baojia) {
        this.baojia = baojia;
    }

    public String getDanwei() {
        return danwei;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    public int getKucun() {
        return kucun;
    }

    public void setKucun(int kucun) {
        this.kucun = kucun;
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
}
