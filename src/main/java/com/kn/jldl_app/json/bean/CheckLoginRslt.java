/*
 * Wraps an int error code and one CheckLoginRslt1 in msg. msg is null until setMsg runs, so
 * callers must check it before reading from it.
 */
package com.kn.jldl_app.json.bean;

public class CheckLoginRslt {
    private int errcode;

    private CheckLoginRslt1 msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public CheckLoginRslt1 getMsg() {
        return msg;
    }

    public void setMsg(CheckLoginRslt1 msg) {
        this.msg = msg;
    }
}
