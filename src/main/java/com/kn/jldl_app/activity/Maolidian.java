/*
 * Collects the products passed in the launching intent, shows their summed total, and lets the
 * user set a margin value, a brand mode, tax, freight and packaging choices, company, person,
 * phone and ship-in days, then posts the quote through HomeAPI. The product lists, margin field
 * and total string are static, so the adapter built over them, the upgrade listener that rewrites
 * prices and the next screen all work on the same objects. Each change to the margin text, brand
 * mode or upgrade level builds a new MaoliAdapter from that shared state and hands it to the line
 * layout. Replies come back through onSuccess, keyed by method number: 11 supplies company names
 * for the picker and 65 confirms the add and opens Cpbjd. A pull-down header above the scroll view
 * runs a small state machine in the scroll view's touch listener and shows an image slot filled
 * from the gallery or camera in onActivityResult.
 */
package com.kn.jldl_app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.adapter.BjdwppAdapter;
import com.kn.jldl_app.common.adapter.FhGdvAdapter;
import com.kn.jldl_app.common.adapter.MaoliAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.ScreenUtils;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.BxcpItem;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.PinpaiFactory;
import com.kn.jldl_app.json.bean.PinpaiFactoryResult;
import com.kn.jldl_app.json.bean.YclItem;
import com.kn.jldl_app.myviewlyt.BjdwPop;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.myviewlyt.CzsmPop;
import com.kn.jldl_app.myviewlyt.JinjiaPop;
import com.kn.jldl_app.myviewlyt.Maolilinelytv;
import com.kn.jldl_app.myviewlyt.PpPopWindow;
import com.kn.jldl_app.myviewlyt.ToppicWindow;
import com.kn.jldl_app.tools.ImgDealTool;
import com.kn.jldl_app.tools.Tools;
import com.kn.jldl_app.ui.R;
import com.nordaza.view.OptionsPickerView;
import com.nordaza.view.OptionsPickerView.OnOptionsSelectListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class Maolidian extends Activity implements OnClickListener,
		ApiAsyncTask.ApiRequestListener {
	private ImageView maoliback;
	private ImageView mladd_button1;
	private ImageView mldel_button1;
	private LinearLayout maolialllyt; // 总布局

	private LinearLayout ppdjlytg; // 品牌点击布局
	private LinearLayout mltoulyt;// 头部布局

	/**
	 * Shows the formatted total followed by 元; it is set once in initObject from the summed item
	 * totals.
	 */
	public static TextView zeredit;
	private Button btnfg;
	private EditText bjreditg; // 报价人
	private EditText bjrdheditg; // 报价人手机

	private RelativeLayout bjdwrlytfocuse;
	private RelativeLayout bjdwrlytg;
	private RelativeLayout bjrrlytg;

	private RelativeLayout bjdhrlytg;
	private LayoutInflater inflater;
	private LinearLayout mlheader; // 添加图片布局
	/**
	 * Read from the "type" extra; 0 makes the screen use jsbxcplist and 1 jsycllist, and any other
	 * value builds no adapter and sends an empty product array.
	 */
	private int istype; // 0,标准，1非标准
	private TextView jinjia;
	private JinjiaPop jjpop;

	private ImageView mltopaddpic; // 添加图片
	private EditText mlpp; // 自定义品牌
	/**
	 * Filled from each method-11 reply and never cleared here; it backs the company picker
	 * adapter.
	 */
	private List<String> bjdwpp_Listg = new ArrayList<String>();

	public static ArrayList<Activity> bjdscActivityArr = new ArrayList<Activity>();
	/**
	 * Static, so the list from the last intent replaces whatever an earlier screen left, and the
	 * upgrade listener's price rewrites reach every holder of the same list.
	 */
	public static List<BxcpItem> jsbxcplist = new ArrayList<BxcpItem>();
	public static List<YclItem> jsycllist = new ArrayList<YclItem>();

	MaoliAdapter maoliadp;
	private String mlpicPath = "";
	public static EditText maoli_dot;
	private BjdwppAdapter bjdwadpg;
	private FhGdvAdapter fhgdvadp;
	InputMethodManager imm;
	private SharePreferenceUtil spf;
	private PpPopWindow pptsview;
	private ToppicWindow mltoptsview; // 添加图片

	private ScrollView maoliscrl;

	private TextView bjdwtxtg;
	private BjdwPop bjdwpopg;
	private EditText bjdweditg;
	private EditText bjdwedit1g;
	private String jlbjdwparamg;
	private String jlbjrparamg;
	private String jlbjdhparamg;
	/**
	 * Total formatted for display and sent as the total argument of getBjdAdd.
	 */
	public static String jlze = "0";
	/**
	 * Ship-in days as text, "0" when the intent gives none; the day picker overwrites it with the
	 * chosen index.
	 */
	private String jlfhdata;

	private CustomProgressDialog dialogxgxm; // 加载
	private int jljinjianum; // 选中的晋级
	private int isxspp; // 是否需要品牌，0，标准，1小五金品牌，2手动填写
	/**
	 * Set to 1 once the server accepts the quote; together with the "isxg" extra being 1 it makes
	 * leaving the screen return RESULT_OK.
	 */
	private int sxbjdlv; // 是否刷新报价单主页列表1,

	private TextView bjfhdatastr;
	private TextView bjrtxtg;
	private TextView bjrdhtxtg;
	/**
	 * Brand text handed to each adapter; starts as "品牌" and takes any non-blank text typed into
	 * mlpp.
	 */
	private String zdyppstr;

	/* 毛利率布局 */
	Maolilinelytv maolimylyt;

	/** 是否含税 */
	private TextView mlhs_btn;
	private TextView mlbhs_btn;
	/**
	 * Paired toggle flags: hsnum0 is 1 while the "with tax" button is selected and hsnum1 while
	 * "without tax" is; selecting one clears the other's flag.
	 */
	private int hsnum0;
	private int hsnum1;
	/**
	 * Value sent to the server: 0 when neither button is selected, 1 for with tax, 2 for without
	 * tax.
	 */
	private int hsvalue;

	/** 含运费 */
	private TextView mlhyf_btn;
	private TextView mlbhyf_btn;

	/**
	 * Same paired-flag scheme as the tax buttons, for freight; hyfvalue is 0, 1 or 2 in the same
	 * way.
	 */
	private int hyfnum0;
	private int hyfnum1;

	private int hyfvalue;

	/** 含包装费 */
	private TextView mlhbzf_btn;
	private TextView mlbhbzf_btn;

	/**
	 * Same paired-flag scheme for packaging; hbzfvalue is 0, 1 or 2.
	 */
	private int hbzfnum0;
	private int hbzfnum1;

	private int hbzfvalue;
	private TextView czsmmliText; // 操作说明

	private TextView mlcpmc; // 产品名称

	private CzsmPop czsmpopwindow; // 操作说明
	/**
	 * Sum of every item's total price, rebuilt from zero in initObject.
	 */
	private double zongez = 0;
	/**
	 * Day choices "0" to "60" for the ship-in picker; an index equals the number of days.
	 */
	private ArrayList<String> mGridFh = null;
	private OptionsPickerView fhdayOptions;

	/**
	 * Locale.US keeps the decimal point a '.' whatever the device locale, so the strings sent to
	 * the server parse the same everywhere.
	 */
	private DecimalFormat dFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
	private static final int MLRELEASE_To_REFRESH = 0;
	private static final int MLPULL_To_REFRESH = 1;
	private static final int MLREFRESHING = 2;
	private static final int MLDONE = 3;
	/**
	 * Pull-down header state; starts hidden (MLDONE).
	 */
	private int mlheaderState = MLDONE;
	/**
	 * Current top padding of the header: minus its height hides it fully, 0 shows it fully.
	 */
	private int mllastHeaderPadding;
	private int mlheaderHeight;
	/**
	 * True once the entry into the release state has been passed to mlchangeHeaderViewByState, so
	 * repeated move events in that state do not call it again.
	 */
	private boolean mlisBack;
	private final File MLPHOTO_DIR = new File(
			"/sdcard/myPhotos/");
	/**
	 * Set by mldoTakePhoto and read back in onActivityResult, since the camera writes the picture
	 * to this file.
	 */
	File mlmCurrentPhotoFile;
	/**
	 * Request code for the camera; the gallery uses the literal 2.
	 */
	private final int MLCAMERA_WITH_DATA = 3023;
	private final int MLPHOTO_PICKED_WITH_DATA = 3021;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_maoli);

		// Each created screen is added to this shared static list and removed in onDestroy.
		bjdscActivityArr.add(Maolidian.this);
		bjdwrlytfocuse = (RelativeLayout) findViewById(R.id.bjdwrlytfocuse);
		bjdwrlytfocuse.setOnClickListener(this);

		imm = (InputMethodManager) Maolidian.this
				.getSystemService(INPUT_METHOD_SERVICE);
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");

		// The progress dialog is made once and reused by the startup request and the submit.
		if (dialogxgxm == null) {
			dialogxgxm = CustomProgressDialog.createDialog(Maolidian.this);
			dialogxgxm.setMessage("数据加载中，先整口小河庄酒吧!");
		}
		// Without this the "0.0" pattern would round to one decimal place; with it 12.25 formats
		// as "12.25" rather than "12.2".
		dFormat.setMaximumFractionDigits(18);

		mlcpmc = (TextView) findViewById(R.id.mlcpmc);
		istype = getIntent().getIntExtra("type", 0);
		switch (istype) {
		case 0:
			mlcpmc.setText("型号-电压-规格");
			// The unchecked cast trusts that the sender put a list of BxcpItem under "bxcpObj".
			jsbxcplist = (List<BxcpItem>) getIntent().getSerializableExtra(
					"bxcpObj");
			break;

		case 1: // 非标商品

			mlcpmc.setText("系列-名称-规格");
			jsycllist = (List<YclItem>) getIntent().getSerializableExtra(
					"yclObj");
			break;

		default:
			break;
		}

		/** 发货期传过来 */
		if (TextUtils.isEmpty(getIntent().getStringExtra("afterday"))) {
			jlfhdata = "0";
		} else {
			jlfhdata = getIntent().getStringExtra("afterday");
		}

		// Resets per-screen state to its defaults: no brand, no upgrade, and neither button
		// selected in all three choice pairs.
		isxspp = 0;
		zdyppstr = "品牌";
		jljinjianum = 0;
		hsvalue = 0;
		hsnum1 = 0;
		hsnum0 = 0;
		hyfvalue = 0;
		hyfnum1 = 0;
		hyfnum0 = 0;
		hbzfvalue = 0;
		hbzfnum1 = 0;
		hbzfnum0 = 0;

		czsmmliText = (TextView) findViewById(R.id.czsmmliText);
		czsmmliText.setOnClickListener(this);
		maolialllyt = (LinearLayout) findViewById(R.id.maolialllyt);

		mltoulyt = (LinearLayout) findViewById(R.id.mltoulyt);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null parent leaves the header without layout params, so mlmeasureView
		// falls back to its own default params.
		mlheader = (LinearLayout) inflater.inflate(R.layout.toppicmenu, null);
		mltopaddpic = (ImageView) mlheader.findViewById(R.id.topaddpic);

		mladd_button1 = (ImageView) mlheader.findViewById(R.id.add_button1);
		mladd_button1.setOnClickListener(this);
		mldel_button1 = (ImageView) mlheader.findViewById(R.id.del_button1);
		mldel_button1.setOnClickListener(this);
		// The header must be measured before it is attached, because its height is needed to hide
		// it.
		mlmeasureView(mlheader);

		mlheaderHeight = mlheader.getMeasuredHeight();

		// Padding of minus the height pushes the whole header above the top edge; the touch
		// listener reduces this to reveal it.
		mllastHeaderPadding = -1 * mlheaderHeight;
		mlheader.setPadding(0, mllastHeaderPadding, 0, 0);
		mlheader.invalidate();

		mltoulyt.addView(mlheader, 0);

		sxbjdlv = 0;

		// Views and adapters are built before the request below, so the reply can safely touch
		// them.
		initObject(); // 初始化控件
		// The request asks with huoqushoujihao=1 and the stored area id; onSuccess or onError
		// closes the dialog shown here.
		if (Utils.isNetworkAvailable(Maolidian.this)) {
			dialogxgxm.show();

			String strparam = "huoqushoujihao=1&area_id="
					+ spf.getAreaId();
			HomeAPI.getAgentTouch(Maolidian.this, Maolidian.this, strparam);
		} else {
			Toast.makeText(Maolidian.this, "请检查网络！", Toast.LENGTH_SHORT)
					.show();
		}

	}

	/**
	 * Finds every view, restores saved values when the "isxg" extra is 1 (editing), sums the
	 * total, and attaches listeners that rebuild the adapter from the current margin, brand mode
	 * and brand text.
	 */
	private void initObject() {
		bjfhdatastr = (TextView) findViewById(R.id.bjfhdatastr);
		bjfhdatastr.setText(jlfhdata);
		bjfhdatastr.setOnClickListener(this);

		mGridFh = new ArrayList<String>();
		for (int i = 0; i < 61; i++) {
			mGridFh.add("" + i);
		}
		fhdayOptions = new OptionsPickerView<String>(this);

		fhdayOptions.setPicker(mGridFh);
		// Only the first wheel wraps around from 60 back to 0.
		fhdayOptions.setCyclic(true, false, false);

		// The picker starts at 0 whatever jlfhdata holds.
		fhdayOptions.setSelectOptions(0, 0, 0);

		fhdayOptions.setLabels("天");
		fhdayOptions.setCancelable(true);
		fhdayOptions.setTitle("预计发货时间", 0);
		fhdayOptions
				.setOnoptionsSelectListener(new OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2,int options3) {
						// options1 is an index into mGridFh, which equals the day count, so
						// picking the 15th entry stores "15".
						jlfhdata = "" + options1;
						bjfhdatastr.setText("" + options1);
					}
				});

		zeredit = (TextView) findViewById(R.id.zeredit);
		zongez = 0;
		switch (istype) {
		case 0:
			// Double.parseDouble throws on a total that is not numeric text; for totals "10.5" and
			// "20" zongez becomes 30.5.
			for (int i = 0; i < jsbxcplist.size(); i++) {
				zongez += Double
						.parseDouble(jsbxcplist.get(i).getCpsumprice());
			}
			break;
		case 1:
			for (int i = 0; i < jsycllist.size(); i++) {
				zongez += Double
						.parseDouble(jsycllist.get(i).getCpsumprice());
			}
			break;
		}

		/**
		 * 清除该数值后面多余的所有0
		 */
		jlze = Tools.clDotZreo(dFormat.format(Tools.getDoublesl(zongez, 2)));
		zeredit.setText(Tools.clDotZreo(dFormat.format(Tools.getDoublesl(zongez, 2))) + "元");

		bjdwrlytg = (RelativeLayout) findViewById(R.id.bjdwrlytg);
		bjrrlytg = (RelativeLayout) findViewById(R.id.bjrrlytg);
		bjdhrlytg = (RelativeLayout) findViewById(R.id.bjdhrlytg);

		ppdjlytg = (LinearLayout) findViewById(R.id.ppdjlytg);
		ppdjlytg.setOnClickListener(this);
		bjdwedit1g = (EditText) findViewById(R.id.bjdwedit1g);

		bjdwtxtg = (TextView) findViewById(R.id.bjdwtxtg);
		bjrtxtg = (TextView) findViewById(R.id.bjrtxtg);
		bjrdhtxtg = (TextView) findViewById(R.id.bjrdhtxtg);

		bjdweditg = (EditText) findViewById(R.id.bjdweditg);

		/*********************************************** 修改报价单 ************************************************/
		if (getIntent().getIntExtra("isxg", 0) == 1) {
			if (!TextUtils.isEmpty(getIntent().getStringExtra("iscompany"))) {

				bjdweditg.setText(getIntent().getStringExtra("iscompany"));
				bjdwedit1g.setText(getIntent().getStringExtra("iscompany"));
			}
		}

		bjreditg = (EditText) findViewById(R.id.bjreditg);
		// In edit mode the person comes from "isofferer", or "暂无" when absent; otherwise it comes
		// from the stored profile name.
		if (getIntent().getIntExtra("isxg", 0) == 1) {
			if (TextUtils.isEmpty(getIntent().getStringExtra("isofferer"))) {
				bjreditg.setText("暂无");
				bjreditg.setHint("暂无");
			} else {
				bjreditg.setText(getIntent().getStringExtra("isofferer"));
				bjreditg.setHint(getIntent().getStringExtra("isofferer"));
			}
		} else {
			bjreditg.setText(spf.getXingming());
			bjreditg.setHint(spf.getXingming());
		}

		bjreditg.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Focus clears the field for typing; losing focus with nothing typed shows the
				// stored name again only as a hint, and the submit falls back to that name.
				if (hasFocus) {// 此处为得到焦点时的处理内容
					bjreditg.setText("");
					bjreditg.setHint("       ");
					imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
				} else {// 此处为失去焦点时的处理内容
					if (TextUtils.isEmpty(bjreditg.getText().toString().trim())) {
						bjreditg.setHint(spf.getXingming());
					}
				}
			}
		});

		bjreditg.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// When the text is erased, the stored name reappears as the hint.
				if (TextUtils.isEmpty(s.toString().trim())
						&& TextUtils.isEmpty(bjreditg.getText().toString()
								.trim())) {
					bjreditg.setHint(spf.getXingming());
				}
			}
		});

		bjrdheditg = (EditText) findViewById(R.id.bjrdheditg);

		/*********************************************** 修改报价单 ************************************************/
		if (getIntent().getIntExtra("isxg", 0) == 1) {

			// Same rule as the person field, using "ismobile" and the stored phone.
			if (TextUtils.isEmpty(getIntent().getStringExtra("ismobile"))) {
				bjrdheditg.setText("暂无");
				bjrdheditg.setHint("暂无");
			} else {
				bjrdheditg.setText(getIntent().getStringExtra("ismobile"));
				bjrdheditg.setHint(getIntent().getStringExtra("ismobile"));
			}

		} else {

			bjrdheditg.setText(spf.getPhone());
			bjrdheditg.setHint(spf.getPhone());

		}
		bjrdheditg.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {// 此处为得到焦点时的处理内容
					bjrdheditg.setText("");
					bjrdheditg.setHint("       ");
					imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
				} else {// 此处为失去焦点时的处理内容

					if (TextUtils.isEmpty(bjrdheditg.getText().toString().trim())) {

						bjrdheditg.setHint(spf.getPhone());
					}

				}
			}
		});

		bjrdheditg.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				if (TextUtils.isEmpty(s.toString().trim())
						&& TextUtils.isEmpty(bjrdheditg.getText().toString()
								.trim())) {
					bjrdheditg.setHint(spf.getPhone());
				}

			}
		});

		bjdweditg.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Typed company text is mirrored into the second company field, and the picker row
				// is shown again after the custom choice hid it.
				if (!TextUtils.isEmpty(s.toString().trim())) {

					bjdwedit1g.setText(bjdweditg.getText().toString().trim());
					ppdjlytg.setVisibility(View.VISIBLE);
				}
			}

		});

		maoliscrl = (ScrollView) findViewById(R.id.maoliscrl);
		maoliscrl.setOnTouchListener(new OnTouchListener() {
			// Start position of the current drag, or 0 when no drag is under way.
			private int beginY;

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: // 按下
					// The scroll offset is added at 1.5 times, so a drag that starts while
					// scrolled must travel further before the header moves; at offset 0 and y 100,
					// beginY is 100.
					beginY = (int) ((int) event.getY() + maoliscrl.getScrollY() * 1.5);
					break;
				case MotionEvent.ACTION_UP: // 放开

					// On release: the release state starts a refresh and pins the header fully
					// open, the pull state hides it again, and an open refresh is left as it is.
					if (mlheaderState != MLREFRESHING) {
						switch (mlheaderState) {
						case MLRELEASE_To_REFRESH:
							beginY = 0;
							mlisBack = false;
							mlheaderState = MLREFRESHING;
							mlchangeHeaderViewByState();
							mlonRefresh();

							break;
						case MLPULL_To_REFRESH:
							beginY = 0;
							mlheaderState = MLDONE;
							mllastHeaderPadding = -1 * mlheaderHeight;
							mlheader.setPadding(0, mllastHeaderPadding, 0, 0);
							mlchangeHeaderViewByState();
							break;
						case MLDONE:
							beginY = 0;
							break;
						}
					}
					break;
				case MotionEvent.ACTION_MOVE: // 移动
					// Moves count only when the scroll view is at its top or the header is already
					// partly shown.
					if (maoliscrl.getScrollY() == 0
							|| mllastHeaderPadding > (-1 * mlheaderHeight)) {

						// beginY of 0 means no drag start was recorded, so -1 keeps the header
						// still.
						int interval = (beginY == 0) ? -1 : (int) (event.getY() - beginY);

						if (interval > 0 && mlheaderState != MLREFRESHING) {
							// The drag is halved: with a 160 px header, a 200 px drag gives
							// padding -60, past the -80 midpoint, so the state is release; a 100
							// px drag gives -110 and stays in pull.
							interval = interval / 2;
							mllastHeaderPadding = -1 * mlheaderHeight + interval;
							mlheader.setPadding(0, mllastHeaderPadding, 0, 0);

							if (mllastHeaderPadding > (-1 * mlheaderHeight / 2)) {
								mlheaderState = MLRELEASE_To_REFRESH;
								if (!mlisBack) {
									mlisBack = true;
									mlchangeHeaderViewByState();
								}
							} else {
								mlheaderState = MLPULL_To_REFRESH;
								mlchangeHeaderViewByState();
							}
						}
					}
					break;

				}
				// Returns true, taking the event from the scroll view, while the header is at
				// least partly shown and not refreshing; otherwise the scroll view scrolls
				// normally.
				return !(mllastHeaderPadding <= (-1 * mlheaderHeight) || mlheaderState == MLREFRESHING);
			}
		});

		maoliback = (ImageView) findViewById(R.id.maoliback);
		maoliback.setOnClickListener(this);

		qdbtn = (TextView) findViewById(R.id.qdbtn);
		qdbtn.setOnClickListener(this);

		jinjia = (TextView) findViewById(R.id.jinjia);
		jinjia.setOnClickListener(this);

		btnfg = (Button) findViewById(R.id.btnfg);
		btnfg.setOnClickListener(this);

		maoli_dot = (EditText) findViewById(R.id.maoli_dot);

		/*********************************************** 修改报价单 ************************************************/
		if (getIntent().getIntExtra("isxg", 0) == 1) {
			// Set before the margin watcher below is attached, so this prefill does not build an
			// adapter; the first adapter gets margin 0 and the edit flag instead.
			maoli_dot.setText(getIntent().getStringExtra("allmld"));
		}

		mlpp = (EditText) findViewById(R.id.mlpp);
		mlpp.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty text is ignored, so the brand popup's setText("") does not rebuild;
				// non-blank text becomes the brand and rebuilds with the current margin, or 0 when
				// the margin is blank.
				if (!TextUtils.isEmpty(s.toString().trim())) {

					Log.v("自定义品牌", "=" + mlpp.getText().toString().trim());
					zdyppstr = mlpp.getText().toString().trim();
					btnfg.setVisibility(View.VISIBLE);

					if (!TextUtils.isEmpty(maoli_dot.getText().toString()
							.trim())) {
						maoliadp = new MaoliAdapter(
								Maolidian.this,
								istype,
								jsbxcplist,
								jsycllist,
								maoli_dot,
								mlparseDot(), pptsview, jjpop,
								maolialllyt, spf.getJibie(), spf.getXSJibie(),
								isxspp, zdyppstr, 0);

					} else {
						maoliadp = new MaoliAdapter(
								Maolidian.this,
								istype,
								jsbxcplist,
								jsycllist,
								maoli_dot,
								Double.parseDouble("0"),
								pptsview,
								jjpop,
								maolialllyt,
								spf.getJibie(),
								spf.getXSJibie(), isxspp, zdyppstr, 0);

					}

					maolimylyt.setMaoliAdapter(maoliadp);
				}
			}
		});

		mlpp.setOnClickListener(this);
		mlpp.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Brings back the brand button that choosing a custom brand hid.
				if (!hasFocus) {// 此处为失去焦点时的处理内容
					btnfg.setVisibility(View.VISIBLE);
				}
			}
		});

		/**************************************************************************/
		maolimylyt = (Maolilinelytv) findViewById(R.id.maolimylv);
		maolimylyt.setOnClickmaoli(new maolilaytClick());

		/** 是否含税 */
		mlhs_btn = (TextView) findViewById(R.id.mlhs_btn);
		mlhs_btn.setOnClickListener(this);
		mlbhs_btn = (TextView) findViewById(R.id.mlbhs_btn);
		mlbhs_btn.setOnClickListener(this);

		/** 含运费 */
		mlhyf_btn = (TextView) findViewById(R.id.mlhyf_btn);
		mlhyf_btn.setOnClickListener(this);
		mlbhyf_btn = (TextView) findViewById(R.id.mlbhyf_btn);
		mlbhyf_btn.setOnClickListener(this);

		/** 含包装费 */
		mlhbzf_btn = (TextView) findViewById(R.id.mlhbzf_btn);
		mlhbzf_btn.setOnClickListener(this);
		mlbhbzf_btn = (TextView) findViewById(R.id.mlbhbzf_btn);
		mlbhbzf_btn.setOnClickListener(this);

		/******************************************** 修改报价单 *******************************************/
		if (getIntent().getIntExtra("isxg", 0) == 1) {

			// In edit mode "1" selects the first button of a pair and "2" the second, keeping both
			// flags and colours in step; "0" or any other value leaves neither selected.
			if ("0".equals(getIntent().getStringExtra("istax"))) {
				hsvalue = 0;
				hsnum1 = 0;
				hsnum0 = 0;

			} else if ("1".equals(getIntent().getStringExtra("istax"))) {
				hsvalue = 1;
				hsnum0 = 1;
				mlhs_btn.setTextColor(Color.rgb(255, 255, 255));
				mlbhs_btn.setTextColor(Color.rgb(0, 0, 0));
				mlhs_btn.setSelected(true);
				mlbhs_btn.setSelected(false);
				hsnum1 = 0;
			} else if ("2".equals(getIntent().getStringExtra("istax"))) {
				hsvalue = 2;
				hsnum1 = 1;
				mlhs_btn.setTextColor(Color.rgb(0, 0, 0));
				mlbhs_btn.setTextColor(Color.rgb(255, 255, 255));
				mlbhs_btn.setSelected(true);
				mlhs_btn.setSelected(false);
				hsnum0 = 0;
			}

			if ("0".equals(getIntent().getStringExtra("istransport"))) {
				hyfvalue = 0;
				hyfnum1 = 0;
				hyfnum0 = 0;
			} else if ("1".equals(getIntent().getStringExtra("istransport"))) {
				hyfnum0 = 1;
				hyfvalue = 1;
				mlhyf_btn.setTextColor(Color.rgb(255, 255, 255));
				mlbhyf_btn.setTextColor(Color.rgb(0, 0, 0));
				mlhyf_btn.setSelected(true);
				mlbhyf_btn.setSelected(false);
				hyfnum1 = 0;
			} else if ("2".equals(getIntent().getStringExtra("istransport"))) {
				hyfnum1 = 1;
				hyfvalue = 2;
				mlhyf_btn.setTextColor(Color.rgb(0, 0, 0));
				mlbhyf_btn.setTextColor(Color.rgb(255, 255, 255));
				mlbhyf_btn.setSelected(true);
				mlhyf_btn.setSelected(false);
				hyfnum0 = 0;

			}

			if ("0".equals(getIntent().getStringExtra("ispackage"))) {
				hbzfvalue = 0;
				hbzfnum1 = 0;
				hbzfnum0 = 0;
			} else if ("1".equals(getIntent().getStringExtra("ispackage"))) {
				hbzfnum0 = 1;
				hbzfvalue = 1;
				mlhbzf_btn.setTextColor(Color.rgb(255, 255, 255));
				mlbhbzf_btn.setTextColor(Color.rgb(0, 0, 0));
				mlhbzf_btn.setSelected(true);
				mlbhbzf_btn.setSelected(false);
				hbzfnum1 = 0;
			} else if ("2".equals(getIntent().getStringExtra("ispackage"))) {
				hbzfnum1 = 1;
				hbzfvalue = 2;
				mlhbzf_btn.setTextColor(Color.rgb(0, 0, 0));
				mlbhbzf_btn.setTextColor(Color.rgb(255, 255, 255));
				mlbhbzf_btn.setSelected(true);
				mlhbzf_btn.setSelected(false);
				hbzfnum0 = 0;

			}
		}

		// The only build that passes the "isxg" extra; every later rebuild passes 0.
		switch (istype) {
		case 0: // 标准
			maoliadp = new MaoliAdapter(Maolidian.this, istype, jsbxcplist,
					jsycllist, maoli_dot, 0, pptsview, jjpop, maolialllyt,
					spf.getJibie(), spf.getXSJibie(), isxspp, zdyppstr,
					getIntent().getIntExtra("isxg", 0));

			maolimylyt.setMaoliAdapter(maoliadp);
			break;
		case 1: // 非标
			maoliadp = new MaoliAdapter(Maolidian.this, istype, jsbxcplist,
					jsycllist, maoli_dot, 0, pptsview, jjpop, maolialllyt,
					spf.getJibie(), spf.getXSJibie(), isxspp, zdyppstr,
					getIntent().getIntExtra("isxg", 0));
			maolimylyt.setMaoliAdapter(maoliadp);
			break;

		}
		maoli_dot.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

				// Empty text and a lone "-", "+" or "." are skipped because Double.parseDouble
				// throws on them while a number is still being typed.
				if (!TextUtils.isEmpty(s.toString().trim())
						&& !"-".equals(maoli_dot.getText().toString().trim())
						&& !"+".equals(maoli_dot.getText().toString().trim())
						&& !".".equals(maoli_dot.getText().toString().trim())) {

					maoliadp = new MaoliAdapter(Maolidian.this, istype,
							jsbxcplist, jsycllist,
							maoli_dot,
							Double.parseDouble(maoli_dot.getText().toString()
									.trim()), pptsview, jjpop, maolialllyt,
							spf.getJibie(), spf.getXSJibie(), isxspp,
							zdyppstr, 0);

					maolimylyt.setMaoliAdapter(maoliadp);
				}
			}
		});

	}

	/**
	 * Handles clicks for every view given this as listener, including the header buttons.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.maoliback: // 返回
			// In edit mode, after a successful save, returns RESULT_OK so the caller knows the
			// quote changed.
			if (getIntent().getIntExtra("isxg", 0) == 1 && sxbjdlv == 1) {
				Intent intentlb = new Intent();
				Maolidian.this.setResult(RESULT_OK, intentlb);
			}
			finish();
			break;
		case R.id.czsmmliText: // 操作说明

			czsmpopwindow = new CzsmPop(Maolidian.this, 2);
			// 显示窗口
			czsmpopwindow.showAtLocation(
					findViewById(R.id.maolialllyt), Gravity.CENTER, 0,
					0);
			break;

		case R.id.jinjia: // 晋级
			switch (istype) {
			case 0:

				// Checks every pair of items; any two with different Cjjibie values, e.g. "3",
				// "3", "8", block the upgrade, so the popup can rely on the first item's level.
				boolean isuse = false;
				for (int i = 0; i < jsbxcplist.size(); i++) {

					for (int j = i + 1; j < jsbxcplist.size(); j++) {
						if (!jsbxcplist.get(i).getCjjibie()
								.equals(jsbxcplist.get(j).getCjjibie())) {

							isuse = true;
							break;
						}
					}
				}

				if (isuse) {
					new AlertDialog.Builder(Maolidian.this, AlertDialog.THEME_HOLO_LIGHT)
							.setMessage("您选择的产品不能使用此功能！")
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.cancel();
										}
									}).show();

					break;
				}

				// The popup is built from the first item's level and sales level, both parsed as
				// int.
				jjpop = new JinjiaPop(Maolidian.this, istype,
						Integer.parseInt(jsbxcplist.get(0).getCjjibie()),
						Integer.parseInt(jsbxcplist.get(0).getCjxsjibie()),
						jjiaitemsOnClick, new jinjiaItemListener()); // 晋级
																		// 点击

				// 显示窗口
				jjpop.showAtLocation(maolialllyt, Gravity.CENTER, 0, 0);

				break;
			case 1:

				break;

			}
			break;

		case R.id.btnfg: // 分隔条
			pptsview = new PpPopWindow(this, ppts_itemsOnClick);
			pptsview.showAsDropDown(btnfg);
			break;

		case R.id.mlhs_btn: // 含税
			// With hsnum0 at 0 this selects "with tax" and clears "without tax"; with 1 it
			// deselects it, leaving hsvalue 0 and neither selected.
			switch (hsnum0) {
			case 0:
				hsnum0 = 1;
				hsvalue = 1;
				mlhs_btn.setTextColor(Color.rgb(255, 255, 255));
				mlbhs_btn.setTextColor(Color.rgb(0, 0, 0));
				mlhs_btn.setSelected(true);
				mlbhs_btn.setSelected(false);
				hsnum1 = 0;
				break;
			case 1:
				hsnum0 = 0;
				hsvalue = 0;
				mlhs_btn.setTextColor(Color.rgb(0, 0, 0));
				mlhs_btn.setSelected(false);

				break;
			}

			break;
		case R.id.mlbhs_btn: // 不含税
			// Mirror of the tax case: selecting gives hsvalue 2, tapping again gives 0.
			switch (hsnum1) {
			case 0:
				hsnum1 = 1;
				hsvalue = 2;
				mlhs_btn.setTextColor(Color.rgb(0, 0, 0));
				mlbhs_btn.setTextColor(Color.rgb(255, 255, 255));
				mlbhs_btn.setSelected(true);
				mlhs_btn.setSelected(false);
				hsnum0 = 0;
				break;

			case 1:
				hsnum1 = 0;
				hsvalue = 0;
				mlbhs_btn.setTextColor(Color.rgb(0, 0, 0));
				mlbhs_btn.setSelected(false);

				break;
			}

			break;
		case R.id.mlhyf_btn: // 含运费
			switch (hyfnum0) {
			case 0:
				hyfnum0 = 1;
				hyfvalue = 1;
				mlhyf_btn.setTextColor(Color.rgb(255, 255, 255));
				mlbhyf_btn.setTextColor(Color.rgb(0, 0, 0));
				mlhyf_btn.setSelected(true);
				mlbhyf_btn.setSelected(false);
				hyfnum1 = 0;
				break;
			case 1:
				hyfnum0 = 0;
				hyfvalue = 0;
				mlhyf_btn.setTextColor(Color.rgb(0, 0, 0));
				mlhyf_btn.setSelected(false);
				break;

			}
			break;
		case R.id.mlbhyf_btn: // 不运费

			switch (hyfnum1) {
			case 0:
				hyfnum1 = 1;
				hyfvalue = 2;
				mlhyf_btn.setTextColor(Color.rgb(0, 0, 0));
				mlbhyf_btn.setTextColor(Color.rgb(255, 255, 255));
				mlbhyf_btn.setSelected(true);
				mlhyf_btn.setSelected(false);
				hyfnum0 = 0;
				break;

			case 1:
				hyfnum1 = 0;
				hyfvalue = 0;
				mlbhyf_btn.setTextColor(Color.rgb(0, 0, 0));
				mlbhyf_btn.setSelected(false);

				break;
			}

			break;
		case R.id.mlhbzf_btn: // 含包装费
			switch (hbzfnum0) {
			case 0:
				hbzfnum0 = 1;
				hbzfvalue = 1;
				mlhbzf_btn.setTextColor(Color.rgb(255, 255, 255));
				mlbhbzf_btn.setTextColor(Color.rgb(0, 0, 0));
				mlhbzf_btn.setSelected(true);
				mlbhbzf_btn.setSelected(false);
				hbzfnum1 = 0;
				break;
			case 1:
				hbzfnum0 = 0;
				hbzfvalue = 0;
				mlhbzf_btn.setTextColor(Color.rgb(0, 0, 0));
				mlhbzf_btn.setSelected(false);
				break;
			}

			break;
		case R.id.mlbhbzf_btn: // 不含包装

			switch (hbzfnum1) {
			case 0:
				hbzfnum1 = 1;
				hbzfvalue = 2;
				mlhbzf_btn.setTextColor(Color.rgb(0, 0, 0));
				mlbhbzf_btn.setTextColor(Color.rgb(255, 255, 255));
				mlbhbzf_btn.setSelected(true);
				mlhbzf_btn.setSelected(false);
				hbzfnum0 = 0;
				break;
			case 1:
				hbzfnum1 = 0;
				hbzfvalue = 0;
				mlbhbzf_btn.setTextColor(Color.rgb(0, 0, 0));
				mlbhbzf_btn.setSelected(false);

				break;
			}

			break;

		case R.id.bjdwrlytfocuse:
			// InputMethodManager.isActive(view) is true for the field the keyboard is serving;
			// that field loses focus and the keyboard hides.
			if (imm.isActive(maoli_dot)) {
				maoli_dot.clearFocus();
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			} else if (imm.isActive(bjreditg)) {
				bjreditg.clearFocus();
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			} else if (imm.isActive(bjrdheditg)) {
				bjrdheditg.clearFocus();
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			} else {

				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			break;
		case R.id.ppdjlytg: // 品牌点击
			// The first tap only dismisses an active keyboard; the company picker opens when none
			// of the three fields holds it, using the names from the method-11 reply.
			if (imm.isActive(maoli_dot)) {
				maoli_dot.clearFocus();
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			} else if (imm.isActive(bjreditg)) {
				bjreditg.clearFocus();
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			} else if (imm.isActive(bjrdheditg)) {
				bjrdheditg.clearFocus();
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			} else {

				bjdwpopg = new BjdwPop(this, bjdwppts_itemsOnClickg, bjdwadpg);

				bjdwpopg.showAsDropDown(ppdjlytg);
			}
			break;
		case R.id.bjfhdatastr:
			// Hides the keyboard first so it does not cover the picker.
			if (getCurrentFocus() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			}
			fhdayOptions.show();
			break;

		case R.id.qdbtn: // 确定生成报价单

			/*********************************************************************************************/

			if (TextUtils.isEmpty(bjdweditg.getText().toString().trim())) {
				jlbjdwparamg = "";
			} else {
				jlbjdwparamg = bjdweditg.getText().toString().trim();
			}

			if (TextUtils.isEmpty(bjreditg.getText().toString().trim())) {
				jlbjrparamg = spf.getXingming();
				bjreditg.setHint(spf.getXingming());
			} else {
				jlbjrparamg = bjreditg.getText().toString().trim();
			}

			if (TextUtils.isEmpty(bjrdheditg.getText().toString().trim())) {
				jlbjdhparamg = spf.getPhone();
				bjrdheditg.setHint(spf.getPhone());
			} else {
				jlbjdhparamg = bjrdheditg.getText().toString().trim();
			}

			String allweight = "";
			String paramxx = "";

			switch (istype) {

			case 0: // 标准

				// Standard items send the weight from the "allweight" extra and their price-level
				// fields; other items send "0" as weight and fewer fields.
				allweight = getIntent().getStringExtra("allweight");

				JSONArray ddparamarr = new JSONArray();

				for (int i = 0; i < Maolidian.jsbxcplist.size(); i++) {
					JSONObject jozi = new JSONObject();

					try {
						jozi.put("product_name", Maolidian.jsbxcplist.get(i)
								.getCpname());
						jozi.put("unit",
								Maolidian.jsbxcplist.get(i).getCpdw());
						jozi.put("nums",
								Maolidian.jsbxcplist.get(i).getCpnum());
						jozi.put("gross_profit", Maolidian.jsbxcplist.get(i)
								.getCpmld());
						jozi.put("baojia",
								Maolidian.jsbxcplist.get(i).getCpbjprice());
						jozi.put("total_money", Maolidian.jsbxcplist.get(i)
								.getCpsumprice());
						jozi.put("jibie",
								Maolidian.jsbxcplist.get(i).getCjjibie());
						jozi.put("xiaoshoujibie",
								Maolidian.jsbxcplist.get(i).getCjxsjibie());
						jozi.put("tongyi_jiage",
								Maolidian.jsbxcplist.get(i).getTyprice());
						jozi.put("huangjin_jiage",
								Maolidian.jsbxcplist.get(i).getHjinxsprice());
						jozi.put("baijin_jiage",
								Maolidian.jsbxcplist.get(i).getBjinxsprice());
						jozi.put("fws_jiage",
								Maolidian.jsbxcplist.get(i).getJpfwsprice());

						jozi.put("enter_price",
								Maolidian.jsbxcplist.get(i).getCpprice()); // 进价
						jozi.put("fenlei_id",
								Maolidian.jsbxcplist.get(i).getCpgg());

						// A product joins the array only if all its puts succeed, since a
						// JSONException skips this line.
						ddparamarr.put(jozi);
					} catch (JSONException e1) {
						e1.printStackTrace();
					}

				}

				paramxx = String.valueOf(ddparamarr);
				break;
			case 1: // 非标

				allweight = "0";
				JSONArray ddparamarr1 = new JSONArray();

				for (int i = 0; i < Maolidian.jsycllist.size(); i++) {
					JSONObject jozi = new JSONObject();

					try {
						jozi.put("product_name", Maolidian.jsycllist.get(i)
								.getCpname());
						jozi.put("unit",
								Maolidian.jsycllist.get(i).getCpdw());
						jozi.put("nums",
								Maolidian.jsycllist.get(i).getCpnum());
						jozi.put("gross_profit", Maolidian.jsycllist.get(i)
								.getYclcpmld());
						jozi.put("baojia",
								Maolidian.jsycllist.get(i).getCpbjprice());
						jozi.put("total_money", Maolidian.jsycllist.get(i)
								.getCpsumprice());

						jozi.put("enter_price",
								Maolidian.jsycllist.get(i).getCpprice()); // 进价

						jozi.put("fenlei_id",
								Maolidian.jsycllist.get(i).getCpyclgg());

						ddparamarr1.put(jozi);
					} catch (JSONException e1) {
						e1.printStackTrace();
					}

				}
				paramxx = String.valueOf(ddparamarr1);
				break;

			}

			// Blank margin sends 0; unparsable text also gives 0 via mlparseDot; 15 formats as
			// "15.0" before Tools.clDotZreo is applied.
			double zmld = 0;

			if (!TextUtils.isEmpty(maoli_dot.getText().toString().trim())) {

				zmld = mlparseDot();
			}
			
			if (Utils.isNetworkAvailable(Maolidian.this)) {
				dialogxgxm.show();

				// The reply arrives as method 65 in onSuccess, or in onError, both of which close
				// the dialog.
				HomeAPI.getBjdAdd(Maolidian.this, Maolidian.this,spf.getUserId(), 
						spf.getCjUid(),
						"" + istype,
						Tools.clDotZreo(dFormat.format(zmld)),
						allweight, "" + hsvalue, "" + hyfvalue,
						"" + hbzfvalue, jlbjdwparamg,
						jlbjrparamg, "" + jlze, ""
								+ spf.getJibie(),
						"" + spf.getXSJibie(), jlbjdhparamg,
						paramxx, jlfhdata);

			} else {
				Toast.makeText(Maolidian.this, "请检查网络！", Toast.LENGTH_SHORT)
						.show();

			}

			break;
		case R.id.add_button1: // 添加图片
			mltoptsview = new ToppicWindow(this, mltoppic_itemsOnClick);
			// 显示窗口
			mltoptsview.showAtLocation(
					findViewById(R.id.maolialllyt), Gravity.CENTER, 0,
					0);
			break;

		case R.id.del_button1: // 删除

			// Hides the header by returning to MLDONE, which resets its padding.
			mlheaderState = MLDONE;
			mlchangeHeaderViewByState();
			break;

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches not used by any view hide the keyboard, and the result of that request is
		// returned as the handled flag.
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	// 添加图片点击
	private View.OnClickListener mltoppic_itemsOnClick = new View.OnClickListener() {

		public void onClick(View v) {

			// The popup closes first; the gallery opens with request code 2, and the camera opens
			// only when external storage is mounted, otherwise the tap does nothing.
			mltoptsview.dismiss();
			switch (v.getId()) {

			case R.id.topxc_rlyt:

				Intent intenti = new Intent(Intent.ACTION_PICK);
				intenti.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intenti, 2);
				break;
			case R.id.toppz_rlyt:
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					mldoTakePhoto();
				}

				break;

			default:
				break;
			}
		}
	};

	/**
	 * 接口请求成功回调
	 */
	public void onSuccess(final int method, final Object obj) {
		switch (method) {

		case 11:

			final PinpaiFactory ppcj = (PinpaiFactory) obj;

			// A non-zero errcode leaves the list and adapter as they were, and the dialog still
			// closes.
			if (ppcj.getErrcode() == 0) {

				if (ppcj.getMsg() != null
						&& !"0".equals(ppcj.getMsg().size())) {

					// Each reply's names are appended, and a new adapter over the whole list gets
					// the item-touch callback.
					for (int i = 0; i < ppcj.getMsg().size(); i++) {
						bjdwpp_Listg.add(((PinpaiFactoryResult) ppcj.getMsg().get(i)).getMingcheng());

					}

					bjdwadpg = new BjdwppAdapter(Maolidian.this, bjdwpp_Listg); // 主页面
					// 得到所有
					bjdwadpg.setonTouchBjdwItem(bjdwotchg);
				}
			}
			dialogxgxm.dismiss();

			break;
		case 65: // 添加报价单
			final ErrorMsg addbjdjg = (ErrorMsg) obj;

			if (addbjdjg.getErrcode() == 0) {

				// Marks the quote as saved for the RESULT_OK check on leaving.
				sxbjdlv = 1;

				Intent intenttz = new Intent(Maolidian.this, Cpbjd.class);
				intenttz.putExtra("type", istype);
				intenttz.putExtra("fhdays", jlfhdata);

				switch (istype) {
				case 0: // 标准
					intenttz.putExtra("allweight",
							getIntent().getStringExtra("allweight"));
					break;
				case 1: // 非标
					break;
				}

				// Both brand modes 1 and 2 are passed on as 1.
				if (isxspp != 0) {
					intenttz.putExtra("isxspp", 1);
				} else {
					intenttz.putExtra("isxspp", 0);
				}
				intenttz.putExtra("hsvalue", hsvalue);
				intenttz.putExtra("hyfvalue", hyfvalue);
				intenttz.putExtra("hbzfvalue", hbzfvalue);

				// The fields are read again with the same fallbacks as the submit, so the next
				// screen shows what the user sees now.
				if (TextUtils.isEmpty(bjdweditg.getText().toString().trim())) {
					jlbjdwparamg = "";
				} else {
					jlbjdwparamg = bjdweditg.getText().toString().trim();

				}

				if (TextUtils.isEmpty(bjreditg.getText().toString().trim())) {
					jlbjrparamg = spf.getXingming();
					bjreditg.setHint(spf.getXingming());
				} else {
					jlbjrparamg = bjreditg.getText().toString().trim();
				}

				if (TextUtils.isEmpty(bjrdheditg.getText().toString().trim())) {
					jlbjdhparamg = spf.getPhone();

					bjrdheditg.setHint(spf.getPhone());
				} else {
					jlbjdhparamg = bjrdheditg.getText().toString().trim();
				}
				intenttz.putExtra("bjdwin", jlbjdwparamg);
				intenttz.putExtra("bjrin", jlbjrparamg);
				intenttz.putExtra("bjrdhin", jlbjdhparamg);

				Bundle bundle = new Bundle();
				switch (istype) {

				case 0: // 标准
					bundle.putSerializable("bxcpObj", (Serializable) jsbxcplist);
					break;
				case 1: // 非标
					bundle.putSerializable("yclObj", (Serializable) jsycllist);
					break;

				}

				intenttz.putExtras(bundle);

				startActivity(intenttz);

			}

			dialogxgxm.dismiss();

			break;

		}

	}

	/**
	 * 接口请求失败回调
	 */
	public void onError(int method, int statusCode) {
		// Failures only close the dialog; no message is shown.
		dialogxgxm.dismiss();

	}

	/** 品牌事件 */
	private View.OnClickListener ppts_itemsOnClick = new View.OnClickListener() {

		public void onClick(View v) {

			// The popup closes before the choice is applied.
			pptsview.dismiss();

			switch (v.getId()) {

			case R.id.ppxs_rlyt: // 小五金品牌

				// Clearing the custom text leaves the brand watcher inactive, because it ignores
				// empty text.
				mlpp.setText("");
				isxspp = 1;

				if (!TextUtils.isEmpty(maoli_dot.getText().toString().trim())) {

					maoliadp = new MaoliAdapter(
							Maolidian.this,
							istype,
							jsbxcplist,
							jsycllist,
							maoli_dot,
							mlparseDot(), pptsview, jjpop, maolialllyt,
							spf.getJibie(), spf.getXSJibie(), isxspp,
							zdyppstr, 0);

				} else {
					maoliadp = new MaoliAdapter(
							Maolidian.this,
							istype,
							jsbxcplist,
							jsycllist,
							maoli_dot,
							Double.parseDouble("0"),
							pptsview,
							jjpop,
							maolialllyt,
							spf.getJibie(),
							spf.getXSJibie(), isxspp, zdyppstr, 0);

				}

				maolimylyt.setMaoliAdapter(maoliadp);

				break;
			case R.id.ppbxs_rlyt: // 不需要品牌

				mlpp.setText("");
				isxspp = 0;

				if (!TextUtils.isEmpty(maoli_dot.getText().toString().trim())) {

					maoliadp = new MaoliAdapter(
							Maolidian.this,
							istype,
							jsbxcplist,
							jsycllist,
							maoli_dot,
							mlparseDot(), pptsview, jjpop, maolialllyt,
							spf.getJibie(), spf.getXSJibie(), isxspp,
							zdyppstr, 0);

				} else {
					maoliadp = new MaoliAdapter(
							Maolidian.this,
							istype,
							jsbxcplist,
							jsycllist,
							maoli_dot,
							Double.parseDouble("0"),
							pptsview,
							jjpop,
							maolialllyt,
							spf.getJibie(),
							spf.getXSJibie(), isxspp, zdyppstr, 0);

				}

				maolimylyt.setMaoliAdapter(maoliadp);
				break;

			case R.id.ppzdy_rlyt: // 自定义品牌
				// Custom mode rebuilds nothing here; the rebuild happens when the brand watcher
				// sees non-blank text.
				isxspp = 2;
				btnfg.setVisibility(View.GONE);

				mlpp.requestFocus();
				break;
			}

		}
	};

	/** 晋级窗口按钮点击 */
	private View.OnClickListener jjiaitemsOnClick = new View.OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {
			default:
				break;
			}
		}
	};

	private TextView qdbtn;

	/** 报价单品牌确定 */
	private View.OnClickListener bjdwppts_itemsOnClickg = new View.OnClickListener() {

		public void onClick(View v) {

			bjdwpopg.dismiss();

			switch (v.getId()) {

			case R.id.bjdwppzdy_rlyt: // 自定义品牌
				// Hides the picker row so the company can be typed; the company watcher shows it
				// again once text appears.
				ppdjlytg.setVisibility(View.INVISIBLE);

				bjdweditg.requestFocus();
				break;

			}

		}
	};

	private BjdwppAdapter.onTouchBjdwItem bjdwotchg = new BjdwppAdapter.onTouchBjdwItem() {

		@Override
		public void getBjswItemnum(int num, String bjdwppstr) {

			// The chosen name fills both company fields and closes the picker; the index is not
			// used.
			bjdweditg.setText(bjdwppstr);
			bjdwedit1g.setText(bjdwppstr);

			bjdwpopg.dismiss();

		}
	};

	/*
	 * 相册和拍照返回的图片
	 * 
	 * @param requestCode
	 * 
	 * @param resultCode
	 * 
	 * @param data
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled or failed pick or capture returns before any request code is handled.
		if (resultCode != RESULT_OK) {

			return;
		}

		switch (requestCode) {

		// 相册数据
		case 2:

			ContentResolver resolver = getContentResolver();
			// 照片的原始资源地址

			Bitmap photos = null;
			try {
				// If loading fails, photos stays null, the image stays as it was and a message is
				// shown.
				photos = MediaStore.Images.Media.getBitmap(resolver,
						data.getData());
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// A loaded picture replaces the placeholder with a transparent background.
			if (photos != null) {
				mltopaddpic.setBackgroundResource(R.drawable.transparent);
				mltopaddpic.setImageBitmap(photos);
			} else {
				Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
			}

			break;

		// 拍照
		case MLCAMERA_WITH_DATA:

			Bitmap mBitmap;

			try {
				Bitmap bitmap = ImgDealTool.fromMediaStore(getContentResolver(),
						mlmCurrentPhotoFile);
				// A null decode leaves the image as it was.
				if (bitmap == null) {
					break;
				}

				// A picture taller than the screen is scaled to screen size, otherwise to screen
				// width by 500 px; on a 1080x1920 screen, 3000x4000 becomes 1080x1920 and 800x600
				// becomes 1080x500, without keeping the aspect ratio.
				if (bitmap.getHeight() > ScreenUtils
						.getScreenHeight(Maolidian.this)) {
					mBitmap = Bitmap.createScaledBitmap(bitmap,
							ScreenUtils.getScreenWidth(Maolidian.this),
							ScreenUtils.getScreenHeight(Maolidian.this), true);
				} else {
					mBitmap = Bitmap.createScaledBitmap(bitmap,
							ScreenUtils.getScreenWidth(Maolidian.this), 500,
							true);
				}

				mltopaddpic.setBackgroundResource(R.drawable.transparent);
				mltopaddpic.setImageBitmap(mBitmap);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

			break;

		}

	}

	/**
	 * 下拉刷新
	 */
	private void mlonRefresh() {
	}

	/**
	 * Returns the trimmed margin text as a number, or 0 when it does not parse, e.g. "12.5" gives
	 * 12.5 and "-" gives 0.
	 */
	private double mlparseDot() {
		try {
			return Double.parseDouble(maoli_dot.getText().toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Only the refreshing and done states move the header: 0 shows it fully and minus its height
	 * hides it; the pull state clears mlisBack so the release state can be announced again.
	 */
	private void mlchangeHeaderViewByState() {
		switch (mlheaderState) {
		case MLRELEASE_To_REFRESH:
			break;
		case MLPULL_To_REFRESH:
			if (mlisBack) {
				mlisBack = false;
			}
			break;
		case MLREFRESHING:
			mllastHeaderPadding = 0;
			mlheader.setPadding(0, mllastHeaderPadding, 0, 0);
			mlheader.invalidate();
			break;
		case MLDONE:
			mllastHeaderPadding = -1 * mlheaderHeight;
			mlheader.setPadding(0, mllastHeaderPadding, 0, 0);
			mlheader.invalidate();
			break;
		}
	}

	/**
	 * 测量头部布局
	 * 
	 * @param childView
	 */
	private void mlmeasureView(View childView) {
		ViewGroup.LayoutParams p = childView.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// With parent spec 0 the width is unconstrained, and without a fixed height the height is
		// unconstrained too, so the measured height is the content's own height.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		childView.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * 拍照窗口
	 */
	protected void mldoTakePhoto() {
		// Creates the photo folder if needed and starts the camera with a new file; without a
		// camera app a toast is shown instead.
		try {
			if (!MLPHOTO_DIR.exists()) {
				MLPHOTO_DIR.mkdirs();
			}
			mlmCurrentPhotoFile = new File(MLPHOTO_DIR, mlgetPhotoFileName());

			Intent intent = mlgetTakePickIntent(mlmCurrentPhotoFile);
			startActivityForResult(intent, MLCAMERA_WITH_DATA);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "找不到相机", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 随机图片名字
	 * 
	 * @return
	 */
	public String mlgetPhotoFileName() {
		// A random UUID gives a new name for each photo, e.g. a 36-character id followed by
		// ".png".
		UUID uuid = UUID.randomUUID();
		String uuidval = uuid + ".png";
		return uuidval;
	}

	/**
	 * 设置MediaStore.EXTRA_OUTPUT值
	 * 
	 * @param f
	 * @return
	 */
	public static Intent mlgetTakePickIntent(File f) {
		// EXTRA_OUTPUT makes the camera write the picture to f, which is why onActivityResult
		// reads mlmCurrentPhotoFile rather than the result intent.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
		return intent;
	}

	@Override
	protected void onDestroy() {
		// Takes this screen off the shared list.
		bjdscActivityArr.remove(this);
		super.onDestroy();
	}

	/*
	 * 按键事件
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with the day picker open only closes the picker and returns false; otherwise the
		// screen finishes, returning RESULT_OK after an edit was saved, and other keys go to
		// super.
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (fhdayOptions != null) {
				if (fhdayOptions.isShowing()) {
					fhdayOptions.dismiss();
					return result;
				} else {
					if (getIntent().getIntExtra("isxg", 0) == 1 && sxbjdlv == 1) {
						Intent intentlb = new Intent();
						Maolidian.this.setResult(RESULT_OK, intentlb);
					}
					finish();
				}

			} else {
				if (getIntent().getIntExtra("isxg", 0) == 1 && sxbjdlv == 1) {
					Intent intentlb = new Intent();
					Maolidian.this.setResult(RESULT_OK, intentlb);
				}
				finish();
			}

		}
		result = super.onKeyDown(keyCode, event);

		return result;
	}

	/* 晋级选项 */
	private class jinjiaItemListener implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The position meaning depends on the first item's level, which onClick has checked is
			// the same for every item.
			jljinjianum = position;
			jjpop.dismiss();

			// Each level maps positions to a price source copied into every item's Cpprice, sent
			// later as enter_price: level 10 has Typrice at 0; level 8 has Jpfwsprice,
			// Hjinxsprice, Bjinxsprice, Typrice at 0 to 3; any other level or position leaves
			// prices unchanged.
			if (Integer.parseInt(jsbxcplist.get(0).getCjjibie()) == 10) { // 暂无级别
																			// 默认同意
																			// 不作晋级价格
				switch (jljinjianum) {
				case 0: // 铜
					for (int i = 0; i < jsbxcplist.size(); i++) {
						jsbxcplist.get(i).setCpprice(
								"" + jsbxcplist.get(i).getTyprice());
					}
					break;
				}

			} else if (Integer.parseInt(jsbxcplist.get(0).getCjjibie()) == 9) { // 橙等级
				// Level 9 depends on the sales level: 0 maps to Hjinxsprice then Typrice, 1 to
				// Bjinxsprice then Typrice.
				if (Integer.parseInt(jsbxcplist.get(0).getCjxsjibie()) == 0) { // 橙标品
					switch (jljinjianum) {
					case 0: // 黄
						for (int i = 0; i < jsbxcplist.size(); i++) {
							jsbxcplist.get(i).setCpprice(
									"" + jsbxcplist.get(i).getHjinxsprice());
						}
						break;
					case 1: // 铜
						for (int i = 0; i < jsbxcplist.size(); i++) {
							jsbxcplist.get(i).setCpprice(
									"" + jsbxcplist.get(i).getTyprice());
						}
						break;
					}
				} else if (Integer.parseInt(jsbxcplist.get(0).getCjxsjibie()) == 1) { // 橙小五金
					switch (jljinjianum) {
					case 0: // 白
						for (int i = 0; i < jsbxcplist.size(); i++) {
							jsbxcplist.get(i).setCpprice(
									"" + jsbxcplist.get(i).getBjinxsprice());
						}
						break;
					case 1: // 铜
						for (int i = 0; i < jsbxcplist.size(); i++) {
							jsbxcplist.get(i).setCpprice(
									"" + jsbxcplist.get(i).getTyprice());
						}
						break;
					}
				}

			} else if (Integer.parseInt(jsbxcplist.get(0).getCjjibie()) == 8) { // 绿等级
				switch (jljinjianum) {
				case 0: // 蓝
					for (int i = 0; i < jsbxcplist.size(); i++) {
						jsbxcplist.get(i).setCpprice(
								"" + jsbxcplist.get(i).getJpfwsprice());
					}
					break;
				case 1: // 黄
					for (int i = 0; i < jsbxcplist.size(); i++) {
						jsbxcplist.get(i).setCpprice(
								"" + jsbxcplist.get(i).getHjinxsprice());
					}
					break;
				case 2: // 白
					for (int i = 0; i < jsbxcplist.size(); i++) {
						jsbxcplist.get(i).setCpprice(
								"" + jsbxcplist.get(i).getBjinxsprice());
					}
					break;
				case 3: // 铜
					for (int i = 0; i < jsbxcplist.size(); i++) {
						jsbxcplist.get(i).setCpprice(
								"" + jsbxcplist.get(i).getTyprice());
					}
					break;
				}

			} else if (Integer.parseInt(jsbxcplist.get(0).getCjjibie()) == 3) { // 蓝等级
				switch (jljinjianum) {
				case 0: // 蓝
					for (int i = 0; i < jsbxcplist.size(); i++) {
						jsbxcplist.get(i).setCpprice(
								"" + jsbxcplist.get(i).getJpfwsprice());
					}
					break;
				case 1: // 铜
					for (int i = 0; i < jsbxcplist.size(); i++) {
						jsbxcplist.get(i).setCpprice(
								"" + jsbxcplist.get(i).getTyprice());
					}
					break;
				}
			}
			// The adapter is rebuilt so the new purchase prices are shown with the current margin,
			// or 0 when the margin is blank.
			if (!TextUtils.isEmpty(maoli_dot.getText().toString().trim())) {
				maoliadp = new MaoliAdapter(
						Maolidian.this,
						istype,
						jsbxcplist,
						jsycllist,
						maoli_dot,
						mlparseDot(), pptsview, jjpop, maolialllyt,
						spf.getJibie(), spf.getXSJibie(), isxspp, zdyppstr, 0);

			} else {

				maoliadp = new MaoliAdapter(
						Maolidian.this,
						istype,
						jsbxcplist,
						jsycllist,
						maoli_dot,
						Double.parseDouble("0"),
						pptsview,
						jjpop,
						maolialllyt,
						spf.getJibie(),
						spf.getXSJibie(), isxspp, zdyppstr, 0);

			}
			maolimylyt.setMaoliAdapter(maoliadp);

		}

	}

	/* 点击每行选择是否删除按钮 */
	private class maolilaytClick implements OnClickListener {
		@Override
		public void onClick(View v) {
			// The row view's tag must hold integer text, or parseInt throws.
			int index = Integer.parseInt(v.getTag().toString());

		}
	}

}
