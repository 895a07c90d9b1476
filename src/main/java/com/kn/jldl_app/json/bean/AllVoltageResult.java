/*
 * Holds one supported-voltage value as a string through a plain getter and setter.
 */
package com.kn.jldl_app.json.bean;

public class AllVoltageResult {
	private String supportVoltage;

	public String getSupportVoltage() {
		return supportVoltage;
	}

	public void setSupportVoltage(String supportVoltage) {
		this.supportVoltage = supportVoltage;
	}
	
}
