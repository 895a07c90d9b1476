/*
 * Wrapper pairing an int errcode, 0 until set, with a DlcpmxRslt1 msg that stays null until setMsg
 * is called.
 */
package com.kn.jldl_app.json.bean;

public class DlcpmxRslt {
    private int errcode;
    private DlcpmxRslt1 msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public DlcpmxRslt1 getMsg() {
        return msg;
    }

    public void setMsg(DlcpmxRslt1 msg) {
        this.msg = msg;
    }
}
