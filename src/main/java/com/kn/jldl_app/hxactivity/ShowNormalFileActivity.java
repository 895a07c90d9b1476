/*
 * Downloads the file attached to a chat message and opens it. It reads the FileMessageBody from
 * the "msgbody" intent extra and fetches its remote URL into its local path through EMChatManager.
 * It adds a share-secret header only when the body carries a non-empty secret. Every callback
 * switches to the UI thread before touching views. Progress updates the bar. On success the file
 * is opened and the activity finishes; on error any partial local file is deleted, a toast shows
 * the message, and the activity finishes.
 */
package com.kn.jldl_app.hxactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.FileMessageBody;
import com.easemob.util.FileUtils;
import com.kn.jldl_app.common.weidget.BaseActivity;
import com.kn.jldl_app.ui.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载消息中的文件并打开
 */
public class ShowNormalFileActivity extends BaseActivity {

	private ProgressBar progressBar;
	/**
	 * Points at the download target path and is shared by the success and error callbacks.
	 */
	private File file;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_file);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		FileMessageBody messageBody = (FileMessageBody) getIntent().getParcelableExtra("msgbody");
		file = new File(messageBody.getLocalUrl());
		Map<String, String> maps = new HashMap<String, String>();
		// With an empty or null secret the map stays empty and no header is sent.
		if (!TextUtils.isEmpty(messageBody.getSecret())) {
			maps.put("share-secret", messageBody.getSecret());
		} 
		EMChatManager.getInstance().downloadFile(messageBody.getRemoteUrl(), messageBody.getLocalUrl(), maps, new EMCallBack() {

			@Override
			public void onSuccess() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						FileUtils.openFile(file, ShowNormalFileActivity.this);
						finish();
					}
				});
			}

			@Override
			public void onProgress(final int progress, String status) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The raw progress value goes straight to the bar, so the layout's maximum
						// decides its scale.
						progressBar.setProgress(progress);
					}
				});
			}

			@Override
			public void onError(int error, final String msg) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Deletes only an existing regular file, so a failure before any bytes
						// were written just shows the toast.
						if(file != null && file.exists() && file.isFile())
							file.delete();
						String st1 = getResources().getString(R.string.Failed_to_download_file);
						Toast.makeText(ShowNormalFileActivity.this, st1 + msg, Toast.LENGTH_SHORT).show();
						finish();
					}
				});
			}
		});
	}
}
