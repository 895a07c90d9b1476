/*
 * Wraps the data part of a price query response, keeping its result member as a map from string
 * keys to ProductPrice values.
 */
package com.kn.jldl_app.json.bean;

import java.util.Map;

//InputJson = {"dataprice":"2","datacode":"getproductpriceandid",
//"datacity":"RK17B6186BA","datapass":"<password>",
//"DataProductSeriesNO":"661",
//"DataSupportVoltage":"10","DataProductName":"电缆分支箱"}
//jeneralJson = {"code":2,"msg":"根据产品规格查询产品价格",
//"data":{"result":{"price":"2600.00",
//"NOTE":"RK18042F8C4","UNIT":"1"}}}
/**
 *<p>描述:产品价格查询结果</p>
 * {"code":2,"msg":"根据产品规格查询产品价格",
 * "data":{"result":{"price":"102.00",
 * "NOTE":"RK18042F8C4","UNIT":"1"}}}
 */
public class ProductPrice_data {
	/**
	 * Null until set; the getter returns the stored map itself.
	 */
	private Map<String, ProductPrice> result;

	public Map<String, ProductPrice> getResult() {
		return result;
	}

	public void setResult(Map<String, ProductPrice> result) {
		this.result = result;
	}
}
