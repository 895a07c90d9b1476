/*
 * Holds an int error code and a map from a String key to an inner map from a String key to one
 * CJbjRslt1, so each value takes two lookups; msg is null until set.
 */
package com.kn.jldl_app.json.bean;

import java.util.Map;

public class CJbjRslt {

    private int errcode;

    private Map<String, Map<String, CJbjRslt1>> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public Map<String, Map<String, CJbjRslt1>> getMsg() {
        return msg;
    }

    public void setMsg(Map<String, Map<String, CJbjRslt1>> msg) {
        this.msg = msg;
    }
}
