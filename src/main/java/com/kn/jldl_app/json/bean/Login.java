package com.kn.jldl_app.json.bean;

/**
 * Login reply of an account that is not a dealer: msg has no changjia.
 */
public class Login {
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
