package com.kn.jldl_app.json.bean;

import java.util.List;

/**
 * Provinces (code 12) or the cities of one (code 13); the list is under result, not msg.
 */
public class RootAreaList {
    private int errcode;
    private List<RootAreaListResult> result;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public List<RootAreaListResult> getResult() {
        return result;
    }

    public void setResult(List<RootAreaListResult> result) {
        this.result = result;
    }
}
