/*
 * Shows a paged list of service providers, filtered by a search keyword and by a province and city
 * picked from two linked spinners. Startup runs as a chain. onCreate shows the waiting dialog and
 * starts location. The first location fix stores the coordinates and requests all areas. onSuccess
 * with method 48 builds the province/city data and spinners, then requests page 1 of providers.
 * Method 63 fills the list. The fields issxin and slyenum are shared by the refresh listener,
 * onSuccess and onError, so each response knows whether to replace or append rows, and which page
 * it is on. Every provider request sends the stored coordinates, fwsssnr and cityID.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.kn.jldl_app.common.adapter.QbfwsAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.AllShengShiRslt;
import com.kn.jldl_app.json.bean.AllShengShiRslt1;
import com.kn.jldl_app.json.bean.MdlvRslt;
import com.kn.jldl_app.json.bean.MdlvRslt1;
import com.kn.jldl_app.json.bean.ShengRst;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.refresh.PullToRefreshLayout;
import com.kn.jldl_app.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
 * 全部服务商，包含搜索框
 */
public class QbfwsActivity extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener{
	
	private ImageView qbfwsback;//返回
	private SharePreferenceUtil spf;//用来获取用户uid，或者其他本地配置文件的内容
	private CustomProgressDialog dialogxgxm;//自定义等待框
	
	private InputMethodManager immrjp;
	
	private EditText fwssstext;//搜索框
	private ImageView fwsssclose;//搜索框之叉叉
	private Button fwsss_btn;//搜索按钮
	private String fwsssnr="";//搜索框输入内容
	
	private Spinner fws_province;//全部服务中选择省
	private Spinner fws_city;//全部服务中选择市
	
	private String dwwdjl="";//当前位置纬度、经度
	private String dwjdjl="";
	private LocationClient symLocationClient = null;
	private FWSMyLocationListenner symyListener;
	
	private PullToRefreshLayout qbfwspullrelyt;//全部服务商的刷新
	private ListView qbfwslv;//全部服务商
	private QbfwsAdapter qbfwsadp;//全部服务商adapter
	/**
	 * Set before a request and read when its response arrives. The value is reset to 0 once the
	 * response or error is handled, so a later plain search is treated as a normal load.
	 */
	private int issxin=0;//全部服务商listview是否正在刷新0:正常，1:下拉刷新，2:上拉加载更多
	/**
	 * Raised before a load-more request and lowered again if that page comes back empty or fails.
	 * It is set back to 1 after a normal load or a refresh.
	 */
	private int slyenum=1;//全部服务商分页页码
	
	/**
	 * Replaced by the response list on a normal load or refresh, and appended to on load-more. The
	 * adapter is built on this same list, so notifyDataSetChanged is enough after an append.
	 */
	private List<MdlvRslt1> jlmdList=new ArrayList<MdlvRslt1>();;//服务商列表
	
	//关于省市联动
	private ArrayList<ShengRst> sp_allsheng=new ArrayList<ShengRst>();//存储全国各省是数据的
	private List<String> sp_allcrshengcode=new ArrayList<String>();//存储全部省code
	private List<String> sp_allcrsheng=new ArrayList<String>();//存储全部省名字
	private String provinceID;//当前选中的省code
	private ArrayList<ShengRst> sp_shivalue=new ArrayList<ShengRst>();//用来存储所有市的信息
	/**
	 * Filled in onSuccess method 48 for every entry of sp_allsheng, including the "s123" entry.
	 * The province spinner's listener looks up this map with the selected code, so every position
	 * on that spinner has a key.
	 */
	private HashMap<String, List<ShengRst>> sp_allcr=new HashMap<String, List<ShengRst>>();
	//key:省code，value:该省下的市列表
	private String province;//当前选择的省标识名称
	private String city;//当前选择的市标识名称
	private String cityID;//当前选择的市id
	//关于省市联动
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_qbfws);
		spf=new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");
		if (dialogxgxm==null) {
			dialogxgxm=CustomProgressDialog.createDialog(this);
			// The dialog is created before initObject and shown right after it. It stays up across
			// the location and area requests until a provider response, an error or a no-network
			// branch dismisses it.
			dialogxgxm.setMessage("数据加载中，先整口小河庄酒吧!");
		}
		initObject();
		dialogxgxm.show();
		
		//定位成功后获取所有地区
		symLocationClient=new LocationClient(this);
		symyListener = new FWSMyLocationListenner();
		symLocationClient.registerLocationListener( symyListener );//注册监听函数
		syinitLocation();
		symLocationClient.start();
	}
	/*
	 * 初始化对象
	 */
	private void initObject() {
		qbfwsback=(ImageView) findViewById(R.id.qbfwsback);
		qbfwsback.setOnClickListener(this);
		immrjp=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		//地名搜索框
		fwssstext=(EditText) findViewById(R.id.fwssstext);
		fwsss_btn=(Button) findViewById(R.id.fwsss_btn);
		fwsss_btn.setOnClickListener(this);
		fwsssclose=(ImageView) findViewById(R.id.fwsssclose);
		fwsssclose.setOnClickListener(this);
		fwssstext.addTextChangedListener(new TextWatcher() {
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
				if (!TextUtils.isEmpty(s.toString().trim())) {
					fwsssclose.setVisibility(View.VISIBLE);
				} else {
					fwsssclose.setVisibility(View.GONE);
				}
			}
		});
		//关于省市联动
		city="";
		cityID="";
		province="";
		provinceID="";
		fws_province=(Spinner) findViewById(R.id.fws_province);
		fws_city=(Spinner) findViewById(R.id.fws_city);
		//关于省市联动
		
		qbfwspullrelyt=(PullToRefreshLayout) findViewById(R.id.refresh_qbfws_view);
		qbfwspullrelyt.setOnRefreshListener(new QbfwsMyListener());
		qbfwslv=(ListView) findViewById(R.id.qbfwslv);
		// Hides the keyboard when a finger lands on the list. It returns false so the list still
		// scrolls and the pull-to-refresh layout still gets the gesture.
		qbfwslv.setOnTouchListener(new View.OnTouchListener() {  
	          @Override  
	          public boolean onTouch(View v, MotionEvent event) {  
	               switch (event.getAction()) {  
	               case MotionEvent.ACTION_DOWN:  
	            	   if (QbfwsActivity.this.getCurrentFocus() != null) {
	            		   immrjp.hideSoftInputFromWindow(QbfwsActivity.this.getCurrentFocus()  
	                          .getWindowToken(),0);
	            	   }
	                    break;  
	               }  
	               return false;  
	          }  
		});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qbfwsback://返回键
			finish();
			break;
		case R.id.fwsssclose:
			fwsssnr = "";
			fwssstext.setText("");
			fwsssclose.setVisibility(View.GONE);
			break;
		case R.id.fwsss_btn://搜索
			if (QbfwsActivity.this.getCurrentFocus() != null) {
				immrjp.hideSoftInputFromWindow(QbfwsActivity.this.getCurrentFocus()  //点击关闭软键盘
		                 .getWindowToken(),0);
			}
			
			// The keyword is kept in fwsssnr, so later pull-down and load-more requests reuse the
			// same search. issxin is left at 0 here, so the response replaces the list and
			// dismisses the dialog.
			fwsssnr=fwssstext.getText().toString().trim();
			// "shi123" marks the "全部城市" placeholder and is never sent to the server. It is turned
			// into an empty filter here, the same way the city spinner's listener does it.
			if ("shi123".equals(cityID)) {
				cityID="";
			}
			if(Utils.isNetworkAvailable(this)){
				dialogxgxm.show();
				HomeAPI.getFwsMDLV(getApplicationContext(), this, spf.getCjUid(), 
						dwwdjl, dwjdjl, 1, fwsssnr, cityID);
			}else{
				Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
	
	@Override  
	public boolean onTouchEvent(MotionEvent event) {   
	    // When a view has focus, the event is consumed and the result of hiding the keyboard is
	    // returned. Only with no focus does the default handling run.
	    if (getCurrentFocus() != null) {    
	        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);    
	        return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);    
	    }    
	    return super.onTouchEvent(event);    
	} 
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The activity is finished for the back key, and the key is then still passed to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		// Builds the spinner data from the area map. Level "1" entries become provinces and level
		// "2" entries become cities, each keeping its parent code. The placeholders "s123" and
		// "shi123" are added first, so they sit at index 0 of their lists.
		case 48://获取全部省市值
			AllShengShiRslt allarea=(AllShengShiRslt) obj;
			List<String> allskey = new ArrayList<String>();
			Iterator<Map.Entry<String, AllShengShiRslt1>> itallarea=allarea.getMsg().entrySet().iterator();
			while(itallarea.hasNext()){  
		        Map.Entry<String, AllShengShiRslt1> entry = itallarea.next();  
				allskey.add(entry.getKey().toString());
			}
			ShengRst srstc=new ShengRst();
			srstc.setSid("s123");
			srstc.setSname("全部省份");
			sp_allsheng.add(srstc);
			
			ShengRst srstc1=new ShengRst();
			srstc1.setSid("shi123");
			srstc1.setSname("全部城市");
			srstc1.setSparentid("s123");
			sp_shivalue.add(srstc1);
			for(int i=0;i<allskey.size();i++){
				if ("1".equals(allarea.getMsg().get(allskey.get(i)).getArea_level())) {
					ShengRst srst=new ShengRst();
					srst.setSid(allarea.getMsg().get(allskey.get(i)).getArea_code());
					srst.setSname(allarea.getMsg().get(allskey.get(i)).getArea_name());
					sp_allsheng.add(srst);
				}else if ("2".equals(allarea.getMsg().get(allskey.get(i)).getArea_level())) {
					ShengRst srst=new ShengRst();
					srst.setSid(allarea.getMsg().get(allskey.get(i)).getArea_code());
					srst.setSname(allarea.getMsg().get(allskey.get(i)).getArea_name());
					srst.setSparentid(allarea.getMsg().get(allskey.get(i)).getArea_parent_code());
					sp_shivalue.add(srst);
				}
			}
			// Each province gets the cities whose parent code equals its code. For example, "s123"
			// gets only the "shi123" placeholder, since that is the only city whose parent is
			// "s123". The spinner adapter wraps sp_allcrsheng, which grows in the same order as
			// sp_allcrshengcode, so a spinner position maps directly to a province code.
			for(int i=0;i<sp_allsheng.size();i++){
				List<ShengRst> sp_shijh=new ArrayList<ShengRst>();
				for(int j=0;j<sp_shivalue.size();j++){
					if (sp_shivalue.get(j).getSparentid().equals(sp_allsheng.get(i).getSid())) {
						sp_shijh.add(sp_shivalue.get(j));
					}
				}
				
				sp_allcrshengcode.add(sp_allsheng.get(i).getSid());
				sp_allcrsheng.add(sp_allsheng.get(i).getSname());
				sp_allcr.put(sp_allsheng.get(i).getSid(), sp_shijh);
				
				ArrayAdapter<String> adapter_sheng = new ArrayAdapter<String>(QbfwsActivity.this, R.layout.simple_spinner_item1,sp_allcrsheng);
				adapter_sheng.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				fws_province.setAdapter(adapter_sheng);
				fws_province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						// Picking a province rebuilds the city spinner from sp_allcr. It also
						// clears cityID until a city is picked, so a stale city from another
						// province is not sent.
						provinceID=sp_allcrshengcode.get(position);
						List<String> shi_list = new ArrayList<String>();
						// For the "全部省份" placeholder, only the first entry of its city list is
						// shown, which is the "全部城市" placeholder.
						if ("s123".equals(provinceID)) {
							shi_list.add(sp_allcr.get(provinceID).get(0).getSname());
						}else{
							for(int i=0;i<sp_allcr.get(provinceID).size();i++){
								shi_list.add(sp_allcr.get(provinceID).get(i).getSname());
							}
						}
						cityID="";
						ArrayAdapter<String> adapter_shi = new ArrayAdapter<String>(QbfwsActivity.this, R.layout.simple_spinner_item1,shi_list);
						adapter_shi.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						fws_city.setAdapter(adapter_shi);
						fws_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							@Override
							public void onItemSelected(AdapterView<?> parent, View view,
									int position, long id) {
								// The city position indexes the same list that produced shi_list,
								// so the name on screen and the id stay in step.
								cityID=sp_allcr.get(provinceID).get(position).getSid();
								if ("shi123".equals(cityID)) {
									cityID="";
								}
							}

							@Override
							public void onNothingSelected(AdapterView<?> parent) {
								
							}
						});
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}
				});
			}
			// The first provider request uses page 1 and the coordinates from the location fix. By
			// now the keyword and cityID are normally still empty.
			if(Utils.isNetworkAvailable(this)){
				HomeAPI.getFwsMDLV(getApplicationContext(), this, spf.getCjUid(), 
						dwwdjl, dwjdjl, 1, fwsssnr, cityID);
			}else{
				dialogxgxm.dismiss();
				Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		case 63://获取服务商列表
			// HomeAPI.isMdlv is read as a static field after the response. Value 0 means no data,
			// 1 means obj holds a MdlvRslt, and 2 means obj carries a message that is shown as a
			// toast.
			if (HomeAPI.isMdlv==0) {//没有数据
				if (issxin==0) {//正常获取
					if (jlmdList.size()>0) {
						jlmdList.clear();
					}
					if (qbfwsadp!=null) {
						qbfwsadp.clear();
					}
					Toast.makeText(this, "暂无服务商信息！", Toast.LENGTH_SHORT).show();
				}else if(issxin==1){//下拉刷新服务商列表
					if (jlmdList.size()>0) {
						jlmdList.clear();
					}
					if (qbfwsadp!=null) {
						qbfwsadp.clear();
					}
					Toast.makeText(this, "暂无服务商信息！", Toast.LENGTH_SHORT).show();
				}else if(issxin==2){//上拉加载更多
					// An empty load-more page undoes the increment from onLoadMore. For example,
					// with page 1 shown, pulling up asks for page 2; if it is empty, slyenum goes
					// back to 1 and the next pull asks for 2 again.
					slyenum--;
					Toast.makeText(this, "暂无更多服务商！", Toast.LENGTH_SHORT).show();
				}
			}else if(HomeAPI.isMdlv==1){
				MdlvRslt mdlvjg=(MdlvRslt) obj;
				if (issxin==0) {
					if (jlmdList.size()>0) {
						jlmdList.clear();
					}
					jlmdList=mdlvjg.getMsg();
					qbfwsadp=new QbfwsAdapter(this, jlmdList);
					qbfwslv.setAdapter(qbfwsadp);
				}else if(issxin==1){
					if (jlmdList.size()>0) {
						jlmdList.clear();
					}
					jlmdList=mdlvjg.getMsg();
					qbfwsadp=new QbfwsAdapter(this, jlmdList);
					qbfwslv.setAdapter(qbfwsadp);
				}else if(issxin==2){
					jlmdList.addAll(mdlvjg.getMsg());
					if (qbfwsadp==null) {
						qbfwsadp=new QbfwsAdapter(this, jlmdList);
						qbfwslv.setAdapter(qbfwsadp);
					}else{
						qbfwsadp.notifyDataSetChanged();
					}
				}
			}else if(HomeAPI.isMdlv==2){
				Toast.makeText(this, obj.toString(), Toast.LENGTH_SHORT).show();
			}
			
			// Refresh and load-more end their animation by posting a message that runs 10 ms later
			// on the main thread's queue. A normal load instead dismisses the waiting dialog.
			if (issxin==1) {
				issxin=0;
				slyenum=1;
				new Handler(){  
				    public void handleMessage(Message msg) {  
				    	qbfwspullrelyt.refreshFinish(0);  
				    }  
				}.sendEmptyMessageDelayed(0, 10);
			}else if (issxin==2) {
				issxin=0;
				new Handler(){  
				    public void handleMessage(Message msg) {  
				    	qbfwspullrelyt.loadmoreFinish(0);  
				    }  
				}.sendEmptyMessageDelayed(0, 10);
			}else{
				slyenum=1;
				dialogxgxm.dismiss();
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void onError(int method, int statusCode) {
		dialogxgxm.dismiss();
		// On an error, a load-more also gives back its page increment, so the next pull requests
		// the same page again.
		if (issxin==1) {
			issxin=0;
			qbfwspullrelyt.refreshFinish(0);
		}else if (issxin==2) {
			issxin=0;
			slyenum--;
			qbfwspullrelyt.loadmoreFinish(0);
		}
		// Status code 600 is shown as a timeout; any other code gets a generic failure message.
		if (statusCode==600) {
			Toast.makeText(this, "请求超时！", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(this, "请求异常！", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	/*
	 * 获取本地坐标定位
	 */
	private void syinitLocation(){
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式  Battery_Saving低功耗模式；Device_Sensors仅设备(Gps)模式；Hight_Accuracy高精度模式
		option.setCoorType("bd09ll");//返回的定位结果是百度经纬度,默认值gcj02
		int span=0;//设置发起定位请求的间隔时间为0
		option.setScanSpan(span);
		option.setIsNeedAddress(true);//返回的定位结果包含地址信息
		option.setOpenGps(true);//打开GPS
		option.setLocationNotify(true);//设置是否当GPS有效时按照1S/1次频率输出GPS结果
		option.setIgnoreKillProcess(false);//定位SDK内部是一个Service,并放到了独立进程。设置是否在stop的时候杀死这个进程
		option.SetIgnoreCacheException(false);//不忽略缓存异常
		symLocationClient.setLocOption(option);
	}
	/**
	 * This listener is used only once. After the first fix it unregisters itself, clears the field
	 * and stops the client, so the area request and the startup chain run only once.
	 */
	private class FWSMyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// The coordinates are kept as decimal strings because every provider request sends
			// them in that form.
			dwwdjl=location.getLatitude()+"";
			dwjdjl=location.getLongitude()+"";
			if(Utils.isNetworkAvailable(QbfwsActivity.this)){
				HomeAPI.getAlldq(getApplicationContext(), QbfwsActivity.this);
			}else{
				dialogxgxm.dismiss();
				Toast.makeText(QbfwsActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			symLocationClient.unRegisterLocationListener( symyListener );//移除监听
			symyListener=null;
			symLocationClient.stop();//停止定位
		}
	}
	/*
	 * 下拉刷新
	 */
	public class QbfwsMyListener implements PullToRefreshLayout.OnRefreshListener{
		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			issxin=1;
			if(Utils.isNetworkAvailable(QbfwsActivity.this)){
				HomeAPI.getFwsMDLV(getApplicationContext(), QbfwsActivity.this, spf.getCjUid(), 
						dwwdjl, dwjdjl, 1, fwsssnr, cityID);
			}else{
				issxin=0;
				Toast.makeText(QbfwsActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				new Handler(){
					public void handleMessage(Message msg){
						pullToRefreshLayout.refreshFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			}
		}
		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			// The page number is raised before the request so the request carries the next page.
			// Every failure path lowers it again.
			issxin=2;
			slyenum++;
			if(Utils.isNetworkAvailable(QbfwsActivity.this)){
				HomeAPI.getFwsMDLV(getApplicationContext(), QbfwsActivity.this, spf.getCjUid(), 
						dwwdjl, dwjdjl, slyenum, fwsssnr, cityID);
			}else{
				issxin=0;
				Toast.makeText(QbfwsActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				slyenum--;
				new Handler(){
					public void handleMessage(Message msg){
						pullToRefreshLayout.loadmoreFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			}
		}
	}
}
