package com.kn.jldl_app.json.bean;

import java.util.List;

/**
 * Pairs the status block with the list of guide rows. Neither field has a default, so both stay
 * null until set.
 */
public class Guide {
	/** 我的首页验证信息 */
	private Comment myStatus;
	/** 我的首页指南信息 */
	private List<GuideInfo> myTable;
	
	/**
	 * @return the myStatus
	 */
	public Comment getMyStatus() {
		return myStatus;
	}
	/**
	 * @param myStatus the myStatus to set
	 */
	public void setMyStatus(Comment myStatus) {
		this.myStatus = myStatus;
	}
	/**
	 * @return the myTable
	 */
	public List<GuideInfo> getMyTable() {
		return myTable;
	}
	/**
	 * @param myTable the myTable to set
	 */
	public void setMyTable(List<GuideInfo> myTable) {
		this.myTable = myTable;
	}
	@Override
	public String toString() {
		return "Guide [myStatus=" + myStatus + ", myTable=" + myTable + "]";
	}
	
}
