/*
 * Wraps an int error code and one CompayRslt1 in msg, storing both as given; errcode reads 0 and
 * msg null until set.
 */
package com.kn.jldl_app.json.bean;

public class CompayRslt {
    private int errcode;

    private CompayRslt1 msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public CompayRslt1 getMsg() {
        return msg;
    }

    public void setMsg(CompayRslt1 msg) {
        this.msg = msg;
    }
}
