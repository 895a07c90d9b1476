/*
 * jiage is a String, not a number, so parse it before any arithmetic and expect null when it is
 * unset; shangjishoujihao is a separate String field.
 */
package com.kn.jldl_app.json.bean;

public class YXLPriceRslt1 {
    private String jiage;
    private String shangjishoujihao;

    public String getJiage() {
        return jiage;
    }

    public void setJiage(String jiage) {
        this.jiage = jiage;
    }

    public String getShangjishoujihao() {
        return shangjishoujihao;
    }

    public void setShangjishoujihao(String shangjishoujihao) {
        this.shangjishoujihao = shangjishoujihao;
    }
}
