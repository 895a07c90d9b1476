/*
 * Holds one product price record tied to a province and a city, with field names matching the JSON
 * keys in the sample above. Compared with the factory record, it adds province and city names and
 * ids and a second spec id, ProductSpecID, alongside PRODUCTSPECID, and it has no stock id. Every
 * value is a string, so callers parse numbers such as price "102.00" or METERS "1.0" themselves.
 */
package com.kn.jldl_app.json.bean;

//"METERS":"1.0",价格单价，产品价格如果是个贴钢码则返回单价，如果是电缆则返回米数,如果是热缩电缆头则返回套数
//"City":"西安",市级城市名
//"CityID":"RK170FDD415",市级城市id
//"price":"102.00",价格
//"PRODUCTID":"RK1764A1A18",产品id
//"PRODUCTSERIESID":"RK1764A0888",系列号id
//"PRODUCTSERIESNO":"125",系列号，
//"PRODUCTSPEC":"T-2X-35-16/25-Z1",产品规格，
//"ProductSpecID":"RK17E320E17",产品类型规格id
//"PRODUCTSPECID":"RK18043C216",产品类型id "07",
//"PRODUCTTYPE":"热缩电缆头",产品类型名称，
//"Province":"陕西",省级城市名
//"ProvinceID":"RK1764A0BE2",省级城市id
//"SERIESNAME":"户内户外热缩电缆头", 系列号名称
//"SUPPORTVOLTAGE":"35",耐电压
//"NOTE":"RK18042F8C4",server后台－个贴钢码米数
//"UNIT":"1"}，单位，均为1
/**
 *<p>描述:工厂和厂商  物流信息</p>
 */
public class Product {
	
	 /** 电缆米数,个贴钢码米数  */
	 private String  METERS ;
	 /** 市级城市名  */
	 private String  City ;
	 /** 市级城市id  */
	 private String  CityID ;
	 /** 价格  */
	 private String  price ;
	 /** 产品id  */
	 private String  PRODUCTID ;
	 /**  系列号id */
	 private String  PRODUCTSERIESID ;
	 /** 系列号  */
	 private String  PRODUCTSERIESNO ;
	 /** 产品规格  */
	 private String  PRODUCTSPEC ;
	 /**  产品类型规格id */
	 private String  ProductSpecID ;
	 /**  产品类型id*/
	 private String  PRODUCTSPECID ;
	 /** 产品类型名称  */
	 private String  PRODUCTTYPE ;
	 /**  省级城市名*/
	 private String  Province ;
	 /** 省级城市id  */
	 private String  ProvinceID ;
	 /**  系列号名称*/
	 private String  SERIESNAME ;
	 /**  耐电压*/
	 private String  SUPPORTVOLTAGE ;
	 /**  server后台－个贴钢码米数*/
	 private String  NOTE ;
	 /**单位*/
	 private String  UNIT ;
	 
	 
	/**
	 * METERS means different things for different product types, as the notes above describe, so a
	 * caller should check PRODUCTTYPE before treating it as a length.
	 */
	public String getMETERS() {
		return METERS;
	}
	public void setMETERS(String mETERS) {
		METERS = mETERS;
	}
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}
	public String getCityID() {
		return CityID;
	}
	public void setCityID(String cityID) {
		CityID = cityID;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getPRODUCTID() {
		return PRODUCTID;
	}
	public void setPRODUCTID(String pRODUCTID) {
		PRODUCTID = pRODUCTID;
	}
	public String getPRODUCTSERIESID() {
		return PRODUCTSERIESID;
	}
	public void setPRODUCTSERIESID(String pRODUCTSERIESID) {
		PRODUCTSERIESID = pRODUCTSERIESID;
	}
	public String getPRODUCTSERIESNO() {
		return PRODUCTSERIESNO;
	}
	public void setPRODUCTSERIESNO(String pRODUCTSERIESNO) {
		PRODUCTSERIESNO = pRODUCTSERIESNO;
	}
	public String getPRODUCTSPEC() {
		return PRODUCTSPEC;
	}
	public void setPRODUCTSPEC(String pRODUCTSPEC) {
		PRODUCTSPEC = pRODUCTSPEC;
	}
	/**
	 * ProductSpecID and PRODUCTSPECID are two separate fields that differ only in letter case.
	 * This pair reads and writes the type-spec id.
	 */
	public String getProductSpecID() {
		return ProductSpecID;
	}
	public void setProductSpecID(String productSpecID) {
		ProductSpecID = productSpecID;
	}
	/**
	 * This pair is for the upper-case PRODUCTSPECID, the product type id; keep it apart from
	 * getProductSpecID above.
	 */
	public String getPRODUCTSPECID() {
		return PRODUCTSPECID;
	}
	public void setPRODUCTSPECID(String pRODUCTSPECID) {
		PRODUCTSPECID = pRODUCTSPECID;
	}
	public String getPRODUCTTYPE() {
		return PRODUCTTYPE;
	}
	public void setPRODUCTTYPE(String pRODUCTTYPE) {
		PRODUCTTYPE = pRODUCTTYPE;
	}
	/**
	 * Province and City each come with an id. The names are display text, and the ids are
	 * RK-prefixed codes in the sample.
	 */
	public String getProvince() {
		return Province;
	}
	public void setProvince(String province) {
		Province = province;
	}
	public String getProvinceID() {
		return ProvinceID;
	}
	public void setProvinceID(String provinceID) {
		ProvinceID = provinceID;
	}
	public String getSERIESNAME() {
		return SERIESNAME;
	}
	public void setSERIESNAME(String sERIESNAME) {
		SERIESNAME = sERIESNAME;
	}
	public String getSUPPORTVOLTAGE() {
		return SUPPORTVOLTAGE;
	}
	public void setSUPPORTVOLTAGE(String sUPPORTVOLTAGE) {
		SUPPORTVOLTAGE = sUPPORTVOLTAGE;
	}
	/**
	 * Returned exactly as stored; the sample shows an RK-prefixed code here.
	 */
	public String getNOTE() {
		return NOTE;
	}
	public void setNOTE(String sNOTE) {
		NOTE = sNOTE;
	}
	/**
	 * UNIT is the string "1" in every sample shown.
	 */
	public String getUNIT() {
		return UNIT;
	}
	public void setUNIT(String uNIT) {
		UNIT = uNIT;
	}
	 
	 
}
