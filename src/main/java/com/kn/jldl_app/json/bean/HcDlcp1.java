/*
 * Mutable holder for one record: ten float amounts, three Strings and an int, with plain accessor
 * pairs. It shares most field names with DlcpdjRslt1, but adds changjia, lacks shangjishoujihao
 * and kucun, and stores jibie as an int rather than a String. Instances are gathered in the readlv
 * list of HcDlcpReadLv.
 */
package com.kn.jldl_app.json.bean;

/**
 * There is no equals or hashCode override, so two instances with identical values are unequal
 * under equals, and List.contains or a HashSet matches only the same object.
 */
public class HcDlcp1 {
    private String changjia;
    /**
     * Each float defaults to 0.0f; any difference between fields such as gonghuojia and chengben
     * is computed by callers, never here.
     */
    private float gonghuojia;
    private float shigongjia;
    private float huangjinxiaoshou;
    private String xiaoshoujibie;
    private float luguo;
    private float fuwushang;
    private float zhongliang;
    private String danwei;
    private float chengben;
    private float bz_maoli;
    private float maoli;
    private float baijinxiaoshou;
    /**
     * An int that reads 0 when unset, indistinguishable from an explicit 0; a String jibie taken
     * from DlcpdjRslt1 must be parsed before setJibie.
     */
    private int jibie;

    public String getXiaoshoujibie() {
        return xiaoshoujibie;
    }

    public void setXiaoshoujibie(String xiaoshoujibie) {
        this.xiaoshoujibie = xiaoshoujibie;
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

    public float getHuangjinxiaoshou() {
        return huangjinxiaoshou;
    }

    public void setHuangjinxiaoshou(float huangjinxiaoshou) {
        this.huangjinxiaoshou = huangjinxiaoshou;
    }

    public float getBaijinxiaoshou() {
        return baijinxiaoshou;
    }

    public void setBaijinxiaoshou(float baijinxiaoshou) {
        this.baijinxiaoshou = baijinxiaoshou;
    }

    public float getLuguo() {
        return luguo;
    }

    public void setLuguo(float luguo) {
        this.luguo = luguo;
    }

    public float getFuwushang() {
        return fuwushang;
    }

    public void setFuwushang(float fuwushang) {
        this.fuwushang = fuwushang;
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

    public int getJibie() {
        return jibie;
    }

    public void setJibie(int jibie) {
        this.jibie = jibie;
    }

    public String getChangjia() {
        return changjia;
    }

    public void setChangjia(String changjia) {
        this.changjia = changjia;
    }
}
