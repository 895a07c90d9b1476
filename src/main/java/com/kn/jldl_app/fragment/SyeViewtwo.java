/*
 * Lets the user pick a product level by level on five chained WheelView pickers, fetch a price,
 * collect chosen items in a shared static list, and send that list on to other screens.
 * onCreateView sets up a cache and a hidden pull-down header, then initData either asks HomeAPI
 * for the top-level data or rebuilds it from the cached JSON of the last code-10 reply. Data flows
 * one way: code 10 fills wheel one, updateMingcheng fills wheel two, updateGuige fills wheel three
 * and requests the brand list, code 17 fills wheels four and five and requests the price, and code
 * 22 shows the price. When a wheel stops scrolling, the chain restarts from the level below it,
 * and each step resets the lower wheels to index 0. Per-wheel flags (noyclwheelN, wheelN) mark
 * wheels that hold a placeholder so the handlers do not index into them, and ycllist, yclppflall
 * and syyclcon are static, so they are shared by every instance.
 */
package com.kn.jldl_app.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.kn.jldl_app.activity.Bjmx;
import com.kn.jldl_app.activity.Maolidian;
import com.kn.jldl_app.activity.Tjdd;
import com.kn.jldl_app.common.adapter.YclAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.ACache;
import com.kn.jldl_app.common.utils.ScreenUtils;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.hxactivity.ChatActivity;
import com.kn.jldl_app.json.bean.AllyclRslt;
import com.kn.jldl_app.json.bean.AllyclRslt1;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.ProductMessageYclGuige;
import com.kn.jldl_app.json.bean.ProductMessageYclGuige1;
import com.kn.jldl_app.json.bean.ProductMessageYclMingcheng;
import com.kn.jldl_app.json.bean.ProductMessageYclMingcheng1;
import com.kn.jldl_app.json.bean.ProductMessageYclPinpai;
import com.kn.jldl_app.json.bean.ProductMessageYclPinpai1;
import com.kn.jldl_app.json.bean.ProductMessageYclShuijin1;
import com.kn.jldl_app.json.bean.ProductMessageYclXilie1;
import com.kn.jldl_app.json.bean.YXLPriceRslt;
import com.kn.jldl_app.json.bean.YclItem;
import com.kn.jldl_app.json.bean.YclKucunRslt;
import com.kn.jldl_app.myviewlyt.SliderView;
import com.kn.jldl_app.myviewlyt.ToppicWindow;
import com.kn.jldl_app.myviewlyt.YclLinelytv;
import com.kn.jldl_app.tools.ImgDealTool;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * A single object serves as the button click listener, the wheel change and scroll listener, and
 * the HomeAPI reply listener, so every request made here reports back to onSuccess or onError on
 * this instance, and the reply's method code selects the branch that runs.
 */
@SuppressLint("NewApi")
public class SyeViewtwo extends Fragment implements View.OnClickListener, OnWheelChangedListener, OnWheelScrollListener, ApiAsyncTask.ApiRequestListener{

	/**
	 * Set to the current instance in each onCreateView, so it always points at the most recently
	 * created view of this fragment.
	 */
	public static SyeViewtwo syyclcon;

	
	/**
	 * Items behind the first wheel, in the same order as arrstr_yclxl, so a wheel index taken from
	 * getCurrentItem picks both the label and the id passed to updateMingcheng.
	 */
	List<AllyclRslt1> children_yclxl1 ;
	/**
	 * Filled only by a code-15 reply; the wheel-two scroll handler reads children_yclmc1 instead.
	 */
	List<ProductMessageYclMingcheng1> children_yclmc ;
	List<ProductMessageYclGuige1> children_yclgg ;
	/**
	 * Brand-level items behind the fourth wheel, in the same order as arrstr_yclpp; set to null
	 * when a code-17 reply is empty, and the detail and add buttons check that null to refuse with
	 * a no-data toast.
	 */
	List<ProductMessageYclPinpai1> children_yclpp ;
	List<ProductMessageYclShuijin1> children_yclsj ;
	
	List<ProductMessageYclXilie1> children_yclxl;
	/**
	 * Maps a first-wheel item id to the list shown on the second wheel; taken from the second
	 * top-level key of the code-10 message.
	 */
	Map<String,List<AllyclRslt1>> children_yclmc1;
	/**
	 * Maps a second-wheel item id to the list shown on the third wheel; taken from the third
	 * top-level key of the code-10 message and read through yclggkeyid.
	 */
	Map<String,List<AllyclRslt1>> children_yclgg1;
	
	/**
	 * Five cascading pickers: each one's selection decides the contents of the ones after it, and
	 * the fifth only switches between two fixed entries.
	 */
	private WheelView yclxl_wheelview,yclmc_wheelview,yclgg_wheelview,yclpp_wheelview,yclsj_wheelview; 
	/**
	 * Label arrays kept in step with the wheels' adapters; when a level has no data it holds one
	 * placeholder entry, so index 0 stays valid for label lookups.
	 */
	private String[] arrstr_yclxl;
	private String[] arrstr_yclmc;
	private String[] arrstr_yclgg;
	private String[] arrstr_yclpp;
	private String[] arrstr_yclsj;
	/**
	 * Static, so items survive across fragment instances until onCreateView clears them; it is
	 * shared by reference with every YclAdapter built here and passed as Serializable to
	 * Maolidian.
	 */
	public static List<YclItem> ycllist = new ArrayList<YclItem>();
	/**
	 * Static list of item groups checked by both submit buttons: any item whose getCpnum is "0", a
	 * single space or empty blocks the submission.
	 */
	public static List<List<YclItem>> yclppflall = new ArrayList<List<YclItem>>();

	private TextView yclclearbx,ycljrbx_btn,yclbjmx_btn,ycljscs_btn,yclscddbtn,yclscbjdbtn,yclprice,yclhjstr;

	private String yclpicPath = "";
	/**
	 * Folder the camera writes into; ycldoTakePhoto creates it when it is missing.
	 */
	private final File YCLPHOTO_DIR = new File("/sdcard/myPhotos/");
	File yclmCurrentPhotoFile;
	
	/**
	 * Request code that links startActivityForResult in ycldoTakePhoto to the camera branch of
	 * onActivityResult.
	 */
	private final int YCLCAMERA_WITH_DATA = 3023;
	private final int YCLPHOTO_PICKED_WITH_DATA = 3021;
	private YclLinelytv yclmylyt;
	private SharePreferenceUtil spf;
	YclAdapter ycladp;
	/**
	 * yclheaderHeight is the measured header height, and ycllastHeaderPadding is the header's
	 * current top padding (equal to minus the height when hidden, 0 when fully shown). wheelN
	 * become 1 when a code-15/16/17 reply is empty. noyclwheelN become 1 when that wheel shows a
	 * placeholder, and the scroll handlers skip any wheel whose flag is 1.
	 */
	private int yclheaderHeight,ycllastHeaderPadding,wheel1,wheel2,wheel3,wheel4,wheel5,noyclwheel1,noyclwheel2,noyclwheel3,noyclwheel4,noyclwheel5;
	/**
	 * yclmckeyid and yclggkeyid are the keys currently used in children_yclmc1 and
	 * children_yclgg1; bjmxyclggid is the id of the chosen third-wheel item that is sent to Bjmx.
	 */
	private String yclmckeyid,yclggkeyid,bjmxyclggid;
	private LinearLayout yclsumbtnlyt;
	/**
	 * Equals 1 while a stock request is in flight (see the add-button branch), otherwise 0.
	 */
	private int isyclJrbx;
	private ProgressDialog dialog; 
	private ToppicWindow ycltoptsview ;
	private ScrollView yclsyvscrl ;
	/**
	 * Starts as 3, the YCLDONE value, so the header begins hidden.
	 */
	private int yclheaderState = 3;
	/**
	 * lxsjhmatwo holds the phone number from the last price reply; ycllxsjhma holds the number
	 * passed back by the adapter's chat callback.
	 */
	private String lxsjhmatwo = "",ycllxsjhma = "";
	/**
	 * Disk cache that keeps the JSON of the last code-10 reply under "YCL_INFO" for offline
	 * starts.
	 */
	public ACache mCacheYcl = null;
	
	/**
	 * States of the pull-down header: 1 while dragging but not far enough, 0 once far enough to
	 * refresh on release, 2 when locked open, 3 when hidden.
	 */
	private  final static int YCLPULL_To_REFRESH = 1;
	private  final static int YCLRELEASE_To_REFRESH = 0;
	private  final static int YCLREFRESHING = 2;
	private  final static int YCLDONE = 3;
	/**
	 * Set when the drag first crosses into the release state, so yclchangeHeaderViewByState runs
	 * only once per crossing instead of on every move event.
	 */
	private boolean yclisBack;

	private LinearLayout yclheader;
	private ImageView ycltopaddpic,ycladd_button1,ycldel_button1;

	private SliderView slv;
	
	/**
	 * Builds the view, the cache and the hidden header, then hands the root view to initData. The
	 * header must be measured and hidden before initData runs, because the touch listener compares
	 * paddings against yclheaderHeight.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.main_frgtwo, container,false);
		syyclcon = SyeViewtwo.this;
		spf = new SharePreferenceUtil(getActivity().getApplicationContext(), "saveUserMsg");
		
		// The cache lives in a "ProductInfor/YCL" folder under the app's disk cache directory; the
		// folder is created first so ACache can write into it.
		File cacheDirycl = Utils.getDiskCacheDir(getActivity().getApplicationContext(),
				"ProductInfor/YCL");// 缓存目录
		if (!cacheDirycl.exists()) {
			cacheDirycl.mkdirs();
		}
		if (cacheDirycl != null) {
			// Caps the cache at 1,000,000 bytes, and Integer.MAX_VALUE sets no practical limit on
			// the number of entries.
			mCacheYcl = ACache.get(cacheDirycl, 1000000L, Integer.MAX_VALUE);//最大1M
		}
		
		// Each new view starts with an empty selection list, so items added by an earlier instance
		// are dropped here.
		if (ycllist != null) {
			ycllist.clear();
		}
		// The header is inflated without a parent, so it may have no layout params, which is why
		// yclmeasureView supplies its own before measuring.
		yclheader = (LinearLayout) inflater.inflate(R.layout.toppicmenu, null);
		
		ycltopaddpic = (ImageView) yclheader.findViewById(R.id.topaddpic);
		ycladd_button1 = (ImageView) yclheader.findViewById(R.id.add_button1);
		ycladd_button1.setOnClickListener(SyeViewtwo.this);
		ycldel_button1 = (ImageView) yclheader.findViewById(R.id.del_button1);
		ycldel_button1.setOnClickListener(SyeViewtwo.this);
		
		// The height must be measured before layout so the header can be hidden by a top padding
		// of minus its height; for example, a 300 px header gets padding -300 and sits fully above
		// the visible area.
		yclmeasureView(yclheader);
		yclheaderHeight = yclheader.getMeasuredHeight();
		ycllastHeaderPadding = -1 * yclheaderHeight;
	    yclheader.setPadding(0, ycllastHeaderPadding, 0, 0);
	    yclheader.invalidate();
	    ((ViewGroup) rootView).addView(yclheader, 0);
		
		initData(rootView);
		return rootView;
	}

	/**
	 * Wires the scroll view's pull-down gesture, the buttons and the wheels, then starts the data
	 * chain either online through HomeAPI or offline from the cached reply. setValue must run
	 * before any data arrives so the wheel listeners are in place when the adapters fill.
	 */
	public void initData(View view) {
		
		isyclJrbx= 0;
		yclsyvscrl = (ScrollView) view.findViewById(R.id.syv2scrl);
		// Drives the pull-down header from raw touches on the scroll view; the return value
		// decides whether the ScrollView also gets the event.
		yclsyvscrl.setOnTouchListener(new View.OnTouchListener() {
			private int beginY;
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Adds 1.5 times the current scroll offset to the start point, so a touch that
					// begins while scrolled needs a longer drag: at y=200 with scrollY 100, beginY
					// is 350.
					beginY = (int) ((int) event.getY() + yclsyvscrl.getScrollY() * 1.5);
					break;

				case MotionEvent.ACTION_MOVE:
					// 未拉到顶部或正在刷新时,不处理下拉
					if (yclsyvscrl.getScrollY() != 0 && ycllastHeaderPadding <= -1 * yclheaderHeight
							|| yclheaderState == YCLREFRESHING) {
						break;
					}
					// beginY is set to 0 after each release, and in that case interval becomes -1
					// so the move is ignored until the next ACTION_DOWN sets a new start point.
					int interval = beginY == 0 ? -1 : (int) (event.getY() - beginY);

					if (interval > 0) {
						// Halves the drag so the header moves at half the finger's speed. With a
						// 300 px header, a 400 px drag gives padding -100, which is above the -150
						// midpoint and so enters the release state; a 200 px drag gives -200 and
						// stays in the pull state.
						interval = interval / 2;
						ycllastHeaderPadding = -1 * yclheaderHeight + interval;
						yclheader.setPadding(0, ycllastHeaderPadding, 0, 0);

						if (ycllastHeaderPadding > -1 * yclheaderHeight / 2) {
							yclheaderState = YCLRELEASE_To_REFRESH;
							// The pull branch clears yclisBack, so moving back and forth across
							// the midpoint re-arms this one-time state change.
							if (!yclisBack) {
								yclisBack = true;
								yclchangeHeaderViewByState();
							}
						} else {
							 yclheaderState = YCLPULL_To_REFRESH;
							yclchangeHeaderViewByState();
						}
					}
					
					break;
				
				// On release, the release state locks the header open as REFRESHING and the pull
				// state snaps it shut. Within this class, the way out of REFRESHING is the
				// del_button1 click, because moves are ignored while refreshing.
				case MotionEvent.ACTION_UP:
					if (yclheaderState == YCLREFRESHING) {
						break;
					}
					
					switch (yclheaderState) {
					case YCLRELEASE_To_REFRESH:
						beginY = 0;
						yclisBack = false;
						yclheaderState = YCLREFRESHING;
						yclchangeHeaderViewByState();
						break;
					case YCLPULL_To_REFRESH:
						
						beginY = 0;
						yclheaderState = YCLDONE;
						ycllastHeaderPadding = -1 * yclheaderHeight;
						yclheader.setPadding(0, ycllastHeaderPadding, 0, 0);
						yclchangeHeaderViewByState();
						break;
					case YCLDONE:
						beginY = 0;
						break;
					default:
						break;
					}
					break;
				}
				// Consumes the touch (returns true) while the header is partly pulled and not
				// refreshing, so the ScrollView does not scroll at the same time; otherwise it
				// returns false and normal scrolling continues.
				return	ycllastHeaderPadding <= -1 * yclheaderHeight ||yclheaderState == YCLREFRESHING ? false : true;
			}

		});
		
		
		
		yclsumbtnlyt= (LinearLayout)view.findViewById(R.id.yclsumbtnlyt);
		yclclearbx = (TextView)view.findViewById(R.id.yclclearbx);
		yclclearbx.setOnClickListener(this);
		ycljrbx_btn = (TextView)view.findViewById(R.id.ycljrbx_btn);
		ycljrbx_btn.setOnClickListener(this);
		yclbjmx_btn = (TextView)view.findViewById(R.id.yclbjmx_btn);
		yclbjmx_btn.setOnClickListener(this);
		ycljscs_btn = (TextView)view.findViewById(R.id.ycljscs_btn);
		ycljscs_btn.setOnClickListener(this);
		yclscddbtn = (TextView)view.findViewById(R.id.yclscddbtn);
		yclscddbtn.setOnClickListener(this);
		yclscbjdbtn = (TextView)view.findViewById(R.id.yclscbjdbtn);
		yclscbjdbtn.setOnClickListener(this);
		yclprice= (TextView)view.findViewById(R.id.yclprice);
		yclhjstr= (TextView)view.findViewById(R.id.yclhjstr);
		yclmylyt = (YclLinelytv)view.findViewById(R.id.yclmylv);

		// Child clicks inside yclmylyt go to ycllaytClick.
		yclmylyt.setOnClickjtycl(new ycllaytClick());
		yclxl_wheelview = (WheelView) view.findViewById(R.id.yclxl_wheelview);
		yclmc_wheelview = (WheelView) view.findViewById(R.id.mc_wheelview);
		yclgg_wheelview = (WheelView) view.findViewById(R.id.yclgg_wheelview);
		yclpp_wheelview = (WheelView) view.findViewById(R.id.yclpp_wheelview);
		yclsj_wheelview = (WheelView) view.findViewById(R.id.yclsj_wheelview);
		// Resets both flag sets to 0 and registers this object on all five wheels before any
		// adapter is set.
		setValue();
		// Online, the reply arrives later in onSuccess with code 10. Offline, the same parsing
		// runs on the cached JSON, which comes from the last code-10 reply whatever its errcode
		// was, hence the errcode check below.
		if(Utils.isNetworkAvailable(getActivity().getApplicationContext())){
			HomeAPI.getYCLXilie(getActivity().getApplicationContext(),SyeViewtwo.this,"");
		}else{
			Toast.makeText(getActivity().getApplicationContext(), "无网络连接！", Toast.LENGTH_SHORT).show();
			String contentYcl_info = mCacheYcl.getAsString("YCL_INFO");
			if (!TextUtils.isEmpty(contentYcl_info)) {
				Gson gson = new Gson();  
				AllyclRslt p = gson.fromJson(contentYcl_info.toString(),AllyclRslt.class);
				// The message is a map of maps. Its first key's first inner list fills wheel one,
				// and the maps under the second and third keys feed wheels two and three, so which
				// list goes where depends on the iteration order of the map returned by getMsg.
				if(p.getErrcode() == 0){
					List<String> key = new ArrayList<String>();
					Iterator<?> it = p.getMsg().entrySet().iterator();  
					while (it.hasNext()) {  
						Map.Entry<String, Map<String, List<AllyclRslt1>>>   entry = (java.util.Map.Entry<String, Map<String, List<AllyclRslt1>>>) it.next();  
						key.add(entry.getKey().toString());
					}  
					List<String> key1 = new ArrayList<String>();
					Map<String,List<AllyclRslt1>> msg1 = new HashMap<String, List<AllyclRslt1>>();
					msg1 = p.getMsg().get(key.get(0));
					it =msg1.entrySet().iterator();  
					while (it.hasNext()) {  
						Map.Entry<String, List<AllyclRslt1>>  entry = (java.util.Map.Entry<String, List<AllyclRslt1>>) it.next();  
						key1.add(entry.getKey().toString());
					}  

					children_yclxl1 = new ArrayList<AllyclRslt1>();
					children_yclxl1 = p.getMsg().get(key.get(0)).get(key1.get(0));	

					if(children_yclxl1!= null && children_yclxl1.size() != 0){
						noyclwheel1 = 0;
						arrstr_yclxl = new String[children_yclxl1.size()];
						for(int a = 0; a < children_yclxl1.size();a++){
							arrstr_yclxl[a] = children_yclxl1.get(a).getName();
						}

						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclxl);
						array.setTextSize(12);
						array.setTextColor(getResources().getColor(R.color.black));
						yclxl_wheelview.setViewAdapter(array);

						// These two maps must be in place before updateMingcheng, which looks the
						// selected ids up in them.
						children_yclmc1 = new HashMap<String, List<AllyclRslt1>>();
						children_yclmc1 = p.getMsg().get(key.get(1));

						children_yclgg1 = new HashMap<String, List<AllyclRslt1>>();
						children_yclgg1 = p.getMsg().get(key.get(2));
						updateMingcheng(children_yclxl1.get(0).getId());
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
						noyclwheel1 = 1;
					}
				}
			}else{
				// With no network and no cache, all five wheels get a single placeholder and every
				// noyclwheel flag is set to 1, so scrolling any wheel triggers nothing.
				noyclwheel1 =1;
				arrstr_yclxl = new String[]{"暂无数据"};
				ArrayWheelAdapter<String> arrayxl = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclxl);
				arrayxl.setTextSize(12);
				arrayxl.setTextColor(getResources().getColor(R.color.black));
				yclxl_wheelview.setViewAdapter(arrayxl);
				yclxl_wheelview.setCurrentItem(0);
				
				noyclwheel2=1;
				arrstr_yclmc = new String[]{"暂无数据"};
				ArrayWheelAdapter<String> arraymc = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclmc);
				arraymc.setTextSize(12);
				arraymc.setTextColor(getResources().getColor(R.color.black));
				yclmc_wheelview.setViewAdapter(arraymc);
				yclmc_wheelview.setCurrentItem(0);
				
				noyclwheel3=1;
				arrstr_yclgg = new String[]{"暂无数据"};
				ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclgg);
				arraygg.setTextSize(12);
				arraygg.setTextColor(getResources().getColor(R.color.black));
				yclgg_wheelview.setViewAdapter(arraygg);
				yclgg_wheelview.setCurrentItem(0);
				
				noyclwheel5= 1;
				noyclwheel4= 1;
				arrstr_yclpp = new String[]{"暂无数据"};
				yclprice.setText("0");
				ArrayWheelAdapter<String> arrayppsj = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclpp);
				arrayppsj.setTextSize(12);
				arrayppsj.setTextColor(getResources().getColor(R.color.black));
				yclpp_wheelview.setViewAdapter(arrayppsj);
				yclpp_wheelview.stopScrolling();
				yclsj_wheelview.setViewAdapter(arrayppsj);
				yclsj_wheelview.stopScrolling();
			}
		}
	}

	/**
	 * Calling it a second time would register this listener twice on each wheel; in this class it
	 * runs once per initData.
	 */
	private void setValue() {
		// 重置value
		noyclwheel5 = 0;noyclwheel4 = 0;noyclwheel3 = 0;noyclwheel2 = 0;noyclwheel1 = 0;
		wheel5 = 0;wheel4 = 0;wheel3 = 0;wheel2 = 0;wheel1 = 0;
		yclxl_wheelview.addChangingListener(this);
		yclxl_wheelview.addScrollingListener(this);
		yclmc_wheelview.addChangingListener(this);
		yclmc_wheelview.addScrollingListener(this);
		yclgg_wheelview.addChangingListener(this);
		yclgg_wheelview.addScrollingListener(this);
		yclpp_wheelview.addChangingListener(this);
		yclpp_wheelview.addScrollingListener(this);
		yclsj_wheelview.addChangingListener(this);
		yclsj_wheelview.addScrollingListener(this);
	}

	
	/**
	 * Dispatches the fragment's buttons and the header's two image buttons by view id.
	 */
	@SuppressLint("NewApi") @Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens Bjmx only once a brand list exists (children_yclpp non-null). Its name extra joins
		// the first three wheel labels with "-", for example "A-B-C", and it also carries the
		// chosen supplier id and the fifth wheel's index (0 or 1).
		case R.id.yclbjmx_btn :
			if(Utils.isNetworkAvailable(getActivity().getApplicationContext())){
				if(!(children_yclpp == null)){
					Intent intentmx = new Intent();
					intentmx.setClass(getActivity(), Bjmx.class);
					intentmx.putExtra("istype", 1);
					intentmx.putExtra("fenleiid", bjmxyclggid);
					intentmx.putExtra("mxname", arrstr_yclxl[yclxl_wheelview.getCurrentItem()] + "-"+arrstr_yclmc[yclmc_wheelview.getCurrentItem()]+"-"+arrstr_yclgg[yclgg_wheelview.getCurrentItem()]);
					intentmx.putExtra("diquid", spf.getAreaId());
					intentmx.putExtra("yclgysid", children_yclpp.get(yclpp_wheelview.getCurrentItem()).getGongyingshang_id());
					intentmx.putExtra("sjhm", lxsjhmatwo);
					intentmx.putExtra("yclhans", yclsj_wheelview.getCurrentItem());
					startActivity(intentmx);
				}else{
					Toast.makeText(getActivity().getApplicationContext(), "无数据", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(getActivity(), "网络不可用！", Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.ycljscs_btn :
			Toast.makeText(getActivity(), "暂无参数！", Toast.LENGTH_SHORT).show();
			break;
		// Adding takes two steps: this click only sends a stock request, and the item is built and
		// appended when the code-28 reply comes back.
		case R.id.ycljrbx_btn:
			if(Utils.isNetworkAvailable(getActivity().getApplicationContext())){
				if(!(children_yclpp == null)){

					// isyclJrbx blocks a second stock request while one is pending. It is cleared
					// when the code-28 reply arrives, when the request fails, or when the network check fails.
					if(isyclJrbx == 0){
						isyclJrbx = 1;
						dialog = ProgressDialog.show(getActivity(), "", "加入备选中...");
						if(Utils.isNetworkAvailable(getActivity().getApplicationContext())){
							 // The third-wheel id comes from children_yclgg1 under yclggkeyid at
							 // the wheel's current index, the same lookup that the price requests
							 // use.
							 HomeAPI.getYclKucun(getActivity().getApplicationContext(), SyeViewtwo.this,
								children_yclpp.get(yclpp_wheelview.getCurrentItem()).getGongyingshang_id(),
								children_yclgg1.get(yclggkeyid).get(yclgg_wheelview.getCurrentItem()).getId());
						}else{
					  		dialog.dismiss();
							isyclJrbx = 0;
					 		Toast.makeText(getActivity().getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "正在加入备选...", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(getActivity().getApplicationContext(), "无数据不能加入备选", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(getActivity(), "网络不可用！", Toast.LENGTH_SHORT).show();
			}
			
			
			break;
		case R.id.yclclearbx:
			// On confirmation, ycllist is emptied and a fresh adapter is set on yclmylyt so the
			// shown rows match the empty list; the total bar is hidden as well.
			new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT)
			.setMessage("确定清空备选？")
			.setPositiveButton("清空", new DialogInterface.OnClickListener() {
				@SuppressLint("NewApi") @Override
				public void onClick(DialogInterface dialog, int id) {
					if(ycllist!= null){
						ycllist.clear();
						yclsumbtnlyt.setVisibility(View.GONE);
						ycladp = new YclAdapter(getActivity(),SyeViewtwo.this,ycllist,yclhjstr); 
						ycladp.setTouchYclDeleItem(ontouchycl);
						yclmylyt.setYclAdapter(ycladp);

					}
				}
			})
			.setNegativeButton("取消",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			}).show();
			
			break;
		// Walks every item of every group in yclppflall. For example, groups [["2",""]] set the
		// flag because of the empty quantity, and a toast replaces the launch.
		case R.id.yclscbjdbtn:
			boolean isyclnumnull1 = false;
			if(yclppflall.size() >0 ){
				for(int i =0 ; i<yclppflall.size();i++){
					for(int j =0 ; j < yclppflall.get(i).size();j++){
						if("0".equals(yclppflall.get(i).get(j).getCpnum())|| " ".equals(yclppflall.get(i).get(j).getCpnum())|| TextUtils.isEmpty(yclppflall.get(i).get(j).getCpnum())){
							isyclnumnull1 = true;
						}
					}
				}
				if(isyclnumnull1){
					Toast.makeText(getActivity().getApplicationContext(), "数量不能为空", Toast.LENGTH_SHORT).show();
				}else{
					Intent intent1 = new Intent(getActivity(),Maolidian.class);
					intent1.putExtra("isxg", 0);
					intent1.putExtra("type", 1);
					intent1.putExtra("afterday", "0");
					Bundle bundle1 = new Bundle();
					// The validation above reads yclppflall, but the list sent to Maolidian is
					// ycllist, cast to Serializable; its extras are isxg 0, type 1 and afterday
					// "0".
					bundle1.putSerializable("yclObj", (Serializable) ycllist);
					intent1.putExtras(bundle1);
					startActivity(intent1);
				}
			}else{
				Toast.makeText(getActivity().getApplicationContext(), "请选择产品", Toast.LENGTH_SHORT).show();
			}
		    
			break;
		// Same quantity check as the previous branch, but here yclppflall itself is sent to Tjdd
		// under "msgObj".
		case R.id.yclscddbtn:
			boolean isyclnumnull = false;
			if(yclppflall.size() >0 ){
				for(int i =0 ; i<yclppflall.size();i++){
					for(int j =0 ; j < yclppflall.get(i).size();j++){
						if("0".equals(yclppflall.get(i).get(j).getCpnum())|| " ".equals(yclppflall.get(i).get(j).getCpnum())|| TextUtils.isEmpty(yclppflall.get(i).get(j).getCpnum())){
							isyclnumnull = true;
						}
					}
				}
				if(isyclnumnull){
					Toast.makeText(getActivity().getApplicationContext(), "数量不能为空", Toast.LENGTH_SHORT).show();
				}else{
					Intent intent2 = new Intent(getActivity(),Tjdd.class);
					intent2.putExtra("type", 1);
					Bundle bundle = new Bundle();
					bundle.putSerializable("msgObj", (Serializable) yclppflall);
					intent2.putExtras(bundle);
					startActivity(intent2);
				}
			}else{
				Toast.makeText(getActivity().getApplicationContext(), "请选择产品", Toast.LENGTH_SHORT).show();
			}
		    
			break;
		// Shows the camera/gallery popup centred on the activity's frgtwolyt view; its clicks go
		// to ycltoppic_itemsOnClick.
		case R.id.add_button1:
			ycltoptsview = new ToppicWindow(getActivity(), ycltoppic_itemsOnClick);
			ycltoptsview.showAtLocation(getActivity().findViewById(R.id.frgtwolyt), Gravity.CENTER, 0, 0);
			break;
		// Forces the state to YCLDONE, which restores padding to minus the header height; within
		// this class, this is how a header locked in REFRESHING gets closed.
		case R.id.del_button1:
			yclheaderState = 3;
			yclchangeHeaderViewByState();
			break;
		default:
			break;
		}
	}

	
	/*-----------------------------监听器监听wheelview-----------------------------*/
	// 拖动后信息更新 但未停止
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == yclxl_wheelview) {
		} else if (wheel == yclmc_wheelview) {
		} else if (wheel == yclgg_wheelview) {
		} else if (wheel == yclpp_wheelview) {
		
		}
	}
	
	
	@Override
	public void onScrollingStarted(WheelView wheel) {
		if (wheel == yclxl_wheelview) {
		} else if (wheel == yclmc_wheelview) {
		} else if (wheel == yclgg_wheelview) {
		} else if (wheel == yclpp_wheelview) {
		
		}
	}
	
	
	/**
	 * Each wheel, once it settles, rebuilds or refreshes only the levels below it and resets them
	 * to index 0. A noyclwheel guard of 1 means that wheel shows a placeholder, so indexing its
	 * backing list would be out of range.
	 */
	@Override
	public void onScrollingFinished(WheelView wheel) {
		if (wheel == yclxl_wheelview) {
			if (noyclwheel1 == 0) {
				int pCurrent = yclxl_wheelview.getCurrentItem();
				// updateMingcheng refills wheels two and three and then requests the brand list,
				// so one call reloads every level below.
				updateMingcheng(children_yclxl1.get(pCurrent).getId());
				yclmc_wheelview.setCurrentItem(0);
				yclgg_wheelview.setCurrentItem(0);
				yclpp_wheelview.setCurrentItem(0);
				yclsj_wheelview.setCurrentItem(0);
			}
		} else if (wheel == yclmc_wheelview) {
			if (noyclwheel2 == 0) {
				int pCurrent = yclmc_wheelview.getCurrentItem();
				// Looks up the chosen second-wheel item in the map under yclmckeyid, which
				// updateMingcheng set when it filled this wheel.
				updateGuige(children_yclmc1.get(yclmckeyid).get(pCurrent).getId());
				yclgg_wheelview.setCurrentItem(0);
				yclpp_wheelview.setCurrentItem(0);
				yclsj_wheelview.setCurrentItem(0);
			}
		} else if (wheel == yclgg_wheelview) {
			if (noyclwheel3 == 0) {
				int pCurrent = yclgg_wheelview.getCurrentItem();
				// The chosen third-wheel id is also kept for Bjmx, and the brand request's reply
				// (code 17) rebuilds wheels four and five and asks for a price.
				String yclppid = children_yclgg1.get(yclggkeyid).get(pCurrent).getId();
				bjmxyclggid = yclppid;
				Log.d("yclppid1wheel = ", yclppid+" 行数"+pCurrent);
				if(Utils.isNetworkAvailable(getActivity().getApplicationContext())){
					HomeAPI.getYCLPinpai(getActivity().getApplicationContext(),
							SyeViewtwo.this, yclppid);
				}else{
					Toast.makeText(getActivity().getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
				}
				yclpp_wheelview.setCurrentItem(0);
				yclsj_wheelview.setCurrentItem(0);
			}
		} else if (wheel == yclpp_wheelview) {
			// 品牌改变后重新获取价格
			if (noyclwheel4 == 0 && wheel4 == 0 ) {
				// wheel4 must also be 0, because it is set to 1 when a code-15, 16 or 17 reply was
				// empty, and then children_yclpp or the lists may be missing. The fifth wheel is
				// reset first, so the price is requested for index 0.
				yclsj_wheelview.setCurrentItem(0);
				int pCurrent = yclpp_wheelview.getCurrentItem();
				if(Utils.isNetworkAvailable(getActivity().getApplicationContext())){
					HomeAPI.getYCLPrice(getActivity().getApplicationContext(),
						SyeViewtwo.this, 
						children_yclpp.get(pCurrent).getGongyingshang_id(),
						yclsj_wheelview.getCurrentItem(), 1, 
						children_yclgg1.get(yclggkeyid).get(yclgg_wheelview.getCurrentItem()).getId());
				}else{
					Toast.makeText(getActivity().getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
				}
			}
		} else if (wheel == yclsj_wheelview) {
			// price
			if (noyclwheel5 == 0 && wheel5 == 0 ) {
				int pCurrent = yclpp_wheelview.getCurrentItem();

				if(Utils.isNetworkAvailable(getActivity().getApplicationContext())){
					HomeAPI.getYCLPrice(getActivity().getApplicationContext(),
						SyeViewtwo.this, 
						children_yclpp.get(pCurrent).getGongyingshang_id(),
						yclsj_wheelview.getCurrentItem(), 1, 
						children_yclgg1.get(yclggkeyid).get(yclgg_wheelview.getCurrentItem()).getId());
				}else{
					Toast.makeText(getActivity().getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Points yclmckeyid at keyid and fills wheel two from children_yclmc1, then selects index 0
	 * and chains into updateGuige with that item's id. When the key has no list, wheels two to
	 * five get placeholders, their noyclwheel flags become 1 and the price resets to "0".
	 */
	private void updateMingcheng(String keyid) {
		yclmckeyid = keyid;
		if(children_yclmc1.get(yclmckeyid) != null){
			noyclwheel2 = 0;
			arrstr_yclmc = new String[children_yclmc1.get(yclmckeyid).size()];
			for(int a = 0; a < children_yclmc1.get(yclmckeyid).size();a++){
				arrstr_yclmc[a] = children_yclmc1.get(yclmckeyid).get(a).getName();
			}

			ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclmc);
			array.setTextSize(12);
			array.setTextColor(getResources().getColor(R.color.black));
			yclmc_wheelview.setViewAdapter(array);
			yclmc_wheelview.setCurrentItem(0);

			int pCurrent1 = yclmc_wheelview.getCurrentItem();

			updateGuige(children_yclmc1.get(keyid).get(pCurrent1).getId());
		}else{
			noyclwheel2=1;
			arrstr_yclmc = new String[]{"暂无数据"};
			ArrayWheelAdapter<String> arraymc = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclmc);
			arraymc.setTextSize(12);
			arraymc.setTextColor(getResources().getColor(R.color.black));
			yclmc_wheelview.setViewAdapter(arraymc);
			yclmc_wheelview.setCurrentItem(0);
			noyclwheel3=1;
			arrstr_yclgg = new String[]{"暂无数据"};
			ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclgg);
			arraygg.setTextSize(12);
			arraygg.setTextColor(getResources().getColor(R.color.black));
			yclgg_wheelview.setViewAdapter(arraygg);
			yclgg_wheelview.setCurrentItem(0);
			noyclwheel5= 1;
			noyclwheel4= 1;
			arrstr_yclpp = new String[]{"暂无数据"};
			yclprice.setText("0");
			ArrayWheelAdapter<String> arrayppsj = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclpp);
			arrayppsj.setTextSize(12);
			arrayppsj.setTextColor(getResources().getColor(R.color.black));
			yclpp_wheelview.setViewAdapter(arrayppsj);
			yclpp_wheelview.stopScrolling();
			yclsj_wheelview.setViewAdapter(arrayppsj);
			yclsj_wheelview.stopScrolling();
		}
	}

	/**
	 * Points yclggkeyid at keyid, fills wheel three, selects index 0, stores that item's id in
	 * bjmxyclggid and requests the brand list. When offline, wheel three still fills, but wheels
	 * four and five get placeholders; when the key has no list, wheels three to five do.
	 */
	private void updateGuige(String keyid) {
		yclggkeyid = keyid;
		if(children_yclgg1.get(yclggkeyid) != null){
			noyclwheel3 = 0;
			arrstr_yclgg = new String[children_yclgg1.get(yclggkeyid).size()];
			for(int a = 0; a < children_yclgg1.get(yclggkeyid).size();a++){
				arrstr_yclgg[a] = children_yclgg1.get(yclggkeyid).get(a).getName();
			}

			ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclgg);
			array.setTextSize(12);
			array.setTextColor(getResources().getColor(R.color.black));
			yclgg_wheelview.setViewAdapter(array);
			yclgg_wheelview.setCurrentItem(0);

			int pCurrent2 = yclgg_wheelview.getCurrentItem();

			String yclppid = children_yclgg1.get(yclggkeyid).get(pCurrent2).getId();
			bjmxyclggid = yclppid;
			if(Utils.isNetworkAvailable(getActivity().getApplicationContext())){
				HomeAPI.getYCLPinpai(getActivity().getApplicationContext(),SyeViewtwo.this, yclppid);
			}else{
				// Flags four and five are set to 1 so the brand and price scroll handlers stay
				// inactive until a code-17 reply resets them.
				noyclwheel5=1;
				noyclwheel4=1;
				arrstr_yclpp = new String[]{"暂无数据"};
				yclprice.setText("0");
				ArrayWheelAdapter<String> array12 = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclpp);
				array12.setTextSize(12);
				array12.setTextColor(getResources().getColor(R.color.black));
				yclpp_wheelview.setViewAdapter(array12);
				yclpp_wheelview.stopScrolling();
				yclsj_wheelview.setViewAdapter(array12);
				yclsj_wheelview.stopScrolling();
			}
		}else{
			noyclwheel3=1;
			arrstr_yclgg = new String[]{"暂无数据"};
			ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclgg);
			arraygg.setTextSize(12);
			arraygg.setTextColor(getResources().getColor(R.color.black));
			yclgg_wheelview.setViewAdapter(arraygg);
			yclgg_wheelview.setCurrentItem(0);
			noyclwheel5= 1;
			noyclwheel4= 1;
			arrstr_yclpp = new String[]{"暂无数据"};
			yclprice.setText("0");
			ArrayWheelAdapter<String> arrayppsj = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclpp);
			arrayppsj.setTextSize(12);
			arrayppsj.setTextColor(getResources().getColor(R.color.black));
			yclpp_wheelview.setViewAdapter(arrayppsj);
			yclpp_wheelview.stopScrolling();
			yclsj_wheelview.setViewAdapter(arrayppsj);
			yclsj_wheelview.stopScrolling();
		}
	

	}
	
	
	/**
	 * Receives every HomeAPI reply for this fragment and branches on the method code. Each branch
	 * casts obj to the result type it expects, rebuilds the affected wheels and, where a level is
	 * filled, requests the next one.
	 */
	@Override
	public void onSuccess(int method, Object obj) {
		switch(method){
		// The whole reply is written to the cache before errcode is checked, so the offline path
		// in initData may read back an error reply and must check errcode itself.
		case 10:
			AllyclRslt p = (AllyclRslt)obj;
			Gson gson = new Gson();  
			String strJsonYcl = gson.toJson(p);
			mCacheYcl.put("YCL_INFO", strJsonYcl);
			if(p.getErrcode() == 0){
				List<String> key = new ArrayList<String>();
				Iterator<?> it = p.getMsg().entrySet().iterator();  
				while (it.hasNext()) {  
					Map.Entry<String, Map<String, List<AllyclRslt1>>>   entry = (java.util.Map.Entry<String, Map<String, List<AllyclRslt1>>>) it.next();  
					key.add(entry.getKey().toString());
				}  
				List<String> key1 = new ArrayList<String>();
				Map<String,List<AllyclRslt1>> msg1 = new HashMap<String, List<AllyclRslt1>>();
				msg1 = p.getMsg().get(key.get(0));
				it =msg1.entrySet().iterator();  
				while (it.hasNext()) {  
					Map.Entry<String, List<AllyclRslt1>>  entry = (java.util.Map.Entry<String, List<AllyclRslt1>>) it.next();  
					key1.add(entry.getKey().toString());
				}  
				children_yclxl1 = new ArrayList<AllyclRslt1>();
				children_yclxl1 = p.getMsg().get(key.get(0)).get(key1.get(0));

				if(children_yclxl1!= null && children_yclxl1.size() != 0){
					noyclwheel1 = 0;
					arrstr_yclxl = new String[children_yclxl1.size()];
					for(int a = 0; a < children_yclxl1.size();a++){
						arrstr_yclxl[a] = children_yclxl1.get(a).getName();
					}

					ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclxl);
					array.setTextSize(12);
					array.setTextColor(getResources().getColor(R.color.black));
					yclxl_wheelview.setViewAdapter(array);

					children_yclmc1 = new HashMap<String, List<AllyclRslt1>>();
					children_yclmc1 = p.getMsg().get(key.get(1));
					children_yclgg1 = new HashMap<String, List<AllyclRslt1>>();
					children_yclgg1 = p.getMsg().get(key.get(2));
					updateMingcheng(children_yclxl1.get(0).getId());
				}else{
					Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
					noyclwheel1 =1;
					arrstr_yclxl = new String[]{"暂无数据"};
					ArrayWheelAdapter<String> arrayxl = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclxl);
					arrayxl.setTextSize(12);
					arrayxl.setTextColor(getResources().getColor(R.color.black));
					yclxl_wheelview.setViewAdapter(arrayxl);
					yclxl_wheelview.setCurrentItem(0);
					noyclwheel2=1;
					arrstr_yclmc = new String[]{"暂无数据"};
					ArrayWheelAdapter<String> arraymc = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclmc);
					arraymc.setTextSize(12);
					arraymc.setTextColor(getResources().getColor(R.color.black));
					yclmc_wheelview.setViewAdapter(arraymc);
					yclmc_wheelview.setCurrentItem(0);
					noyclwheel3=1;
					arrstr_yclgg = new String[]{"暂无数据"};
					ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclgg);
					arraygg.setTextSize(12);
					arraygg.setTextColor(getResources().getColor(R.color.black));
					yclgg_wheelview.setViewAdapter(arraygg);
					yclgg_wheelview.setCurrentItem(0);
					noyclwheel5= 1;
					noyclwheel4= 1;
					arrstr_yclpp = new String[]{"暂无数据"};
					yclprice.setText("0");
					ArrayWheelAdapter<String> arrayppsj = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclpp);
					arrayppsj.setTextSize(12);
					arrayppsj.setTextColor(getResources().getColor(R.color.black));
					yclpp_wheelview.setViewAdapter(arrayppsj);
					yclpp_wheelview.stopScrolling();
					yclsj_wheelview.setViewAdapter(arrayppsj);
					yclsj_wheelview.stopScrolling();
				}
			}
			break;
		
		// Fills wheel two from getFenlei of each item and requests the next level for the current
		// item. Only the wheelN flags are changed here, and the wheel-two scroll handler still
		// reads children_yclmc1.
		case 15:
			ProductMessageYclMingcheng p1 = (ProductMessageYclMingcheng)obj;
			if(p1.getErrcode() == 0){
				if(p1.getMsg()!= null && p1.getMsg().size() !=0){
					wheel2 = 0;wheel1 = 0;
					children_yclmc = new ArrayList<ProductMessageYclMingcheng1>();
					children_yclmc = p1.getMsg();
					arrstr_yclmc = new String[children_yclmc.size()];
					for(int a = 0; a < children_yclmc.size();a++){
						arrstr_yclmc[a] = children_yclmc.get(a).getFenlei();
					}

					ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclmc);
					array.setTextSize(12);
					array.setTextColor(getResources().getColor(R.color.black));
					yclmc_wheelview.setViewAdapter(array);
					int pCurrent = yclmc_wheelview.getCurrentItem();
					String yclggid = children_yclmc.get(pCurrent).getId();
					if(Utils.isNetworkAvailable(getActivity().getApplicationContext())){
						HomeAPI.getYCLGuige(getActivity().getApplicationContext(),
							SyeViewtwo.this, yclggid);
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
					}
				}else{
					// An empty reply puts a single " " entry on wheels two to five and sets wheel2
					// to wheel5 to 1, which blocks the brand and price scroll handlers;
					// noyclwheel2 and noyclwheel3 are left as they were.
					Toast.makeText(getActivity().getApplicationContext(),"抱歉，无名称数据", Toast.LENGTH_SHORT).show();
					wheel5 = 1;
					wheel4 = 1;
					wheel3 = 1;
					wheel2 = 1;
					children_yclmc =  null;
					arrstr_yclmc = new String[]{" "};
					yclprice.setText("0");
					ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclmc);
					array.setTextSize(12);
					array.setTextColor(getResources().getColor(R.color.black));
					yclmc_wheelview.setViewAdapter(array);
					yclgg_wheelview.setViewAdapter(array);
					yclpp_wheelview.setViewAdapter(array);
					yclsj_wheelview.setViewAdapter(array);
				}
			}
			break;
			
		// Same pattern one level down: it fills wheel three from getFenlei and requests the brand
		// list for the current item.
		case 16:
			ProductMessageYclGuige p2 = (ProductMessageYclGuige)obj;
			if(p2.getErrcode() == 0){
				if(p2.getMsg()!= null && p2.getMsg().size() !=0){
					wheel3 = 0;wheel2 = 0;wheel1 = 0;
					children_yclgg = new ArrayList<ProductMessageYclGuige1>();
					children_yclgg = p2.getMsg();
					arrstr_yclgg = new String[children_yclgg.size()];
					for(int a = 0; a < children_yclgg.size();a++){
						arrstr_yclgg[a] = children_yclgg.get(a).getFenlei();
					}

					ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclgg);
					array.setTextSize(12);
					array.setTextColor(getResources().getColor(R.color.black));
					yclgg_wheelview.setViewAdapter(array);
					int pCurrent = yclgg_wheelview.getCurrentItem();
					String yclppid = children_yclgg.get(pCurrent).getId();
					if(Utils.isNetworkAvailable(getActivity().getApplicationContext())){
						HomeAPI.getYCLPinpai(getActivity().getApplicationContext(),
							SyeViewtwo.this, yclppid);
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(getActivity().getApplicationContext(), "抱歉，无规格数据", Toast.LENGTH_SHORT).show();
					wheel5 = 1;
					wheel4 = 1;
					wheel3 = 1;
					children_yclgg =  null;
					arrstr_yclgg = new String[]{" "};
					yclprice.setText("0");
					ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclgg);
					array.setTextSize(12);
					array.setTextColor(getResources().getColor(R.color.black));
					yclgg_wheelview.setViewAdapter(array);
					yclpp_wheelview.setViewAdapter(array);
					yclsj_wheelview.setViewAdapter(array);
				}
			}
			break;
		// The one reply that clears every flag, noyclwheel4/5 and wheel1 to wheel5, so all scroll
		// handlers become active again. Wheel four is filled from getMingcheng, and wheel five
		// always gets the same two fixed entries, without tax and with tax.
		case 17:
			ProductMessageYclPinpai p3 = (ProductMessageYclPinpai)obj;

			if(p3.getErrcode() == 0){
				if(p3.getMsg()!= null && p3.getMsg().size() !=0){
					noyclwheel5= 0;noyclwheel4= 0;wheel5 = 0;wheel4 = 0;wheel3 = 0;wheel2 = 0;wheel1 = 0;
					children_yclpp = new ArrayList<ProductMessageYclPinpai1>();
					children_yclpp = p3.getMsg();
					arrstr_yclpp = new String[children_yclpp.size()];
					for(int a = 0; a < children_yclpp.size();a++){
						arrstr_yclpp[a] = children_yclpp.get(a).getMingcheng();
					}

					ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclpp);
					array.setTextSize(12);
					array.setTextColor(getResources().getColor(R.color.black));
					yclpp_wheelview.setViewAdapter(array);

					arrstr_yclsj = new String[]{"不含税","含税"};
					ArrayWheelAdapter<String> array5 = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclsj);
					array5.setTextSize(12);
					array5.setTextColor(getResources().getColor(R.color.black));
					yclsj_wheelview.setViewAdapter(array5);
					yclsj_wheelview.setCurrentItem(0);
					
					int pCurrent = yclpp_wheelview.getCurrentItem();
					// Asks for the price of the current brand with fifth-wheel index 0; unlike the
					// other branches, no toast is shown when offline.
					if(Utils.isNetworkAvailable(getActivity().getApplicationContext())){
						HomeAPI.getYCLPrice(getActivity().getApplicationContext(),
							SyeViewtwo.this, 
							children_yclpp.get(pCurrent).getGongyingshang_id(),
							yclsj_wheelview.getCurrentItem(), 1, 
							children_yclgg1.get(yclggkeyid).get(yclgg_wheelview.getCurrentItem()).getId());
					}
				}else{
					// Setting children_yclpp to null makes the detail and add buttons refuse with
					// a no-data toast until a non-empty brand list arrives.
					Toast.makeText(getActivity().getApplicationContext(), "抱歉，无品牌数据", Toast.LENGTH_SHORT).show();
					noyclwheel5= 1;noyclwheel4= 1;
					wheel5 = 1;wheel4 = 1;
					children_yclpp =  null;
					arrstr_yclpp = new String[]{"暂无数据"};
					yclprice.setText("0");
					ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_yclpp);
					array.setTextSize(12);
					array.setTextColor(getResources().getColor(R.color.black));
					yclpp_wheelview.setViewAdapter(array);
					yclpp_wheelview.stopScrolling();
					yclsj_wheelview.setViewAdapter(array);
					yclsj_wheelview.stopScrolling();
				}
			}
			break;
			
		// Shows the price and keeps the phone number from the reply; that number is sent to Bjmx
		// and stored on new items. A non-zero errcode leaves the old price on screen.
		case 22:
			YXLPriceRslt jgrslt = (YXLPriceRslt) obj;
			if(jgrslt.getErrcode() == 0){
				//显示价格
				yclprice.setText(jgrslt.getMsg().getJiage()+"");
				lxsjhmatwo = jgrslt.getMsg().getShangjishoujihao();
			}
			break;
		// HomeAPI.isCls decides how obj is read: when it is 0, obj is a YclKucunRslt; otherwise
		// obj is an ErrorMsg whose message is shown. On every path the dialog is dismissed and
		// isyclJrbx is cleared, so the add button works again.
		case 28:
			if(HomeAPI.isCls == 0){
				YclKucunRslt yclkcrslt = (YclKucunRslt)obj;
				if(yclkcrslt.getErrcode() == 0){
					dialog.dismiss();
					Toast.makeText(getActivity().getApplicationContext(), "成功加入备选",Toast.LENGTH_SHORT).show();
					isyclJrbx = 0;

					// Labels are read at reply time from the current wheel positions, so if the
					// wheels moved while the request was pending, the new item reflects the new
					// positions.
					String yclxlstr = arrstr_yclxl[yclxl_wheelview.getCurrentItem()];
					String yclmcstr = arrstr_yclmc[yclmc_wheelview.getCurrentItem()];
					String yclggstr = arrstr_yclgg[yclgg_wheelview.getCurrentItem()];
					String yclppstr = arrstr_yclpp[yclpp_wheelview.getCurrentItem()];

					/*加入到类别，名称，规格*/
					YclItem yclitem = new YclItem();
					// The name joins three labels with "-". The shown price is copied into the
					// price, quote price, sum and subtotal fields with quantity "1", and the stock
					// text is getKucun followed directly by getDanwei, for example 50 and "x" give
					// "50x".
					yclitem.setCpname(yclxlstr+"-"+yclmcstr+"-"+yclggstr);
					yclitem.setCpdw(yclkcrslt.getMsg().getDanwei());
					yclitem.setYclsjhao(lxsjhmatwo);
					yclitem.setCpprice(yclprice.getText().toString());
					yclitem.setCpbjprice(yclprice.getText().toString());
					yclitem.setCpsumprice(yclprice.getText().toString());
					yclitem.setCpnum("1");
					yclitem.setCpxiaoji(yclprice.getText().toString());
					yclitem.setCpkucun( yclkcrslt.getMsg().getKucun()+ yclkcrslt.getMsg().getDanwei());
					yclitem.setCppinpai(yclppstr);
					yclitem.setCpyclgysid(children_yclpp.get(yclpp_wheelview.getCurrentItem()).getGongyingshang_id());
					yclitem.setCpyclgg(children_yclgg1.get(yclggkeyid).get(yclgg_wheelview.getCurrentItem()).getId());
					// Stored as the text "0" or "1", the fifth wheel's index.
					yclitem.setCpyclhanshui(""+yclsj_wheelview.getCurrentItem());
					yclitem.setYclcpmld("0");

					ycllist.add(yclitem);
					// A new adapter over the whole list replaces the old one on each add, so
					// yclmylyt redraws every row, and the total bar becomes visible.
					ycladp = new YclAdapter(getActivity(),SyeViewtwo.this,ycllist,yclhjstr); 
					ycladp.setTouchYclDeleItem(ontouchycl);
					yclmylyt.setYclAdapter(ycladp);
					yclsumbtnlyt.setVisibility(View.VISIBLE);
				}else{
					dialog.dismiss();
					isyclJrbx = 0;
				}
			}else{
		  		dialog.dismiss();
				isyclJrbx = 0;
				ErrorMsg ermsg = (ErrorMsg)obj;
		 		Toast.makeText(getActivity(), ermsg.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	/**
	 * Dismisses the activity's shared dialog and this fragment's own dialog if either is showing.
	 * Only a code-28 failure clears the add guard, and only status 600 shows a timeout toast;
	 * other failures are silent.
	 */
	@Override
	public void onError(int method, int statusCode) {
		if(MainActivity.dialog != null && MainActivity.dialog.isShowing()){
			MainActivity.dialog.dismiss();
		}	
		
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}	
		if(method == 28){
			isyclJrbx = 0;
		}
		if(statusCode==600){
			Toast.makeText(getActivity(), "网络超时！", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/**
	 * Applies the padding for the locked-open and hidden states. The release state has no case, so
	 * during a drag the header keeps the padding the touch listener last set.
	 */
	private  void yclchangeHeaderViewByState() {
			switch (yclheaderState) {
			case YCLPULL_To_REFRESH:
				if (yclisBack) {
					yclisBack = false;
				}
				break;
			case YCLREFRESHING:
				ycllastHeaderPadding = 0;
			    yclheader.setPadding(0, ycllastHeaderPadding, 0, 0);
			    yclheader.invalidate();
				break;
			case YCLDONE:
				ycllastHeaderPadding = -1 * yclheaderHeight;
			    yclheader.setPadding(0, ycllastHeaderPadding, 0, 0);
			    yclheader.invalidate();
				break;
			}
		}
	
	
		private void yclonRefresh() {
		}

		/**
		 * Measures a view that has not been laid out yet, so its natural height can be read. The
		 * width spec comes from a zero, unspecified parent spec, which leaves the width
		 * unconstrained. The height is exact only when the layout params give a positive height;
		 * otherwise it is unspecified, so the view reports its content height.
		 */
		private void yclmeasureView(View childView) {
			ViewGroup.LayoutParams p = childView.getLayoutParams();

			if (p == null) {
				p = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
			}

			int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
			int lpHeight = p.height;
			int childHeightSpec;
			if (lpHeight > 0) {
				childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
						View.MeasureSpec.EXACTLY);
			} else {
				childHeightSpec = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
			}
			childView.measure(childWidthSpec, childHeightSpec);
			
		}

		/**
		 * Callbacks from YclAdapter. Deleting removes the child view and the ycllist entry at the
		 * same index, so num must be valid for both, and then the adapter is rebuilt so the
		 * remaining rows are drawn from the list.
		 */
		YclAdapter.onTouchYclDeleItem ontouchycl = new YclAdapter.onTouchYclDeleItem() {

			@Override
			public void getYclDeleItemnum(int num) {
				Log.e("ycl删除delenum ", " = " + num);
				yclmylyt.removeViewAt(num);
				ycllist.remove(num);

				if(ycllist.size() <= 0){
					yclsumbtnlyt.setVisibility(View.GONE);
				}
				ycladp = new YclAdapter(getActivity(),SyeViewtwo.this,ycllist,yclhjstr); 
				ycladp.setTouchYclDeleItem(ontouchycl);
				yclmylyt.setYclAdapter(ycladp);
			}

			// A non-empty number opens ChatActivity with it as userId and chatType 1; otherwise an
			// alert is shown. The ppnum argument is not read.
			@Override
			public void getYclPpItemnum(int ppnum,String sjnum) {
				// 有联系号码时打开环信聊天
				ycllxsjhma = sjnum;
				if(!TextUtils.isEmpty(ycllxsjhma)){
					Intent intent = new Intent(getActivity(), ChatActivity.class);
					intent.putExtra("userId", ycllxsjhma);
					intent.putExtra("chatType",1);
					startActivity(intent);
				}else{
					new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT)
					.setMessage("抱歉,暂无联系方式!").setNegativeButton("确定",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					}).show();
				}
			}
		};
		
		/*---------------拍照或者从相册选取---------------*/
		private View.OnClickListener ycltoppic_itemsOnClick = new View.OnClickListener(){

			// The popup is dismissed before the action starts. Taking a photo requires external
			// storage to be mounted, otherwise the click does nothing, while the gallery pick uses
			// request code 2.
			@Override
			public void onClick(View v) {
				ycltoptsview.dismiss();
				switch(v.getId()){
				case R.id.toppz_rlyt :// "拍照"按钮被点击了
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
						ycldoTakePhoto();
                    }
					break;
				case R.id.topxc_rlyt:
					//"相册"按钮被点击了
					Intent intenti = new Intent(Intent.ACTION_PICK);
					intenti.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
					startActivityForResult(intenti, 2);
					break;
				default:
					break;
				}
			}
			
		};
		
		
		/**
		 * Creates the photo folder if needed, names a new file, and starts the camera writing to
		 * it; the file is kept in yclmCurrentPhotoFile so onActivityResult can read it back. A
		 * device with no camera activity gets a toast instead of a crash.
		 */
		protected void ycldoTakePhoto() {
			try {
				if (!YCLPHOTO_DIR.exists()) {
					YCLPHOTO_DIR.mkdirs();
				}
				yclmCurrentPhotoFile = new File(YCLPHOTO_DIR,yclgetPhotoFileName());
				Intent intent = yclgetTakePickIntent(yclmCurrentPhotoFile);
				startActivityForResult(intent, YCLCAMERA_WITH_DATA);

			} catch (ActivityNotFoundException e) {
				Toast.makeText(getActivity(), "找不到相机", Toast.LENGTH_LONG).show();
			}
		}
		
		/**
		 * A random UUID plus ".png", so each photo goes to a new file instead of overwriting the
		 * last one.
		 */
		public String yclgetPhotoFileName() {
			UUID uuid = UUID.randomUUID();
			return uuid + ".png";
		}
		
		public static Intent yclgetTakePickIntent(File f) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
			// With EXTRA_OUTPUT, the camera writes the full image to the given file URI, which is
			// why the result is read from the file and not from the returned Intent.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
			return intent;
		}
		/**
		 * Ignores any result except RESULT_OK, then shows the photo or picked image on the
		 * header's ycltopaddpic.
		 */
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			Bitmap mBitmap;
			if (resultCode == getActivity().RESULT_OK) {
				
				switch(requestCode){
				case  YCLCAMERA_WITH_DATA:
					try {
						// A null bitmap ends the branch with nothing shown.
						Bitmap bitmap = ImgDealTool.fromMediaStore(getActivity().getContentResolver(), yclmCurrentPhotoFile);
						if(bitmap == null){
							break;
						}
	                    // The image is stretched without keeping its aspect ratio: on a 1080×1920
	                    // screen, a 3000×4000 photo becomes 1080×1920, while a 800×600 photo,
	                    // which is not taller than the screen, becomes 1080×500.
	                    if(bitmap.getHeight()>ScreenUtils.getScreenHeight(getActivity()))
	                    {
	                        // 缩放图片
	               	     mBitmap = Bitmap.createScaledBitmap(bitmap, ScreenUtils.getScreenWidth(getActivity()),
	               	    		 ScreenUtils.getScreenHeight(getActivity()), true);
	                    }else{
	                    	mBitmap = Bitmap.createScaledBitmap(bitmap, ScreenUtils.getScreenWidth(getActivity()),500, true);
	                   }
	                    ycltopaddpic.setBackgroundResource(R.drawable.transparent);
					    ycltopaddpic.setImageBitmap(mBitmap);
					   
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					break;
				// Gallery result: the image is decoded from the returned content URI. If decoding
				// fails, the exceptions are printed and the failure toast is shown, because photos
				// stays null.
				case 2:
					Bitmap photos = null;
					ContentResolver resolver = getActivity().getContentResolver();
					Uri uri = data.getData();
					try {
						 photos = MediaStore.Images.Media.getBitmap(resolver, uri);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					if(photos != null){
						ycltopaddpic.setBackgroundResource(R.drawable.transparent);
						ycltopaddpic.setImageBitmap(photos);
					}else{
						Toast.makeText(getActivity(), "图片读取失败", Toast.LENGTH_SHORT).show();
					}
					break;
				}
			}
		}
	
	/**
	 * Public hook that redraws yclmylyt from ycllist as it currently stands and shows the total
	 * bar, whether or not the list has items.
	 */
	public void yclmxaddbx(){
		ycladp = new YclAdapter(getActivity(),SyeViewtwo.this,ycllist,yclhjstr); 
		ycladp.setTouchYclDeleItem(ontouchycl);
		yclmylyt.setYclAdapter(ycladp);
		yclsumbtnlyt.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Adds nothing beyond the base call; the static ycllist, yclppflall and syyclcon keep their
	 * values after this point.
	 */
	@Override
	public void onDestroy(){  
	    super.onDestroy();  
	    
	} 
	
	/**
	 * Set on yclmylyt in initData; it parses the clicked view's tag text with Integer.parseInt and
	 * does nothing with the result.
	 */
	private class ycllaytClick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			Integer.parseInt(v.getTag().toString());
		}
	}
	
}
