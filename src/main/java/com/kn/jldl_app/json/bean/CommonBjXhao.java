package com.kn.jldl_app.json.bean;

import java.util.List;

/**
 * Models of a series (code 39); the rows have the series' shape.
 */
public class CommonBjXhao {
    private int errcode;
    private List<CommonBjXl1> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<CommonBjXl1> getMsg() {
        return msg;
    }

    public void setMsg(List<CommonBjXl1> msg) {
        this.msg = msg;
    }
}
