package com.kn.jldl_app.common.adapter;

/**
 * One brand in the brand grid: name, logo url and the maker's user id.
 */
public class GridItem {

	private String title;
	private String image;
	private String changjia_user_id;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getChangjia_user_id() {
		return changjia_user_id;
	}

	public void setChangjia_user_id(String changjia_user_id) {
		this.changjia_user_id = changjia_user_id;
	}
}
