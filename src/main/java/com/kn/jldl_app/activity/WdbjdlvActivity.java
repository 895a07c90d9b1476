/*
 * Shows the signed-in user's quotation list in a pull-to-refresh ListView, and lets each row be
 * deleted, opened for editing or given a note. Every list request goes through HomeAPI.getBjdlv
 * with the ids and levels read from the "saveUserMsg" preferences. All replies come back through
 * onSuccess or onError, keyed by a method code: 64 for the list, 66 for a delete and 67 for a
 * quotation's detail. The mode field issxin is set before a list request and read when its reply
 * arrives; it decides whether the reply replaces the list, appends a page or counts as a first
 * load, and it is reset to 0 once a refresh or load-more reply is handled. Opening a quotation
 * turns its detail lines into item objects and starts Maolidian; any non-null result from there
 * reloads page 1, while a BjsmAct result only patches one row's note.
 */
package com.kn.jldl_app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.kn.jldl_app.common.adapter.WdbjdlvAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.BjdlvRslt;
import com.kn.jldl_app.json.bean.BjdlvRslt1;
import com.kn.jldl_app.json.bean.BjdnrRslt;
import com.kn.jldl_app.json.bean.BxcpItem;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.YclItem;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.refresh.PullToRefreshLayout;
import com.kn.jldl_app.tools.Tools;
import com.kn.jldl_app.ui.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("NewApi")
public class WdbjdlvActivity extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener{

	private ImageView bjdlvback;
	private InputMethodManager immrjp ;
	/**
	 * Formats prices with a dot as the decimal separator whatever the device locale; the "0.0"
	 * pattern forces at least one fraction digit, so 3 becomes "3.0".
	 */
	private DecimalFormat lvFormatmli = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));

	private PullToRefreshLayout bjdlvpullrelyt ;
	private ListView wdbjdlv ;

	//刷新的判断字段
	private int issxin = 0 ;
	/**
	 * Last page requested, paired with issxin (0 first load or reload, 1 pull-down refresh, 2 load
	 * more). Load-more raises it before asking and lowers it again when that page is empty, fails
	 * or cannot be sent: with page 3 shown, a request for 4 that returns nothing sets it back to
	 * 3. A refresh or a first load sets it back to 1.
	 */
	private int slyenum = 1 ;  //当前加载页码
	//报价单列表数据
	public static List<BjdlvRslt1> jlbjdList = new ArrayList<BjdlvRslt1>();

	private SharePreferenceUtil spf ;
	private CustomProgressDialog dialogxgxm;
	/**
	 * Rebuilt on every full load around the list the server returned. Load-more and deletion
	 * change jlbjdList in place and only notify this adapter, so they rely on it still holding
	 * that same list object.
	 */
	private WdbjdlvAdapter wdbjdlvadp ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_bjdlv);
		// This preference file supplies the uid, the user id and the two level values sent with
		// every request.
		spf = new SharePreferenceUtil(WdbjdlvActivity.this.getApplicationContext(), "saveUserMsg");
		if(dialogxgxm == null){
			dialogxgxm = CustomProgressDialog.createDialog(this);
			dialogxgxm.setMessage("加载中,请稍后...");
		}
		// Raises the fraction limit to 18 so values keep their digits instead of being rounded to
		// the pattern's one place: 0.125 formats as "0.125" rather than "0.1".
		lvFormatmli.setMaximumFractionDigits(18);   //最多保留18位小数
		// Views must be bound before the request is sent, because the reply fills wdbjdlv and may
		// finish bjdlvpullrelyt.
		initObject();
		if(Utils.isNetworkAvailable(WdbjdlvActivity.this)){
			// The first load runs with issxin 0, so its reply takes the path in onSuccess that
			// dismisses this dialog.
			dialogxgxm.show();
			//我的报价单列表
			HomeAPI.getBjdlv(getApplicationContext(), WdbjdlvActivity.this, spf.getCjUid(), spf.getUserId(), 1, spf.getJibie()+"", spf.getXSJibie()+"");
		}else{
			Toast.makeText(WdbjdlvActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	private void initObject() {
		bjdlvback = (ImageView) findViewById(R.id.bjdlvback);
		bjdlvback.setOnClickListener(this);
		immrjp = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);//输入法管理设置
		bjdlvpullrelyt =  (PullToRefreshLayout) findViewById(R.id.refresh_bjdlv_view);
		bjdlvpullrelyt.setOnRefreshListener(new WdbjdMyListener());
		wdbjdlv = (ListView) findViewById(R.id.wdbjdlv);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.bjdlvback:
			this.finish();
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean hideSoftInputFromWindow;
		// While a view holds focus, a touch on the activity only hides the soft keyboard, and the
		// result of hiding it is returned instead of the default touch handling.
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			hideSoftInputFromWindow = mInputMethodManager
					.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		} else {
			hideSoftInputFromWindow = super.onTouchEvent(event);
		}
		return hideSoftInputFromWindow;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back finishes the activity, and the key is still passed on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onSuccess(int method, Object obj) {
		// Method codes not matched below are ignored.
		switch(method){
		case 64://我的报价单列表返回
			// HomeAPI.isBjdlv is a static status read after the reply: 0 is handled as an empty
			// result, 1 carries a BjdlvRslt and 2 shows the text of obj.
			if(HomeAPI.isBjdlv == 0){
				if(issxin == 0){
					if(jlbjdList.size() > 0){
						jlbjdList.clear();
					}
					if(wdbjdlvadp != null){
						wdbjdlvadp.clear();
					}
					Toast.makeText(WdbjdlvActivity.this, "暂无信息！", Toast.LENGTH_SHORT).show();
				}else if(issxin == 1){   //下拉刷新
					if(jlbjdList.size() > 0){
						jlbjdList.clear();
					}
					if(wdbjdlvadp != null){
						wdbjdlvadp.clear();
					}
					Toast.makeText(WdbjdlvActivity.this, "暂无信息！", Toast.LENGTH_SHORT).show();
				}else if(issxin == 2){    // 上拉加载更多
					// An empty page undoes the increment made in onLoadMore and leaves the rows
					// already shown untouched.
					slyenum--;
					Toast.makeText(WdbjdlvActivity.this, "暂无更多！", Toast.LENGTH_SHORT).show();
				}
			}else if(HomeAPI.isBjdlv == 1){
				// The cast is made only in this branch, where the status says obj is a list
				// result.
				BjdlvRslt bjdlvjg = (BjdlvRslt) obj;
				if(issxin == 0){
					// jlbjdList is static, so this clear empties the list object that any other
					// holder shares before the field is pointed at the fresh server list.
					if(jlbjdList.size() > 0){
						jlbjdList.clear();
					}
					jlbjdList = bjdlvjg.getMsg();
					// A new adapter is built for each full load, and it gets touchbjd so that the
					// row buttons call back into this activity.
					wdbjdlvadp = new WdbjdlvAdapter(this, jlbjdList);
					wdbjdlvadp.setTouchbjd(touchbjd);
					wdbjdlv.setAdapter(wdbjdlvadp);
				}else if(issxin == 1){   //下拉刷新
					if(jlbjdList.size() > 0){
						jlbjdList.clear();
					}
					jlbjdList = bjdlvjg.getMsg();
					wdbjdlvadp = new WdbjdlvAdapter(this, jlbjdList);
					wdbjdlvadp.setTouchbjd(touchbjd);
					wdbjdlv.setAdapter(wdbjdlvadp);
				}else if(issxin == 2){  		// 上拉加载更多
					// Appends the new page to the list the current adapter already shows, which
					// assumes an earlier full load created that adapter.
					jlbjdList.addAll(bjdlvjg.getMsg());
					wdbjdlvadp.notifyDataSetChanged(); //更新ListView
				}
			}else if(HomeAPI.isBjdlv == 2){
				Toast.makeText(WdbjdlvActivity.this, obj.toString(), Toast.LENGTH_SHORT).show();
			}

			// The mode is reset here, after the branches above have used it to choose how the
			// reply is applied.
			if(issxin == 1){    //刷新完毕重置
				issxin = 0;
				// A refresh always fetches page 1, so the page counter starts again from there.
				slyenum = 1;
				// The widget is told to finish through a Handler message delivered 10 ms later,
				// not by a direct call.
				new Handler() {
					public void handleMessage(Message msg) {
						//千万别忘了告诉控件刷新完毕了哦！
						bjdlvpullrelyt.refreshFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			}else if(issxin == 2){   //加载更多
				issxin = 0;
				new Handler() {
					public void handleMessage(Message msg) {
						bjdlvpullrelyt.loadmoreFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			}else{
				// Only the first load and TZ_MLD reloads show the blocking dialog, so only this
				// path dismisses it; the pull gestures use the widget's own indicator instead.
				slyenum = 1;
				dialogxgxm.dismiss();
			}
			break;

		case 66://删除报价返回
			ErrorMsg scbjdjg = (ErrorMsg) obj;
			// errcode 0 means the deletion succeeded; only then is the row at jlscpos, saved by
			// sendsc, removed locally without reloading the list.
			if(scbjdjg.getErrcode() == 0){
				Toast.makeText(getApplicationContext(), "删除成功！", Toast.LENGTH_SHORT).show();
				jlbjdList.remove(jlscpos);
				wdbjdlvadp.notifyDataSetChanged();
			}else{
				Toast.makeText(getApplicationContext(), scbjdjg.getMsg(), Toast.LENGTH_SHORT).show();
			}
			dialogxgxm.dismiss();
			break;

		case 67:   //点击包价详情
			// HomeAPI.isBjdnr does the same job for the detail reply: 0 shows a network-failure
			// message, 1 carries a BjdnrRslt and 2 shows the text of obj.
			if(HomeAPI.isBjdnr == 0){
				Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
			}else if(HomeAPI.isBjdnr == 1){
				BjdnrRslt bjdnrjg = (BjdnrRslt) obj;
				// Type "0" quotations are rebuilt as BxcpItem rows and type "1" as YclItem rows;
				// any other type opens nothing and only dismisses the dialog.
				if("0".equals(bjdnrjg.getMsg().getType())){
					// The list is a field reused from one opening to the next, so it is cleared
					// before it is refilled.
					czbxcplist.clear();
					for(int i = 0; i < bjdnrjg.getMsg().getXiangxi().size(); i++){
						BxcpItem bxcpitem = new BxcpItem();
						bxcpitem.setCpname(bjdnrjg.getMsg().getXiangxi().get(i).getProduct_name());// 品名仓库
						// Empty numeric text defaults to "0.0"; anything else goes through
						// Double.parseDouble, which throws NumberFormatException on text that is
						// not a number, and is then formatted and passed to Tools.clDotZreo.
						if(TextUtils.isEmpty(bjdnrjg.getMsg().getXiangxi().get(i).getEnter_price())){
							bxcpitem.setCpprice("0.0");   //采购价仓库
						}else{
							bxcpitem.setCpprice(Tools.clDotZreo(lvFormatmli.format(Double.parseDouble(bjdnrjg.getMsg().getXiangxi().get(i).getEnter_price()))));
						}
						// The purchase subtotal is filled from the same enter price as the unit
						// price.
						if(TextUtils.isEmpty(bjdnrjg.getMsg().getXiangxi().get(i).getEnter_price())){
							bxcpitem.setCpxiaoji("0.0");   //采购小计仓库
						}else{
							bxcpitem.setCpxiaoji(Tools.clDotZreo(lvFormatmli.format(Double.parseDouble(bjdnrjg.getMsg().getXiangxi().get(i).getEnter_price()))));
						}
						if(TextUtils.isEmpty(bjdnrjg.getMsg().getXiangxi().get(i).getBaojia())){
							bxcpitem.setCpbjprice("0.0");  // 销售单价仓库
						}else{
							bxcpitem.setCpbjprice(Tools.clDotZreo(lvFormatmli.format(Double.parseDouble(bjdnrjg.getMsg().getXiangxi().get(i).getBaojia()))));
						}
						if(TextUtils.isEmpty(bjdnrjg.getMsg().getXiangxi().get(i).getTotal_money())){
							bxcpitem.setCpsumprice("0.0");  // 销售小计仓库
						}else{
							bxcpitem.setCpsumprice(Tools.clDotZreo(lvFormatmli.format(Double.parseDouble(bjdnrjg.getMsg().getXiangxi().get(i).getTotal_money()))));
						}
						if(TextUtils.isEmpty(bjdnrjg.getMsg().getXiangxi().get(i).getTongyi_jiage())){
							// The float fields default to 0 on empty text and are parsed directly,
							// without the formatting used for the string fields.
							bxcpitem.setTyprice((float) 0.0);   // 统一价格仓库
						}else{
							bxcpitem.setTyprice(Float.parseFloat(bjdnrjg.getMsg().getXiangxi().get(i).getTongyi_jiage()));
						}
						if(TextUtils.isEmpty(bjdnrjg.getMsg().getXiangxi().get(i).getBaijin_jiage())){
							bxcpitem.setBjinxsprice((float) 0.0);  // 白金独立销售价仓库
						}else{
							bxcpitem.setBjinxsprice(Float.parseFloat(bjdnrjg.getMsg().getXiangxi().get(i).getBaijin_jiage()));
						}
						if(TextUtils.isEmpty(bjdnrjg.getMsg().getXiangxi().get(i).getHuangjin_jiage())){
							bxcpitem.setHjinxsprice((float) 0.0);  // 黄金独立销售价仓库
						}else{
							bxcpitem.setHjinxsprice(Float.parseFloat(bjdnrjg.getMsg().getXiangxi().get(i).getHuangjin_jiage()));
						}
						if(TextUtils.isEmpty(bjdnrjg.getMsg().getXiangxi().get(i).getFws_jiage())){
							bxcpitem.setJpfwsprice((float) 0.0);  // 精品服务费仓库
						}else{
							bxcpitem.setJpfwsprice(Float.parseFloat(bjdnrjg.getMsg().getXiangxi().get(i).getFws_jiage()));
						}
						bxcpitem.setCpnum(bjdnrjg.getMsg().getXiangxi().get(i).getNums());// 数量仓库
						// Fields that have no counterpart in the detail reply are set to "0" or to
						// empty strings rather than left null.
						bxcpitem.setCpkucun("0");   // 库存仓库
						bxcpitem.setCpdw(bjdnrjg.getMsg().getXiangxi().get(i).getUnit());// 单位仓库
						bxcpitem.setSjhao("");   // 图号仓库
						bxcpitem.setCpzliang("");  // 重量仓库
						bxcpitem.setCppinpai("");  // 品牌仓库
						bxcpitem.setCpppuid("");  // 品牌ID仓库
						bxcpitem.setCpgg(bjdnrjg.getMsg().getXiangxi().get(i).getFenlei_id());   // 规格仓库
						bxcpitem.setScbh("");   // 生产编号仓库
						bxcpitem.setCjjibie(bjdnrjg.getMsg().getXiangxi().get(i).getJibie());  // 成交级别仓库
						bxcpitem.setCjxsjibie(bjdnrjg.getMsg().getXiangxi().get(i).getXiaoshoujibie());  // 成交销售级别仓库
						if(TextUtils.isEmpty(bjdnrjg.getMsg().getXiangxi().get(i).getGross_profit())){
							bxcpitem.setCpmld("0.0");  // 毛利点仓库
						}else{
							bxcpitem.setCpmld(Tools.clDotZreo(lvFormatmli.format(Double.parseDouble(bjdnrjg.getMsg().getXiangxi().get(i).getGross_profit()))));
						}
						czbxcplist.add(bxcpitem);
					}
					// The extras carry the quotation header. isxg is 1 and type is 0 for this item
					// kind, and the items travel in the bundle under "bxcpObj".
					Intent intentdlcp = new Intent(WdbjdlvActivity.this, Maolidian.class);	// 包修产品
					intentdlcp.putExtra("isxg", 1); //是否进行修改的标志位
					intentdlcp.putExtra("type", 0);
					intentdlcp.putExtra("allweight", Tools.clDotZreo(lvFormatmli.format(Double.parseDouble(bjdnrjg.getMsg().getWeight()))));  //总重量
					intentdlcp.putExtra("afterday", bjdnrjg.getMsg().getAfter_days());
					intentdlcp.putExtra("allmld", Tools.clDotZreo(lvFormatmli.format(Double.parseDouble(bjdnrjg.getMsg().getTotal_gross_profit()))));  //毛利点
					intentdlcp.putExtra("istax", bjdnrjg.getMsg().getIs_tax());  //含税不含税
					intentdlcp.putExtra("istransport", bjdnrjg.getMsg().getIs_transport_fee());  //运费
					intentdlcp.putExtra("ispackage", bjdnrjg.getMsg().getIs_package_fee());  //包装费
					intentdlcp.putExtra("iscompany", bjdnrjg.getMsg().getCompany());  //公司名称
					intentdlcp.putExtra("isofferer", bjdnrjg.getMsg().getOfferer());  //报价人
					intentdlcp.putExtra("ismobile", bjdnrjg.getMsg().getMobile());  //联系方式
					Bundle bundle2 = new Bundle();
					bundle2.putSerializable("bxcpObj", (Serializable)czbxcplist);
					intentdlcp.putExtras(bundle2);
					// Request code 1 sends Maolidian's result to onActivityResult, where any
					// non-null data triggers a page-1 reload.
					startActivityForResult(intentdlcp, 1);

				}else if("1".equals(bjdnrjg.getMsg().getType())){

					czycllist.clear();
					for(int i = 0; i < bjdnrjg.getMsg().getXiangxi().size(); i++){
						YclItem yclitem = new YclItem();
						yclitem.setCpname(bjdnrjg.getMsg().getXiangxi().get(i).getProduct_name());  //品名
						yclitem.setCpdw(bjdnrjg.getMsg().getXiangxi().get(i).getUnit());  //单位
						yclitem.setYclsjhao("");  //图号

						if(TextUtils.isEmpty(bjdnrjg.getMsg().getXiangxi().get(i).getEnter_price())){
							yclitem.setCpprice("0.0");   // 采购价仓库
						}else{
							yclitem.setCpprice(Tools.clDotZreo(lvFormatmli.format(Double.parseDouble(bjdnrjg.getMsg().getXiangxi().get(i).getEnter_price()))));
						}
						if(TextUtils.isEmpty(bjdnrjg.getMsg().getXiangxi().get(i).getBaojia())){
							yclitem.setCpbjprice("0.0");    // 销售单价仓库
						}else{
							yclitem.setCpbjprice(Tools.clDotZreo(lvFormatmli.format(Double.parseDouble(bjdnrjg.getMsg().getXiangxi().get(i).getBaojia()))));
						}
						if(TextUtils.isEmpty(bjdnrjg.getMsg().getXiangxi().get(i).getTotal_money())){
							yclitem.setCpsumprice("0.0");    // 销售小计仓库
						}else{
							yclitem.setCpsumprice(Tools.clDotZreo(lvFormatmli.format(Double.parseDouble(bjdnrjg.getMsg().getXiangxi().get(i).getTotal_money()))));
						}
						yclitem.setCpnum(bjdnrjg.getMsg().getXiangxi().get(i).getNums());    // 数量
						if(TextUtils.isEmpty(bjdnrjg.getMsg().getXiangxi().get(i).getEnter_price())){
							yclitem.setCpxiaoji("0.0");   // 采购小计仓库
						}else{
							yclitem.setCpxiaoji(Tools.clDotZreo(lvFormatmli.format(Double.parseDouble(bjdnrjg.getMsg().getXiangxi().get(i).getEnter_price()))));
						}
						yclitem.setCpkucun("");  // 库存
						yclitem.setCppinpai("");  // 品牌
						yclitem.setCpyclgysid("");  // 供应商ID
						yclitem.setCpyclgg(bjdnrjg.getMsg().getXiangxi().get(i).getFenlei_id());   // 规格
						yclitem.setCpyclhanshui("");   // 是否含税参数仓库

						if(TextUtils.isEmpty(bjdnrjg.getMsg().getXiangxi().get(i).getGross_profit())){
							yclitem.setYclcpmld("0.0");    // 毛利点仓库
						}else{
							yclitem.setYclcpmld(Tools.clDotZreo(lvFormatmli.format(Double.parseDouble(bjdnrjg.getMsg().getXiangxi().get(i).getGross_profit()))));
						}
						czycllist.add(yclitem);
					}
					// Same launch as above for the type-1 items: type is 1, the list goes under
					// "yclObj", and no total-weight extra is added.
					Intent intentycl = new Intent(WdbjdlvActivity.this, Maolidian.class);  // 原材料
					intentycl.putExtra("isxg", 1); //是否进行修改的标志位
					intentycl.putExtra("type", 1);
					intentycl.putExtra("afterday", bjdnrjg.getMsg().getAfter_days());
					intentycl.putExtra("allmld", Tools.clDotZreo(lvFormatmli.format(Double.parseDouble(bjdnrjg.getMsg().getTotal_gross_profit()))));  //毛利点
					intentycl.putExtra("istax", bjdnrjg.getMsg().getIs_tax());  //含税不含税
					intentycl.putExtra("istransport", bjdnrjg.getMsg().getIs_transport_fee());  //运费
					intentycl.putExtra("ispackage", bjdnrjg.getMsg().getIs_package_fee());  //包装费
					intentycl.putExtra("iscompany", bjdnrjg.getMsg().getCompany());  //公司名称
					intentycl.putExtra("isofferer", bjdnrjg.getMsg().getOfferer());  //报价人
					intentycl.putExtra("ismobile", bjdnrjg.getMsg().getMobile());  //联系方式
					Bundle bundle1 = new Bundle();
					bundle1.putSerializable("yclObj", (Serializable)czycllist);
					intentycl.putExtras(bundle1);
					startActivityForResult(intentycl, 1);
				}

			}else if(HomeAPI.isBjdnr == 2){
				Toast.makeText(this, obj.toString(), Toast.LENGTH_SHORT).show();
			}
			// Dismissed for every detail status, including the two failure branches.
			dialogxgxm.dismiss();
			break;

		}
	}

	@Override
	public void onError(int method, int statusCode) {
		// The dialog is dismissed whichever request failed.
		dialogxgxm.dismiss();
		// Only a list failure during a gesture needs the widget released and the mode reset; a
		// failed load-more also lowers the page counter back.
		if(method == 64 && issxin == 1){
			issxin = 0;
			bjdlvpullrelyt.refreshFinish(0);
		}else if(method == 64 && issxin == 2){
			issxin = 0;
			slyenum--;
			bjdlvpullrelyt.loadmoreFinish(0);
		}
		// Status 600 gets the timeout message; every other status gets a generic one.
		if(statusCode == 600){
			Toast.makeText(WdbjdlvActivity.this, "请求超时！", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(WdbjdlvActivity.this, "请求异常！", Toast.LENGTH_SHORT).show();
		}
	}

	// 下拉刷新与上拉加载更多监听
	public class WdbjdMyListener implements PullToRefreshLayout.OnRefreshListener {

		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			Log.e("下拉中", "1");
			// Mode 1 is set before the request so that the reply replaces the whole list; a
			// refresh always asks for page 1.
			issxin = 1;
			if(Utils.isNetworkAvailable(WdbjdlvActivity.this)){
				//我的报价单列表
				HomeAPI.getBjdlv(getApplicationContext(), WdbjdlvActivity.this, spf.getCjUid(), spf.getUserId(), 1, spf.getJibie()+"", spf.getXSJibie()+"");
			}else{
				// With no network, no reply will come back, so the mode is reset and the widget is
				// released here instead.
				issxin = 0;
				Toast.makeText(WdbjdlvActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				new Handler() {
					public void handleMessage(Message msg) {
						//千万别忘了告诉控件刷新完毕了哦！
						pullToRefreshLayout.refreshFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			}
		}

		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			// The mode and the next page number are set before the request; onSuccess or onError
			// lower the page counter again if the reply is empty or fails.
			issxin = 2;
			slyenum++;
			if(Utils.isNetworkAvailable(WdbjdlvActivity.this)){
				//我的报价单列表
				HomeAPI.getBjdlv(getApplicationContext(), WdbjdlvActivity.this, spf.getCjUid(), spf.getUserId(), slyenum, spf.getJibie()+"", spf.getXSJibie()+"");
			}else{
				issxin = 0;
				Toast.makeText(WdbjdlvActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				slyenum--;
				new Handler() {
					public void handleMessage(Message msg) {
						// 千万别忘了告诉控件刷新完毕了哦！
						pullToRefreshLayout.loadmoreFinish(0);
					}
				}.sendEmptyMessageDelayed(0, 10);
			}
		}
	}

	/**
	 * On TZ_MLD, reloads page 1 with the dialog shown, using whatever issxin currently holds;
	 * after a handled reply that is 0, so the reply takes the first-load path.
	 */
	private Handler mldhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TZ_MLD:  //刷新毛利点

				if(Utils.isNetworkAvailable(WdbjdlvActivity.this)){
					dialogxgxm.show();
					//我的报价单列表 
					HomeAPI.getBjdlv(getApplicationContext(), WdbjdlvActivity.this, spf.getCjUid(), spf.getUserId(), 1, spf.getJibie()+"", spf.getXSJibie()+"");
				}else{
					Toast.makeText(WdbjdlvActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 comes from Maolidian and 2 from BjsmAct.
		switch (requestCode) {
		case 1:
			if(data != null){
				// Any returned Intent triggers a full reload, whatever the result code.
				mldhandler.sendEmptyMessage(TZ_MLD);
			}
			break;
		case 2:
			if(data != null){
				// Writes the "notestr" extra into the row that sendbjsm remembered in jlpos, then
				// redraws the list.
				jlbjdList.get(jlpos).setNote(data.getStringExtra("notestr"));
				wdbjdlvadp.notifyDataSetChanged();
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private WdbjdlvAdapter.Touchbjd touchbjd = new WdbjdlvAdapter.Touchbjd() {
		@Override
		public void sendsc(int pos, String id) {
			// The position and id are kept because the delete reply arrives later, in onSuccess
			// case 66, which removes the row at jlscpos.
			jlscpos = pos;
			jlscid = id;
			new AlertDialog.Builder(WdbjdlvActivity.this, AlertDialog.THEME_HOLO_LIGHT)
			.setCancelable(false)
			.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// Only the search key is consumed; with setCancelable(false), back does not
					// close the dialog.
					return (keyCode == KeyEvent.KEYCODE_SEARCH);
				}
			})
			.setTitle("提示")
			.setMessage("您确定要删除此报价单吗？")
			.setPositiveButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.cancel();
				}
			}).setNegativeButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					if(Utils.isNetworkAvailable(WdbjdlvActivity.this)){
						dialogxgxm.setMessage("正在删除...");
						dialogxgxm.show();
						//删除报价单
						HomeAPI.getDeletebjd(WdbjdlvActivity.this, WdbjdlvActivity.this, spf.getUserId(), jlscid);
					}else{
						Toast.makeText(WdbjdlvActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
					}
				}
			}).show();
		}

		@Override
		public void sendxg(int pos, String id) {
			// Opening a quotation first fetches its detail; that reply arrives as method 67, and
			// the editor is started from there.
			if(Utils.isNetworkAvailable(WdbjdlvActivity.this)){
				dialogxgxm.setMessage("加载中...");
				dialogxgxm.show();
				//包价单详情
				HomeAPI.getHqBjd(WdbjdlvActivity.this, WdbjdlvActivity.this, spf.getCjUid(), spf.getUserId(), id);
			}else{
				Toast.makeText(WdbjdlvActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void sendbjsm(int pos, String id, String note) {
			// Saved for onActivityResult request code 2, which writes the returned note into this
			// row.
			jlpos = pos;
			Intent intentbjsm = new Intent(WdbjdlvActivity.this, BjsmAct.class);
			intentbjsm.putExtra("smid", id);
			intentbjsm.putExtra("smnote", note);
			startActivityForResult(intentbjsm, 2);

		}

	};

	//记录要删除的报价单
	private int jlscpos;
	private String jlscid;
	//备注
	private int jlpos;
	private static final int TZ_MLD = 1;

	private static final int TZ_BJSM = 2;

	private List<BxcpItem> czbxcplist = new ArrayList<BxcpItem>();        //产品返回存储数据
	private List<YclItem> czycllist = new ArrayList<YclItem>();           //原材料返回存储数据

}
