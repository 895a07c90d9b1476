package com.kn.jldl_app.json.bean;

/**
 * One order list row: the summary fields of OrderDetailRslt1 and the brand or supplier name.
 */
public class OrderListRslt1 {
    private String id;
    private String bianhao;
    private String mingcheng;
    private String changjia_user_id;
    private String gongyingshang_id;
    private String xiadanriqi;
    private String dingdanzhuangtai;
    private String dingdanzhuangtai_mingcheng;
    private float heji;
    private float dingjin;
    private float yifudingjin;
    private float weikuan;
    private String zhifufangshi;
    private String zhifushijian;
    private String tuikuanliyou;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBianhao() {
        return bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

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

    public String getGongyingshang_id() {
        return gongyingshang_id;
    }

    public void setGongyingshang_id(String gongyingshang_id) {
        this.gongyingshang_id = gongyingshang_id;
    }

    public String getXiadanriqi() {
        return xiadanriqi;
    }

    public void setXiadanriqi(String xiadanriqi) {
        this.xiadanriqi = xiadanriqi;
    }

    public String getDingdanzhuangtai() {
        return dingdanzhuangtai;
    }

    public void setDingdanzhuangtai(String dingdanzhuangtai) {
        this.dingdanzhuangtai = dingdanzhuangtai;
    }

    public String getDingdanzhuangtai_mingcheng() {
        return dingdanzhuangtai_mingcheng;
    }

    public void setDingdanzhuangtai_mingcheng(String dingdanzhuangtai_mingcheng) {
        this.dingdanzhuangtai_mingcheng = dingdanzhuangtai_mingcheng;
    }

    public float getHeji() {
        return heji;
    }

    public void setHeji(float heji) {
        this.heji = heji;
    }

    public float getDingjin() {
        return dingjin;
    }

    public void setDingjin(float dingjin) {
        this.dingjin = dingjin;
    }

    public float getYifudingjin() {
        return yifudingjin;
    }

    public void setYifudingjin(float yifudingjin) {
        this.yifudingjin = yifudingjin;
    }

    public float getWeikuan() {
        return weikuan;
    }

    public void setWeikuan(float weikuan) {
        this.weikuan = weikuan;
    }

    public String getZhifufangshi() {
        return zhifufangshi;
    }

    public void setZhifufangshi(String zhifufangshi) {
        this.zhifufangshi = zhifufangshi;
    }

    public String getZhifushijian() {
        return zhifushijian;
    }

    public void setZhifushijian(String zhifushijian) {
        this.zhifushijian = zhifushijian;
    }

    public String getTuikuanliyou() {
        return tuikuanliyou;
    }

    public void setTuikuanliyou(String tuikuanliyou) {
        this.tuikuanliyou = tuikuanliyou;
    }
}
