// Stand-in for ShareSDK's one-key share dialog: records what would be shared and shows a Toast;
// shares nothing, not the real SDK.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

public class OnekeyShare {
	/** The share last shown, so a test can see what was shared. */
	public static OnekeyShare lastShown;

	public boolean ssoDisabled;
	public String titleUrl, text, imagePath, url, comment, site, siteUrl;
	public Bitmap customerLogo;
	public String customerLabel;
	public View.OnClickListener customerListener;

	public void disableSSOWhenAuthorize() {
		ssoDisabled = true;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	/** An extra button of the share dialog; here a test can run it through customerListener. */
	public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
		customerLogo = logo;
		customerLabel = label;
		customerListener = listener;
	}

	public void show(Context context) {
		lastShown = this;
		Toast.makeText(context, "Sharing is not available here", Toast.LENGTH_SHORT).show();
	}
}
