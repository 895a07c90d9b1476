/*
 * Wraps a single public text string set once by the constructor.
 */
package com.kn.jldl_app.common.vo;

public class FaceText {
	public String text;

	public FaceText(String text) {
		this.text = text;
	}
}
