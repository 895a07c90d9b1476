/*
 * Five String fields and one nested LoginResult11, each with a plain getter and setter; nothing is
 * validated, so null or empty strings are stored as given.
 */
package com.kn.jldl_app.json.bean;

/*
 *登录后返回的对应的用户信息
 */
public class LoginResult1 {
    private String user_id;
    private String area_id;
    private String jibie;
    private String xingming;
    private String token;
    /**
     * A nested object rather than text, null until setChangjia runs, so a chained call like
     * getChangjia().getMingcheng() needs a null check first.
     */
    private LoginResult11 changjia;

    public LoginResult11 getChangjia() {
        return changjia;
    }

    public void setChangjia(LoginResult11 changjia) {
        this.changjia = changjia;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getJibie() {
        return jibie;
    }

    public void setJibie(String jibie) {
        this.jibie = jibie;
    }

    public String getXingming() {
        return xingming;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
