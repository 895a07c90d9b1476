package com.kn.jldl_app.json.bean;

/**
 * Company reply without data (code 36, isZbnull 0); msg is then empty and not read.
 */
public class CompayRsltNull {
    private int errcode;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }
}
