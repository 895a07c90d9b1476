/*
 * Groups the DqdqkcRslt1 rows under data with their diqu_mingcheng label, so a caller can show one
 * heading per region followed by its rows.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

/**
 * Stock of one region: its name and rows.
 */
public class DqdqkcRslt {
    private String diqu_mingcheng;
    private List<DqdqkcRslt1> data;

    public String getDiqu_mingcheng() {
        return diqu_mingcheng;
    }

    public void setDiqu_mingcheng(String diqu_mingcheng) {
        this.diqu_mingcheng = diqu_mingcheng;
    }

    public List<DqdqkcRslt1> getData() {
        return data;
    }

    public void setData(List<DqdqkcRslt1> data) {
        this.data = data;
    }
}
