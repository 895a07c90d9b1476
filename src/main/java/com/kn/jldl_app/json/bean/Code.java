package com.kn.jldl_app.json.bean;

/**
 * Code sent (code 14): msg reads "操作成功" when the code went out, else the reason.
 */
public class Code {
    private int errcode;
    private String msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
