/*
 * An envelope with errcode, and msg as a list of SelectZhaoResult1 rows. A reply may leave msg
 * empty or null, so check both.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

/**
 * Accounts of one user (code 21).
 */
public class SelectZhaoResult {
    private int errcode;
    private List<SelectZhaoResult1> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<SelectZhaoResult1> getMsg() {
        return msg;
    }

    public void setMsg(List<SelectZhaoResult1> msg) {
        this.msg = msg;
    }
}
