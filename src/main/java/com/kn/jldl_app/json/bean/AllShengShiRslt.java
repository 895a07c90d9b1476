/*
 * Holds the reply with every province and city: errcode plus a map from a string key to an area
 * entry, whose level and parent code let a caller separate provinces from cities.
 */
package com.kn.jldl_app.json.bean;

import java.util.Map;

/**
 * Every province and city (code 48), keyed by any id.
 */
public class AllShengShiRslt {
    private int errcode;
    private Map<String, AllShengShiRslt1> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public Map<String, AllShengShiRslt1> getMsg() {
        return msg;
    }

    public void setMsg(Map<String, AllShengShiRslt1> msg) {
        this.msg = msg;
    }
}
