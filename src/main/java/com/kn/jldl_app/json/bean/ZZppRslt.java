package com.kn.jldl_app.json.bean;

import java.util.List;

public class ZZppRslt {
    private int errcode;
    private List<ZZppRslt1> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<ZZppRslt1> getMsg() {
        return msg;
    }

    public void setMsg(List<ZZppRslt1> msg) {
        this.msg = msg;
    }
}
