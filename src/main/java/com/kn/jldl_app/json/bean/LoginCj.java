/*
 * Pairs an int errcode, 0 until set, with a LoginResult1 msg that is null until setMsg runs.
 */
package com.kn.jldl_app.json.bean;

public class LoginCj {
    private int errcode;
    private LoginResult1 msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public LoginResult1 getMsg() {
        return msg;
    }

    public void setMsg(LoginResult1 msg) {
        this.msg = msg;
    }
}
