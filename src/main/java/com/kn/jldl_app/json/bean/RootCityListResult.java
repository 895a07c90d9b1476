/*
 * Carries one area's level, name and ID as strings through getters and setters, with field names
 * kept exactly as declared.
 */
package com.kn.jldl_app.json.bean;

public class RootCityListResult {
	 private String Leval;
	 private String AreaName;
	 private String AreaID;
	public String getAreaName() {
		return AreaName;
	}
	public void setAreaName(String areaName) {
		AreaName = areaName;
	}
	public String getAreaID() {
		return AreaID;
	}
	public void setAreaID(String areaID) {
		AreaID = areaID;
	}
	public String getLeval() {
		return Leval;
	}
	public void setLeval(String leval) {
		Leval = leval;
	}
	

}
