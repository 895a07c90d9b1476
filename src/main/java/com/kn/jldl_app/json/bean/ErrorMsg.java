package com.kn.jldl_app.json.bean;

/**
 * The plain {errcode, msg} reply: failures of most actions, and the whole answer of actions
 * whose msg is a text.
 */
public class ErrorMsg {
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
