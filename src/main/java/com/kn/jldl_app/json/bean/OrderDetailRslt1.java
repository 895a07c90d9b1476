/*
 * Mutable holder for one record: twenty-three String fields, five float amounts and a list of
 * OrderDetailRslt2 rows, each behind a getter and setter that store and return values unchanged.
 * Field declarations are interleaved with accessors, which Java allows because member order does
 * not affect access. No amount is derived from another, and every time value is kept as text.
 */
package com.kn.jldl_app.json.bean;

import java.util.List;

//订单表
public class OrderDetailRslt1 {
    /**
     * id and bianhao are text, so comparisons need equals, not ==.
     */
    private String id;
    private String laiyuan;
    private String bianhao;
    private String xiadanren;
    private String xiadanrenshoujihao;
    private String shouhuodizhi;
    /**
     * Like the other time fields, a String; compareTo follows time order only when values share
     * one fixed-width format, since "9:05" sorts after "10:00" as text.
     */
    private String xiadanriqi;
    /**
     * dingdanzhuangtai and dingdanzhuangtai_mingcheng are independent fields; setting one leaves
     * the other as it was.
     */
    private String dingdanzhuangtai;
    /**
     * The five amounts are stored as given: setting heji to 100 and yifudingjin to 30 leaves
     * weikuan at whatever it held, 0.0f if never set. As floats they keep about seven significant
     * digits, so 123456.78 is held as 123456.78125.
     */
    private float dingjin;
    private float heji;
    private float yifudingjin;
    private float fukuanheji;
    private float weikuan;
    private String jibie;
    private String area_id;
    private String user_id;
    /**
     * user_id, changjia_user_id and gongyingshang_id are separate String ids with no link enforced
     * among them.
     */
    private String changjia_user_id;
    private String beizhu;
    private String zhifufangshi;
    private String zhifushijian;
    private String tuikuanliyou;
    //车牌号码，司机和司机电话
    private String chepaihaoma;
    private String siji;
    /**
     * Free text; no format or length is checked, and leading zeros are kept because it is not a
     * number.
     */
    private String sijidianhua;
    //订单发货时间
    private String fahuoshijian;
    //订单状态名称
    private String dingdanzhuangtai_mingcheng;

    /**
     * Null until set, like every String field here.
     */
    private String shouhuoshijian;

    public String getGongyingshang_id() {
        return gongyingshang_id;
    }

    public void setGongyingshang_id(String gongyingshang_id) {
        this.gongyingshang_id = gongyingshang_id;
    }

    //有关于供应商的id
    private String gongyingshang_id;

    public String getShouhuoshijian() {
        return shouhuoshijian;
    }

    public void setShouhuoshijian(String shouhuoshijian) {
        this.shouhuoshijian = shouhuoshijian;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    //    明细表
    private List<OrderDetailRslt2> xiangxi;

    public String getLaiyuan() {
        return laiyuan;
    }

    public void setLaiyuan(String laiyuan) {
        this.laiyuan = laiyuan;
    }

    public String getBianhao() {
        return bianhao;
    }

    public void setBianhao(String bianhao) {
        this.bianhao = bianhao;
    }

    public String getXiadanren() {
        return xiadanren;
    }

    public void setXiadanren(String xiadanren) {
        this.xiadanren = xiadanren;
    }

    public String getXiadanrenshoujihao() {
        return xiadanrenshoujihao;
    }

    public void setXiadanrenshoujihao(String xiadanrenshoujihao) {
        this.xiadanrenshoujihao = xiadanrenshoujihao;
    }

    public String getShouhuodizhi() {
        return shouhuodizhi;
    }

    public void setShouhuodizhi(String shouhuodizhi) {
        this.shouhuodizhi = shouhuodizhi;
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

    public float getDingjin() {
        return dingjin;
    }

    public void setDingjin(float dingjin) {
        this.dingjin = dingjin;
    }

    public float getHeji() {
        return heji;
    }

    public void setHeji(float heji) {
        this.heji = heji;
    }

    public float getYifudingjin() {
        return yifudingjin;
    }

    public void setYifudingjin(float yifudingjin) {
        this.yifudingjin = yifudingjin;
    }

    public float getFukuanheji() {
        return fukuanheji;
    }

    public void setFukuanheji(float fukuanheji) {
        this.fukuanheji = fukuanheji;
    }

    public float getWeikuan() {
        return weikuan;
    }

    public void setWeikuan(float weikuan) {
        this.weikuan = weikuan;
    }

    public String getJibie() {
        return jibie;
    }

    public void setJibie(String jibie) {
        this.jibie = jibie;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getChangjia_user_id() {
        return changjia_user_id;
    }

    public void setChangjia_user_id(String changjia_user_id) {
        this.changjia_user_id = changjia_user_id;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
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

    public String getChepaihaoma() {
        return chepaihaoma;
    }

    public void setChepaihaoma(String chepaihaoma) {
        this.chepaihaoma = chepaihaoma;
    }

    public String getSiji() {
        return siji;
    }

    public void setSiji(String siji) {
        this.siji = siji;
    }

    public String getSijidianhua() {
        return sijidianhua;
    }

    public void setSijidianhua(String sijidianhua) {
        this.sijidianhua = sijidianhua;
    }

    public String getFahuoshijian() {
        return fahuoshijian;
    }

    public void setFahuoshijian(String fahuoshijian) {
        this.fahuoshijian = fahuoshijian;
    }

    public String getDingdanzhuangtai_mingcheng() {
        return dingdanzhuangtai_mingcheng;
    }

    public void setDingdanzhuangtai_mingcheng(String dingdanzhuangtai_mingcheng) {
        this.dingdanzhuangtai_mingcheng = dingdanzhuangtai_mingcheng;
    }

    public List<OrderDetailRslt2> getXiangxi() {
        return xiangxi;
    }

    /**
     * The list is stored by reference in both directions: later changes to the passed list, or to
     * the one getXiangxi returns, change this object too.
     */
    public void setXiangxi(List<OrderDetailRslt2> xiangxi) {
        this.xiangxi = xiangxi;
    }
}
