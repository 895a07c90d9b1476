/*
 * Holds one factory stock product record from the server, with field names matching the JSON keys
 * in the sample above. Every value is kept as a string, including price, meter and voltage figures
 * such as "950.0" or "0.01", so callers must parse numbers themselves. Each field has a plain
 * getter and setter that do no checks or conversion.
 */
package com.kn.jldl_app.json.bean;

//{"FACTORYSTOCKID":"RK180AD5D49",
//"METERS":"0.01",
//"price":"950.0",
//"PRODUCTID":"RK170F6CE34",
//"PRODUCTSERIESID":"RK18034EA8E",
//"PRODUCTSERIESNO":"110",
//"PRODUCTSPEC":"L-M-X-058B/35-50/10-S",
//"PRODUCTSPECID":"RK18034ED49",
//"PRODUCTTYPE":"电缆分支箱",
//"SERIESNAME":"敞开式电缆分支箱（铜排）",
//"SUPPORTVOLTAGE":"35",
//"UNIT":"1",
//"NOTE":"1"}
/**
 *<p>描述:工厂数据实体</p>
 */
public class Factory {
	
	/**工厂物流id*/
	private String FACTORYSTOCKID;
	/**电缆米数*/
	private String METERS;
	/**工厂物流价格*/
	private String price;
	/**产品id*/
	private String PRODUCTID;
	/**系列号id*/
	private String PRODUCTSERIESID;
	/**系列号*/
	private String PRODUCTSERIESNO;
	/**产品规格 即X-N...*/
	private String PRODUCTSPEC;
	/**用户类型id,个人为“07”或企业为“09”*/
	private String PRODUCTSPECID;
	
	/**产品类型*/
	private String PRODUCTTYPE;
	/**系列号名字 即X-N...*/
	private String SERIESNAME;
	/**耐电压*/
	private String SUPPORTVOLTAGE;
	/**单位 1*/
	private String UNIT;
	/**server后台－个贴钢码米数*/
	private String NOTE;
	/**
	 * Stock record id; the sample shows it as an RK-prefixed code string.
	 */
	public String getFACTORYSTOCKID() {
		return FACTORYSTOCKID;
	}
	public void setFACTORYSTOCKID(String fACTORYSTOCKID) {
		FACTORYSTOCKID = fACTORYSTOCKID;
	}
	/**
	 * Decimal meter count as text, for example "0.01" in the sample, so it needs a decimal parser
	 * rather than an integer one.
	 */
	public String getMETERS() {
		return METERS;
	}
	public void setMETERS(String mETERS) {
		METERS = mETERS;
	}
	/**
	 * The field is the lower-case price, matching the only lower-case key in the sample.
	 */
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
	public String getSERIESNAME() {
		return SERIESNAME;
	}
	public void setSERIESNAME(String sERIESNAME) {
		SERIESNAME = sERIESNAME;
	}
	/**
	 * Voltage as text such as "35"; no unit is stored with it.
	 */
	public String getSUPPORTVOLTAGE() {
		return SUPPORTVOLTAGE;
	}
	public void setSUPPORTVOLTAGE(String sUPPORTVOLTAGE) {
		SUPPORTVOLTAGE = sUPPORTVOLTAGE;
	}
	public String getUNIT() {
		return UNIT;
	}
	public void setUNIT(String uNIT) {
		UNIT = uNIT;
	}
	public String getNOTE() {
		return NOTE;
	}
	public void setNOTE(String uNOTE) {
		NOTE = uNOTE;
	}
}
