/*
 * An envelope with errcode, and msg as a list of ProductMessageDianya1, the fenlei and id row that
 * several other product lists reuse.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

public class ProductMessageDianya {
    private int errcode;
    private List<ProductMessageDianya1> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<ProductMessageDianya1> getMsg() {
        return msg;
    }

    public void setMsg(List<ProductMessageDianya1> msg) {
        this.msg = msg;
    }
}
