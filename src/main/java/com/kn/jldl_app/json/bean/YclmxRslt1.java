package com.kn.jldl_app.json.bean;

public class YclmxRslt1 {
    private String danjia;
    private String shuijin;
    private String mingcheng;
    private String kucun;
    private String gongyingshang_id;

    public String getDanjia() {
        return danjia;
    }

    public void setDanjia(String danjia) {
        this.danjia = danjia;
    }

    public String getShuijin() {
        return shuijin;
    }

    public void setShuijin(String shuijin) {
        this.shuijin = shuijin;
    }

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }

    public String getKucun() {
        return kucun;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
    }

    public String getGongyingshang_id() {
        return gongyingshang_id;
    }

    public void setGongyingshang_id(String gongyingshang_id) {
        this.gongyingshang_id = gongyingshang_id;
    }
}
