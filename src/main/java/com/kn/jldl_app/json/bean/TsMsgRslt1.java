/*
 * One row of four fields: three Strings and the int is_yue_du.
 */
package com.kn.jldl_app.json.bean;

/**
 * is_yue_du is 0 while unread.
 */
public class TsMsgRslt1 {
    private String id;
    private String biao_ti;
    /**
     * shi_jian is kept as text, so sorting rows by it compares characters; this matches time order
     * only when every value uses one fixed-width format.
     */
    private String shi_jian;
    /**
     * An int defaults to 0, so a row whose flag was never set reads as unread.
     */
    private int is_yue_du;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBiao_ti() {
        return biao_ti;
    }

    public void setBiao_ti(String biao_ti) {
        this.biao_ti = biao_ti;
    }

    public String getShi_jian() {
        return shi_jian;
    }

    public void setShi_jian(String shi_jian) {
        this.shi_jian = shi_jian;
    }

    public int getIs_yue_du() {
        return is_yue_du;
    }

    public void setIs_yue_du(int is_yue_du) {
        this.is_yue_du = is_yue_du;
    }
}
