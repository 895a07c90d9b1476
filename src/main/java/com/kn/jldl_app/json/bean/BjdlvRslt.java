/*
 * A reply envelope: an int errcode and a list of BjdlvRslt1 rows under msg, which stays null until
 * set.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

public class BjdlvRslt {
    private int errcode;
    private List<BjdlvRslt1> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<BjdlvRslt1> getMsg() {
        return msg;
    }

    public void setMsg(List<BjdlvRslt1> msg) {
        this.msg = msg;
    }
}
