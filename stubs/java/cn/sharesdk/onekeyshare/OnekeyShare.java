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

	public String imagePath, customerLabel;

	public void disableSSOWhenAuthorize() {
	}

	public void setTitleUrl(String titleUrl) {
	}

	public void setText(String text) {
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setUrl(String url) {
	}

	public void setComment(String comment) {
	}

	public void setSite(String site) {
	}

	public void setSiteUrl(String siteUrl) {
	}

	/** An extra button of the share dialog: only its label is kept. */
	public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
		customerLabel = label;
	}

	public void show(Context context) {
		lastShown = this;
		Toast.makeText(context, "Sharing is not available here", Toast.LENGTH_SHORT).show();
	}
}
