/*
 * Holder of seven float amounts and two Strings with plain accessors. Its fields match those of
 * HcDlcp1 by name and type, minus huangjinxiaoshou, baijinxiaoshou, fuwushang, xiaoshoujibie and
 * jibie, so values copy across field by field with no conversion.
 */
package com.kn.jldl_app.json.bean;

public class HcJiageRslt1 {
    private float gonghuojia;
    private float shigongjia;
    private float zhongliang;
    private String danwei;
    private float chengben;
    private float bz_maoli;
    private float maoli;
    /**
     * Like the other floats, luguo reads 0.0f when never set, so a zero does not show whether a
     * value was provided.
     */
    private float luguo;
    private String changjia;

    public float getGonghuojia() {
        return gonghuojia;
    }

    public void setGonghuojia(float gonghuojia) {
        this.gonghuojia = gonghuojia;
    }

    public float getShigongjia() {
        return shigongjia;
    }

    public void setShigongjia(float shigongjia) {
        this.shigongjia = shigongjia;
    }

    public float getZhongliang() {
        return zhongliang;
    }

    public void setZhongliang(float zhongliang) {
        this.zhongliang = zhongliang;
    }

    public String getDanwei() {
        return danwei;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    public float getChengben() {
        return chengben;
    }

    public void setChengben(float chengben) {
        this.chengben = chengben;
    }

    public float getBz_maoli() {
        return bz_maoli;
    }

    public void setBz_maoli(float bz_maoli) {
        this.bz_maoli = bz_maoli;
    }

    public float getMaoli() {
        return maoli;
    }

    public void setMaoli(float maoli) {
        this.maoli = maoli;
    }

    public float getLuguo() {
        return luguo;
    }

    public void setLuguo(float luguo) {
        this.luguo = luguo;
    }

    public String getChangjia() {
        return changjia;
    }

    public void setChangjia(String changjia) {
        this.changjia = changjia;
    }
}
