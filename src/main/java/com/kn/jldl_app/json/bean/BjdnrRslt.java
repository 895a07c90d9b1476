/*
 * Wraps an int error code and one BjdnrRslt1 record; msg stays null and errcode 0 until their
 * setters run.
 */
package com.kn.jldl_app.json.bean;

public class BjdnrRslt {
    private int errcode;

    private BjdnrRslt1 msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public BjdnrRslt1 getMsg() {
        return msg;
    }

    public void setMsg(BjdnrRslt1 msg) {
        this.msg = msg;
    }
}
