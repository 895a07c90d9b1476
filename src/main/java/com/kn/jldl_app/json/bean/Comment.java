package com.kn.jldl_app.json.bean;

/**
 *<p>描述:接口返回的用户及数据状态信息</p>
 */
public class Comment {
	/**状态值 2：成功：取到数据;1：成功：没有数据；-1：用户验证码错误；-2：用户没有角色；-3：设备不存在/已激活；-4：设备已激活；-5：密码错误；-6：原密码错误；-7：保存失败；-8：未获取到数据；-9：关联关系不存在；*/
	public int userStatus;
	/** 用户验证码<br /> 用户状态为-1时，取值1是微信号外的用户扫码 ，<br /> 取值2是微信号外的员工扫码，<br />  取值3是微信号以员工身份扫码 */
	public String userAuthCode;
	/** 我的首页<br/>员工:RKCOMPAYCODE;<br/>电表:METER_CODE;<br/>客户:USERCODE */
	public String dataAccount;
	/** 我的首页数据状态<br/>1：成功：没有数据 2:成功取到数据 */
	public int dataStatus;
	/** 我的首页数量 */
	public int dataRecordCount;
	/** the dataPageCount */
	public int dataPageCount;
	/** 我的首页 提示信息 */
	public String userMsg;
	
	/** 我的首页 查询电表的账号信息 */
	public String DepAccount;
	/** 我的首页 查询电表的账号信息 */
	public String OrgAccount;
	/** 我的首页 查询电表的账号信息 */
	public String StaffAccount;
	/** 我的首页 极光账号id */
	private String ChatId;
	/** 我的首页 微信头像 */
	private String FaceImage;
	/** 我的首页 微信昵称 */
	private String RealName;
	/**
	 * ChatId, FaceImage and RealName are private and reached only through these accessors. The
	 * other fields are public and also have accessors.
	 */
	public String getFaceImage() {
		return FaceImage;
	}
	public void setFaceImage(String faceImage) {
		FaceImage = faceImage;
	}
	public String getRealName() {
		return RealName;
	}
	public void setRealName(String realName) {
		RealName = realName;
	}
	public String getChatId() {
		return ChatId;
	}
	public void setChatId(String chatId) {
		ChatId = chatId;
	}
	/**
	 * @param userStatus the userStatus to set
	 */
	public void setUserStatus(int userStatus) {
		// Any int is stored without a range check, including codes not listed on the field.
		this.userStatus = userStatus;
	}
	/**
	 * @return the userStatus
	 */
	public int getUserStatus() {
		return userStatus;
	}
	/**
	 * @param userAuthCode the userAuthCode to set
	 */
	public void setUserAuthCode(String userAuthCode) {
		this.userAuthCode = userAuthCode;
	}
	/**
	 * @return the userAuthCode
	 */
	public String getUserAuthCode() {
		return userAuthCode;
	}
	/**
	 * @param dataAccount the dataAccount to set
	 */
	public void setDataAccount(String dataAccount) {
		this.dataAccount = dataAccount;
	}
	/**
	 * @return the dataAccount
	 */
	public String getDataAccount() {
		return dataAccount;
	}
	/**
	 * @param dataStatus the dataStatus to set
	 */
	public void setDataStatus(int dataStatus) {
		// Only 1 and 2 are documented for dataStatus. Other values are stored unchanged.
		this.dataStatus = dataStatus;
	}
	/**
	 * @return the depAccount
	 */
	public String getDepAccount() {
		return DepAccount;
	}
	/**
	 * @param depAccount the depAccount to set
	 */
	public void setDepAccount(String depAccount) {
		DepAccount = depAccount;
	}
	/**
	 * @return the orgAccount
	 */
	public String getOrgAccount() {
		return OrgAccount;
	}
	/**
	 * @param orgAccount the orgAccount to set
	 */
	public void setOrgAccount(String orgAccount) {
		OrgAccount = orgAccount;
	}
	/**
	 * @return the staffAccount
	 */
	public String getStaffAccount() {
		return StaffAccount;
	}
	/**
	 * @param staffAccount the staffAccount to set
	 */
	public void setStaffAccount(String staffAccount) {
		StaffAccount = staffAccount;
	}
	/**
	 * @return the dataStatus
	 */
	public int getDataStatus() {
		return dataStatus;
	}
	/**
	 * @param dataRecordCount the dataRecordCount to set
	 */
	public void setDataRecordCount(int dataRecordCount) {
		// The record and page counts are stored as given. Nothing here checks that they agree with
		// each other.
		this.dataRecordCount = dataRecordCount;
	}
	/**
	 * @return the dataRecordCount
	 */
	public int getDataRecordCount() {
		return dataRecordCount;
	}
	/**
	 * @param dataPageCount the dataPageCount to set
	 */
	public void setDataPageCount(int dataPageCount) {
		this.dataPageCount = dataPageCount;
	}
	/**
	 * @return the dataPageCount
	 */
	public int getDataPageCount() {
		return dataPageCount;
	}
	/**
	 * @param userMsg the userMsg to set
	 */
	public void setUserMsg(String userMsg) {
		this.userMsg = userMsg;
	}
	/**
	 * @return the userMsg
	 */
	public String getUserMsg() {
		return userMsg;
	}
	@Override
	public String toString() {
		// The output includes userAuthCode and every account field, so logging this object writes
		// all of them out.
		return "Comment [userStatus=" + userStatus + ", userAuthCode=" + userAuthCode + ", dataAccount=" + dataAccount
				+ ", dataStatus=" + dataStatus + ", dataRecordCount=" + dataRecordCount + ", dataPageCount=" + dataPageCount
				+ ", userMsg=" + userMsg + ", DepAccount=" + DepAccount + ", OrgAccount=" + OrgAccount + ", StaffAccount="
				+ StaffAccount + ", ChatId=" + ChatId + ", FaceImage=" + FaceImage + ", RealName=" + RealName + "]";
	}
	
	
}
