/*
 * Holds one raw material line of a quote as fourteen Strings, and is Serializable so it can travel
 * in an Intent extra or a Bundle. No field is stored as a number: cpprice, cpnum, cpxiaoji and
 * cpkucun are all text. Every calculation therefore parses the values first and writes the result
 * back as text.
 */
package com.kn.jldl_app.json.bean;

import java.io.Serializable;

/**
 * Client-side model of a raw material in the quote list; not a server reply.
 */
public class YclItem implements Serializable {
    private String cpname;
    private String cpdw;
    /**
     * cpprice and cpbjprice are separate Strings; nothing here derives one from the other, so keep
     * them apart when computing.
     */
    private String cpprice;
    private String cpbjprice;
    private String cpsumprice;
    /**
     * These values are text, so arithmetic needs parsing: Double.parseDouble("12.5") *
     * Double.parseDouble("4") gives 50.0, and String.valueOf of that is "50.0". A blank value
     * throws NumberFormatException.
     */
    private String cpnum;
    private String cpxiaoji;
    /**
     * cpkucun is text too, so compare it as a number: as Strings, "9" sorts after "10".
     */
    private String cpkucun;
    private String cppinpai;
    private String cpyclgg;
    private String cpyclgysid;
    private String cpyclhanshui;
    private String yclsjhao;
    private String yclcpmld;

    public String getCpname() {
        return cpname;
    }

    public void setCpname(String cpname) {
        this.cpname = cpname;
    }

    public String getCpdw() {
        return cpdw;
    }

    public void setCpdw(String cpdw) {
        this.cpdw = cpdw;
    }

    public String getCpprice() {
        return cpprice;
    }

    public void setCpprice(String cpprice) {
        this.cpprice = cpprice;
    }

    public String getCpbjprice() {
        return cpbjprice;
    }

    public void setCpbjprice(String cpbjprice) {
        this.cpbjprice = cpbjprice;
    }

    public String getCpsumprice() {
        return cpsumprice;
    }

    public void setCpsumprice(String cpsumprice) {
        this.cpsumprice = cpsumprice;
    }

    public String getCpnum() {
        return cpnum;
    }

    public void setCpnum(String cpnum) {
        this.cpnum = cpnum;
    }

    public String getCpxiaoji() {
        return cpxiaoji;
    }

    public void setCpxiaoji(String cpxiaoji) {
        this.cpxiaoji = cpxiaoji;
    }

    public String getCpkucun() {
        return cpkucun;
    }

    public void setCpkucun(String cpkucun) {
        this.cpkucun = cpkucun;
    }

    public String getCppinpai() {
        return cppinpai;
    }

    public void setCppinpai(String cppinpai) {
        this.cppinpai = cppinpai;
    }

    public String getCpyclgg() {
        return cpyclgg;
    }

    public void setCpyclgg(String cpyclgg) {
        this.cpyclgg = cpyclgg;
    }

    public String getCpyclgysid() {
        return cpyclgysid;
    }

    public void setCpyclgysid(String cpyclgysid) {
        this.cpyclgysid = cpyclgysid;
    }

    public String getCpyclhanshui() {
        return cpyclhanshui;
    }

    public void setCpyclhanshui(String cpyclhanshui) {
        this.cpyclhanshui = cpyclhanshui;
    }

    public String getYclsjhao() {
        return yclsjhao;
    }

    public void setYclsjhao(String yclsjhao) {
        this.yclsjhao = yclsjhao;
    }

    public String getYclcpmld() {
        return yclcpmld;
    }

    public void setYclcpmld(String yclcpmld) {
        this.yclcpmld = yclcpmld;
    }
}
