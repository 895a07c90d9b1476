/*
 * An envelope with errcode, and msg as a list of TsMsgRslt1 rows, each with id, biao_ti, shi_jian
 * and is_yue_du.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

public class TsMsgRslt {
    private int errcode;
    private List<TsMsgRslt1> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<TsMsgRslt1> getMsg() {
        return msg;
    }

    public void setMsg(List<TsMsgRslt1> msg) {
        this.msg = msg;
    }
}
