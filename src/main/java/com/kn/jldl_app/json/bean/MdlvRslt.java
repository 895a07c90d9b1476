/*
 * An envelope with errcode and a list of MdlvRslt1 store rows under msg; an empty list and a null
 * list are separate cases.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

public class MdlvRslt {
    private int errcode;
    private List<MdlvRslt1> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<MdlvRslt1> getMsg() {
        return msg;
    }

    public void setMsg(List<MdlvRslt1> msg) {
        this.msg = msg;
    }
}
