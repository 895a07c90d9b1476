package com.kn.jldl_app.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed XML element: its name, its text and its child elements.
 */
public class XmlElement {
	public String name;
	public String text;
	public List<XmlElement> children = new ArrayList<XmlElement>();

	/**
	 * The index-th child called name, or null.
	 */
	public XmlElement getChild(String name, int index) {
		for (XmlElement child : children) {
			if (child.name != null && child.name.equals(name) && index-- == 0) {
				return child;
			}
		}
		return null;
	}

	public String getText() {
		return text;
	}
}
