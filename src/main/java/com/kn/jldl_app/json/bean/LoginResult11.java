/*
 * Seven String fields with plain accessor pairs, all text even where the notes describe a count or
 * coordinates.
 */
package com.kn.jldl_app.json.bean;

public class LoginResult11 {
    //共多少订单
    private String jiandan;
    //厂家的userid
    private String changjia_user_id;
    //产家的名称
    private String mingcheng;
    //厂家的地址
    private String dizhi;
    //厂家地址的区号
    private String area_id;
    //厂家地址的名称
    private String area_name;
    //厂家的经纬度
    private String jingweidu;

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }

    public String getDizhi() {
        return dizhi;
    }

    public void setDizhi(String dizhi) {
        this.dizhi = dizhi;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getJingweidu() {
        return jingweidu;
    }

    public void setJingweidu(String jingweidu) {
        this.jingweidu = jingweidu;
    }

    public String getJiandan() {
        return jiandan;
    }

    public void setJiandan(String jiandan) {
        this.jiandan = jiandan;
    }

    public String getChangjia_user_id() {
        return changjia_user_id;
    }

    public void setChangjia_user_id(String changjia_user_id) {
        this.changjia_user_id = changjia_user_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }
}
