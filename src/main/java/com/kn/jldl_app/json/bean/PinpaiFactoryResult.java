/*
 * Four Strings per brand or dealer entry. shoujihao is the id handed to the chat screen, and
 * changjia_user_id is a separate field, so the two must not be swapped.
 */
package com.kn.jldl_app.json.bean;

/**
 * shoujihao is the chat user id, logo an image URL.
 */
public class PinpaiFactoryResult {
    private String mingcheng;
    private String changjia_user_id;
    private String shoujihao;
    /**
     * logo holds a URL String, not image data, and reads null when the reply leaves it out.
     */
    private String logo;

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }

    public String getChangjia_user_id() {
        return changjia_user_id;
    }

    public void setChangjia_user_id(String changjia_user_id) {
        this.changjia_user_id = changjia_user_id;
    }

    public String getShoujihao() {
        return shoujihao;
    }

    public void setShoujihao(String shoujihao) {
        this.shoujihao = shoujihao;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
