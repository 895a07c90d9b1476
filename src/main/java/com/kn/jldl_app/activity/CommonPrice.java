/*
 * Shows a manufacturer's price quotes, with the manufacturer id and brand name taken from the
 * launching intent. A series request is sent on start, and its result fills the spinner and
 * requests the models of the first series. The model result builds a horizontal grid, fills three
 * top labels and joins the ids of up to three models into a quote URL that the WebView loads.
 * Tapping a grid cell moves that model to the front of the three and reloads the page, and a
 * script bridge lets the page open the stock screen. The progress dialog is dismissed on empty or
 * failed results, on network errors and when a page finishes loading.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.adapter.Price_TopAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.CJbjRslt;
import com.kn.jldl_app.json.bean.CJbjRslt1;
import com.kn.jldl_app.json.bean.CommBjGge;
import com.kn.jldl_app.json.bean.CommonBjXhao;
import com.kn.jldl_app.json.bean.CommonBjXl;
import com.kn.jldl_app.json.bean.CommonBjXl1;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.myviewlyt.CzsmPop;
import com.kn.jldl_app.ui.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click and request listener, so every network reply lands in onSuccess or onError
 * and is routed by its request id.
 */
public class CommonPrice extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener,
		AdapterView.OnItemClickListener {
	private TextView bjppname, text1, text2, text3,czsmcjbjText;
	private Spinner cehua;
	private ArrayAdapter adapter_co;
	private SharePreferenceUtil spf;
	private ListView lv;
	private WebView cjbjwV;
	private GridView listviewgrid;
	/**
	 * xlname_List pairs with xlid_list by spinner position, xhid_List with xinghao_List by grid
	 * position, and xhid_List3 with xinghao_List3 for the up to three models shown in the labels,
	 * in the order their ids are sent.
	 */
	private ArrayList<String> xlname_List, xhid_List,xhid_List3;
	private ArrayList<String> xinghao_List, xlid_list,xinghao_List3;
	/**
	 * Comma-joined ids of the models currently sent as xinghao_id, rebuilt on each model result
	 * and each grid tap.
	 */
	private String jlxhid;
	private Price_TopAdapter mAdapter;
	private ImageView commonpriceback;
	/**
	 * 存放Activity的List
	 * */
	public static ArrayList<Activity> commJL = new ArrayList<Activity>();
	/**
	 * Filled from a quote result: keygg holds the outer map keys, and keyjglist and keyuidlist
	 * hold, at the same index, the prices and fenlei ids of that key's inner entries.
	 */
	List<String> keygg = new ArrayList<String>();
	List<List<String>> keyjglist = new ArrayList<List<String>>();
	List<List<String>> keyuidlist = new ArrayList<List<String>>();
    //说明的弹出框
	private CzsmPop czsmpopwindow;
	/**
	 * Shown before requests and dismissed by the result, error and page-finished paths.
	 */
	private CustomProgressDialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_commonprice);
		// Each created instance adds itself to the shared static list.
		CommonPrice.commJL.add(this);
		/**
		 * 创建进度条
		 */
		if (dialog == null) {
			// Created once per instance; every later request re-shows this same dialog.
			dialog = CustomProgressDialog.createDialog(this);
			dialog.setMessage("数据加载中，先整口小河庄酒吧!");
		}
		spf = new SharePreferenceUtil(CommonPrice.this, "saveUserMsg");
		Log.v("厂家userid = ", "="+getIntent().getStringExtra("cjuserId"));
		Log.v("厂家名称 = ", "="+getIntent().getStringExtra("cjpp"));
		
		// The views and the WebView must be set up before the first request, because the result
		// handlers fill the spinner, grid and labels and load URLs into cjbjwV.
		initObject();
		initSettings();
		if (Utils.isNetworkAvailable(CommonPrice.this)) {
			dialog.show();
			HomeAPI.getCommXilie(getApplicationContext(), CommonPrice.this,
					CommonPrice.this.getIntent().getStringExtra("cjuserId"));
		} else {
			Toast.makeText(CommonPrice.this, "无网络连接", Toast.LENGTH_SHORT).show();
		}
	}
	private void initObject() {
	    czsmcjbjText=(TextView)findViewById(R.id.czsmcjbjText);
	    czsmcjbjText.setOnClickListener(this);
		commonpriceback = (ImageView) findViewById(R.id.commonpriceback);
		commonpriceback.setOnClickListener(this);
		bjppname = (TextView) findViewById(R.id.bjppname);
		bjppname.setText(this.getIntent().getStringExtra("cjpp"));
		bjppname.setOnClickListener(this);

		text1 = (TextView) findViewById(R.id.text1);
		text2 = (TextView) findViewById(R.id.text2);
		text3 = (TextView) findViewById(R.id.text3);
		cehua = (Spinner) findViewById(R.id.cehua);
		lv = (ListView) findViewById(R.id.price_lv);
		listviewgrid = (GridView) findViewById(R.id.listviewgrid);
		// Grid taps reorder the three sent models so the tapped one comes first, then reload the
		// quote page without a new API request.
		listviewgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				mAdapter.setSelectItem(position);
				mAdapter.notifyDataSetChanged();
				// 3-3点击数据排序增删
				if(xinghao_List3.contains(xinghao_List.get(position))){
					Log.v("点击<3", "0");
					// Tapped model already among the three: if it is not first, it moves to the
					// front. For [A,B,C], tapping C gives [C,A,B]. With one model, index 0 leaves
					// everything as is.
					int i = xinghao_List3.indexOf(xinghao_List.get(position));
					if (i != 0) {
						xinghao_List3.remove(i);
						xhid_List3.remove(i);
						xinghao_List3.add(0,xinghao_List.get(position));
						xhid_List3.add(0,xhid_List.get(position));
						if(xinghao_List3.size()==2){
							text1.setText(xinghao_List3.get(0));
							text2.setText(xinghao_List3.get(1));
						}else{
							text1.setText(xinghao_List3.get(0));
							text2.setText(xinghao_List3.get(1));
							text3.setText(xinghao_List3.get(2));
						}
					}
				}else{
					// The tapped model can only be missing when there are more than three models,
					// so the list then has three entries; the last one is dropped and the tapped
					// one added in front. For [A,B,C], tapping D gives [D,A,B].
					Log.v("点击>3", "1");
					xinghao_List3.remove(2);
					xhid_List3.remove(2);
					xinghao_List3.add(0,xinghao_List.get(position));
					xhid_List3.add(0,xhid_List.get(position));
				if(xinghao_List3.size()==2){
					text1.setText(xinghao_List3.get(0));
					text2.setText(xinghao_List3.get(1));
				}else{
					text1.setText(xinghao_List3.get(0));
					text2.setText(xinghao_List3.get(1));
					text3.setText(xinghao_List3.get(2));
					}
				}
				Log.v("sc3-3 = ", xhid_List3.toString());
				
				
				// Joins ids with commas and no trailing separator; for ids 7, 3, 9 the result is
				// "7,3,9".
				StringBuffer xhbufstr1 = new StringBuffer("");// 型号ID一维数组变字符串
				for (int i = 0; i < xhid_List3.size(); i++) {
					if (i != 0)
						xhbufstr1.append(',');
					xhbufstr1.append(xhid_List3.get(i));
				}
				jlxhid = xhbufstr1.toString();
				Log.d("排序后分类id", "=" + jlxhid);
				// Same query parameters as the URL built for a model result, so a tap only changes
				// the order of the ids.
				String priceurl1 = "http://api.price.example:9090/api/changjianbaojia/get_baojia?xinghao_id="
						+ jlxhid
						+ "&user_id="
						+ spf.getUserId()
						+ "&area_id="
						+ spf.getAreaId()
						+ "&jibie="
						+ spf.getJibie()
						+ "&changjia_user_id="
						+ CommonPrice.this.getIntent().getStringExtra(
								"cjuserId");
				cjbjwV.loadUrl(priceurl1);
			}
		});

		// Choosing a series requests its models with the id at the same spinner position, and the
		// model result then rebuilds the grid and labels.
		cehua.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (Utils.isNetworkAvailable(CommonPrice.this)) {
					dialog.show();
					HomeAPI.getCommXinghao(getApplicationContext(), CommonPrice.this,
							xlid_list.get(position), CommonPrice.this
									.getIntent().getStringExtra("cjuserId"));
				} else {
					Toast.makeText(getApplicationContext(), "无网络连接",
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	protected void getProduct_price(int position) {
	}

	protected void getProduct_xinghao(int position) {

	}

	private void getProduct_Type() {
	}

	@Override
	public void onClick(View v) {
		// The back arrow and the brand name both close the screen; the help text opens a popup
		// centred on the header layout.
		switch (v.getId()) {
		case R.id.commonpriceback:
			finish();
			break;
		case R.id.czsmcjbjText:
			czsmpopwindow = new CzsmPop(CommonPrice.this,4);
			// 设置layout在PopupWindow中显示的位置
		
			czsmpopwindow.showAtLocation(
					CommonPrice.this.findViewById(R.id.cjbjlyttou),
					Gravity.CENTER, 0, 0);
			break;
		case R.id.bjppname:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on the back key and still passes the event to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onSuccess(int requestId, Object result) {
		// Request ids are matched to results by the inline labels: 38 series, 39 models, 40 specs,
		// 41 quotes.
		switch (requestId) {
		case 38: // 系列
			CommonBjXl bjxl = (CommonBjXl) result;
			if (bjxl.getErrcode() == 0) {
				if (bjxl.getMsg() == null || "0".equals(bjxl.getMsg().size())
						||bjxl.getMsg().size() <= 0) {
					dialog.dismiss();
				} else {
					// Rebuilt on each series result so spinner positions index xlid_list directly.
					xlname_List = new ArrayList<String>();
					xlid_list = new ArrayList<String>();
					for (int i = 0; i < bjxl.getMsg().size(); i++) {
						xlname_List.add(bjxl.getMsg().get(i).getName());
						xlid_list.add(bjxl.getMsg().get(i).getFenlei_id());
					}
					adapter_co = new ArrayAdapter<String>(this,
							R.layout.myprice_spinner_item, xlname_List);
					adapter_co
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					
					cehua.setAdapter(adapter_co);

					// Requests the models of the first series at once; the dialog stays shown
					// until the model result or page load dismisses it.
					if (Utils.isNetworkAvailable(CommonPrice.this)) {
						HomeAPI.getCommXinghao(getApplicationContext(),
								CommonPrice.this, bjxl.getMsg().get(0)
										.getFenlei_id(), CommonPrice.this
										.getIntent().getStringExtra("cjuserId"));
					} else {
						Toast.makeText(CommonPrice.this, "无网络连接",
								Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				dialog.dismiss();
			}
			break;
		case 39: // 型号
			CommonBjXhao bjxh = (CommonBjXhao) result;
			if (bjxh.getErrcode() == 0) {
				if (bjxh.getMsg() == null
						|| "0".equals(bjxh.getMsg().size())
						|| bjxh.getMsg().size() <= 0) {
					dialog.dismiss();
				} else {

					xinghao_List = new ArrayList<String>();
					xinghao_List3 = new ArrayList<String>();
					xhid_List = new ArrayList<String>();
					xhid_List3 = new ArrayList<String>();
					// k is the model count and sets both the column count and the grid width.
					int k = bjxh.getMsg().size();
					int length = 110;
					DisplayMetrics dm = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(dm);
					float density = dm.density;
					// The grid is laid out as one row that can be wider than the screen: each
					// column is 110 dp plus 5 dp of spacing. With k = 4 and density 2.0,
					// gridviewWidth = 4 * 115 * 2 = 920 px and itemWidth = 220 px.
					int gridviewWidth = (int) (k * (length + 5) * density);
					int itemWidth = (int) (length * density);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							gridviewWidth, LinearLayout.LayoutParams.FILL_PARENT);
					listviewgrid.setLayoutParams(params);
					listviewgrid.setColumnWidth(itemWidth);
					listviewgrid.setStretchMode(GridView.NO_STRETCH);
					listviewgrid.setNumColumns(k);
					mAdapter = new Price_TopAdapter(CommonPrice.this,
							CommonPrice.this, bjxh.getMsg());
					listviewgrid.setAdapter(mAdapter);

					// Only the first three models fill the labels and the three-item lists; every
					// model goes into the full lists.
					for (int i = 0; i < k; i++) {
						switch (i) {
						case 0:
							text1.setText(bjxh.getMsg().get(0).getName());
							break;
						case 1:
							text2.setText(bjxh.getMsg().get(1).getName());

							break;
						case 2:
							text3.setText(bjxh.getMsg().get(2).getName());

							break;
						default:
							break;
						}
						//3-3 前3个添加
						if(i<=2){
							xinghao_List3.add(bjxh.getMsg().get(i).getName());
							xhid_List3.add(bjxh.getMsg().get(i).getFenlei_id());
						}
						xinghao_List.add(bjxh.getMsg().get(i).getName());
						xhid_List.add(bjxh.getMsg().get(i).getFenlei_id());
						
					}
					StringBuffer xhbufstr = new StringBuffer("");// 型号ID一维数组变字符串
					// Takes min(k, 3) ids, matching the contents of xhid_List3.
					if (k < 3) {
						for (int j = 0; j < bjxh.getMsg().size(); j++) {
							if (j != 0)
								xhbufstr.append(',');
							xhbufstr.append(bjxh.getMsg().get(j)
									.getFenlei_id());
						}
					} else {
						for (int j = 0; j < 3; j++) {
							if (j != 0)
								xhbufstr.append(',');
							xhbufstr.append(bjxh.getMsg().get(j)
									.getFenlei_id());
						}
					}
					jlxhid = xhbufstr.toString();

					// The dialog is dismissed in onPageFinished once this page loads.
					String priceurl = "http://api.price.example:9090/api/changjianbaojia/get_baojia?xinghao_id="
							+ jlxhid
							+ "&user_id="
							+ spf.getUserId()
							+ "&area_id="
							+ spf.getAreaId()
							+ "&jibie="
							+ spf.getJibie()
							+ "&changjia_user_id="
							+ this.getIntent().getStringExtra("cjuserId");
					cjbjwV.loadUrl(priceurl);
				}
			} else {
				dialog.dismiss();
			}
			break;
		case 40: // 规格
			CommBjGge bjgg = (CommBjGge) result;
			if (bjgg.getErrcode() == 0) {
				if (bjgg.getMsg() == null
						|| "0".equals(bjgg.getMsg().size())) {
					dialog.dismiss();
				} else {
					// A spec result is followed by a quote request that uses the current jlxhid
					// and the stored user, area and level values.
					if (Utils.isNetworkAvailable(CommonPrice.this)) {
						HomeAPI.getCommPrice(getApplicationContext(),
								CommonPrice.this, jlxhid,
								spf.getUserId(), spf.getAreaId(),
								spf.getJibie(),
								CommonPrice.this.getIntent().getStringExtra(
										"cjuserId"));
					} else {
						Toast.makeText(CommonPrice.this, "无网络连接",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
			break;
		
		case 41: // 报价
			CJbjRslt cjbjp = (CJbjRslt) result;
			if (cjbjp.getErrcode() == 0) {
				// The quote message is a two-level map: outer key, then inner key, then an item
				// with a price and a fenlei id. For {"g1": {"a": x, "b": y}}, keygg gains "g1" and
				// keylist gains ["a","b"].
				Iterator itr = cjbjp.getMsg().entrySet().iterator();
				while (itr.hasNext()) {
					Map.Entry entry = (Map.Entry) itr.next();
					keygg.add(entry.getKey().toString());
				}
				List<List<String>> keylist = new ArrayList<List<String>>();
				for (int j = 0; j < keygg.size(); j++) {
					List<String> key1list = new ArrayList<String>();
					Iterator itr1 =((Map) cjbjp.getMsg()
							.get(keygg.get(j))).entrySet().iterator();
					while(itr1.hasNext()){
						Map.Entry entry = (Map.Entry) itr1.next();
						key1list.add(entry.getKey().toString());
						}
					keylist.add(key1list);
				}
				// For each outer key, collects price and fenlei id of every inner entry in the
				// same order, so keyjglist and keyuidlist line up index by index.
				for (int j = 0; j < keygg.size(); j++) {
					List<String> key11list = new ArrayList<String>();
					List<String> key20list = new ArrayList<String>();
					for(int k=0;k<keylist.get(j).size();k++){
					key11list.add(""+cjbjp.getMsg().get(keygg.get(j)).get(keylist.get(j).get(k)).getJiage());
					key20list.add(""+cjbjp.getMsg().get(keygg.get(j)).get(keylist.get(j).get(k)).getFenlei_id());
					}
					keyjglist.add(key11list);
					keyuidlist.add(key20list);
				}
				
				Log.d("arrmap = ", keyjglist.toString());
				Log.d("arrid = ", keyuidlist.toString());
				dialog.dismiss();
			} else {
				dialog.dismiss();
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onError(int requestId, int errorCode) {
		// Any request failure dismisses the dialog; code 600 is reported as a timeout, everything
		// else as a generic network error.
		dialog.dismiss();
		if (errorCode == 600) {
			Toast.makeText(CommonPrice.this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(CommonPrice.this, "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}
	private static final String PRICE_HOST = "api.price.example";
	private static final int PRICE_PORT = 9090;

	/**
	 * True only for an http URL whose host matches PRICE_HOST, ignoring case, and whose port is
	 * given explicitly as PRICE_PORT; Uri.getPort returns -1 when no port is written, so such a
	 * URL fails.
	 */
	private boolean isPriceHostUrl(String url) {
		if (url == null) {
			return false;
		}
		Uri uri = Uri.parse(url);
		return "http".equalsIgnoreCase(uri.getScheme())
				&& PRICE_HOST.equalsIgnoreCase(uri.getHost())
				&& uri.getPort() == PRICE_PORT;
	}

	private WebViewClient mWebViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Links to the price service stay in the WebView; any other link is handed to whatever
			// app handles ACTION_VIEW, and is only logged if none exists.
			if (isPriceHostUrl(url)) {
				cjbjwV.loadUrl(url);
			} else {
				try {
					Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(viewIntent);
				} catch (ActivityNotFoundException e) {
					Log.w("CommonPrice", "no activity for url = " + url);
				}
			}
			// Returning true means the WebView never loads the URL by itself; the branch above
			// decides everything.
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Any finished page, the first or a later one, dismisses the dialog.
			dialog.dismiss();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
	};
	private WebChromeClient mChromeClient = new WebChromeClient() {

		private View myView = null;
		private CustomViewCallback myCallback = null;

		@Override
		public void onExceededDatabaseQuota(String url,
				String databaseIdentifier, long currentQuota,
				long estimatedSize, long totalUsedQuota,
				WebStorage.QuotaUpdater quotaUpdater) {

			// Grants twice the estimated size; an estimate of 5 MB yields a 10 MB quota.
			quotaUpdater.updateQuota(estimatedSize * 2);
		}

		@Override
		public void onReachedMaxAppCacheSize(long spaceNeeded,
				long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {

			// Grants twice the requested space in the same way.
			quotaUpdater.updateQuota(spaceNeeded * 2);
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {

			// If a custom view is already held, this call only releases that callback and shows
			// nothing.
			if (myCallback != null) {
				myCallback.onCustomViewHidden();
				myCallback = null;
				return;
			}

			// Swaps the WebView out of its parent for the page's custom view; onHideCustomView
			// reverses the swap.
			ViewGroup parent = (ViewGroup) cjbjwV.getParent();
			parent.removeView(cjbjwV);
			parent.addView(view);
			myView = view;
			myCallback = callback;
			mChromeClient = this;
		}

		@Override
		public void onHideCustomView() {
			// Does nothing unless a custom view is showing; otherwise releases the callback and
			// puts the WebView back in the same parent.
			if (myView != null) {

				if (myCallback != null) {
					myCallback.onCustomViewHidden();
					myCallback = null;
				}

				ViewGroup parent = (ViewGroup) myView.getParent();
				parent.removeView(myView);
				parent.addView(cjbjwV);
				myView = null;
			}
		}
	};

	@JavascriptInterface
	private void initSettings() {

		// Must run before any URL is loaded, because it installs the clients that dismiss the
		// dialog and route link clicks.
		cjbjwV = (WebView) findViewById(R.id.cjbjwV);

		WebSettings webSettings = cjbjwV.getSettings();

		// 开启页面JavaScript执行
		webSettings.setJavaScriptEnabled(true);
		// Page scripts reach the bridge below through the global name "toJava", for example
		// toJava.chakan_kucun(id).
		cjbjwV.addJavascriptInterface(new toJavaclass(), "toJava");

		// 在JELLY_BEAN或更高版本中，供JavaScript调用的方法必须加@JavascriptInterface标注。

		// 允许页面使用本地存储
		webSettings.setDomStorageEnabled(true);

		// 是否允许手势缩放
		webSettings.setSupportZoom(true);

		// 是否使用画面缩放机制
		webSettings.setBuiltInZoomControls(true);

		// 自适合布局的宽度
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		// 是否阻止从网络加载图片资源
		webSettings.setBlockNetworkImage(false);

		// 是否使用APP缓存
		webSettings.setAppCacheEnabled(true);

		// 应用缓存目录
		String appCachePath = getApplicationContext()
				.getDir("cache", Context.MODE_PRIVATE).getPath();
		// The cache and database folders are private app directories created by getDir if missing;
		// the database path is reused for geolocation data.
		webSettings.setAppCachePath(appCachePath);

		// 缓存模式：默认
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

		// 应用缓存最大尺寸
		webSettings.setAppCacheMaxSize(1024 * 1024 * 10);

		// 是否可以访问文件
		webSettings.setAllowFileAccess(true);

		// 是否支持数据库
		webSettings.setDatabaseEnabled(true);

		// 数据库缓存目录
		String databasePath = getApplicationContext()
				.getDir("database", Context.MODE_PRIVATE).getPath();
		webSettings.setDatabasePath(databasePath);

		// 是否启用地理定位（是否获取GPS）
		webSettings.setGeolocationEnabled(true);

		// 定位数据库目录
		webSettings.setGeolocationDatabasePath(databasePath);

		webSettings.setPluginState(WebSettings.PluginState.ON);

		// 提高网页渲染的优先级
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		// 允许Javascript脚本自动打开新窗口
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		// Both clients are set last, after all settings are in place.
		cjbjwV.setWebChromeClient(mChromeClient);
		cjbjwV.setWebViewClient(mWebViewClient);

	}

	public class toJavaclass {
		toJavaclass() {
		}

		@JavascriptInterface
		public void chakan_kucun(String html) {
			Log.e("调用返回", "html = " + html);

			// Opens the stock screen for the model the page passed in, with the manufacturer id
			// and brand from this screen's intent and fixed values for the other extras.
			Intent intent1 = new Intent();
			intent1 = new Intent(CommonPrice.this, KucunCx.class);
			intent1.putExtra("tznum", 1);
			intent1.putExtra("istype", 0);
			intent1.putExtra("cjiaid", CommonPrice.this.getIntent()
					.getStringExtra("cjuserId"));
			// The string from the page is passed on unchanged as the fenlei id.
			intent1.putExtra("fenleiid", html);
			intent1.putExtra("danjia", "1");
			intent1.putExtra("tongyijia", "1.0");
			intent1.putExtra("baijinjia", "1.0");
			intent1.putExtra("huangjinjia", "1.0");
			intent1.putExtra("jinpaifwsjia", "1.0");
			intent1.putExtra("zliang", "5");
			intent1.putExtra("pinpai", CommonPrice.this.getIntent()
					.getStringExtra("cjpp"));
			startActivity(intent1);
		}
	}
}
