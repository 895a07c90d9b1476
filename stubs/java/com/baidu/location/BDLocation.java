// Stand-in for the Baidu location SDK: one location fix; not the real SDK.
package com.baidu.location;

public class BDLocation {
	double latitude;
	double longitude;

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
