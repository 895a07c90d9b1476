/*
 * Holds four int counts, two Strings and a nested DqdqkcRslt, each behind plain accessors. The
 * four ints are stored independently: setting suozaidiqukucun to 5 leaves kucunzongliang as it
 * was, so nothing here keeps any sum among them.
 */
package com.kn.jldl_app.json.bean;

public class KucunRslt1 {
    /**
     * An int reaches at most 2147483647; adding several large counts in int can overflow, so such
     * sums belong in a long.
     */
    private int kucunzongliang;
    private int suozaidiqukucun;
    private int changjiakucun;
    private int qitadiqukucun;
    private String dianya;
    private String xinghao;
    /**
     * Null until setDangqiandiqu runs; the getter returns the same reference, so changes made
     * through it show up in this object.
     */
    private DqdqkcRslt dangqiandiqu;

    public String getDianya() {
        return dianya;
    }

    public void setDianya(String dianya) {
        this.dianya = dianya;
    }

    public String getXinghao() {
        return xinghao;
    }

    public void setXinghao(String xinghao) {
        this.xinghao = xinghao;
    }

    public int getKucunzongliang() {
        return kucunzongliang;
    }

    public void setKucunzongliang(int kucunzongliang) {
        this.kucunzongliang = kucunzongliang;
    }

    public int getSuozaidiqukucun() {
        return suozaidiqukucun;
    }

    public void setSuozaidiqukucun(int suozaidiqukucun) {
        this.suozaidiqukucun = suozaidiqukucun;
    }

    public int getChangjiakucun() {
        return changjiakucun;
    }

    public void setChangjiakucun(int changjiakucun) {
        this.changjiakucun = changjiakucun;
    }

    public int getQitadiqukucun() {
        return qitadiqukucun;
    }

    public void setQitadiqukucun(int qitadiqukucun) {
        this.qitadiqukucun = qitadiqukucun;
    }

    public DqdqkcRslt getDangqiandiqu() {
        return dangqiandiqu;
    }

    public void setDangqiandiqu(DqdqkcRslt dangqiandiqu) {
        this.dangqiandiqu = dangqiandiqu;
    }
}
