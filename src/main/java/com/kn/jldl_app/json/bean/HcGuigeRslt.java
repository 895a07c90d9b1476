/*
 * msg is a plain list of id Strings; each one is a key into the msg map of HcDlcp, which is keyed
 * by the same kind of id.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

/**
 * The spec fenlei_ids to cache.
 */
public class HcGuigeRslt {
    private int errcode;
    private List<String> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<String> getMsg() {
        return msg;
    }

    public void setMsg(List<String> msg) {
        this.msg = msg;
    }
}
