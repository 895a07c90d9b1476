/*
 * Shows quote details for a product; when the user taps a manufacturer entry, it fetches that
 * entry's prices, adds one line item to the shared list on SyeViewone and closes. The "istype"
 * extra picks the path: 0 requests method 42 and builds the adapter from its manufacturer list,
 * while 1 requests method 43, chains method 28 for the unit and builds the adapter only after
 * that. Every reply arrives in onSuccess or onError by method number, and all of them share the
 * one progress dialog. The adapter's jrbxinterface callback starts method 20, whose reply becomes
 * the line item.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.adapter.BjmxAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.fragment.SyeViewone;
import com.kn.jldl_app.json.bean.BxcpItem;
import com.kn.jldl_app.json.bean.DlcpdjRslt;
import com.kn.jldl_app.json.bean.DlcpmxRslt;
import com.kn.jldl_app.json.bean.DlcpmxRslt2;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.YclKucunRslt;
import com.kn.jldl_app.json.bean.YclmxRslt;
import com.kn.jldl_app.json.bean.YclmxRslt1;
import com.kn.jldl_app.myviewlyt.BjmxLinelayoutView;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.tools.Tools;
import com.kn.jldl_app.ui.R;

import java.util.ArrayList;
import java.util.List;

public class Bjmx extends Activity implements View.OnClickListener,
		ApiAsyncTask.ApiRequestListener {

	private SharePreferenceUtil spf;
	private CustomProgressDialog dialog;
	private ImageView bjmxback;
	private TextView cpinname;
	private int isType;
	/**
	 * Prices and weight from the intent extras, each defaulting to 0; they are passed unchanged
	 * into whichever adapter is built.
	 */
	private float tongyijia, baijinjia, huangjinjia, jinpaifwsjia, zliang;
	private String sjhma, cjjibie;
	BjmxLinelayoutView bjmxmylyt;
	/**
	 * yclkucunid is the id sent with method 28. jlycldw starts as "kg" and is replaced by the unit
	 * from method 28 before the type-1 adapter is built.
	 */
	private String yclkucunid, jlycldw;
	private List<YclmxRslt1> jlyclmList = new ArrayList<YclmxRslt1>();
	BjmxAdapter bjmxadp;
	private TextView djnameshow, dwnameshow;

	// 返回的详细报价的页面显示
	private float mxjldj1, mxjldj2, mxjldj21, mxjldj3;
	/**
	 * mxsjbjjibie is the level from method 20 and decides which price goes on the item.
	 * mxbjxsjibie is read from the reply only when that level is "9"; otherwise it is fixed to
	 * "2".
	 */
	private String mxjldw, mxsjbjjibie, mxjsphonenum;
	private float mxjlzliang;
	/**
	 * Stock count from method 20; it is joined with the unit to form the item's stock text.
	 */
	private int mxjskczl1 = 0;
	private String jlcpuid, jlcpmc;
	private String mxbjxsjibie;

	/**
	 * jlcpmxlist is handed to the type-1 adapter and jlyclmxlist to the type-0 adapter.
	 */
	private List<DlcpmxRslt2> jlcpmxlist = new ArrayList<DlcpmxRslt2>();
	private List<YclmxRslt1> jlyclmxlist = new ArrayList<YclmxRslt1>();

	// 获得进入报销点的状态
	BjmxAdapter.onTouchjrbx jrbxinterface = new BjmxAdapter.onTouchjrbx() {
		// Runs when the adapter reports a tapped entry. It stores the manufacturer id and name for
		// the item built in case 20, then requests method 20 with the area, level jb, user id and
		// the "fenleiid" extra.
		public void getJgnet(int numpos, String cjuid, int jb, String ppmc) {
			jlcpuid = cjuid;
			jlcpmc = ppmc;

			if (Utils.isNetworkAvailable(Bjmx.this)) {
				dialog.show();
				HomeAPI.getDLCPJiage(Bjmx.this, Bjmx.this, cjuid,
						spf.getAreaId(), jb, spf.getUserId(), 1, 1,
						getIntent().getStringExtra("fenleiid"));

			} else {
				Toast.makeText(Bjmx.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
		}
	};

	// 让信息显示出来!
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_bjmx);
		// One dialog serves every request in this screen; onSuccess and onError dismiss it.
		if (dialog == null) {
			dialog = CustomProgressDialog.createDialog(this);
			dialog.setMessage("数据加载中，先整口青石泉酒吧!");
		}
		spf = new SharePreferenceUtil(Bjmx.this, "saveUserMsg");
		// A missing "istype" extra yields 0, so such a launch takes the first path.
		isType = getIntent().getIntExtra("istype", 0);
		tongyijia = getIntent().getFloatExtra("tongyijia", 0);
		baijinjia = getIntent().getFloatExtra("baijinjia", 0);
		huangjinjia = getIntent().getFloatExtra("huangjinjia", 0);
		jinpaifwsjia = getIntent().getFloatExtra("jinpaifwsjia", 0);
		zliang = getIntent().getFloatExtra("zliang", 0);
		sjhma = getIntent().getStringExtra("sjhm");
		cjjibie = getIntent().getStringExtra("cjjibie");

		yclkucunid = getIntent().getStringExtra("yclgysid");
		jlycldw = "kg";

		// Must run after isType is read, because initObject chooses the column headings from it.
		initObject();

		switch (isType) {
		case 0:// 酒库里面的产品

			if (Utils.isNetworkAvailable(Bjmx.this)) {
				dialog.show();

				// Integer.parseInt throws NumberFormatException if the "cjjibie" extra is missing
				// or not numeric, before any request is sent.
				HomeAPI.getDlcpMx(Bjmx.this, Bjmx.this, getIntent()
						.getStringExtra("fenleiid"), spf.getUserId(), getIntent()
						.getStringExtra("diquid"), Integer.parseInt(cjjibie));

			} else {
				Toast.makeText(Bjmx.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;

		case 1:// 新增的酒商的产品

			if (Utils.isNetworkAvailable(Bjmx.this)) {
				dialog.show();
				// Only the first of two chained requests; the dialog stays up until method 28
				// answers.
				HomeAPI.getYclMx(Bjmx.this, Bjmx.this, getIntent()
						.getStringExtra("fenleiid"));
			} else {
				Toast.makeText(Bjmx.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		}

	}

	private void initObject() {
		bjmxback = (ImageView) findViewById(R.id.bjmxback);
		bjmxback.setOnClickListener(this);

		cpinname = (TextView) findViewById(R.id.cpinname);
		cpinname.setText(getIntent().getStringExtra("mxname"));

		djnameshow = (TextView) findViewById(R.id.djnameshow);
		dwnameshow = (TextView) findViewById(R.id.dwnameshow);

		// Both headings are chosen by isType; any other value leaves them as the layout defines
		// them.
		switch (isType) {
		case 0:// 酒库里面的产品
			djnameshow.setText("单价");
			dwnameshow.setText("单位");
			break;
		case 1:// 新增的产品
			djnameshow.setText("价格(不含税)");
			dwnameshow.setText("价格(含税)");
			break;
		}

		bjmxmylyt = (BjmxLinelayoutView) findViewById(R.id.bjmxmylv);
		bjmxmylyt.setOnClickbjmx(new bjmxlaytClick());

	}

	private class bjmxlaytClick implements View.OnClickListener {

		/**
		 * The row's tag must hold numeric text; a null tag or non-numeric text throws here.
		 */
		public void onClick(View v) {
			// 只解析条目的位置标记，不做其他处理
			Integer.parseInt(v.getTag().toString());
		}

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bjmxback:
			finish();
			break;
		}
	}

	/**
	 * While a view has focus, a touch on the screen hides the soft keyboard and the method returns
	 * the hide result; the superclass sees the touch only when nothing is focused.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Back finishes the screen itself, then still passes the key on to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 42:// 酒库的信息
			dialog.dismiss();
			// A HomeAPI.isCls of 0 is taken to mean obj is the typed result; any other value means
			// obj is cast to ErrorMsg.
			if (HomeAPI.isCls == 0) {
				DlcpmxRslt mxcpslt = (DlcpmxRslt) obj;

				// On a non-zero errcode the dialog is already gone and no adapter is set, so the
				// list stays empty.
				if (mxcpslt.getErrcode() == 0) {
					// Type-0 adapter: mode 0, the "yclhans" slot fixed at 0, and the manufacturer
					// list taken from the reply.
					bjmxadp = new BjmxAdapter(Bjmx.this, spf.getJibie(), 0,
							getIntent().getStringExtra("mxname"), tongyijia,
							baijinjia, huangjinjia, jinpaifwsjia, zliang, sjhma,
							jlycldw, 0, getIntent().getStringExtra("fenleiid"),
							mxcpslt.getMsg().getChangjia(), jlyclmxlist);

					bjmxadp.setonTouchjrbx(jrbxinterface);
					bjmxmylyt.setBjmxAdapter(bjmxadp);

				}
			} else {
				ErrorMsg ermsg = (ErrorMsg) obj;

				Toast.makeText(Bjmx.this, ermsg.getMsg(), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 20:// 酒库的价格
			// Unlike the other cases, obj is cast to DlcpdjRslt without checking HomeAPI.isCls.
			DlcpdjRslt djrslt = (DlcpdjRslt) obj;

			if (djrslt.getErrcode() == 0) {

				// The fuwushang, huangjinxiaoshou, baijinxiaoshou and luguo prices go into
				// mxjldj1, mxjldj2, mxjldj21 and mxjldj3, each converted through Tools.getFloat.
				mxjldj1 = Tools.getFloat(djrslt.getMsg().getFuwushang(), 1);
				mxjldj2 = Tools.getFloat(djrslt.getMsg().getHuangjinxiaoshou(),
						1);
				mxjldj21 =Tools.getFloat(djrslt.getMsg().getBaijinxiaoshou(),1);
				mxjldj3 = Tools.getFloat(djrslt.getMsg().getLuguo(), 1);

				mxjlzliang = Tools.getFloat(djrslt.getMsg().getZhongliang(), 1);
				mxjldw = djrslt.getMsg().getDanwei();
				mxjsphonenum = djrslt.getMsg().getShangjishoujihao();
				mxjskczl1 = djrslt.getMsg().getKucun();

				mxsjbjjibie = djrslt.getMsg().getJibie();
				// The string comparison copes with a null level; the parseInt calls below do not,
				// and throw on null or non-numeric text.
				if ("9".equals(mxsjbjjibie)) {
					mxbjxsjibie = djrslt.getMsg().getXiaoshoujibie();
				} else {
					mxbjxsjibie = "2";
				}

			} else {
				// The break leaves the switch before any item is built, so on a data error the
				// screen stays open.
				dialog.dismiss();
				Toast.makeText(Bjmx.this, "数据异常！", Toast.LENGTH_SHORT).show();
				break;
			}
			dialog.dismiss();
			BxcpItem bxcpitem = new BxcpItem();
			bxcpitem.setCpname(getIntent().getStringExtra("mxname"));
			// One price fills price, subtotal, quote price and total. Level 10 uses mxjldj3; level
			// 9 uses mxjldj2 for sales level 0, mxjldj21 for 1 and mxjldj2 for anything else;
			// every other level uses mxjldj1. Example: level "9", sales level "1", mxjldj21 = 2.5
			// gives "2.5" in all four fields.
			if (Integer.parseInt(mxsjbjjibie) == 10) {// 国
				bxcpitem.setCpprice(mxjldj3 + "");
				bxcpitem.setCpxiaoji(mxjldj3 + "");
				bxcpitem.setCpbjprice(mxjldj3 + "");
				bxcpitem.setCpsumprice(mxjldj3 + "");
			} else if (Integer.parseInt(mxsjbjjibie) == 9) {// 自营的
				if (Integer.parseInt(mxbjxsjibie) == 0) {// 显示黄金销售价
					bxcpitem.setCpprice(mxjldj2 + "");
					bxcpitem.setCpxiaoji(mxjldj2 + "");
					bxcpitem.setCpbjprice(mxjldj2 + "");
					bxcpitem.setCpsumprice(mxjldj2 + "");
				} else if (Integer.parseInt(mxbjxsjibie) == 1) {// 显示白金销售价
					bxcpitem.setCpprice(mxjldj21 + "");
					bxcpitem.setCpxiaoji(mxjldj21 + "");
					bxcpitem.setCpbjprice(mxjldj21 + "");
					bxcpitem.setCpsumprice(mxjldj21 + "");
				}else{
					bxcpitem.setCpprice(mxjldj2+"");
					bxcpitem.setCpxiaoji(mxjldj2+"");
					bxcpitem.setCpbjprice(mxjldj2+"");
					bxcpitem.setCpsumprice(mxjldj2+"");
				}
			} else {// 显示服务商价格
				bxcpitem.setCpprice(mxjldj1 + "");
				bxcpitem.setCpxiaoji(mxjldj1 + "");
				bxcpitem.setCpbjprice(mxjldj1 + "");
				bxcpitem.setCpsumprice(mxjldj1 + "");
			}

			// All four prices are also stored as floats, whichever one was chosen above.
			bxcpitem.setTyprice(mxjldj3);
			bxcpitem.setBjinxsprice(mxjldj21);// 传递白金销售价格到
			bxcpitem.setHjinxsprice(mxjldj2);
			bxcpitem.setJpfwsprice(mxjldj1);
			
			// Quantity starts at "1". The stock text joins count and unit, so 12 with "kg" becomes
			// "12kg".
			bxcpitem.setCpnum("1");
			bxcpitem.setCpkucun(mxjskczl1 + mxjldw);
			bxcpitem.setCpdw(mxjldw);
			bxcpitem.setSjhao(mxjsphonenum);
			bxcpitem.setCpzliang(mxjlzliang + "");
			bxcpitem.setCppinpai(jlcpmc);
			bxcpitem.setCpppuid(jlcpuid);
			bxcpitem.setCpgg(getIntent().getStringExtra("fenleiid"));
			bxcpitem.setScbh("");
			bxcpitem.setCjjibie(mxsjbjjibie);
			bxcpitem.setCjxsjibie(mxbjxsjibie);
			// The item goes into the static list on SyeViewone, and SyeViewone.sycon must be
			// non-null for the next call.
			SyeViewone.bxcplist.add(bxcpitem);
			SyeViewone.sycon.mxaddbx(0);// 根据原有的进来的地方 把 id传回去
			// finish() does not stop this method, so the check below still runs.
			finish();

			// For user level 3 the Changedqmx screen is closed too, through its static
			// changedqmxcon, which is null once that screen is destroyed.
			if (spf.getJibie() == 3 && Changedqmx.changedqmxcon != null) {// 更改地区查询页面
				Changedqmx.changedqmxcon.finish();
			}

			break;
		case 43:// 新增报销商品
			if (HomeAPI.isCls == 0) {
				YclmxRslt yclmxslt = (YclmxRslt) obj;

				if (yclmxslt.getErrcode() == 0) {

					// Method 28 is chained from here. The dialog stays up until it returns and is
					// dismissed here only when offline or on a non-zero errcode.
					jlyclmList = yclmxslt.getMsg();

					// Chains method 28 using the id from the "yclgysid" extra; its reply builds
					// the type-1 adapter.
					if (Utils.isNetworkAvailable(Bjmx.this)) {
						HomeAPI.getYclKucun(Bjmx.this, Bjmx.this, yclkucunid,
								getIntent().getStringExtra("fenleiid"));
					} else {
						dialog.dismiss();
						Toast.makeText(Bjmx.this, "请检查网络！", Toast.LENGTH_SHORT)
								.show();
					}

				} else {
					dialog.dismiss();
					Toast.makeText(Bjmx.this, "数据异常！", Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				dialog.dismiss();
				ErrorMsg ermsg = (ErrorMsg) obj;

				Toast.makeText(Bjmx.this, ermsg.getMsg(), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case 28:// 新增报销商品的规格
			// Method 28 ends the chain started by method 43, so the dialog is dismissed at once
			// whatever the result.
			dialog.dismiss();
			if (HomeAPI.isCls == 0) {
				YclKucunRslt yclkcrslt = (YclKucunRslt) obj;

				if (yclkcrslt.getErrcode() == 0) {
					// The reply's unit replaces the "kg" default before the adapter is built.
					jlycldw = yclkcrslt.getMsg().getDanwei();

					// Type-1 adapter: mode 1, the "yclhans" extra (default 0), jlcpmxlist and the
					// rows saved from method 43.
					bjmxadp = new BjmxAdapter(Bjmx.this, spf.getJibie(), 1,
							getIntent().getStringExtra("mxname"), tongyijia,
							baijinjia, huangjinjia, jinpaifwsjia, zliang, sjhma,
							jlycldw, getIntent().getIntExtra("yclhans", 0),
							getIntent().getStringExtra("fenleiid"),
							jlcpmxlist, jlyclmList);

					bjmxadp.setonTouchjrbx(jrbxinterface);
					bjmxmylyt.setBjmxAdapter(bjmxadp);

				}
			} else {
				ErrorMsg ermsg = (ErrorMsg) obj;

				Toast.makeText(Bjmx.this, ermsg.getMsg(), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}
	}

	/**
	 * Any failed request closes the shared dialog. Status 600 shows the timeout message; any other
	 * code shows the general network message.
	 */
	public void onError(int method, int statusCode) {
		dialog.dismiss();
		if (statusCode == 600) {
			Toast.makeText(this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}

}
