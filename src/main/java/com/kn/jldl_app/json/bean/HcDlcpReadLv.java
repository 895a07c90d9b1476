/*
 * Wraps one HcDlcp1 list, null until setReadlv; getReadlv returns that same list, not a copy.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

public class HcDlcpReadLv {
    /**
     * Package access, so same-package code can bypass the accessors.
     */
    List<HcDlcp1> readlv;

    public List<HcDlcp1> getReadlv() {
        return readlv;
    }

    public void setReadlv(List<HcDlcp1> readlv) {
        this.readlv = readlv;
    }
}
