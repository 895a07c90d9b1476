/*
 * Shows the signed-in user's orders in a list under five status tabs, loading one of two order
 * kinds chosen by the "whichorder" intent extra (0 uses getOrderList, 1 uses getYclOrderList).
 * onCreate builds the tabs and asks for page 1, tab clicks go through DhListener, and pull-down
 * refresh and pull-up load-more go through MyListener; each request records its mode in isrefreshm
 * and its page in xlnumber before it is sent. The matching onSuccess reads those fields when the
 * reply arrives to decide whether to replace the adapter or append to jladpsj, and to finish the
 * pull gesture. The selected tab index (local) and whichOrder together pick the API and status
 * argument for every later refresh or load-more. Cancelling an order from a row goes through
 * qxddjk to a delete API, whose reply (method 53 or 54) closes the progress dialog.
 */
package com.kn.jldl_app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.adapter.OrderListAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.OrderListRslt;
import com.kn.jldl_app.json.bean.OrderListRslt1;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.myviewlyt.CzsmPop;
import com.kn.jldl_app.refresh.PullToRefreshLayout;
import com.kn.jldl_app.tools.TextChangeColor;
import com.kn.jldl_app.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the back and help views and as the API callback for the
 * first load, refresh, load-more and cancel requests; tab-click requests report to DhListener
 * instead.
 */
public class MyOrder extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener{

	/**
	 * Screen width in pixels, read in onCreate before initObject and initNav, which size the tabs
	 * and indicators from it.
	 */
	private int mScreenWidth;
	private ImageView orderback,hsvim,hsvimbg,hsvimbg1;
	private ListView myorderlv;
	private TextView czsmwdddText;
	private ProgressDialog dialogqxdd;
	private CustomProgressDialog dialog;
	private OrderListAdapter orderlistadp;
	private HorizontalScrollView hsvView;
	private LinearLayout hsvlyt;
	private CzsmPop czsmpopwindow;
	/**
	 * Static list shared by every instance: each MyOrder adds itself in onCreate and removes
	 * itself in onDestroy.
	 */
	public static ArrayList<Activity> orderJL = new ArrayList<Activity>();
	/**
	 * whichOrder 0 or 1 selects the order-list API; item_width is the pixel width of one of the
	 * five tabs and the step the indicator moves per tab.
	 */
	private int whichOrder,item_width;
	private SharePreferenceUtil spf;
	/**
	 * Tab TextViews in the same order as kinds, so a tab's index is also its position here when
	 * TextChangeColor recolors them.
	 */
	List<TextView> textList = new ArrayList<TextView>();
	/**
	 * Labels of the five tabs; their count matches the divisor 5 used for tab and indicator
	 * widths.
	 */
	String[] kinds={"全部", "待支付", "待发货", "待收货", "已收货"}; 
	/**
	 * Current x offset of the tab indicator in pixels; each new TranslateAnimation starts here so
	 * the indicator slides from where it last stopped.
	 */
	int start = 0;
	/**
	 * Set before each list request and read when its reply arrives, so it must describe the most
	 * recent request.
	 */
	private int isrefreshm=0;//0-默认，1-下拉中，2-上拉中
	/**
	 * Page number sent as the second argument of list requests; starts at 1, grows by one per
	 * load-more and is stepped back when a load-more fails or returns nothing.
	 */
	private int xlnumber=1;
	/**
	 * Rows backing the adapter: replaced by the reply's list on a first load or refresh and
	 * appended to on load-more.
	 */
	List<OrderListRslt1> jladpsj = new ArrayList<OrderListRslt1>();
	/**
	 * Index of the selected tab, 0 until a tab is clicked; refresh and load-more use it to pick
	 * the status argument.
	 */
	int local;
	/***下拉刷新*/
	PullToRefreshLayout pullrelyt;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_myorder);
		/**将当前页面加入到activity数组中*/
		orderJL.add(MyOrder.this);
		// Reads the "saveUserMsg" preferences, from which every request takes the user id.
		spf=new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		// The loading dialog is built only once per instance, guarded by the null check.
		if (dialog == null) {
			dialog = CustomProgressDialog.createDialog(MyOrder.this);
			dialog.setMessage("数据加载中，先整口青石坊酒吧!");
		}
		// Screen width is measured before initObject and initNav run, since both divide it among
		// five tabs.
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
		
        pullrelyt=(PullToRefreshLayout) findViewById(R.id.refresh_view);
        // Pull-down and pull-up gestures on the list are routed to MyListener.
        pullrelyt.setOnRefreshListener(new MyListener());
        // Resets the mode and page so the first reply is handled as a plain load of page 1.
        isrefreshm=0;
        xlnumber=1;
        
		
        initObject();
        // Highlights tab 0, matching the defaults local = 0 and start = 0.
        initNav(0);
		// An intent without the extra falls back to 0, the first order kind.
		whichOrder=getIntent().getIntExtra("whichorder", 0);
		switch (whichOrder) {
		case 0://普通订单
			if (Utils.isNetworkAvailable(MyOrder.this)) {				
				// First load asks for page "1" with an empty status string and passes MyOrder as
				// listener, so the reply goes to the activity's onSuccess with isrefreshm still 0.
				HomeAPI.getOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), "1", "");
			}else {
				// Without a network no request is sent, so the list stays empty until a tab click
				// or pull.
				Toast.makeText(MyOrder.this, "请检查网络！", Toast.LENGTH_SHORT).show();	
			}
			break;
		case 1://预存酒订单
			if (Utils.isNetworkAvailable(MyOrder.this)) {				
				HomeAPI.getYclOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), "1", "");
			}else {
				Toast.makeText(MyOrder.this, "请检查网络！", Toast.LENGTH_SHORT).show();	
			}
			break;
		}			
	}

	/**
	 * Looks up the header views and sizes the indicator images from the screen width, so it must
	 * run after mScreenWidth is set.
	 */
	private void initObject(){
		
		czsmwdddText=(TextView) findViewById(R.id.czsmwdddText);
		czsmwdddText.setOnClickListener(this);
		orderback=(ImageView) findViewById(R.id.orderback);
		orderback.setOnClickListener(this);
		hsvView = (HorizontalScrollView) findViewById(R.id.hsv_view);
		hsvlyt = (LinearLayout) findViewById(R.id.hsv_content);
		hsvim = (ImageView) findViewById(R.id.img1);
		hsvimbg = (ImageView) findViewById(R.id.img2);

		hsvimbg1 = (ImageView) findViewById(R.id.img3);
		// Rounds a fifth of the width to the nearest pixel: 1080 gives 216.0 + 0.5, cast to 216;
		// 1083 gives 216.6 + 0.5 = 217.1, cast to 217.
		item_width = (int) ((mScreenWidth / 5.0) + 0.5);
		hsvim.getLayoutParams().width = item_width;
		hsvimbg.getLayoutParams().width = item_width;
		// The third image spans the whole screen width, unlike the two tab-wide indicator images.
		hsvimbg1.getLayoutParams().width = mScreenWidth;
		

		// The list view lives inside the pull-to-refresh layout found in onCreate.
		myorderlv = (ListView) findViewById(R.id.content_view);
	}
	@SuppressLint("ResourceAsColor")
	public void initNav(int tag) {
		for (int i = 0; i < kinds.length; i++) {
			RelativeLayout layout = new RelativeLayout(this);
			TextView txtview = new TextView(this);
			txtview.setTextColor(Color.BLACK);
			txtview.setTextSize(14);
			txtview.setLayoutParams(new LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			txtview.setText(kinds[i]);
			// Only the tab whose index equals tag gets the highlight; all others keep black text.
			if(i==tag){
				txtview.setTextColor(getResources().getColor(R.color.colorblue));
			}
			// Added in loop order, so textList index i holds the label of tab i.
			textList.add(txtview);
			LayoutParams params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			layout.addView(txtview, params);
			// Width uses integer division before adding 0.5f, so it truncates: 1083 gives 216 +
			// 0.5 = 216.5, cast to 216, where item_width is 217; each tab is 80 pixels high.
			hsvlyt.addView(layout, (int) ((mScreenWidth / 5) + 0.5f), 80);
			layout.setOnClickListener(new DhListener());
			// The index stored as tag is read back in DhListener.onClick to know which tab was
			// pressed.
			layout.setTag(i);
		}
	}
	/**
	 * Handles tab clicks; it passes itself as the API listener, so replies to tab-triggered
	 * requests arrive at its onSuccess and onError rather than the activity's.
	 */
	public class DhListener implements View.OnClickListener ,ApiAsyncTask.ApiRequestListener{

		@Override
		public void onClick(View v) {
			// Stores the pressed tab as the shared selection used later by refresh and load-more.
			local = (Integer) v.getTag();
			// Slides from the last offset to this tab's offset; with item_width 216, tab 3 ends at
			// 648 pixels.
			Animation mAnimation = new TranslateAnimation(start, item_width
					* local, 0, 0);
			// Fill-after keeps the indicator at the end position instead of snapping back to where
			// the animation started.
			mAnimation.setFillAfter(true);
			mAnimation.setDuration(100);
			hsvim.startAnimation(mAnimation);
			hsvimbg.startAnimation(mAnimation);
			// Remembers the new offset so the next animation starts from it.
			start = item_width * local;
			TextChangeColor
					.changeTextBlueColor(textList, local, MyOrder.this);
			// A tab switch always starts over at page 1 in plain-load mode.
			isrefreshm=0;
	        xlnumber=1;
			// Maps the tab index to the status argument, tab 0 to "0", 1 to "2", 2 to "3", 3 to
			// "6" and 4 to "7", and whichOrder to the API; MyListener uses the same mapping.
			switch (local) {
			case 0:
				switch (whichOrder) {
				case 0:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						// Requests page "1" of the chosen status with this listener, not the
						// activity.
						HomeAPI.getOrderList(getApplicationContext(), this, spf.getUserId(), "1", "0");
					}else {
						// No request is sent offline, so the rows of the previous tab remain
						// listed.
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
					}
					break;
				case 1:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getYclOrderList(getApplicationContext(), this, spf.getUserId(), "1", "0");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
					}
					break;
				}				
				break;
			case 1:
				switch (whichOrder) {
				case 0:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getOrderList(getApplicationContext(), this, spf.getUserId(), "1", "2");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
					}
					break;
				case 1:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getYclOrderList(getApplicationContext(), this, spf.getUserId(), "1", "2");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
					}
					break;
				}
				
				break;
			case 2:
				switch (whichOrder) {
				case 0:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getOrderList(getApplicationContext(), this, spf.getUserId(), "1", "3");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
					}
					break;
				case 1:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getYclOrderList(getApplicationContext(), this, spf.getUserId(), "1", "3");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
					}
					break;
				}
				break;
			case 3:
				switch (whichOrder) {
				case 0:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getOrderList(getApplicationContext(), this, spf.getUserId(), "1", "6");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
					}
					break;
				case 1:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getYclOrderList(getApplicationContext(), this, spf.getUserId(), "1", "6");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
					}
					break;
				}			
				break;
			case 4:
				switch (whichOrder) {
				case 0:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getOrderList(getApplicationContext(), this, spf.getUserId(), "1", "7");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
					}
					break;
				case 1:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getYclOrderList(getApplicationContext(), this, spf.getUserId(), "1", "7");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
					}
					break;
				}
				break;

			}
		}

		@Override
		public void onSuccess(int method, Object obj) {
			switch (method) {
			case 26://订单列表
				// The static HomeAPI.isCls decides how obj is cast: 0 means an OrderListRslt,
				// anything else an ErrorMsg whose message is shown.
				if (HomeAPI.isCls==0) {
					OrderListRslt ddlbslt=(OrderListRslt) obj;
					// A null or empty list is handled as "no orders" in the else branch below.
					if (ddlbslt.getMsg()!=null&&ddlbslt.getMsg().size()!=0) {
						if(isrefreshm==0){
							// The old adapter is emptied before a new one replaces it on the list
							// view.
							if(orderlistadp!=null){
								orderlistadp.clear();
							}
							if(jladpsj.size()>0){
								jladpsj.clear();
							}
							// jladpsj now refers to the reply's own list, so later load-more
							// replies append into that list.
							jladpsj=ddlbslt.getMsg();	
							orderlistadp = new OrderListAdapter(MyOrder.this,jladpsj,whichOrder);
							// Each new adapter is given the cancel callback, since it is not
							// carried over from the previous adapter.
							orderlistadp.setonTouchqxdd(qxddjk);
							myorderlv.setAdapter(orderlistadp);
						}else if(isrefreshm==1){
							if(orderlistadp!=null){
								orderlistadp.clear();
							}
							if(jladpsj.size()>0){
								jladpsj.clear();
							}
							jladpsj=ddlbslt.getMsg();	
							orderlistadp = new OrderListAdapter(MyOrder.this,jladpsj,whichOrder);
							orderlistadp.setonTouchqxdd(qxddjk);
							myorderlv.setAdapter(orderlistadp);
							// A successful refresh puts paging back at page 1.
							xlnumber=1;
							// Completes the pull-down through a Handler message 10 ms later
							// instead of calling refreshFinish directly.
							new Handler() {  
			                	  
			                    @Override  
			                    public void handleMessage(Message msg) {
			                        pullrelyt.refreshFinish(0);
			                    }  
			                }.sendEmptyMessageDelayed(0, 10);
						}else if(isrefreshm==2){
							// Load-more appends to the existing rows and notifies the adapter
							// instead of rebuilding it, which keeps the scroll position.
							jladpsj.addAll(ddlbslt.getMsg());
							orderlistadp.notifyDataSetChanged();
							new Handler() {  
			                	  
			                    @Override  
			                    public void handleMessage(Message msg) {
			                        pullrelyt.loadmoreFinish(0);
			                    }  
			                }.sendEmptyMessageDelayed(0, 10);
						}
						
					}else {
						// An empty reply clears the listed rows in every mode.
						Toast.makeText(getApplicationContext(), "抱歉，您没有订单", Toast.LENGTH_SHORT).show();
						if(orderlistadp!=null){
							orderlistadp.clear();
						}
						if(isrefreshm==1){
							xlnumber=1;
							new Handler() {  
			                	  
			                    @Override  
			                    public void handleMessage(Message msg) {
			                        pullrelyt.refreshFinish(0);
			                    }  
			                }.sendEmptyMessageDelayed(0, 10);
						}else if(isrefreshm==2){
							// Nothing was loaded, so the page goes back one: a load-more for page
							// 2 that returns nothing leaves xlnumber at 1, and the next pull asks
							// for page 2 again.
							xlnumber=xlnumber-1;
							new Handler() {  
			                	  
			                    @Override  
			                    public void handleMessage(Message msg) {
			                        pullrelyt.loadmoreFinish(0);
			                    }  
			                }.sendEmptyMessageDelayed(0, 10);
						}
						
					}
				}else {
					// Server-side failure: obj carries a message instead of a list.
					ErrorMsg ermsg=(ErrorMsg) obj;
					Toast.makeText(MyOrder.this, ermsg.getMsg(), Toast.LENGTH_SHORT).show();
				}
								
				break;
			case 30://预存酒订单列表
				// Same handling as the method 26 branch, applied to the second order kind's reply.
				if (HomeAPI.isCls==0) {
					OrderListRslt yclddlbslt=(OrderListRslt) obj;
					if (yclddlbslt.getMsg()!=null&&yclddlbslt.getMsg().size()!=0) {
						if(isrefreshm==0){
							if(orderlistadp!=null){
								orderlistadp.clear();
							}
							if(jladpsj.size()>0){
								jladpsj.clear();
							}
							jladpsj=yclddlbslt.getMsg();	
							orderlistadp = new OrderListAdapter(MyOrder.this,jladpsj,whichOrder);
							orderlistadp.setonTouchqxdd(qxddjk);
							myorderlv.setAdapter(orderlistadp);
						}else if(isrefreshm==1){
							if(orderlistadp!=null){
								orderlistadp.clear();
							}
							if(jladpsj.size()>0){
								jladpsj.clear();
							}
							jladpsj=yclddlbslt.getMsg();	
							orderlistadp = new OrderListAdapter(MyOrder.this,jladpsj,whichOrder);
							orderlistadp.setonTouchqxdd(qxddjk);
							myorderlv.setAdapter(orderlistadp);
							xlnumber=1;
							new Handler() {  
			                	  
			                    @Override  
			                    public void handleMessage(Message msg) {
			                        pullrelyt.refreshFinish(0);
			                    }  
			                }.sendEmptyMessageDelayed(0, 10);
						}else if(isrefreshm==2){
							jladpsj.addAll(yclddlbslt.getMsg());
							orderlistadp.notifyDataSetChanged();
							new Handler() {  
			                	  
			                    @Override  
			                    public void handleMessage(Message msg) {
			                        pullrelyt.loadmoreFinish(0);
			                    }  
			                }.sendEmptyMessageDelayed(0, 10);
						}
						
					}else {
						Toast.makeText(getApplicationContext(), "抱歉，您没有订单", Toast.LENGTH_SHORT).show();
						if(orderlistadp!=null){
							orderlistadp.clear();
						}
						if(isrefreshm==1){
							xlnumber=1;
							new Handler() {  
			                	  
			                    @Override  
			                    public void handleMessage(Message msg) {
			                        pullrelyt.refreshFinish(0);
			                    }  
			                }.sendEmptyMessageDelayed(0, 10);
						}else if(isrefreshm==2){
							xlnumber=xlnumber-1;
							new Handler() {  
			                	  
			                    @Override  
			                    public void handleMessage(Message msg) {
			                        pullrelyt.loadmoreFinish(0);
			                    }  
			                }.sendEmptyMessageDelayed(0, 10);
						}
						
					}
				}else {
					ErrorMsg yclermsg=(ErrorMsg) obj;
					Toast.makeText(MyOrder.this, yclermsg.getMsg(), Toast.LENGTH_SHORT).show();
				}
								
				break;

			// Any other method code is ignored here.
			default:
				break;
			}
		}

		/**
		 * Errors from tab-triggered requests clear the rows shown and are passed on to the
		 * activity's onError for the message.
		 */
		@Override
		public void onError(int method, int statusCode) {
			// Only the adapter's rows are cleared; jladpsj itself is left unchanged.
			if(orderlistadp!=null){
				orderlistadp.clear();
			}
			MyOrder.this.onError(method, statusCode);
		}
		
	}
	/**
	 * Moves the indicator and recolors the label like a tab click, but changes neither local nor
	 * the listed data and sends no request.
	 */
	private void changetag(int locals) {
		Animation mAnimation = new TranslateAnimation(start, item_width
				* locals, 0, 0);
		mAnimation.setFillAfter(true);
		mAnimation.setDuration(100);
		hsvim.startAnimation(mAnimation);
		hsvimbg.startAnimation(mAnimation);
		// Keeps start in step with the indicator so later animations begin at this tab.
		start = item_width * locals;
		TextChangeColor
				.changeTextBlueColor(textList, locals, MyOrder.this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.orderback:
			MyOrder.this.finish();
			break;
		case R.id.czsmwdddText:
			czsmpopwindow = new CzsmPop(MyOrder.this, 10);
			// 显示窗口
			czsmpopwindow.showAtLocation(findViewById(R.id.wdddlyttou),
					Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置
			break;
		}
		
	}
	@Override
    public boolean onTouchEvent(MotionEvent event) {
        /*隐藏输入法*/
        if (getCurrentFocus() != null) {  
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);     
        }
        return super.onTouchEvent(event);
    }
	@Override
	protected void onDestroy() {
		// Takes this instance out of the static list so the list does not keep a destroyed
		// activity.
		orderJL.remove(this);
		super.onDestroy();
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if(keyCode == KeyEvent.KEYCODE_BACK){ //返回键
        	MyOrder.this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
	/**
	 * Receives pull gestures from the refresh layout and reissues the list request for the current
	 * tab (local) and order kind, passing MyOrder as listener so replies go to the activity's
	 * onSuccess.
	 */
	public class MyListener implements PullToRefreshLayout.OnRefreshListener{
    	
		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			Log.e("下拉中", "1");
			isrefreshm=1;
			xlnumber=1;
			if(orderlistadp!=null){
				orderlistadp.clear();
			}
			switch (local) {
			case 0:
				switch (whichOrder) {
				case 0:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						// The reply to this request is handled by the activity's onSuccess in
						// refresh mode, which finishes the gesture.
						HomeAPI.getOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), "1", "0");
					}else {
						// Offline no reply will come to end the gesture, so it is finished here
						// after 10 ms; the adapter was already cleared above.
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						// 千万别忘了告诉控件刷新完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.refreshFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				case 1:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getYclOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), "1","0");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						// 千万别忘了告诉控件刷新完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.refreshFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				}	
				break;
			case 1:
				switch (whichOrder) {
				case 0:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), "1", "2");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						// 千万别忘了告诉控件刷新完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.refreshFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				case 1:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getYclOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), "1", "2");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						// 千万别忘了告诉控件刷新完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.refreshFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				}
				break;
			case 2:
				switch (whichOrder) {
				case 0:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), "1", "3");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						// 千万别忘了告诉控件刷新完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.refreshFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				case 1:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getYclOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), "1","3");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						// 千万别忘了告诉控件刷新完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.refreshFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				}
				
				break;
			case 3:
				switch (whichOrder) {
				case 0:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), "1","6");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						// 千万别忘了告诉控件刷新完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.refreshFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				case 1:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getYclOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), "1","6");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						// 千万别忘了告诉控件刷新完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.refreshFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				}
				break;
			case 4:
				switch (whichOrder) {
				case 0:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), "1","7");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						// 千万别忘了告诉控件刷新完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.refreshFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				case 1:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getYclOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), "1","7");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						// 千万别忘了告诉控件刷新完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.refreshFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				}
				break;

			}
		}

		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			isrefreshm=2;
			xlnumber=xlnumber+1;
			Log.e("上拉中", "序号="+xlnumber);
			switch (local) {
			case 0:
				switch (whichOrder) {
				case 0:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), ""+xlnumber, "0");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						// Offline the page increment is undone so the next pull asks for the same
						// page, and the gesture is finished since no reply will do it.
						xlnumber=xlnumber-1;
						// 千万别忘了告诉控件加载完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.loadmoreFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				case 1:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getYclOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), ""+xlnumber,"0");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						xlnumber=xlnumber-1;
						// 千万别忘了告诉控件加载完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.loadmoreFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				}		
				break;
			case 1:
				switch (whichOrder) {
				case 0:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), ""+xlnumber, "2");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						xlnumber=xlnumber-1;
						// 千万别忘了告诉控件加载完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.loadmoreFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				case 1:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getYclOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), ""+xlnumber, "2");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						xlnumber=xlnumber-1;
						// 千万别忘了告诉控件加载完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.loadmoreFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				}
				break;
			case 2:
				switch (whichOrder) {
				case 0:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), ""+xlnumber, "3");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						xlnumber=xlnumber-1;
						// 千万别忘了告诉控件加载完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.loadmoreFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				case 1:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getYclOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), ""+xlnumber,"3");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						xlnumber=xlnumber-1;
						// 千万别忘了告诉控件加载完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.loadmoreFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				}
				
				break;
			case 3:
				switch (whichOrder) {
				case 0:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), ""+xlnumber,"6");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						xlnumber=xlnumber-1;
						// 千万别忘了告诉控件加载完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.loadmoreFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				case 1:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getYclOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), ""+xlnumber,"6");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						xlnumber=xlnumber-1;
						// 千万别忘了告诉控件加载完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.loadmoreFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				}
				break;
			case 4:
				switch (whichOrder) {
				case 0:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), ""+xlnumber, "7");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						xlnumber=xlnumber-1;
						// 千万别忘了告诉控件加载完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.loadmoreFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				case 1:
					if (Utils.isNetworkAvailable(getApplicationContext())) {
						HomeAPI.getYclOrderList(getApplicationContext(), MyOrder.this, spf.getUserId(), ""+xlnumber, "7");
					}else {
						Toast.makeText(getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						xlnumber=xlnumber-1;
						// 千万别忘了告诉控件加载完毕了哦！
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {  
		                        pullToRefreshLayout.loadmoreFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
					break;
				}
								
				break;

			}
		}
    }
	/**
	 * 请求回调
	 */
	
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 26://订单列表
			// isrefreshm here reflects whichever of onCreate, onRefresh or onLoadMore sent the
			// request last.
			if (HomeAPI.isCls==0) {
				OrderListRslt ddlbslt=(OrderListRslt) obj;
				if (ddlbslt.getMsg()!=null&&ddlbslt.getMsg().size()!=0) {
					if(isrefreshm==0){
						if(jladpsj.size()>0){
							jladpsj.clear();
						}
						// Replaces the backing list with the reply's list and attaches a fresh
						// adapter carrying the cancel callback.
						jladpsj=ddlbslt.getMsg();	
						orderlistadp = new OrderListAdapter(MyOrder.this,jladpsj,whichOrder);
						orderlistadp.setonTouchqxdd(qxddjk);
						myorderlv.setAdapter(orderlistadp);
					}else if(isrefreshm==1){
						if(jladpsj.size()>0){
							jladpsj.clear();
						}
						jladpsj=ddlbslt.getMsg();	
						orderlistadp = new OrderListAdapter(MyOrder.this,jladpsj,whichOrder);
						orderlistadp.setonTouchqxdd(qxddjk);
						myorderlv.setAdapter(orderlistadp);
						// After a refresh, paging restarts at page 1 so the next load-more asks
						// for page 2.
						xlnumber=1;
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {
		                        pullrelyt.refreshFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
						Log.v("下拉完毕", "3000");
					}else if(isrefreshm==2){
						// Load-more appends the new page to the rows already shown.
						jladpsj.addAll(ddlbslt.getMsg());
						orderlistadp.notifyDataSetChanged();
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {
		                        pullrelyt.loadmoreFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
						Log.v("上拉完毕", "3000");
					}
				}else {
					// With no orders in the reply, the mode decides whether the refresh or the
					// load-more gesture is finished.
					Toast.makeText(getApplicationContext(), "抱歉，您没有订单", Toast.LENGTH_SHORT).show();
					if(isrefreshm==1){
						xlnumber=1;
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {
		                        pullrelyt.refreshFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}else if(isrefreshm==2){
						// Steps the page back because the requested page added nothing.
						xlnumber=xlnumber-1;
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {
		                        pullrelyt.loadmoreFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
				}
			}else {
				// A failure reply carries a server message, shown as a toast.
				ErrorMsg ermsg=(ErrorMsg) obj;
				Toast.makeText(MyOrder.this, ermsg.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 30://预存酒订单列表
			// Same flow as the method 26 branch, for the second order kind's list.
			if (HomeAPI.isCls==0) {
				OrderListRslt yclddlbslt=(OrderListRslt) obj;
				if (yclddlbslt.getMsg()!=null&&yclddlbslt.getMsg().size()!=0) {
					if(isrefreshm==0){
						if(jladpsj.size()>0){
							jladpsj.clear();
						}
						jladpsj=yclddlbslt.getMsg();	
						orderlistadp = new OrderListAdapter(MyOrder.this,jladpsj,whichOrder);
						orderlistadp.setonTouchqxdd(qxddjk);
						myorderlv.setAdapter(orderlistadp);
					}else if(isrefreshm==1){
						if(jladpsj.size()>0){
							jladpsj.clear();
						}
						jladpsj=yclddlbslt.getMsg();	
						orderlistadp = new OrderListAdapter(MyOrder.this,jladpsj,whichOrder);
						orderlistadp.setonTouchqxdd(qxddjk);
						myorderlv.setAdapter(orderlistadp);
						xlnumber=1;
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {
		                        pullrelyt.refreshFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}else if(isrefreshm==2){
						jladpsj.addAll(yclddlbslt.getMsg());
						orderlistadp.notifyDataSetChanged();
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {
		                        pullrelyt.loadmoreFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
				}else {
					Toast.makeText(getApplicationContext(), "抱歉，您没有订单", Toast.LENGTH_SHORT).show();
					if(isrefreshm==1){
						xlnumber=1;
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {
		                        pullrelyt.refreshFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}else if(isrefreshm==2){
						xlnumber=xlnumber-1;
						new Handler() {  
		                	  
		                    @Override  
		                    public void handleMessage(Message msg) {
		                        pullrelyt.loadmoreFinish(0);
		                    }  
		                }.sendEmptyMessageDelayed(0, 10);
					}
				}
			}else {
				ErrorMsg yclermsg=(ErrorMsg) obj;
				Toast.makeText(MyOrder.this, yclermsg.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;
		// Cancel replies close the progress dialog shown by qxddjk and show the server message;
		// the order list is not reloaded here.
		case 53://取消订单
			// dialogqxdd was set in qxddjk just before the cancel request was sent.
			dialogqxdd.dismiss();
			ErrorMsg delemsg=(ErrorMsg) obj;
			Toast.makeText(MyOrder.this, delemsg.getMsg(), Toast.LENGTH_SHORT).show();
			break;
		case 54://取消预存酒订单
			// Same as the method 53 branch, for the second order kind's cancel reply.
			dialogqxdd.dismiss();
			ErrorMsg deleyclmsg=(ErrorMsg) obj;
			Toast.makeText(MyOrder.this, deleyclmsg.getMsg(), Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		
	}
	/**
	 * 取消的监听回调
	 */
	OrderListAdapter.onTouchqxdd qxddjk=new OrderListAdapter.onTouchqxdd() {
		
		@Override
		public void sendDeletorder(int istype, String orderid) {
			// Type 0 goes to getDeleteOrder, any other value to getDeleteOrderYcl.
			if(istype==0){
				if (Utils.isNetworkAvailable(MyOrder.this)) {
					// The progress dialog is shown before the request so the reply (method 53 or
					// 54) or onError can dismiss it.
					dialogqxdd = ProgressDialog.show(MyOrder.this, "", "正在取消...");
					HomeAPI.getDeleteOrder(getApplicationContext(), MyOrder.this, orderid);					
				}else {
					// Offline no dialog is shown and nothing is sent.
					Toast.makeText(MyOrder.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
				
			}else {
				if (Utils.isNetworkAvailable(MyOrder.this)) {
					dialogqxdd = ProgressDialog.show(MyOrder.this, "", "正在取消...");
					HomeAPI.getDeleteOrderYcl(getApplicationContext(), MyOrder.this, orderid);					
				}else {
					Toast.makeText(MyOrder.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
				
			}
				
		}
	};
	

	@Override
	public void onError(int method, int statusCode) {
		// 列表请求出错时取消对话框可能尚未创建
		if (dialogqxdd != null) {
			dialogqxdd.dismiss();
		}
		// Only the two list requests (26 and 30) drive the pull gestures, so only they finish one
		// here.
		if (method == 26 || method == 30) {
			if (isrefreshm == 1) {
				// Unlike the success path, the gesture is finished at once without a Handler
				// delay.
				pullrelyt.refreshFinish(0);
			} else if (isrefreshm == 2) {
				// A failed load-more undoes its page increment: a failure on page 3 leaves
				// xlnumber at 2 so the next pull retries page 3.
				xlnumber = xlnumber - 1;
				pullrelyt.loadmoreFinish(0);
			}
		}
		// Status 600 is reported as a timeout; every other code as a general network error.
		if (statusCode == 600) { // 请求超时
			Toast.makeText(MyOrder.this, "网络超时！",Toast.LENGTH_SHORT).show();
		} else { // 网络异常
			Toast.makeText(MyOrder.this, "网络异常！",Toast.LENGTH_SHORT).show();
		}
		
	}
}
