/*
 * Unlike the list envelopes, msg here is a single YXLPriceRslt1 object, so an absent price leaves
 * msg null rather than giving an empty list.
 */
package com.kn.jldl_app.json.bean;

public class YXLPriceRslt {
    private int errcode;
    private YXLPriceRslt1 msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public YXLPriceRslt1 getMsg() {
        return msg;
    }

    public void setMsg(YXLPriceRslt1 msg) {
        this.msg = msg;
    }
}
