package com.kn.jldl_app.json.bean;

public class YclKucunRslt {
    private int errcode;
    private YclKucunRslt1 msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public YclKucunRslt1 getMsg() {
        return msg;
    }

    public void setMsg(YclKucunRslt1 msg) {
        this.msg = msg;
    }
}
