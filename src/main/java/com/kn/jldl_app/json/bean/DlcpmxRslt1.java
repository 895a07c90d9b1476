/*
 * Wraps a single list, changjia, of DlcpmxRslt2 rows; it is null until set and has no empty-list
 * default.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

public class DlcpmxRslt1 {
    private List<DlcpmxRslt2> changjia;

    public List<DlcpmxRslt2> getChangjia() {
        return changjia;
    }

    public void setChangjia(List<DlcpmxRslt2> changjia) {
        this.changjia = changjia;
    }
}
