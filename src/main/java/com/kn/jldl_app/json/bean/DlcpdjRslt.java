/*
 * Pairs an int error code with one DlcpdjRslt1 in msg; both are stored unchecked, and msg is null
 * until setMsg runs.
 */
package com.kn.jldl_app.json.bean;

public class DlcpdjRslt {
    private int errcode;

    private DlcpdjRslt1 msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public DlcpdjRslt1 getMsg() {
        return msg;
    }

    public void setMsg(DlcpdjRslt1 msg) {
        this.msg = msg;
    }
}
