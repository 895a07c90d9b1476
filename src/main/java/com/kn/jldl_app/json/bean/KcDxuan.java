/*
 * Five fields with accessor pairs, three Strings and two ints, one of which, posnum, records a
 * chosen index.
 */
package com.kn.jldl_app.json.bean;

public class KcDxuan {
    private String guiges;

    private String bianhao;
    private String danweis;
    /**
     * Whole numbers only; reads 0 until set.
     */
    private int mishus;
    //用来标记选择第几个地址
    private int posnum;

    public int getPosnum() {
        return posnum;
    }

    public void setPosnum(int posnum) {
        this.posnum = posnum;
    }

    public String getGuiges() {
        return guiges;
    }

    public void setGuiges(String guiges) {
        this.guiges = guiges;
    }

    public int getMishus() {
        return mishus;
    }

    public void setMishus(int mishus) {
        this.mishus = mishus;
    }

    public String getDanweis() {
        return danweis;
    }

    public void setDanweis(String danweis) {
        this.danweis = danweis;
    }

    public String getBianhao() {
        return bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }
}
