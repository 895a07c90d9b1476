package com.kn.jldl_app.json.bean;

/**
 *<p>描述:用于我的首页数据展示</p>
 * {"ImageAccount":"admin","ImageDate":"2017年07月10日一",
 * "ImageName":"\"好消息\"三种焊接铜绞线新工艺挖根头帖16mm系列新品上市！","ImageStart":"20170710",
 * "ImageStatus":"1","ImageUrl":"","OrgAccount":"RK17B69758B"}
 */
public class GuideInfo {
	/** 员工账户 */
	private String ImageAccount;
	/** 上传日期 */
	private String ImageDate;
	/** 上传文件名 */
	private String ImageName;
	/** 记录标识 */
	private String ImageStart;
	/** 上传状态：1成功 0本地*/
	private int ImageStatus;
	/** 上传url */
	private String ImageUrl;
	/** 上传单位 */
	private String OrgAccount;
	/**
	 * @return the imageAccount
	 */
	public String getImageAccount() {
		// The sample carries ImageStatus as the string "1", but the field is an int.
		return ImageAccount;
	}
	/**
	 * @param imageAccount the imageAccount to set
	 */
	public void setImageAccount(String imageAccount) {
		ImageAccount = imageAccount;
	}
	/**
	 * @return the imageDate
	 */
	public String getImageDate() {
		// ImageDate is display text. ImageStart holds the same day as eight digits in the sample,
		// which suits comparison and sorting.
		return ImageDate;
	}
	/**
	 * @param imageDate the imageDate to set
	 */
	public void setImageDate(String imageDate) {
		ImageDate = imageDate;
	}
	/**
	 * @return the imageName
	 */
	public String getImageName() {
		return ImageName;
	}
	/**
	 * @param imageName the imageName to set
	 */
	public void setImageName(String imageName) {
		ImageName = imageName;
	}
	/**
	 * @return the imageStart
	 */
	public String getImageStart() {
		return ImageStart;
	}
	/**
	 * @param imageStart the imageStart to set
	 */
	public void setImageStart(String imageStart) {
		ImageStart = imageStart;
	}
	/**
	 * @return the imageStatus
	 */
	public int getImageStatus() {
		return ImageStatus;
	}
	/**
	 * @param imageStatus the imageStatus to set
	 */
	public void setImageStatus(int imageStatus) {
		ImageStatus = imageStatus;
	}
	/**
	 * @return the imageUrl
	 */
	public String getImageUrl() {
		// ImageUrl can be an empty string, as in the sample, so check for empty before loading it.
		return ImageUrl;
	}
	/**
	 * @param imageUrl the imageUrl to set
	 */
	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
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
	@Override
	public String toString() {
		// Lists every field, in declaration order.
		return "GuideInfo [ImageAccount=" + ImageAccount + ", ImageDate=" + ImageDate + ", ImageName=" + ImageName
				+ ", ImageStart=" + ImageStart + ", ImageStatus=" + ImageStatus + ", ImageUrl=" + ImageUrl
				+ ", OrgAccount=" + OrgAccount + "]";
	}
	
}
