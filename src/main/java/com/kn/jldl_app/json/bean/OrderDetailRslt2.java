/*
 * One order line bound from a reply: text fields for the item's description and unit, three float
 * amounts and two more Strings. Which text fields are filled depends on the order kind, so a
 * display must tolerate null in the others.
 */
package com.kn.jldl_app.json.bean;

/**
 * One order line; cable orders fill xinghao/guige/dianya/mishu, raw material orders xilie/mingcheng/guige/shuliang.
 */
public class OrderDetailRslt2 {
    private String danwei;
    private String xinghao;
    private String guige;
    private String dianya;
    private String mishu;
    private String xilie;
    private String mingcheng;
    /**
     * shuliang is text while xiaoji is a float, so convert shuliang before doing arithmetic
     * between the two.
     */
    private String shuliang;
    /**
     * A float defaults to 0.0 when not set, so an absent amount reads as 0 rather than null, and a
     * caller cannot tell a missing value from zero.
     */
    private float shigongjia;
    /**
     * Float rounding shows up in sums: adding 0.1f ten times gives about 1.0000001, so format to
     * two decimal places for display.
     */
    private float xiaoji;
    private float zhongliang;
    /**
     * shengchanbianma and huopinzhuangtai are plain Strings; this class enforces no fixed set of
     * values for them.
     */
    private String shengchanbianma;
    private String huopinzhuangtai;

    public String getDanwei() {
        return danwei;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    public String getXinghao() {
        return xinghao;
    }

    public void setXinghao(String xinghao) {
        this.xinghao = xinghao;
    }

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public String getDianya() {
        return dianya;
    }

    public void setDianya(String dianya) {
        this.dianya = dianya;
    }

    public String getMishu() {
        return mishu;
    }

    public void setMishu(String mishu) {
        this.mishu = mishu;
    }

    public String getXilie() {
        return xilie;
    }

    public void setXilie(String xilie) {
        this.xilie = xilie;
    }

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }

    public String getShuliang() {
        return shuliang;
    }

    public void setShuliang(String shuliang) {
        this.shuliang = shuliang;
    }

    public float getShigongjia() {
        return shigongjia;
    }

    public void setShigongjia(float shigongjia) {
        this.shigongjia = shigongjia;
    }

    public float getXiaoji() {
        return xiaoji;
    }

    public void setXiaoji(float xiaoji) {
        this.xiaoji = xiaoji;
    }

    public float getZhongliang() {
        return zhongliang;
    }

    public void setZhongliang(float zhongliang) {
        this.zhongliang = zhongliang;
    }

    public String getShengchanbianma() {
        return shengchanbianma;
    }

    public void setShengchanbianma(String shengchanbianma) {
        this.shengchanbianma = shengchanbianma;
    }

    public String getHuopinzhuangtai() {
        return huopinzhuangtai;
    }

    public void setHuopinzhuangtai(String huopinzhuangtai) {
        this.huopinzhuangtai = huopinzhuangtai;
    }
}
