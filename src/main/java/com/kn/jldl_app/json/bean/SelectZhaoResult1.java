/*
 * One account row with six Strings and one int. xiaoshoujibie is the only numeric field, so it
 * reads 0 when unset, while the String fields stay null.
 */
package com.kn.jldl_app.json.bean;

public class SelectZhaoResult1 {
    private String jibie;
    /**
     * This is an int, unlike jibie, which is a String; compare jibie with equals, not ==, since
     * two equal Strings need not be the same object.
     */
    private int xiaoshoujibie;
    private String area_id;
    private String pinpai;
    private String area;
    private String jibie_mingcheng;
    private String changjia_user_id;

    public String getJibie() {
        return jibie;
    }

    public void setJibie(String jibie) {
        this.jibie = jibie;
    }

    public int getXiaoshoujibie() {
        return xiaoshoujibie;
    }

    public void setXiaoshoujibie(int xiaoshoujibie) {
        this.xiaoshoujibie = xiaoshoujibie;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getPinpai() {
        return pinpai;
    }

    public void setPinpai(String pinpai) {
        this.pinpai = pinpai;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getJibie_mingcheng() {
        return jibie_mingcheng;
    }

    public void setJibie_mingcheng(String jibie_mingcheng) {
        this.jibie_mingcheng = jibie_mingcheng;
    }

    public String getChangjia_user_id() {
        return changjia_user_id;
    }

    public void setChangjia_user_id(String changjia_user_id) {
        this.changjia_user_id = changjia_user_id;
    }
}
