/*
 * Holds one row of an order list, adding payment and refund details to the order's id, number,
 * dates and status. All values are strings, amounts included, and each accessor reads or writes
 * its field directly with no checks.
 */
package com.kn.jldl_app.json.bean;

/**
 * 订单列表
 * 
 */
public class OrderListResult {

	/** 下单时间 */
	private String PurchaseDate;
	/** 订单id */
	private String OrderID;
	/** 订单编号 */
	private String OrderNO;
	/** 订单状态 */
	private String OrderStatus;
	/** 确认收货日期 */
	private String ConfirmDate;
	/** 应付总价 */
	private String TotalPrice;
	/** 实付总金额 */
	private String amountToPay;
	/** 支付状态：0无1支付宝、2微信3线下 */
	private String trade_type;
	/** 退款申请理由 */
	private String refundApplyText;
	/** 退款编号 */
	private String refundNo;
	/** 退款日期 */
	private String refundDate;
	/** 退款总金额 */
	private String refundMoney;

	public String getPurchaseDate() {
		return PurchaseDate;
	}

	public void setPurchaseDate(String purchaseDate) {
		PurchaseDate = purchaseDate;
	}

	public String getOrderID() {
		return OrderID;
	}

	public void setOrderID(String orderID) {
		OrderID = orderID;
	}

	public String getOrderNO() {
		return OrderNO;
	}

	public void setOrderNO(String orderNO) {
		OrderNO = orderNO;
	}

	public String getOrderStatus() {
		return OrderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		OrderStatus = orderStatus;
	}

	public String getConfirmDate() {
		return ConfirmDate;
	}

	public void setConfirmDate(String confirmDate) {
		ConfirmDate = confirmDate;
	}

	/**
	 * TotalPrice is kept apart from amountToPay, and nothing here derives one from the other.
	 */
	public String getTotalPrice() {
		return TotalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		TotalPrice = totalPrice;
	}

	/**
	 * The accessor name drops the underscore of the field trade_type, so the property name and the
	 * field name differ.
	 */
	public String getTradetype() {
		return trade_type;
	}

	public void setTradetype(String sTradetype) {
		this.trade_type = sTradetype;
	}

	public String getAmountToPay() {
		return amountToPay;
	}

	public void setAmountToPay(String sAmountToPay) {
		this.amountToPay = sAmountToPay;
	}

	/**
	 * All four refund fields stay null until they are set.
	 */
	public String getRefundNo() {
		return refundNo;
	}

	public void setRefundNo(String RefundNo) {
		this.refundNo = RefundNo;
	}

	public String getRefundApplyText() {
		return refundApplyText;
	}

	public void setRefundApplyText(String RefundApplyText) {
		this.refundApplyText = RefundApplyText;
	}

	public String getRefundDate() {
		return refundDate;
	}

	public void setRefundDate(String RefundDate) {
		this.refundDate = RefundDate;
	}

	public String getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(String RefundMoney) {
		this.refundMoney = RefundMoney;
	}

}
