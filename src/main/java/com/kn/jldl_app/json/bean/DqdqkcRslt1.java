/*
 * Holder for one row of six String fields and one int, set and read through accessor pairs.
 * Setters may run in any order because none reads another field.
 */
package com.kn.jldl_app.json.bean;

public class DqdqkcRslt1 {
    /**
     * kucun_id is a String, so matching rows by it needs equals, not ==.
     */
    private String kucun_id;
    private String shengchanbianma;
    /**
     * The only numeric field; as an int it holds whole numbers only and reads 0 until set.
     */
    private int kucunmishu;
    private String guige;
    private String danwei;
    private String qtdqmci;
    private String beizhu;

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getQtdqmci() {
        return qtdqmci;
    }

    public void setQtdqmci(String qtdqmci) {
        this.qtdqmci = qtdqmci;
    }

    public String getKucun_id() {
        return kucun_id;
    }

    public void setKucun_id(String kucun_id) {
        this.kucun_id = kucun_id;
    }

    public String getShengchanbianma() {
        return shengchanbianma;
    }

    public void setShengchanbianma(String shengchanbianma) {
        this.shengchanbianma = shengchanbianma;
    }

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public String getDanwei() {
        return danwei;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    public int getKucunmishu() {
        return kucunmishu;
    }

    public void setKucunmishu(int kucunmishu) {
        this.kucunmishu = kucunmishu;
    }
}
