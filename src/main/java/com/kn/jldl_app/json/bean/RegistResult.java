package com.kn.jldl_app.json.bean;

/**
 * Register reply (code 2): msg is the generated password, "" when none.
 */
public class RegistResult {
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
