/*
 * Holds an int error code and a result map, both stored exactly as given with no checks; errcode
 * reads 0 until set.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;
import java.util.Map;

public class AlldlcpRslt {

    private int errcode;

    /**
     * Reaching a list of AlldlcpRslt1 takes two String keys, outer then inner; the whole map stays
     * null until setMsg runs.
     */
    private Map<String, Map<String, List<AlldlcpRslt1>>> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public Map<String, Map<String, List<AlldlcpRslt1>>> getMsg() {
        return msg;
    }

    public void setMsg(Map<String, Map<String, List<AlldlcpRslt1>>> msg) {
        this.msg = msg;
    }
}
