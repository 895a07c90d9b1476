package com.kn.jldl_app.json.bean;

/**
 * 订单详情
 * 
 */
public class OrderDetailResult {

	/** 下单时间 */
	private String PurchaseDate;
	/** 价格 */
	private String Price;
	/** 订单编号 */
	private String OrderNo;
	/** 订单id */
	private String OrderID;
	/** 订单状态 */
	private String OrderStatus;
	/** 确认收货日期 */
	private String ConfirmDate;
	/** 收货人地址 */
	private String DetialAddress;
	/** 收货人姓名 */
	private String ReceiveName;
	/** 收货人联系手机 */
	private String ReceiveMobile;
	/** 耐电压 */
	private String SupportVoltage;
	/** 米数 */
	private String Meters;
	/** 产品类型 */
	private String ProductType;
	/** 产品规格 */
	private String ProductSpec;
	/** 系列号 */
	private String ProductSeriesNo;
	
	/** 物流承运的车牌号码 */
	private String car_no;
	/** 物流承运的车司机电话 */
	private String sj_call;
	/** 渠道交易流水编号id */
	private String trade_id;
	/** 交易日期，格式为yyyy-MM-dd */
	private String trade_time;
	/** 支付方式：0:微信；1:支付宝 */
	private String  trade_type;
	/** 应付总价 */
	private String amountToPay;
	/** 小计 */
	private String xiaoji;

	/**
	 * @return the xiaoji
	 */
	public String getXiaoji() {
		// Price, xiaoji and amountToPay are all Strings. Nothing here computes one from another,
		// so parse them before any arithmetic.
		return xiaoji;
	}
	/**
	 * @param Xiaoji the xiaoji to set
	 */
	public void setXiaoji(String Xiaoji) {
		this.xiaoji = Xiaoji;
	}
	/**
	 * @return the purchaseDate
	 */
	public String getPurchaseDate() {
		return PurchaseDate;
	}
	/**
	 * @param purchaseDate the purchaseDate to set
	 */
	public void setPurchaseDate(String purchaseDate) {
		PurchaseDate = purchaseDate;
	}
	/**
	 * @return the price
	 */
	public String getPrice() {
		return Price;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(String price) {
		Price = price;
	}
	/**
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return OrderNo;
	}
	/**
	 * @param orderNo the orderNo to set
	 */
	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}
	/**
	 * @return the orderID
	 */
	public String getOrderID() {
		return OrderID;
	}
	/**
	 * @param orderID the orderID to set
	 */
	public void setOrderID(String orderID) {
		OrderID = orderID;
	}
	/**
	 * @return the orderStatus
	 */
	public String getOrderStatus() {
		return OrderStatus;
	}
	/**
	 * @param orderStatus the orderStatus to set
	 */
	public void setOrderStatus(String orderStatus) {
		OrderStatus = orderStatus;
	}
	/**
	 * @return the confirmDate
	 */
	public String getConfirmDate() {
		return ConfirmDate;
	}
	/**
	 * @param confirmDate the confirmDate to set
	 */
	public void setConfirmDate(String confirmDate) {
		ConfirmDate = confirmDate;
	}
	/**
	 * @return the detialAddress
	 */
	public String getDetialAddress() {
		return DetialAddress;
	}
	/**
	 * @param detialAddress the detialAddress to set
	 */
	public void setDetialAddress(String detialAddress) {
		DetialAddress = detialAddress;
	}
	/**
	 * @return the receiveName
	 */
	public String getReceiveName() {
		return ReceiveName;
	}
	/**
	 * @param receiveName the receiveName to set
	 */
	public void setReceiveName(String receiveName) {
		ReceiveName = receiveName;
	}
	/**
	 * @return the receiveMobile
	 */
	public String getReceiveMobile() {
		return ReceiveMobile;
	}
	/**
	 * @param receiveMobile the receiveMobile to set
	 */
	public void setReceiveMobile(String receiveMobile) {
		ReceiveMobile = receiveMobile;
	}
	/**
	 * @return the productType
	 */
	public String getProductType() {
		return ProductType;
	}
	/**
	 * @param productType the productType to set
	 */
	public void setProductType(String productType) {
		ProductType = productType;
	}
	/**
	 * @return the productSpec
	 */
	public String getProductSpec() {
		return ProductSpec;
	}
	/**
	 * @param productSpec the productSpec to set
	 */
	public void setProductSpec(String productSpec) {
		ProductSpec = productSpec;
	}
	
	/**
	 * @return the supportVoltage
	 */
	public String getSupportVoltage() {
		return SupportVoltage;
	}
	/**
	 * @param supportVoltage the supportVoltage to set
	 */
	public void setSupportVoltage(String supportVoltage) {
		this.SupportVoltage = supportVoltage;
	}
	/**
	 * @return the meters
	 */
	public String getMeters() {
		return Meters;
	}
	/**
	 * @param meters the meters to set
	 */
	public void setMeters(String meters) {
		Meters = meters;
	}
	/**
	 * @return the productSeriesNo
	 */
	public String getProductSeriesNo() {
		return ProductSeriesNo;
	}
	/**
	 * @param productSeriesNo the productSeriesNo to set
	 */
	public void setProductSeriesNo(String productSeriesNo) {
		ProductSeriesNo = productSeriesNo;
	}
	/**
	 * @return the carNo
	 */
	public String getCarNo() {
		// These accessor names differ from their fields. getCarNo and setCarNo use car_no, and
		// getsjNo and setsjNo use sj_call. Bean-style tools that go by accessors see the
		// properties carNo and sjNo.
		return car_no;
	}
	/**
	 * @param carNo the carNo to set
	 */
	public void setCarNo(String carNo) {
		this.car_no= carNo;
	}
	/**
	 * @return the sjNo
	 */
	public String getsjNo() {
		return sj_call;
	}
	/**
	 * @param sjNo the sjNo to set
	 */
	public void setsjNo(String sjNo) {
		this.sj_call= sjNo;
	}
	/**
	 * @return the trade_id
	 */
	public String gettrade_id() {
		// The trade_ accessors keep the lowercase field name after get or set, for example
		// gettrade_id.
		return trade_id;
	}
	/**
	 * @param Trade_id the trade_id to set
	 */
	public void settrade_id(String Trade_id) {
		this.trade_id = Trade_id;
	}
	/**
	 * @return the trade_type
	 */
	public String gettrade_type() {
		return trade_type;
	}
	/**
	 * @param Trade_time the trade_time to set
	 */
	public void settrade_time(String Trade_time) {
		// settrade_time sits between gettrade_type and settrade_type, but each accessor still
		// touches only its own field.
		this.trade_time = Trade_time;
	}
	/**
	 * @return the trade_time
	 */
	public String gettrade_time() {
		return trade_time;
	}
	/**
	 * @param Trade_type the trade_type to set
	 */
	public void settrade_type(String Trade_type) {
		// Store and compare trade_type as a string such as "0" or "1". OrderListResult documents
		// its own code list for its trade_type.
		this.trade_type = Trade_type;
	}
	/**
	 * @return the amountToPay
	 */
	public String getamountToPay() {
		return amountToPay;
	}
	/**
	 * @param AmountToPay the amountToPay to set
	 */
	public void setamountToPay(String AmountToPay) {
		this.amountToPay = AmountToPay;
	}



}
