/*
 * Stores an int error code beside a nested map, with plain accessors that neither copy nor
 * validate anything.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;
import java.util.Map;

public class AllyclRslt {

    private int errcode;

    /**
     * A lookup needs an outer String key and then an inner one before it reaches a List of
     * AllyclRslt1; the field is null until set.
     */
    private Map<String, Map<String, List<AllyclRslt1>>> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public Map<String, Map<String, List<AllyclRslt1>>> getMsg() {
        return msg;
    }

    public void setMsg(Map<String, Map<String, List<AllyclRslt1>>> msg) {
        this.msg = msg;
    }
}
