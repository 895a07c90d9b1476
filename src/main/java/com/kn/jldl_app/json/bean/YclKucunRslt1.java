package com.kn.jldl_app.json.bean;

public class YclKucunRslt1 {
    private String danwei;
    private String kucun;

    public String getDanwei() {
        return danwei;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    public String getKucun() {
        return kucun;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
    }
}
