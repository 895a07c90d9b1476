/*
 * The order list envelope: errcode, and msg as a list of OrderListRslt1, each an order plus a
 * mingcheng String.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

public class OrderListRslt {
    private int errcode;
    private List<OrderListRslt1> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<OrderListRslt1> getMsg() {
        return msg;
    }

    public void setMsg(List<OrderListRslt1> msg) {
        this.msg = msg;
    }
}
