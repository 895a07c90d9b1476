// Stand-in for ShareSDK: nothing to initialise, no share platforms here; not the real SDK.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}
}
