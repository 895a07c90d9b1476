/*
 * The map under msg lets a caller fetch the rows of one spec with a single lookup by its
 * fenlei_id; a spec with no entry makes get return null.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;
import java.util.Map;

/**
 * Price cache page: spec fenlei_id -> price rows.
 */
public class HcDlcp {
    private int errcode;
    private Map<String, List<HcDlcp1>> msg;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public Map<String, List<HcDlcp1>> getMsg() {
        return msg;
    }

    public void setMsg(Map<String, List<HcDlcp1>> msg) {
        this.msg = msg;
    }
}
