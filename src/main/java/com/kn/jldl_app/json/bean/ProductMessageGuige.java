/*
 * An envelope with errcode, and msg as a list of ProductMessageGuige1, which has exactly the
 * fenlei and id fields of ProductMessageDianya1.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

public class ProductMessageGuige {
    private int errcode;
    private List<ProductMessageGuige1> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<ProductMessageGuige1> getMsg() {
        return msg;
    }

    public void setMsg(List<ProductMessageGuige1> msg) {
        this.msg = msg;
    }
}
