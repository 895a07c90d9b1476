package com.kn.jldl_app.json.bean;

/**
 * Holds one priced product entry entirely as strings, with no parsing, defaults or validation, so
 * it only stores and returns what a caller or deserializer puts in.
 */
public class UserPriceResult {
	/**
	 * Every field starts null; numeric-looking values such as price, number, meters and
	 * all_oneprice are kept as text, so any arithmetic has to parse them at the caller first.
	 */
	private String productSeriesNo;
	private String price;
	private String id;
	private String specId;// 特殊规格货号
	private String specName;
	private String supportVoltage;
	private String stockId;
	private String number;
	private String beizhu;
	private String all_oneprice;
	private String meters;
	
	
	public String getMeters() {
		return meters;
	}

	public void setMeters(String meters) {
		this.meters = meters;
	}

	public String getStockId() {
		return stockId;
	}

	public void setStockId(String stockId) {
		this.stockId = stockId;
	}

	public String getProductSeriesNo() {
		return productSeriesNo;
	}

	public void setProductSeriesNo(String productSeriesNo) {
		this.productSeriesNo = productSeriesNo;
	}

	

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getAll_oneprice() {
		return all_oneprice;
	}

	public void setAll_oneprice(String all_oneprice) {
		this.all_oneprice = all_oneprice;
	}

	public String getSupportVoltage() {
		return supportVoltage;
	}

	public void setSupportVoltage(String supportVoltage) {
		this.supportVoltage = supportVoltage;
	}

	public String getSpecId() {
		return specId;
	}

	public void setSpecId(String specId) {
		this.specId = specId;
	}

	public String getbeizhu() {
		return beizhu;
	}

	public void setbeizhu(String beizhu) {
		this.beizhu = beizhu;
	}

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	/**
	 * productType is declared beside its accessors rather than with the other fields, but it
	 * behaves the same way and stays null until setProductType is called.
	 */
	private String productType;
	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

}
