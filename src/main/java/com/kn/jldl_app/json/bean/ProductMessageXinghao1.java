package com.kn.jldl_app.json.bean;

public class ProductMessageXinghao1 {
    private String fenlei;
    private String id;

    public String getFenlei() {
        return fenlei;
    }

    public void setFenlei(String fenlei) {
        this.fenlei = fenlei;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
