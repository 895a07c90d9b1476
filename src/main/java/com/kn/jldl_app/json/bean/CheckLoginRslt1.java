/*
 * Stores five values with plain accessors that do no checks: four String fields and one int field.
 */
package com.kn.jldl_app.json.bean;

public class CheckLoginRslt1 {
    /**
     * tui_n and tui_shengyin are text, so any numeric or flag use of them must be parsed by the
     * caller.
     */
    private String tui_n;
    private String tui_shengyin;
    private String qi_biao_dian_lan_id;
    /**
     * This is an int, so a missing value reads as 0 rather than null, unlike qi_biao_dian_lan_id
     * beside it, which is a String and reads as null.
     */
    private int qi_biao_dian_lan;
    private String changjia_user_id;//客户公司
    public String getTui_n() {
        return tui_n;
    }

    public void setTui_n(String tui_n) {
        this.tui_n = tui_n;
    }
    public String getChangjia_user_id() {
        return changjia_user_id;
    }

    public void setChangjia_user_id(String changjia_user_id) {
        this.changjia_user_id = changjia_user_id;
    }
    public String getTui_shengyin() {
        return tui_shengyin;
    }

    public void setTui_shengyin(String tui_shengyin) {
        this.tui_shengyin = tui_shengyin;
    }

    public String getQi_biao_dian_lan_id() {
        return qi_biao_dian_lan_id;
    }

    public void setQi_biao_dian_lan_id(String qi_biao_dian_lan_id) {
        this.qi_biao_dian_lan_id = qi_biao_dian_lan_id;
    }

    public int getQi_biao_dian_lan() {
        return qi_biao_dian_lan;
    }

    public void setQi_biao_dian_lan(int qi_biao_dian_lan) {
        this.qi_biao_dian_lan = qi_biao_dian_lan;
    }
}
