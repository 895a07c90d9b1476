/*
 * An envelope with errcode, and msg as a list of ProductMessageXinghao1, which has exactly the
 * fenlei and id fields of ProductMessageDianya1.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

public class ProductMessageXinghao {
    private int errcode;
    private List<ProductMessageXinghao1> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<ProductMessageXinghao1> getMsg() {
        return msg;
    }

    public void setMsg(List<ProductMessageXinghao1> msg) {
        this.msg = msg;
    }
}
