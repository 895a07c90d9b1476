/*
 * A company data row with three fields: a list of Strings in tupian, a dianhua String and a
 * content String, each null until set.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

/**
 * tupian holds the image URLs for the slide show; content is HTML.
 */
public class CompayRslt1 {
    /**
     * An empty list means no slides, while a null list means the field was never set, so check
     * both before use.
     */
    private List<String> tupian;
    private String dianhua;
    private String content;

    public List<String> getTupian() {
        return tupian;
    }

    public void setTupian(List<String> tupian) {
        this.tupian = tupian;
    }

    public String getDianhua() {
        return dianhua;
    }

    public void setDianhua(String dianhua) {
        this.dianhua = dianhua;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
