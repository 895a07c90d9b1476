/*
 * Shows a quote built from one of two item lists passed in the intent, totals it, and uploads it
 * to the server once as JSON. onCreate reads the extras, and "type" decides which list is loaded:
 * 0 means BxcpItem and 1 means YclItem. initObject then computes sumprice and the condition
 * sentence in hsfstr, and the upload in onCreate reads both. The share button sets check_t and
 * starts networkTask_time, which captures bjdscrl on the UI thread and messages tzhandler to open
 * showShare. The preview button captures the view directly and passes the file path to
 * CpbjdBrowse. Each instance sits in Maolidian.bjdscActivityArr between onCreate and onDestroy.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.kn.jldl_app.common.adapter.BjdwppAdapter;
import com.kn.jldl_app.common.adapter.YouPpAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.BxcpItem;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.YclItem;
import com.kn.jldl_app.myviewlyt.Bjdlytv;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.myviewlyt.PicPopWindow;
import com.kn.jldl_app.tools.ImgDealTool;
import com.kn.jldl_app.tools.ScreenShot;
import com.kn.jldl_app.tools.Tools;
import com.kn.jldl_app.ui.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a quote built from intent extras and uploads it once in onCreate. It can also screenshot
 * the scroll view and pass that image to the share dialog, or show it in CpbjdBrowse (预览报价单).
 */
public class Cpbjd extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {
	private ImageView cpbrowseshare, cpbjdback;
	private TextView gbjdwedit, gbjredit, gbjrdhedit, bjtime, ylbjdbtn,
			bjdwtxt, bjdaystxt, bjrtxt, bjrdhtxt, cpzzvalue, hjiprice;
	private RelativeLayout bjdwrlyt, bjrrlyt, bjdhrlyt, zzltxtlyt;
	private EditText bjdwedit1, cpbjbzedit;
	private CustomProgressDialog dialog;
	private ImageView topimline;
	/**
	 * Bitmap from the latest share-path capture in networkTask_time; the custom "save to album"
	 * share entry writes this bitmap to the gallery.
	 */
	private Bitmap jlbitmap;
	/**
	 * File path of the most recent screenshot, read from ScreenShot.picPath() after each capture;
	 * it is deleted when the user leaves by back.
	 */
	private String picpath;
	private PicPopWindow picpop;// 截图弹出框
	/**
	 * Raw quoting unit, person and phone extras: an empty value hides its row on screen, and each
	 * value is uploaded exactly as received.
	 */
	private String jlbjdwparam, jlbjrparam, jlbjdhparam;

	/**
	 * Flags for tax, freight and packaging: 0 means not stated, 1 means included and 2 means
	 * excluded; initObject turns them into the hstxt, hyftxt and hbzftxt fragments.
	 */
	private int hsnum, hyfnum, hbzfnum;
	private String hstxt, hyftxt, hbzftxt;

	/**
	 * Item list selector: 0 reads the BxcpItem list and 1 reads the YclItem list; any other value
	 * reads neither list and uploads nothing.
	 */
	private int istype;
	private int isxspp;
	private int jtkssize;
	private TextView hsfstr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_cpbjd);

		Maolidian.bjdscActivityArr.add(this);

		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");

		if (dialog == null) {
			dialog = CustomProgressDialog.createDialog(Cpbjd.this);
			dialog.setMessage("数据加载中，先整口小河庄酒吧!");
		}
		// The "0.0" pattern would otherwise round to one fraction digit; allowing 18 digits keeps
		// the exact BigDecimal total, so 12.345 is shown as "12.345", not "12.3".
		ylFormat.setMaximumFractionDigits(18);

		scbjdaniulyt = (LinearLayout) this.findViewById(R.id.scbjdaniulyt);
		bjdscrl = (ScrollView) this.findViewById(R.id.bjdscrl);

		hsnum = this.getIntent().getIntExtra("hsvalue", 0);
		hyfnum = this.getIntent().getIntExtra("hyfvalue", 0);
		hbzfnum = this.getIntent().getIntExtra("hbzfvalue", 0);

		jlbjdwparam = this.getIntent().getStringExtra("bjdwin");
		jlbjrparam = this.getIntent().getStringExtra("bjrin");
		jlbjdhparam = this.getIntent().getStringExtra("bjrdhin");
		istype = this.getIntent().getIntExtra("type", 0);

		isxspp = this.getIntent().getIntExtra("isxspp", 0);

		// Only the selected list is replaced; the other keeps its empty initializer, so
		// YouPpAdapter always receives two lists.
		switch (istype) {
		case 0:
			jsbxcplist = (List<BxcpItem>) this.getIntent().getSerializableExtra(
					"bxcpObj");
			break;
		case 1:
			jsycllist = (List<YclItem>) this.getIntent().getSerializableExtra(
					"yclObj");
			break;
		}

		// Must run before the upload below: it binds bjtime and hsfstr and accumulates sumprice,
		// all of which the JSON reads.
		initObject();

		bjdwrlyt = (RelativeLayout) this.findViewById(R.id.bjdwrlyt);
		bjrrlyt = (RelativeLayout) this.findViewById(R.id.bjrrlyt);
		bjdhrlyt = (RelativeLayout) this.findViewById(R.id.bjdhrlyt);

		bjdaystxt = (TextView) this.findViewById(R.id.bjdaystxt);
		// Only the exact string "0" hides the delivery line; any other value is placed inside the
		// sentence.
		if ("0".equals(this.getIntent().getStringExtra("fhdays"))) {
			bjdaystxt.setVisibility(View.GONE);
		} else {
			bjdaystxt.setText("预计"
					+ this.getIntent().getStringExtra("fhdays") + "天内发货");
		}

		ppdjlyt = (LinearLayout) this.findViewById(R.id.ppdjlyt);
		ppdjlyt.setOnClickListener(this);

		bjdwedit1 = (EditText) this.findViewById(R.id.bjdwedit1);
		bjdwtxt = (TextView) this.findViewById(R.id.bjdwtxt);
		bjrtxt = (TextView) this.findViewById(R.id.bjrtxt);
		bjrdhtxt = (TextView) this.findViewById(R.id.bjrdhtxt);

		gbjdwedit = (TextView) this.findViewById(R.id.gbjdwedit);
		gbjredit = (TextView) this.findViewById(R.id.gbjredit);
		gbjrdhedit = (TextView) this.findViewById(R.id.gbjrdhedit);

		// For each of the three header values, empty hides the whole row; otherwise the
		// placeholder label is hidden and the value is shown.
		if (TextUtils.isEmpty(jlbjdwparam)) {
			bjdwrlyt.setVisibility(View.GONE);
		} else {
			bjdwtxt.setVisibility(View.GONE);
			gbjdwedit.setText(jlbjdwparam);
		}
		if (TextUtils.isEmpty(jlbjrparam)) {
			bjrrlyt.setVisibility(View.GONE);
		} else {
			bjrtxt.setVisibility(View.GONE);
			gbjredit.setText(jlbjrparam);
		}
		if (TextUtils.isEmpty(jlbjdhparam)) {
			bjdhrlyt.setVisibility(View.GONE);
		} else {
			bjrdhtxt.setVisibility(View.GONE);
			gbjrdhedit.setText(jlbjdhparam);
		}

		bjtime.setText(Tools.getSystemDataATime());

		// The quote is uploaded once per onCreate, and only while a network is available;
		// recreating the activity uploads it again.
		if (Utils.isNetworkAvailable(Cpbjd.this)) {
			String paramString = null;
			JSONObject cpallparam = null;

			switch (istype) {
			case 0:
				cpallparam = new JSONObject();
				JSONObject cpparam = new JSONObject();

				// Each item becomes an object under its index as a string key ("0", "1", …) inside
				// "xiangxi"; a JSONException skips only that item.
				for (int i = 0; i < jsbxcplist.size(); i++) {
					JSONObject j1 = new JSONObject();
					try {
						j1.put("fenlei_id", jsbxcplist.get(i).getCpgg());
						j1.put("danwei", jsbxcplist.get(i).getCpdw());
						j1.put("baojia", jsbxcplist.get(i).getCpprice());
						j1.put("mishu", jsbxcplist.get(i).getCpnum());
						j1.put("xiaoji", jsbxcplist.get(i).getCpsumprice());

						cpparam.put(i + "", j1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				try {
					cpallparam.put("biaozhi", "ANDROID");
					cpallparam.put("changjia_user_id", spf.getBjcjuid());
					cpallparam.put("user_id", spf.getUserId());
					cpallparam.put("shijian", Tools.getSystemDataATime());
					// zongjia is the double sum as text, so it can carry binary rounding that the
					// on-screen BigDecimal total does not.
					cpallparam.put("zongjia", sumprice + "");
					cpallparam.put("zongzhong",
							this.getIntent().getStringExtra("allweight"));
					cpallparam.put("baojiadanwei", jlbjdwparam);
					cpallparam.put("baojiaren", jlbjrparam);
					cpallparam.put("dianhua", jlbjdhparam);
					// beizhu receives the composed tax, freight and packaging sentence, not the
					// text typed into cpbjbzedit.
					cpallparam.put("beizhu", hsfstr.getText().toString());
					cpallparam.put("xiangxi", cpparam);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The body is form-style: the key "res" followed by the URL-encoded JSON text.
				paramString = "res=" + HomeAPI.enc(cpallparam.toString());
				if (Utils.isNetworkAvailable(Cpbjd.this)) {
					dialog.show();
					HomeAPI.getScbjd(Cpbjd.this, Cpbjd.this, paramString);
				} else {

					Toast.makeText(Cpbjd.this, "请检查网络！", Toast.LENGTH_SHORT)
							.show();
				}
				break;
			// Same payload as case 0, except that the item spec comes from getCpyclgg and
			// zongzhong is sent as an empty string.
			case 1:// 原材料

				cpallparam = new JSONObject();
				JSONObject yclparam = new JSONObject();

				for (int i = 0; i < jsycllist.size(); i++) {
					JSONObject j1 = new JSONObject();
					try {
						j1.put("fenlei_id", jsycllist.get(i).getCpyclgg());
						j1.put("danwei", jsycllist.get(i).getCpdw());
						j1.put("baojia", jsycllist.get(i).getCpprice());
						j1.put("mishu", jsycllist.get(i).getCpnum());
						j1.put("xiaoji", jsycllist.get(i).getCpsumprice());

						yclparam.put(i + "", j1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				try {
					cpallparam.put("biaozhi", "ANDROID");
					cpallparam.put("changjia_user_id", spf.getBjcjuid());
					cpallparam.put("user_id", spf.getUserId());
					cpallparam.put("shijian", Tools.getSystemDataATime());
					cpallparam.put("zongjia", sumprice + "");
					cpallparam.put("zongzhong", "");
					cpallparam.put("baojiadanwei", jlbjdwparam);
					cpallparam.put("baojiaren", jlbjrparam);
					cpallparam.put("dianhua", jlbjdhparam);
					cpallparam.put("beizhu", hsfstr.getText().toString());
					cpallparam.put("xiangxi", yclparam);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				paramString = "res=" + HomeAPI.enc(cpallparam.toString());
				if (Utils.isNetworkAvailable(Cpbjd.this)) {
					dialog.show();
					HomeAPI.getScbjd(Cpbjd.this, Cpbjd.this, paramString);
				} else {
					Toast.makeText(Cpbjd.this, "请检查网络！", Toast.LENGTH_SHORT)
							.show();
				}
				break;
			}
		} else {

			Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Handles the two entries of the picture popup, dismissing the popup first: bcpic only
	 * captures the view and records its path, while fxpic starts the same share flow as the share
	 * button.
	 */
	private View.OnClickListener bcpic_itemsOnClick = new View.OnClickListener() {
		public void onClick(View v) {
			picpop.dismiss();
			switch (v.getId()) {

			case R.id.bcpic_rlyt:
				ScreenShot.getBitmapByView(bjdscrl);
				picpath = ScreenShot.picPath();
				break;
			case R.id.fxpic_rlyt:
				check_t = 1;
				new Thread(networkTask_time).start();

				break;

			default:
				break;
			}
		}
	};

	/**
	 * Custom share-dialog entry added in showShare; it saves jlbitmap, the capture taken by
	 * networkTask_time.
	 */
	private View.OnClickListener bc_itemsOnClick = new View.OnClickListener() {
		public void onClick(View v) {
			Tools.saveImageToGallery(Cpbjd.this, jlbitmap);
			Toast.makeText(Cpbjd.this, "已保存至相册", Toast.LENGTH_SHORT).show();
		}
	};

	private void initObject() {
		cpbrowseshare = (ImageView) this.findViewById(R.id.cpbrowseshare);
		cpbrowseshare.setOnClickListener(this);

		topimline = (ImageView) this.findViewById(R.id.topimline);

		cpbjdback = (ImageView) this.findViewById(R.id.cpbjdback);
		cpbjdback.setOnClickListener(this);

		ylbjdbtn = (TextView) this.findViewById(R.id.ylbjdbtn);
		ylbjdbtn.setOnClickListener(this);
		bjtime = (TextView) this.findViewById(R.id.bjtime);
		cpbjbzedit = (EditText) this.findViewById(R.id.cpbjbzedit);
		// Mirrors the trimmed remark into the hint and restores the default hint when the field is
		// blank; the remark itself is never uploaded.
		cpbjbzedit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {

			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!TextUtils.isEmpty(s.toString().trim())) {
					cpbjbzedit.setHint(cpbjbzedit.getText().toString().trim());
				} else {
					cpbjbzedit
							.setHint("原材料价格如有波动，以最终合同价格为准");
				}

			}
		});
		hjiprice = (TextView) this.findViewById(R.id.hjiprice);

		zzltxtlyt = (RelativeLayout) this.findViewById(R.id.zzltxtlyt);// 总重量
		cpzzvalue = (TextView) this.findViewById(R.id.cpzzvalue);// 总重量
		// Two running totals: sumprice adds doubles for the upload, while shownsum adds
		// BigDecimal.valueOf values for display. For subtotals "0.1" and "0.2", sumprice becomes
		// 0.30000000000000004 but shownsum is exactly 0.3. A subtotal that is not numeric makes
		// Double.parseDouble throw.
		BigDecimal shownsum = BigDecimal.ZERO;
		switch (istype) {
		case 0:
			for (int i = 0; i < jsbxcplist.size(); i++) {
				double itemprice = Double.parseDouble(jsbxcplist.get(i).getCpsumprice());
				sumprice = sumprice + itemprice;
				shownsum = shownsum.add(BigDecimal.valueOf(itemprice));
			}
			zzltxtlyt.setVisibility(View.VISIBLE);// 总重量
			cpzzvalue.setText(this.getIntent().getStringExtra("allweight")
					+ "千克");
			break;
		case 1:

			for (int i = 0; i < jsycllist.size(); i++) {
				double itemprice = Double.parseDouble(jsycllist.get(i).getCpsumprice());
				sumprice = sumprice + itemprice;
				shownsum = shownsum.add(BigDecimal.valueOf(itemprice));
			}
			zzltxtlyt.setVisibility(View.GONE);// 总重量
			break;
		}
		hjiprice.setText(Tools.clDotZreo(ylFormat.format(shownsum)) + "元");

		hsfstr = (TextView) this.findViewById(R.id.hsfstr);

		// A fragment ends with a comma only when a later flag is nonzero. With hsnum=1, hyfnum=0
		// and hbzfnum=2, the result is "含税," + "" + "不含包装费", giving "此报价含税,不含包装费".
		switch (hsnum) {
		case 0:

			hstxt = "";
			break;
		case 1:
			if (hyfnum == 0 && hbzfnum == 0) {
				hstxt = "含税";
			} else {
				hstxt = "含税,";
			}
			break;
		case 2:
			if (hyfnum == 0 && hbzfnum == 0) {
				hstxt = "不含税";
			} else {
				hstxt = "不含税,";
			}

			break;

		default:
			break;
		}

		switch (hyfnum) {
		case 0:

			hyftxt = "";
			break;
		case 1:
			if (hbzfnum == 0) {
				hyftxt = "含运费";
			} else {
				hyftxt = "含运费,";
			}

			break;
		case 2:
			if (hbzfnum == 0) {
				hyftxt = "不含运费";
			} else {
				hyftxt = "不含运费,";
			}

			break;

		default:
			break;
		}

		switch (hbzfnum) {
		case 0:

			hbzftxt = "";
			break;
		case 1:

			hbzftxt = "含包装费";
			break;
		case 2:

			hbzftxt = "不含包装费";
			break;

		default:
			break;
		}
		// When all three flags are 0, the sentence is empty, and so is the beizhu value sent in
		// the upload.
		if (hsnum == 0 && hyfnum == 0 && hbzfnum == 0) {
			hsfstr.setText("");
		} else {
			hsfstr.setText("此报价" + hstxt + hyftxt + hbzftxt);
		}

		bjdmylyt = (Bjdlytv) this.findViewById(R.id.bjdmylv);
		// The adapter receives both lists and uses istype to choose between them; Bjdlytv renders
		// the rows from it.
		youppadp = new YouPpAdapter(this, istype, isxspp, jsbxcplist, jsycllist);
		bjdmylyt.setBjdadp(youppadp);
	}

	/**
	 * Runs on a worker thread. check_t must be set to 1 before start. The UI task clears it when it
	 * takes the screenshot, so exactly one screenshot is taken per request; the loop posts the task
	 * again each second until that happens.
	 */
	Runnable networkTask_time = new Runnable() {

		@Override
		public void run() {
			while (check_t > 0) {

				// The view is captured on the UI thread, because Android views must be accessed
				// there; this worker only repeats the request.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Re-checked here because the worker can post a second task before the UI
						// thread runs the first, and only the first task may capture.
						if (check_t > 0) {
							check_t = 0;

							jlbitmap = ScreenShot.getBitmapByView(bjdscrl);
							picpath = ScreenShot.picPath();
							// Hands the finished capture to tzhandler, which opens the share
							// dialog with picpath.
							tzhandler.sendEmptyMessage(1);

						}

					}
				});
				// 线程暂停1秒，单位毫秒
				try {
					Thread.sleep(1000);
				} catch (Exception e) {
				}
			}
		}
	};

	/**
	 * 处理子线程发送的handler消息
	 */
	private Handler tzhandler = new Handler() {
		@Override
		public void handleMessage(Message m) {
			switch (m.what) {

			case 1:
				Log.v("结束路径=", picpath);
				tzhandler.removeCallbacks(networkTask_time);
				showShare(picpath);

				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cpbjdback:
			// Deletes the screenshot file before finishing; onKeyDown does the same for the
			// hardware back key.
			Maolidian.maoli_dot.requestFocus();
			ImgDealTool.delFile(picpath);
			finish();
			break;
		case R.id.cpbrowseshare:
			check_t = 1;
			new Thread(networkTask_time).start();

			break;
		case R.id.ylbjdbtn:// 预览报价单
			// The capture runs synchronously here because onClick already runs on the UI thread,
			// unlike the share flow.
			ScreenShot.getBitmapByView(bjdscrl); // writes the picture to picPath()
			picpath = ScreenShot.picPath();
			Intent intentyl = new Intent(Cpbjd.this, CpbjdBrowse.class);
			intentyl.putExtra("imdz", picpath);
			startActivity(intentyl);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Leaves the list so that CpbjdBrowse's "return home" loop no longer holds this instance.
		Maolidian.bjdscActivityArr.remove(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Maolidian.maoli_dot.requestFocus();
			ImgDealTool.delFile(picpath);
			finish();

		}
		return super.onKeyDown(keyCode, event);
	}

	private LinearLayout ppdjlyt, scbjdaniulyt;
	YouPpAdapter youppadp;
	private BjdwppAdapter bjdwadp;
	Bjdlytv bjdmylyt;
	private ScrollView bjdscrl;
	private SharePreferenceUtil spf;

	private double sumprice;

	private DecimalFormat ylFormat = new DecimalFormat("0.0");

	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// Only the response for request id 56 closes the progress dialog here; other ids leave it
		// showing.
		case 56:
			dialog.dismiss();
			ErrorMsg bjdermsg = (ErrorMsg) obj;
			bjdermsg.getErrcode();

			break;

		}

	}

	@Override
	public void onError(int method, int statusCode) {
		// The dialog is closed for every error, but only status 600 also shows a timeout message.
		dialog.dismiss();
		if (statusCode == 600) {
			Toast.makeText(Cpbjd.this, "网络超时！", Toast.LENGTH_SHORT).show();
		}
	}

	private List<BxcpItem> jsbxcplist = new ArrayList<BxcpItem>();
	private List<YclItem> jsycllist = new ArrayList<YclItem>();
	private List<String> bjdwpp_List = new ArrayList<String>();

	/**
	 * Starts at 1 and is volatile because the worker thread polls it while the UI task clears it.
	 */
	private volatile int check_t = 1;

	private void showShare(String pathfx) {

		// Shares the local image at pathfx with the other fields left empty, and adds a "save to
		// album" entry whose click saves jlbitmap.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		oks.setTitleUrl("");

		oks.setText("");

		// 图片的本地路径
		oks.setImagePath(pathfx);

		oks.setUrl("");

		oks.setComment("");

		oks.setSite(getString(R.string.app_name));

		oks.setSiteUrl("");

		Bitmap enableLogo = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.bcdxc);
		String label = "保存到相册";

		oks.setCustomerLogo(enableLogo, label, bc_itemsOnClick);
		oks.show(this);

	}
}
