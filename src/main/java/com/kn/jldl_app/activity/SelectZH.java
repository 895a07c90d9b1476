/*
 * Finds which account level the logged-in user should work under and stores it in shared
 * preferences before opening the main screen. On creation it requests the user's level entries,
 * and onSuccess picks one of them automatically by a fixed level priority. After a one-second
 * delay it saves the area, level, sales sub-level, account name and user id, then starts
 * MainActivity. The fields areaidparam, jibieparam and jlxsjb are shared: both the automatic pick
 * and the xzzhjk callback write them, and the button reads them. An empty list, a server error, an
 * ErrorMsg reply or a failed request each clear the stored login and open LoginActivity.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.adapter.SelectZHAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.SelectZhaoResult;
import com.kn.jldl_app.json.bean.SelectZhaoResult1;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

public class SelectZH extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {

	private SharePreferenceUtil spf;
	private ListView qhzhao_lv;
	private SelectZHAdapter selectzhadp;
	private TextView xzzh_btn;
	private String areaidparam;// 区域参数
	private int jibieparam;// 级别参数
	private int jlxsjb;// 某级别下的细分

	// 级别
	private int jljbsan, jljbba, jljbjiu1, jljbjiu0, jiljbshi;
	/**
	 * Display name and user id of the automatically picked entry; the delayed thread in onSuccess
	 * writes both to preferences.
	 */
	private String jlzhmc, jlbjcjuid;
	/**
	 * Stays 0 until xzzhjk runs and sets it to 1; the button refuses to continue until then.
	 */
	private int ispress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_selectid);
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");

		// -1 means no entry of that level has been seen; onSuccess compares each index with -1 to
		// choose an entry.
		jiljbshi = -1;
		jljbjiu1 = -1;
		jljbjiu0 = -1;
		jljbba = -1;
		jljbsan = -1;

		ispress = 0;

		initObject();
	}

	private void initObject() {
		xzzh_btn = (TextView) findViewById(R.id.xzzh_btn);
		xzzh_btn.setOnClickListener(this);
		qhzhao_lv = (ListView) findViewById(R.id.qhzhao_lv);
		// Without a network only a toast is shown and no request is made, so the screen stays open
		// with an empty list.
		if (Utils.isNetworkAvailable(this)) {

			// The reply comes back to onSuccess or onError on this activity, passed in as the
			// listener.
			HomeAPI.getLoginJibie(getApplicationContext(), this,
					spf.getUserId());
		} else {
			Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.xzzh_btn:
			if (ispress != 1) {
				Toast.makeText(this, "请选择账号", Toast.LENGTH_SHORT).show();
			} else {
				// Area, level and sub-level are saved only here, while xzzhjk saves the account
				// name and id as soon as an item is chosen.
				spf.setAreaId(areaidparam);
				spf.setJibie(jibieparam);
				spf.setXSJibie(jlxsjb);
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				finish();
			}

			break;

		default:
			break;
		}

	}

	/**
	 * Receives a chosen account; Integer.parseInt throws NumberFormatException if jibiestr is not
	 * numeric text. The same id is stored under both Bjcjuid and CjUid.
	 */
	SelectZHAdapter.XzZhanghaoJk xzzhjk = new SelectZHAdapter.XzZhanghaoJk() {
		@Override
		public void sendStr(String areaidstr, String jibiestr, int xsjb,
				String zhmc, String bjcjuid) {
			areaidparam = areaidstr;
			jibieparam = Integer.parseInt(jibiestr);
			jlxsjb = xsjb;
			ispress = 1;
			spf.setZhxx(zhmc);

			spf.setBjcjuid(bjcjuid);
			spf.setCjUid(bjcjuid);

		}
	};

	// 禁用back键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning false without calling super keeps the back key from closing this screen; every
		// other key gets the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 21:
			// The static HomeAPI.isCls flag decides the type of obj: 0 means a SelectZhaoResult,
			// anything else an ErrorMsg.
			if (HomeAPI.isCls == 0) {
				int i;
				SelectZhaoResult xzzhslt = (SelectZhaoResult) obj;
				// A non-zero errcode clears the stored login and returns to the login screen.
				if (xzzhslt.getErrcode() == 0) {
					if (xzzhslt.getMsg() == null
							|| xzzhslt.getMsg().size() == 0) {
						// An empty or null entry list is treated the same as a failed login.
						Toast.makeText(this, "登录失败，请重试!", Toast.LENGTH_SHORT)
								.show();
						spf.setPhone("");
						spf.setXingming("");
						spf.setIslogin("");
						spf.setUserId("");
						spf.setAreaId("");
						spf.setToken("");
						spf.setJibie(0);
						Intent intent = new Intent(this, LoginActivity.class);

						startActivity(intent);
						finish();
					} else {
						Log.d("jibie_mingcheng = ", xzzhslt.getMsg().get(0)
								.getJibie_mingcheng());
						// Records the index of each known level. If a level appears twice, the
						// later entry wins. Level "9" is split by xiaoshoujibie, 1 or 0, and other
						// values are skipped, as are levels other than 3, 8, 9 and 10.
						for (i = 0; i < xzzhslt.getMsg().size(); i++) {

							if ("3".equals(xzzhslt.getMsg().get(i).getJibie())) {
								jljbsan = i;
							} else if ("8".equals(xzzhslt.getMsg().get(i)
									.getJibie())) {
								jljbba = i;
							} else if ("9".equals(xzzhslt.getMsg().get(i)
									.getJibie())) {
								if (xzzhslt.getMsg().get(i).getXiaoshoujibie() == 1) {
									jljbjiu1 = i;
								} else if (xzzhslt.getMsg().get(i)
										.getXiaoshoujibie() == 0) {
									jljbjiu0 = i;
								}
							} else if ("10".equals(xzzhslt.getMsg().get(i)
									.getJibie())) {
								jiljbshi = i;
							}

						}

						// 自动选择帐号
						if (jljbsan != -1) {
							// The priority is level 3, then 8, then 9 with sub-level 1, then 9
							// with sub-level 0, then 10. For example, entries [level "10", level
							// "9" with sub-level 0] give jiljbshi = 0 and jljbjiu0 = 1, so index 1
							// is chosen with jibieparam 9 and jlxsjb 0.
							areaidparam = xzzhslt.getMsg().get(jljbsan)
									.getArea_id();
							jibieparam = 3;
							// Levels other than 9 use sub-level 2, while level 9 takes its
							// xiaoshoujibie value of 1 or 0.
							jlxsjb = 2;
							jlzhmc = xzzhslt.getMsg().get(jljbsan).getPinpai()
									+ " "
									+ xzzhslt.getMsg().get(jljbsan).getArea()
									+ " "
									+ xzzhslt.getMsg().get(jljbsan)
											.getJibie_mingcheng();
							jlbjcjuid = xzzhslt.getMsg().get(jljbsan)
									.getChangjia_user_id();

						} else if (jljbba != -1) {
							areaidparam = xzzhslt.getMsg().get(jljbba)
									.getArea_id();
							jibieparam = 8;
							jlxsjb = 2;
							jlzhmc = xzzhslt.getMsg().get(jljbba).getPinpai()
									+ " "
									+ xzzhslt.getMsg().get(jljbba).getArea()
									+ " "
									+ xzzhslt.getMsg().get(jljbba)
											.getJibie_mingcheng();
							jlbjcjuid = xzzhslt.getMsg().get(jljbba)
									.getChangjia_user_id();
						} else if (jljbjiu1 != -1) {
							areaidparam = xzzhslt.getMsg().get(jljbjiu1)
									.getArea_id();
							jibieparam = 9;
							jlxsjb = 1;
							// For level 9 the name ends with a fixed label chosen by sub-level,
							// not with jibie_mingcheng.
							jlzhmc = xzzhslt.getMsg().get(jljbjiu1).getPinpai()
									+ " "
									+ xzzhslt.getMsg().get(jljbjiu1).getArea()
									+ " " + "白金销售";
							jlbjcjuid = xzzhslt.getMsg().get(jljbjiu1)
									.getChangjia_user_id();
						} else if (jljbjiu0 != -1) {
							areaidparam = xzzhslt.getMsg().get(jljbjiu0)
									.getArea_id();
							jibieparam = 9;
							jlxsjb = 0;
							jlzhmc = xzzhslt.getMsg().get(jljbjiu0).getPinpai()
									+ " "
									+ xzzhslt.getMsg().get(jljbjiu0).getArea()
									+ " " + "黄金销售";
							jlbjcjuid = xzzhslt.getMsg().get(jljbjiu0)
									.getChangjia_user_id();
						} else if (jiljbshi != -1) {
							areaidparam = xzzhslt.getMsg().get(jiljbshi)
									.getArea_id();
							jibieparam = 10;
							jlxsjb = 2;
							jlzhmc = xzzhslt.getMsg().get(jiljbshi).getPinpai()
									+ " "
									+ xzzhslt.getMsg().get(jiljbshi).getArea()
									+ " "
									+ xzzhslt.getMsg().get(jiljbshi)
											.getJibie_mingcheng();
							jlbjcjuid = xzzhslt.getMsg().get(jiljbshi)
									.getChangjia_user_id();
						}

						Log.d("areaidparam = ", "=" + areaidparam);
						Log.d("jibieparam = ", "=" + jibieparam);
						Log.d("jlxsjb = ", "=" + jlxsjb);
						Log.d("jlzhmc = ", "=" + jlzhmc);
						/**
						 * 跳转
						 */
						new Thread() {
							public void run() {
								try {
									// Runs on a background thread, so the one-second wait does not
									// block the UI. Any exception in this block, such as an
									// interrupted sleep, clears the login and opens LoginActivity
									// instead.
									sleep(1000);
									spf.setAreaId(areaidparam);
									spf.setJibie(jibieparam);
									spf.setXSJibie(jlxsjb);
									spf.setZhxx(jlzhmc);
									spf.setBjcjuid(jlbjcjuid);
									spf.setCjUid(jlbjcjuid);
									Intent intent = new Intent(
											SelectZH.this, MainActivity.class);
									startActivity(intent);

									finish();
								} catch (Exception e) {
									e.printStackTrace();
									spf.setPhone("");
									spf.setXingming("");
									spf.setIslogin("");
									spf.setUserId("");
									spf.setAreaId("");
									spf.setToken("");
									spf.setJibie(0);
									Intent intent = new Intent(
											SelectZH.this, LoginActivity.class);
									startActivity(intent);
									finish();

								}
							}
						}.start();
					}
				} else {
					// Handled as a failed request: onError clears the login and opens the login screen.
					Toast.makeText(this, "登录失败，请重试!", Toast.LENGTH_SHORT)
							.show();
					onError(method, 0);
				}
			} else {
				// The server's message is shown before the stored login is cleared.
				ErrorMsg ermsg = (ErrorMsg) obj;
				Toast.makeText(getApplicationContext(), ermsg.getMsg(),
						Toast.LENGTH_SHORT).show();
				spf.setPhone("");
				spf.setXingming("");
				spf.setIslogin("");
				spf.setUserId("");
				spf.setAreaId("");
				spf.setToken("");
				spf.setJibie(0);
				Intent intent = new Intent(this, LoginActivity.class);

				startActivity(intent);
				finish();
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onError(int method, int statusCode) {
		// Clears the phone, name, login flag, user id, area id and token, and resets the level to
		// 0. statusCode is not read, so the call from onSuccess with 0 behaves like a network
		// failure.
		spf.setPhone("");
		spf.setXingming("");
		spf.setIslogin("");
		spf.setUserId("");
		spf.setAreaId("");
		spf.setToken("");
		spf.setJibie(0);
		Intent intent = new Intent(this, LoginActivity.class);

		startActivity(intent);
		finish();
	}
}
