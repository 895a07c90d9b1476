/*
 * An envelope with errcode, and msg as a list of ProductMessageYclMingcheng1, which has exactly
 * the fenlei and id fields of ProductMessageDianya1.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

public class ProductMessageYclMingcheng {
    private int errcode;
    private List<ProductMessageYclMingcheng1> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<ProductMessageYclMingcheng1> getMsg() {
        return msg;
    }

    public void setMsg(List<ProductMessageYclMingcheng1> msg) {
        this.msg = msg;
    }
}
