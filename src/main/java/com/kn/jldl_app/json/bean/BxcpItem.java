/*
 * Holds one item's values as a mix of String fields and four float fields, and can be written with
 * Java serialization because it implements Serializable. The String fields pass through untouched,
 * so numbers among them, such as cpnum or cpprice, must be parsed by the caller. The float fields
 * read 0.0 until set, rather than null.
 */
package com.kn.jldl_app.json.bean;

import java.io.Serializable;

/**
 * Serializable needs every field type to be serializable as well. All fields here are String or
 * float, so that holds; a new field of any other type would need the same property.
 */
public class BxcpItem implements Serializable {
    private String cpname;
    private String cpmld;
    private String cpprice;
    private String cpnum;
    /**
     * cpxiaoji is stored as given; it is not computed from cpprice and cpnum here, so keeping it
     * consistent is up to the code that sets it.
     */
    private String cpxiaoji;
    private String cpkucun;
    private String cppinpai;
    private String sjhao;
    private String cpzliang;


    /**
     * cpbjprice and cpsumprice are text, while the four prices below are float; no method here
     * converts between them or derives cpsumprice from them.
     */
    private String cpbjprice;
    private String cpsumprice;

    private String cpppuid;
    private String cpdw;
    private String cpgg;
    private String cjjibie;
    private String cjxsjibie;//销售基别
    private String scbh;

    /**
     * These float prices default to 0.0f, so an unset price cannot be told apart from a real zero.
     * A float also keeps only about seven significant decimal digits, so large amounts with
     * fractional parts may round.
     */
    private float typrice;//统一的
    private float bjinxsprice;//白进
    private float hjinxsprice;//黄进
    private float jpfwsprice;//精品

    public String getCpmld() {
        return cpmld;
    }

    public void setCpmld(String cpmld) {
        this.cpmld = cpmld;
    }

    public String getSjhao() {
        return sjhao;
    }

    public void setSjhao(String sjhao) {
        this.sjhao = sjhao;
    }

    public String getCpname() {
        return cpname;
    }

    public void setCpname(String cpname) {
        this.cpname = cpname;
    }

    public String getCpprice() {
        return cpprice;
    }

    public void setCpprice(String cpprice) {
        this.cpprice = cpprice;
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

    public String getCpzliang() {
        return cpzliang;
    }

    public void setCpzliang(String cpzliang) {
        this.cpzliang = cpzliang;
    }

    public String getCpdw() {
        return cpdw;
    }

    public void setCpdw(String cpdw) {
        this.cpdw = cpdw;
    }

    public String getCpppuid() {
        return cpppuid;
    }

    public void setCpppuid(String cpppuid) {
        this.cpppuid = cpppuid;
    }

    public String getCpgg() {
        return cpgg;
    }

    public void setCpgg(String cpgg) {
        this.cpgg = cpgg;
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

    public float getTyprice() {
        return typrice;
    }

    public void setTyprice(float typrice) {
        this.typrice = typrice;
    }

    public float getBjinxsprice() {
        return bjinxsprice;
    }

    public void setBjinxsprice(float bjinxsprice) {
        this.bjinxsprice = bjinxsprice;
    }

    public float getHjinxsprice() {
        return hjinxsprice;
    }

    public void setHjinxsprice(float hjinxsprice) {
        this.hjinxsprice = hjinxsprice;
    }

    public float getJpfwsprice() {
        return jpfwsprice;
    }

    public void setJpfwsprice(float jpfwsprice) {
        this.jpfwsprice = jpfwsprice;
    }

    public String getCjjibie() {
        return cjjibie;
    }

    public void setCjjibie(String cjjibie) {
        this.cjjibie = cjjibie;
    }

    public String getCjxsjibie() {
        return cjxsjibie;
    }

    public void setCjxsjibie(String cjxsjibie) {
        this.cjxsjibie = cjxsjibie;
    }

    public String getScbh() {
        return scbh;
    }

    public void setScbh(String scbh) {
        this.scbh = scbh;
    }
}
