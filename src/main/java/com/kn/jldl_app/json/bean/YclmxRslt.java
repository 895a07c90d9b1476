package com.kn.jldl_app.json.bean;

import java.util.List;

public class YclmxRslt {
    private int errcode;
    private List<YclmxRslt1> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<YclmxRslt1> getMsg() {
        return msg;
    }

    public void setMsg(List<YclmxRslt1> msg) {
        this.msg = msg;
    }
}
