/*
 * Drives a user-centre screen: it wires menu rows to other activities, pop-ups, sharing and
 * logout, and runs a download and clearing of the product price cache behind a progress bar.
 * Caching begins with a page-count request; its reply (method 70) starts a thread that fetches
 * pages one by one through postk, storing each page's entries in the shared PriceCache, while a
 * ticker raises a simulated percentage every two seconds. Background work reports to jdhandler,
 * whose message codes set fixed progress values and finish or reset a run. The flags jl_hc_m and
 * jl_qlhc_m keep caching and clearing from overlapping, and a second path (method 46) caches one
 * list per id.
 */
package com.kn.jldl_app.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.jauker.widget.BadgeView;
import com.kn.jldl_app.activity.HbingMsg;
import com.kn.jldl_app.activity.LoginActivity;
import com.kn.jldl_app.activity.MyOrder;
import com.kn.jldl_app.activity.QbfwsActivity;
import com.kn.jldl_app.activity.TsMsgActivity;
import com.kn.jldl_app.activity.UserManagerActivity;
import com.kn.jldl_app.activity.WdbjdlvActivity;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.ACache;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.HcDlcp;
import com.kn.jldl_app.json.bean.HcDlcp1;
import com.kn.jldl_app.json.bean.HcDlcpReadLv;
import com.kn.jldl_app.json.bean.HcGuigeRslt;
import com.kn.jldl_app.myviewlyt.CzsmPop;
import com.kn.jldl_app.myviewlyt.OrderPopWindow;
import com.kn.jldl_app.tools.ImgDealTool;
import com.kn.jldl_app.tools.Tools;
import com.kn.jldl_app.ui.DemoApplication;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class FiveViewFragment extends Fragment implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {
	private ImageView grinfoText;
	/**
	 * Static reference set in onCreateView, so it always points to the most recently created
	 * instance.
	 */
	public static FiveViewFragment fivefrgcon;
	/**
	 * Static and rebuilt on every onCreateView; both download paths write into it and clearing
	 * empties it.
	 */
	public static ACache PriceCache = null; 

	public TextView usermctxt;
	private CzsmPop czsmpopwindow;
	private RelativeLayout tsxx_rlyt; // 消息中心
	private RelativeLayout wdddbtn_rlyt; // 我的订单
	private RelativeLayout qlhc_rlyt;// 清理缓存
	private RelativeLayout hc_rlyt;// 开始缓存
	public ProgressBar hcprogressBar; 
	public TextView hcfs;
	private TextView hcfsbfh; 
	private TextView hcfswcheng;
	private TextView hcjltxt;
	public TextView jindunum, jindunumall;
	private TextView userinfotxt;// 用户信息
	private RelativeLayout wdxxi_rlyt;// 我的信息
	public LinearLayout sumjdulyt;
	private RelativeLayout bjdlb_rlyt;
	private TextView czsmgrzxText;
	private TextView tsxxnumtxt;
	public static BadgeView badgeViewmsg;
	private RelativeLayout yjfx_rlyt; // 一键分享
	private RelativeLayout zhgl_rlyt; // 账号管理
	private RelativeLayout qbfws_rlyt;
	private RelativeLayout jszcrlyt;
	private TextView jszc;
	/**
	 * 1 while a paged caching run is active, 0 otherwise; reset on completion (message 4), on a
	 * failed request in postk, or when the server reports no pages.
	 */
	private int jl_hc_m = 0;
	/**
	 * 1 while clearing runs; only message 5 resets it.
	 */
	private int jl_qlhc_m = 0;
	private int hc_qtime = 50;// 模拟进度刷新的上限
	/**
	 * Also the ticker's stop signal: setting it to 100 makes the loop condition in
	 * networkTask_hcktime fail.
	 */
	private int hc_time = 0;// 缓存显示时间
	public int hcpercent;// 获取当前序号
	public int hcpercentall;// 需要下载的总产品规格数量
	private int jlpage = 1;// 分页数
	/**
	 * Next page to request; it exceeds jlpage only after the last page is stored.
	 */
	private int jlkeyi = 1;// 当前页数
	public int jlhcidnum;
	/**
	 * Replaced wholesale by the list from the method 46 reply.
	 */
	public List<String> jlhcidlv = new ArrayList<String>();// 缓存规格id集合

	public SharePreferenceUtil spf;
	private String picpath;// 分享的图片保存路径

	// 进度条信息
	Handler jdhandler = new Handler() {
		// Runs on the main thread, so background threads change the views only by sending codes
		// here; codes 2, 3, 4, 6 and 7 each set hc_time to 100, which ends the ticker loop.
		@Override
		public void handleMessage(Message msg) {
			// 消息处理
			switch (msg.what) {
			// Shows the ticker's current value as the percentage.
			case 1:
				hcfs.setText(hc_time + "");
				hcprogressBar.setProgress(hc_time);
				break;
			// Sent when the ticker reaches hc_qtime or the per-id path has stored every id; the
			// display stays at 50.
			case 2:
				hc_time = 100;
				hcfs.setText(hc_qtime + "");
				hcprogressBar.setProgress(hc_qtime);
				jdhandler.removeCallbacks(networkTask_hcktime);
				break;
			// Page counter reached a quarter of jlpage: the ticker stops and the display jumps to
			// 65.
			case 3:
				if (hc_time < hc_qtime) {
					hc_time = 100;
					// 停止刷新
					jdhandler.removeCallbacks(networkTask_hcktime);
				}
				hc_time = 100;
				hcfs.setText("65");
				hcprogressBar.setProgress(65);
				break;
			// Sent once jlkeyi passes jlpage; saves the completion time to preferences, shows the
			// finished label and clears jl_hc_m so another run can start.
			case 4:
				hc_time = 100;
				hcfs.setText("100");
				hcprogressBar.setProgress(100);
				hcfs.setVisibility(View.GONE);
				hcfsbfh.setVisibility(View.GONE);
				hcfswcheng.setVisibility(View.VISIBLE);
				jl_hc_m = 0;
				spf.setHczt("缓存时间：" + Tools.getSystemDataATime());
				hcjltxt.setText(spf.getHczt());
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "缓存完毕！", Toast.LENGTH_SHORT)
							.show();
				}
				// 停止刷新
				jdhandler.removeCallbacks(networkTask_hckdata);
				break;
			// End of clearing: frees jl_qlhc_m and stores the no-cache status text shown under the
			// row.
			case 5:
				Toast.makeText(getActivity(), "缓存清理完毕!",
						Toast.LENGTH_SHORT).show();
				jl_qlhc_m = 0;
				spf.setHczt("暂无缓存");
				hcjltxt.setText(spf.getHczt());
				jdhandler.removeCallbacks(networkTask_qlhcktime);
				break;
			// Three-quarter mark of the pages; code 7 below marks the half at 77.
			case 6:
				hc_time = 100;
				hcfs.setText("95");
				hcprogressBar.setProgress(95);
				break;
			case 7:
				hc_time = 100;
				hcfs.setText("77");
				hcprogressBar.setProgress(77);
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Built anew on each order-row click; its item listener dismisses it before navigating.
	 */
	private OrderPopWindow ordertsview;
	// 订单弹窗选项点击
	private View.OnClickListener order_itemsOnClick = new View.OnClickListener() {

		// Both options open MyOrder and differ only in the whichorder extra: 0 for the cpdd row, 1
		// for the ycldd row.
		public void onClick(View v) {
			ordertsview.dismiss();
			switch (v.getId()) {
			case R.id.cpdd_rlyt:
				Intent myIntent3 = new Intent();
				myIntent3 = new Intent(getActivity(), MyOrder.class);
				myIntent3.putExtra("whichorder", 0);
				startActivity(myIntent3);
				break;
			case R.id.ycldd_rlyt:
				Intent myIntent4 = new Intent();
				myIntent4 = new Intent(getActivity(), MyOrder.class);
				myIntent4.putExtra("whichorder", 1);
				startActivity(myIntent4);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.main_wuye, container, false);
		fivefrgcon = this;
		// The directory is created before PriceCache is built on it; the second argument is
		// 5,000,000 and the count limit is Integer.MAX_VALUE.
		File cacheDir = Utils.getDiskCacheDir(getActivity()
				.getApplicationContext(), "ProductInfor/DLCPPRICE");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		if (cacheDir != null) {
			// 缓存5M
			PriceCache = ACache.get(cacheDir, 5000 * 1000, Integer.MAX_VALUE);
		}
		// Must be set before initView, which reads the saved name, account and cache status from
		// it.
		spf = new SharePreferenceUtil(getActivity(), "saveUserMsg");
		// 保存分享用的图片
		Bitmap fxbm = BitmapFactory.decodeResource(getResources(),
				R.drawable.login_touicon);
		// Written on every view creation; showShare passes this path and delpath removes the file.
		picpath = Tools.saveMyBitmap("userzxfxim", fxbm);
		initView(rootView);
		return rootView;
	}

	public void delpath() {
		ImgDealTool.delFile(picpath);
	}

	/**
	 * Looks up the views, restores the saved texts, starts the bar and percentage at 0 and hides
	 * the finished label.
	 */
	public void initView(View view) {
		hcjltxt = (TextView) view.findViewById(R.id.hcjltxt);
		hcjltxt.setText(spf.getHczt());
		tsxxnumtxt = (TextView) view.findViewById(R.id.tsxxnumtxt);
		// Static so code outside this fragment can set the count; opening the message centre sets
		// it to 0.
		badgeViewmsg = new BadgeView(getActivity());
		badgeViewmsg.setTargetView(tsxxnumtxt);
		badgeViewmsg.setBadgeMargin(0, 2, 0, 0);
		jszcrlyt = (RelativeLayout) view.findViewById(R.id.jszcrlyt);
		jszcrlyt.setOnClickListener(this);
		jszc = (TextView) view.findViewById(R.id.jszc);
		jszc.setOnClickListener(this);
		grinfoText = (ImageView) view.findViewById(R.id.grinfoText);
		grinfoText.setOnClickListener(this);
		sumjdulyt = (LinearLayout) view.findViewById(R.id.sumjdulyt);
		hcprogressBar = (ProgressBar) view.findViewById(R.id.hcprogressBar);
		hcpercent = 0;
		hcprogressBar.setProgress(0);
		hcprogressBar.setSecondaryProgress(0);
		hcfs = (TextView) view.findViewById(R.id.hcfs);
		hcfs.setText("0");
		hcfsbfh = (TextView) view.findViewById(R.id.hcfsbfh);
		hcfswcheng = (TextView) view.findViewById(R.id.hcfswcheng);
		hcfswcheng.setOnClickListener(this);
		hcfswcheng.setVisibility(View.GONE);
		jindunum = (TextView) view.findViewById(R.id.jindunum);
		jindunumall = (TextView) view.findViewById(R.id.jindunumall);
		czsmgrzxText = (TextView) view.findViewById(R.id.czsmgrzxText);
		czsmgrzxText.setOnClickListener(this);
		usermctxt = (TextView) view.findViewById(R.id.usermctxt);
		usermctxt.setText(spf.getXingming());
		userinfotxt = (TextView) view.findViewById(R.id.userinfotxt);
		userinfotxt.setText(spf.getZhxx());
		yjfx_rlyt = (RelativeLayout) view.findViewById(R.id.yjfx_rlyt);
		yjfx_rlyt.setOnClickListener(this);
		zhgl_rlyt = (RelativeLayout) view.findViewById(R.id.zhgl_rlyt);
		zhgl_rlyt.setOnClickListener(this);
		wdddbtn_rlyt = (RelativeLayout) view.findViewById(R.id.wdddbtn_rlyt);
		wdddbtn_rlyt.setOnClickListener(this);
		hc_rlyt = (RelativeLayout) view.findViewById(R.id.hc_rlyt);
		hc_rlyt.setOnClickListener(this);
		qlhc_rlyt = (RelativeLayout) view.findViewById(R.id.qlhc_rlyt);
		qlhc_rlyt.setOnClickListener(this);
		wdxxi_rlyt = (RelativeLayout) view.findViewById(R.id.wdxxi_rlyt);
		wdxxi_rlyt.setOnClickListener(this);
		tsxx_rlyt = (RelativeLayout) view.findViewById(R.id.tsxx_rlyt);
		tsxx_rlyt.setOnClickListener(this);
		qbfws_rlyt = (RelativeLayout) view.findViewById(R.id.qbfws_rlyt);
		qbfws_rlyt.setOnClickListener(this);
		bjdlb_rlyt = (RelativeLayout) view.findViewById(R.id.bjdlb_rlyt);
		bjdlb_rlyt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 说明按钮触发事件
		case R.id.czsmgrzxText:
			czsmpopwindow = new CzsmPop(getActivity(), 5);
			// 显示窗口
			czsmpopwindow.showAtLocation(getActivity().findViewById(
					R.id.useralllyt), Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置
			break;
		// Tapping the finished label returns to the percentage display and hides the page counter.
		case R.id.hcfswcheng:
			hcfs.setVisibility(View.VISIBLE);
			hcfsbfh.setVisibility(View.VISIBLE);
			hcfswcheng.setVisibility(View.GONE);
			sumjdulyt.setVisibility(View.GONE);
			break;
		case R.id.wdddbtn_rlyt:
			ordertsview = new OrderPopWindow(getActivity(), order_itemsOnClick);
			// 显示窗口
			ordertsview.showAtLocation(getActivity().findViewById(
					R.id.useralllyt), Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置
			break;
		case R.id.bjdlb_rlyt:
			Intent intentwdbj = new Intent(getActivity(),
					WdbjdlvActivity.class);
			startActivity(intentwdbj);
			break;
		case R.id.zhgl_rlyt:
			// 判断账号等级
			if (spf.getJibie() == 3) {
				new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT)
						.setTitle("提示")
						.setMessage("您的帐号不具备此功能，如果您想退出此帐号请点击确定，否则点击取消。")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										spf.setIslogin("");
										DemoApplication.getInstance().logout(
												null);
										Intent intent = new Intent(
												getActivity(),
												LoginActivity.class);
										startActivity(intent);
										getActivity().finish();
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								}).show();

			} else {
				Intent myIntent2 = new Intent();
				myIntent2 = new Intent(getActivity(), UserManagerActivity.class);
				myIntent2.putExtra("dqzh", spf.getZhxx());
				startActivity(myIntent2);
			}
			break;
		case R.id.wdxxi_rlyt:
			Intent myIntentxm = new Intent();
			myIntentxm = new Intent(getActivity(), HbingMsg.class);
			startActivity(myIntentxm);
			break;
		case R.id.hc_rlyt://开始缓存
			// A run starts only with the network up, no clearing active and no run active; jl_hc_m
			// is set before the request so repeat taps get the in-progress toast, and the reply
			// arrives in onSuccess as method 70.
			if (Utils.isNetworkAvailable(getActivity().getApplicationContext())) {
				if (jl_qlhc_m == 0) {
					if (jl_hc_m == 0) {
						jl_hc_m = 1;
						if (Utils.isNetworkAvailable(getActivity())) {
							HomeAPI.getHcPage(getActivity(), this);
						} else {
							jl_hc_m = 0;
							Toast.makeText(getActivity(), "请检查网络！",
									Toast.LENGTH_SHORT).show();
						}

					} else {
						Toast.makeText(getActivity(), "正在缓存...",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getActivity(), "正在清理缓存,请稍后",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getActivity(), "网络不可用！", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.yjfx_rlyt://一键分享
			showShare();
			break;
		case R.id.qlhc_rlyt://清理缓存
			// Clearing is refused while a caching run is active; otherwise the display resets and
			// networkTask_qlhcktime runs on a new thread, reporting its end with message 5.
			if (jl_hc_m == 0) {
				hcfs.setVisibility(View.VISIBLE);
				hcfsbfh.setVisibility(View.VISIBLE);
				hcfswcheng.setVisibility(View.GONE);
				sumjdulyt.setVisibility(View.GONE);
				if (jl_qlhc_m == 0) {
					jl_qlhc_m = 1;
					new Thread(networkTask_qlhcktime).start();
				} else {
					Toast.makeText(getActivity(), "正在清理缓存...",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getActivity(), "正在缓存,请稍后", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.tsxx_rlyt:
			Intent intenttsxx = new Intent(getActivity(),
					TsMsgActivity.class);
			startActivity(intenttsxx);
			// Opening the message centre also hides MainActivity's red dot.
			MainActivity.grreddot.setVisibility(View.GONE);
			badgeViewmsg.setBadgeCount(0);
			break;
		case R.id.qbfws_rlyt:
			Intent intentqbfws = new Intent(getActivity(), QbfwsActivity.class);
			startActivity(intentqbfws);
			break;
		case R.id.jszc:
			phonelink("http://support.example");
			break;
		}
	}

	// 设置窗口背景透明度
	public void bjAlpha(float bjAlpha) {
		// Sets the alpha of the host activity's window; poponDismissListener puts it back to 1f.
		WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
		lp.alpha = bjAlpha;
		getActivity().getWindow().setAttributes(lp);
	}

	// 监听器
	class poponDismissListener implements PopupWindow.OnDismissListener {
		public void onDismiss() {
			bjAlpha(1f);
		}
	}

	// 一键分享
	private void showShare() {

		// The SDK is initialised before the share dialog is built; only the image path and site
		// name carry content, every other field is empty.
		ShareSDK.initSDK(getActivity());
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// titleUrl是标题的网络链接
		oks.setTitleUrl("");
		// text是分享文本
		oks.setText("");
		// imagePath是图片的本地路径
		oks.setImagePath(picpath);
		oks.setUrl("");
		oks.setComment("");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl("");

		// 启动分享GUI
		oks.show(getActivity());
	}



	// 成功调接口
	@Override
	public void onSuccess(int method, Object obj) {

		switch (method) {
		// 获取缓存规格id列表
		case 46:
			// The id count sets the bar maximum and both counters; e.g. 3 ids give max 3, and each
			// stored reply adds one to hcpercent in getStringFromInputStream.
			HcGuigeRslt hcggrslt = (HcGuigeRslt) obj;
			if (hcggrslt.getErrcode() == 0) {
				hcpercent = 0;
				hcpercentall = hcggrslt.getMsg().size();
				hcprogressBar.setMax(hcggrslt.getMsg().size());
				jlhcidnum = hcggrslt.getMsg().size();
				jindunum.setText("0");
				jindunumall.setText(jlhcidnum + "");
				jlhcidlv = hcggrslt.getMsg();
				// Ids are posted one after another on a single new thread.
				new Thread(networkTask_hctime).start();
			}
			break;
		// 获取缓存分页数
		case 70:
			// An empty msg counts as zero pages; e.g. msg "10" gives jlpage 10, and the ticker
			// thread then requests page 1.
			ErrorMsg pagejg = (ErrorMsg) obj;
			if (pagejg.getErrcode() == 0) {
				if (TextUtils.isEmpty(pagejg.getMsg())) {
					jlpage = 0;
				} else {
					jlpage = Integer.parseInt(pagejg.getMsg());
				}
				if (jlpage > 0) {
					Log.e("页数", "=" + jlpage);
					hcfs.setVisibility(View.VISIBLE);
					hcfsbfh.setVisibility(View.VISIBLE);
					hcfswcheng.setVisibility(View.GONE);
					sumjdulyt.setVisibility(View.VISIBLE);
					hc_time = 0;
					// 每次缓存都从第一页开始计数
					jlkeyi = 1;
					new Thread(networkTask_hcktime).start();
				} else {
					// Zero pages: the flag is cleared so the user can try again.
					jl_hc_m = 0;
					Toast.makeText(getActivity(), "暂无缓存！", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				// A non-zero errcode is treated the same as no pages.
				jl_hc_m = 0;
				Toast.makeText(getActivity(), "暂无缓存！", Toast.LENGTH_SHORT)
						.show();
			}
			break;

		}
	}

	// 调用接口失败
	@Override
	public void onError(int method, int statusCode) {
		// Closes MainActivity's shared loading dialog; status 600 is shown as a timeout, any other
		// status as a general network error.
		if (MainActivity.dialog.isShowing()) {// 关闭等待加载控件
			MainActivity.dialog.dismiss();
		}
		if (statusCode == 600) {
			Toast.makeText(getActivity(), "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), "网络异常！", Toast.LENGTH_SHORT).show();
		}

	}

	// 获取缓存
	public String post(String dateString, String murl, String ggid) {
		// Sends the form body as a POST with 3 s connect and 5 s read timeouts; on HTTP 200 the
		// body is stored under ggid. Returns null on every path, and errors are only printed.
		String ggid1 = ggid;
		HttpURLConnection conn = null;

		try {
			URL url = new URL(murl);
			conn = (HttpURLConnection) url.openConnection();
			// getBytes uses the platform default charset.
			byte[] data = dateString.getBytes();

			conn.setConnectTimeout(3 * 1000);
			conn.setReadTimeout(5000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);// 向服务器写数据

			conn.getOutputStream().write(data);
			conn.connect();
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();

				return getStringFromInputStream(is, ggid1);
			}

		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			// Runs on every path, including after a successful parse.
			if (conn != null)
				conn.disconnect();
		}

		return null;

	}

	/**
	 * Reads the whole body, stores its msg array in PriceCache under ggid and advances the count;
	 * a reply that fails is not counted, so with 3 ids and one failure hcpercent stops at 2 and
	 * message 2 is never sent.
	 */
	private String getStringFromInputStream(InputStream is, String ggid)
			throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buff = new byte[1024];
		int len = -1;
		while ((len = is.read(buff)) != -1) {
			baos.write(buff, 0, len);
		}
		is.close();
		String json = baos.toString();
		baos.close();

		try {
			JSONObject jsonObject = new JSONObject(json);
			// errcode is read only to require it; a missing key throws JSONException, rethrown as
			// a RuntimeException that post's catch absorbs.
			jsonObject.getInt("errcode");
			JSONArray jsonArrayMsg = new JSONArray(jsonObject.getString("msg"));
			PriceCache.put(ggid, jsonArrayMsg);

			hcpercent++;
			jdhandler.sendEmptyMessage(1);
			hcprogressBar.setProgress(hcpercent);
			if (hcpercent >= hcpercentall) {
				jdhandler.sendEmptyMessage(2);
			}

		} catch (JSONException e) {
			throw new RuntimeException(e);
		}

		return null;
	}

	// 获取缓存
	public String postk(String dateString, String murl) {

		HttpURLConnection conn = null;

		try {
			URL url = new URL(murl);
			conn = (HttpURLConnection) url.openConnection();
			byte[] data = dateString.getBytes();

			conn.setConnectTimeout(100 * 1000);
			conn.setReadTimeout(100 * 1000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);// 向服务器写数据

			conn.getOutputStream().write(data);
			conn.connect();
			if (conn.getResponseCode() == 200) {
				InputStream is = conn.getInputStream();

				return getStringFromInputStreamk(is);
			}
			jl_hc_m = 0;

		} catch (Exception e) {
			jl_hc_m = 0;
			e.printStackTrace();
		} finally {
			if (conn != null)
				conn.disconnect();
		}

		return null;

	}

	/**
	 * msg maps each key to a list; each list is wrapped in HcDlcpReadLv and stored as a JSON
	 * string under its key.
	 */
	private String getStringFromInputStreamk(InputStream is) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buff = new byte[2048];
		int len = -1;
		while ((len = is.read(buff)) != -1) {
			baos.write(buff, 0, len);
		}
		is.close();
		String json = baos.toString();
		baos.close();
		try {
			// Checks that the body is a JSON object before Gson parses it; a failure surfaces as a
			// RuntimeException that postk's catch turns into jl_hc_m = 0.
			new JSONObject(json);
			Gson gson = new Gson();
			HcDlcp hcp = gson.fromJson(json, HcDlcp.class);
			if (hcp.getErrcode() == 0) {
				List<String> keylv = new ArrayList<String>();
				for (Map.Entry<String, List<HcDlcp1>> entry : hcp.getMsg()
						.entrySet()) {
					keylv.add(entry.getKey().toString());
				}
				for (int i = 0; i < keylv.size(); i++) {
					HcDlcpReadLv hcreadlv = new HcDlcpReadLv();
					hcreadlv.setReadlv(hcp.getMsg().get(keylv.get(i)));
					Gson gson1 = new Gson();
					String strJson1 = gson1.toJson(hcreadlv);
					PriceCache.put(keylv.get(i), strJson1);
					// jlkeyi advances once per page, after the last key is stored.
					if (i == keylv.size() - 1) {
						jlkeyi = jlkeyi + 1;
					}
				}
				// An empty page still advances the counter, so the chain moves on.
				if (keylv.isEmpty()) {
					jlkeyi = jlkeyi + 1;
				}
				// Integer division gives the marks; with jlpage 10 they are 2, 5 and 6, so storing
				// pages 1, 4 and 5 shows 65, 77 and 95. With jlpage 1 all three are 0 and none
				// fires.
				if (jlkeyi == jlpage / 4) {
					jdhandler.sendEmptyMessage(3);
				}
				if (jlkeyi == jlpage / 2) {
					jdhandler.sendEmptyMessage(7);
				}
				if (jlkeyi == (jlpage / 4) * 3) {
					jdhandler.sendEmptyMessage(6);
				}
				// After page 10 of 10, jlkeyi is 11, so no request is made and message 4 ends the
				// run.
				if (jlkeyi <= jlpage) {
					postk("page=" + jlkeyi + "&user_id=" + spf.getUserId()
							+ "&area_id=" + spf.getAreaId() + "&jibie="
							+ spf.getJibie(),
							"http://api.example:9090/api/product_cache/baojia");
				} else {
					jdhandler.sendEmptyMessage(4);
				}

			}

		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return null;
	}

	/**
	 * One request per id, in list order; the id is both the form field and the cache key.
	 */
	Runnable networkTask_hctime = new Runnable() {
		@Override
		public void run() {
			String dateString = "";
			for (int i = 0; i < jlhcidlv.size(); i++) {
				dateString = "fenlei_id=" + jlhcidlv.get(i) + "&user_id="
						+ spf.getUserId() + "&area_id=" + spf.getAreaId()
						+ "&jibie=" + spf.getJibie();
				post(dateString, "http://api.example:9090/api/huancun/baojia",jlhcidlv.get(i));
			}
		}
	};

	/**
	 * Empties the caches held by the SyeViewone and SyeViewtwo instances and PriceCache, then
	 * reports with message 5.
	 */
	Runnable networkTask_qlhcktime = new Runnable() {
		@Override
		public void run() {
			// 清除缓存
			SyeViewone.sycon.mCacheYDlcp.clear();
			SyeViewone.sycon.mCachePp.clear();
			SyeViewone.sycon.mCacheDlcp.clear();
			SyeViewtwo.syyclcon.mCacheYcl.clear();
			PriceCache.clear();
			jdhandler.sendEmptyMessage(5);
		}
	};

	/**
	 * Starts the page download first, then every two seconds raises hc_time and posts a check:
	 * values under 50 send code 1, exactly 50 sends code 2. With no page milestone, the display
	 * reaches 50 after about 50 ticks, roughly 100 s.
	 */
	Runnable networkTask_hcktime = new Runnable() {
		@Override
		public void run() {
			new Thread(networkTask_hckdata).start();
			while (hc_time++ < 100) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 刷新UI组件
						if (hc_time < hc_qtime) {
							jdhandler.sendEmptyMessage(1);
						}
						if (hc_time == hc_qtime) {
							jdhandler.sendEmptyMessage(2);
						}
					}
				});
				try {
					// 每两秒更新
					Thread.sleep(2000);
				} catch (Exception e) {

				}
			}
		}
	};

	/**
	 * Always page 1, the first link of the chain; later pages are requested from
	 * getStringFromInputStreamk.
	 */
	Runnable networkTask_hckdata = new Runnable() {
		@Override
		public void run() {
			String dateString = "page=" + "1" + "&user_id=" + spf.getUserId()
					+ "&area_id=" + spf.getAreaId() + "&jibie="
					+ spf.getJibie();
			postk(dateString, "http://api.example:9090/api/product_cache/baojia");
		}
	};

	/**
	 * @Description : 打开网页
	 * @param weburl
	 */
	private void phonelink(final String weburl) {
		// Hands the address to whichever app the system picks for VIEW.
		Intent intentweb = new Intent("android.intent.action.VIEW");
		intentweb.setData(Uri.parse(weburl));
		// 跳到该界面
		startActivity(intentweb);
	}

	@Override
	public void onDestroy() {
		// Makes the ticker loop exit at its next check.
		hc_time = 100;
		jdhandler.removeCallbacks(networkTask_hcktime);
		jdhandler.removeCallbacks(networkTask_qlhcktime);
		jdhandler.removeCallbacks(networkTask_hckdata);
		super.onDestroy();
	}

}
