/*
 * The envelope for brand and dealer lists: errcode, and msg as rows of PinpaiFactoryResult, each
 * with mingcheng, changjia_user_id, shoujihao and logo.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

/**
 * Brands / dealers (codes 9 and 11).
 */
public class PinpaiFactory {
    private int errcode;
    private List<PinpaiFactoryResult> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<PinpaiFactoryResult> getMsg() {
        return msg;
    }

    public void setMsg(List<PinpaiFactoryResult> msg) {
        this.msg = msg;
    }
}
