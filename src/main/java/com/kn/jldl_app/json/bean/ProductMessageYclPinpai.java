/*
 * An envelope with errcode, and msg as a list of ProductMessageYclPinpai1, whose rows carry
 * mingcheng and gongyingshang_id instead of the fenlei and id pair.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

public class ProductMessageYclPinpai {
    private int errcode;
    private List<ProductMessageYclPinpai1> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<ProductMessageYclPinpai1> getMsg() {
        return msg;
    }

    public void setMsg(List<ProductMessageYclPinpai1> msg) {
        this.msg = msg;
    }
}
