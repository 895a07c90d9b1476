package com.kn.jldl_app.json.bean;

import java.util.Map;

/**
 *<p>描述:返回JSON数据信息<p> 用于工厂：如西安，
 * jeneralJson = 
 * {"code":2,"msg":"返回城市产品信息","data":{"returnmsg":
 * {"FACTORYSTOCKID":"RK17F22FE4C","price":"102.00",
 * "PRODUCTID":"RK1764A1A18","PRODUCTSERIESID":"RK1764A0888",
 * "PRODUCTSERIESNO":"125","PRODUCTSPEC":"T-2X-35-16/25-Z1",
 * "PRODUCTSPECID":"RK18043C216","PRODUCTTYPE":"热缩电缆头",
 * "SERIESNAME":"户内户外热缩电缆头","SUPPORTVOLTAGE":"35",
 * "METERS":"1.0","NOTE":"RK18042F8C4","UNIT":"1"},
 * "returnlist":[]}}
 * jeneralJson = 
 * {"code":2,"msg":"返回电缆产品信息","data":{"returnmsg":
 * {"FACTORYSTOCKID":"RK17B30C1EA","price":"2600.0",
 * "PRODUCTID":"RK180CDC363","PRODUCTSERIESID":"RK180C10ADE",
 * "PRODUCTSERIESNO":"1051","PRODUCTSPEC":"L-M-X-3.5-16AS/35-50/10-S",
 * "PRODUCTSPECID":"RK18043C216","PRODUCTTYPE":"电缆分支箱",
 * "SERIESNAME":"敞开式电缆分支箱（覆铝锰合金）","SUPPORTVOLTAGE":"10",
 * "METERS":"1.0","NOTE":"RK18042F8C4","UNIT":"1"},
 * "returnlist":[]}}
 *  <p> jeneralJson =
 * {"code":-5,"msg":"密码错误","data":null}<p> 
 *<p>
 * InputJson = {"dataprice":"2","datacode":"getallfactoryproduct",
 * "datacity":"RK1764A21AF","datamanage":"<staff-id>",
 * "datapass":"<password>"}<p> 
 * datacode:用于区分调用方法
 *   getallfactoryproduct：工厂方法；
 *   getchangefactoryproduct ：厂商方法；
 *   getcitysizefactoryproduct：电缆方法；
 *   getcitycorefactoryproduct：电缆方法；
 *   getcitysmallproduct：热缩电缆头方法,个贴钢码；
 *   getproductpriceandid:返回产品单价米数
 *<p>datamanage: 员工编号<p> 
 *<p>dataprice: 产品类型id<p> 
 *<p>datapass : 密码<p> 
 *<p>datacity : 城市id<p>
 */
public class ProductInfor_data {
	/**
	 * Maps each key to a ProductInfor. The field stays null until setResult is called, so callers
	 * should check for null. One example is the error response above, where data is null.
	 */
	private Map<String, ProductInfor> result;

	/**
	 * Returns the stored map itself, so changes made through it affect this object.
	 */
	public Map<String, ProductInfor> getResult() {
		return result;
	}

	public void setResult(Map<String, ProductInfor> result) {
		this.result = result;
	}
}
