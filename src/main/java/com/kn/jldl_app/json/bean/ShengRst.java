package com.kn.jldl_app.json.bean;

/**
 * Client-side model of a province or city for the pickers; not a server reply.
 */
public class ShengRst {
    private String sid;
    private String sname;
    private String sparentid;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getSparentid() {
        return sparentid;
    }

    public void setSparentid(String sparentid) {
        this.sparentid = sparentid;
    }
}
