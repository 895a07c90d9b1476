/*
 * Mutable holder for one record: ten float amounts, one int and four Strings, each behind a getter
 * and setter pair with no checks or conversions. Every getter returns exactly what its setter
 * stored, and nothing is computed from the other fields, so whoever fills the object must keep any
 * relation among the amounts.
 */
package com.kn.jldl_app.json.bean;

public class DlcpdjRslt1 {
    /**
     * Amounts are float, which keeps about seven significant decimal digits, so 0.1 is held as
     * 0.100000001490116…; sums over many values can drift in the last digits.
     */
    private float gonghuojia;
    private float shigongjia;
    private float zhongliang;
    private String danwei;
    private float chengben;
    /**
     * bz_maoli and maoli are separate fields; setting one never touches the other.
     */
    private float bz_maoli;
    private float maoli;
    private float fuwushang;
    private float luguo;
    private float huangjinxiaoshou;
    private float baijinxiaoshou;
    /**
     * Kept as text rather than a number, so leading zeros survive; it reads null until set.
     */
    private String shangjishoujihao;
    /**
     * An int that defaults to 0, so a record whose kucun was never set looks the same as one set
     * to 0.
     */
    private int kucun;
    /**
     * jibie is a String here but an int in HcDlcp1; copying between them needs Integer.parseInt,
     * which throws NumberFormatException on null or non-numeric text.
     */
    private String jibie;
    private String xiaoshoujibie;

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

    public float getFuwushang() {
        return fuwushang;
    }

    public void setFuwushang(float fuwushang) {
        this.fuwushang = fuwushang;
    }

    public float getLuguo() {
        return luguo;
    }

    public void setLuguo(float luguo) {
        this.luguo = luguo;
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

    public String getShangjishoujihao() {
        return shangjishoujihao;
    }

    public void setShangjishoujihao(String shangjishoujihao) {
        this.shangjishoujihao = shangjishoujihao;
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
