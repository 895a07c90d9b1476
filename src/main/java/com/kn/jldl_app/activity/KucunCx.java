/*
 * Shows stock for one product, chosen by the intent extras cjiaid and fenleiid, and lets the user
 * shortlist checked stock rows. onCreate sends a stock request picked by istype, and onSuccess
 * parses the JSON reply into three row lists (current region, headquarters, other regions) plus
 * four totals. Tapping a total swaps the ListView adapter to that list. The adapter reports checks
 * through kcparamjk into the index-aligned lists mListkcbh and kcdxlv. The add button requests
 * prices; the reply builds one BxcpItem per checked row, appends them to SyeViewone.bxcplist,
 * switches MainActivity to its first tab and closes this screen.
 */
package com.kn.jldl_app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.adapter.KucunAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.fragment.SyeViewone;
import com.kn.jldl_app.json.bean.BxcpItem;
import com.kn.jldl_app.json.bean.DlcpdjRslt;
import com.kn.jldl_app.json.bean.DqdqkcRslt1;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.KcDxuan;
import com.kn.jldl_app.json.bean.YclKucunRslt;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.tools.Tools;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every network reply returns to onSuccess or onError, told apart by the method code, because the
 * activity is itself the ApiAsyncTask listener.
 */
@SuppressLint("ResourceAsColor")
public class KucunCx extends Activity implements View.OnClickListener,ApiAsyncTask.ApiRequestListener{
	private ImageView kcback;
	private TextView qtkcbtn;
	private TextView xinghaotext;
	private TextView kcjrbx_btn;
	private LinearLayout kcadresslyt;
	private TextView kcaddress;
	private ListView kclv;
	private KucunAdapter kcadp;
	private TextView szdqkcname;
	private TextView kucun_long;
	private TextView kucun_long1;
	private TextView kucun_long2;
	private TextView kucun_long3;
	private TextView kucun_text1;
	private TextView kucun_text2;
	private TextView kucun_text3;
	
	private CustomProgressDialog dialog;
	/**
	 * These defaults stay on screen until a stock reply overwrites them, and they also form the
	 * product name in the price case.
	 */
	String jsxinghao = "YJV22";
	String jsdianya = "8.7/15kv";
	/**
	 * Stock totals from the stock reply; each click handler checks its total is above zero before
	 * showing the matching list.
	 */
	private int jskczl = 0;
	private int jsszdqkc = 0;
	private int jscjkc = 0;
	private int jsqtdqkc = 0;
	/**
	 * Unit appended to the total stock text; later sections overwrite it, so the last non-empty
	 * section parsed (other regions, then current region, then headquarters) decides it.
	 */
	private String jldwstr="";
	
	/**
	 * When the tznum extra is 1, onCreate also sends getCpTji.
	 */
	private int tznum;
	private int isType;
	/**
	 * Holds the bianhao of each checked row at the same index as its KcDxuan in kcdxlv; both lists
	 * must be changed together.
	 */
	List<String> mListkcbh = new ArrayList<String>();
	private List<KcDxuan> kcdxlv = new ArrayList<KcDxuan>(); 
	/**
	 * -1 means no row is checked and makes the add button show a prompt; kcParam sets 0 whenever
	 * any row is checked.
	 */
	private int jlposnum = -1;
	private String jlscbianhao = ""; 
	/**
	 * The three lists are only appended to in this class, once per stock reply.
	 */
	private List<DqdqkcRslt1> kcitemqtdq = new ArrayList<DqdqkcRslt1>(); ;
	private List<DqdqkcRslt1> kcitemdqdq = new ArrayList<DqdqkcRslt1>();
	private List<DqdqkcRslt1> kcitemzkc = new ArrayList<DqdqkcRslt1>();
	
	private String jsmingcheng;
	private String jszkqmingcheng;
	private SharePreferenceUtil spf;
	
	private int jlmishus;
	private String jlguiges;
	private String jldanweis;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_kucun);
		// Supplies the user id, area id and level sent with the requests.
		spf = new SharePreferenceUtil(KucunCx.this, "saveUserMsg");
		// One dialog is shown before each request and dismissed in onSuccess or onError.
		if(dialog == null)
		{
			dialog = CustomProgressDialog.createDialog(this);
			dialog.setMessage("加载中");
		}
		tznum = getIntent().getIntExtra("tznum", 0);
		isType = getIntent().getIntExtra("istype", 0);
		
		if(tznum ==1){
			HomeAPI.getCpTji(KucunCx.this, this, getIntent().getStringExtra("cjiaid"), getIntent().getStringExtra("fenleiid"), spf.getUserId());
		}
		// istype 0 requests general stock and 1 requests getYclKucun; any other value sends no
		// stock request. The same value is passed to every KucunAdapter.
		switch (isType) {
		case 0:
			if(Utils.isNetworkAvailable(KucunCx.this))
			{
				dialog.show();
				HomeAPI.getKucun(KucunCx.this, this, getIntent().getStringExtra("cjiaid"), spf.getAreaId(), getIntent().getStringExtra("fenleiid"));
			}else {
				Toast.makeText(KucunCx.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		case 1:
			if(Utils.isNetworkAvailable(KucunCx.this))
			{
				dialog.show();
				HomeAPI.getYclKucun(KucunCx.this, this, getIntent().getStringExtra("cjiaid"), getIntent().getStringExtra("fenleiid"));
			}else {
				Toast.makeText(KucunCx.this, "请检查网络！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
		// onSuccess writes to the view fields set here, so they must be assigned before any reply
		// is delivered.
		initObject();
	}
	private void initObject() {
		kcback = (ImageView) findViewById(R.id.kcback);
		kcback.setOnClickListener(this);
		qtkcbtn = (TextView) findViewById(R.id.qtkcbtn);
		qtkcbtn.setOnClickListener(this);
		xinghaotext = (TextView) findViewById(R.id.xinghaotext);
		kucun_long = (TextView) findViewById(R.id.kucun_long);
		kucun_long1 = (TextView) findViewById(R.id.kucun_long1);
		kucun_long1.setOnClickListener(this);
		kucun_long2 = (TextView) findViewById(R.id.kucun_long2);
		kucun_long2.setOnClickListener(this);
		kucun_long3 = (TextView) findViewById(R.id.kucun_long3);
		kucun_long3.setOnClickListener(this);
		kcadresslyt = (LinearLayout) findViewById(R.id.kcadresslyt);
		kcaddress = (TextView) findViewById(R.id.kcaddress);
		kucun_text3 = (TextView) findViewById(R.id.kucun_text3);
		kucun_text3.setOnClickListener(this);
		kucun_text2 = (TextView) findViewById(R.id.kucun_text2);
		kucun_text2.setOnClickListener(this);
		kucun_text1 = (TextView) findViewById(R.id.kucun_text1);
		kucun_text1.setOnClickListener(this);
		szdqkcname = (TextView) findViewById(R.id.szdqkcname);
		kcjrbx_btn = (TextView) findViewById(R.id.kcjrbx_btn);
		kcjrbx_btn.setOnClickListener(this);
		kclv = (ListView) findViewById(R.id.kclv);
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.kcback:
			finish();
			break;
		case R.id.kucun_long1:
			// Current-region list: the address row is shown, the add button is hidden, and the
			// adapter gets 0 as its last argument.
			if(jsszdqkc > 0){
				kcadresslyt.setVisibility(View.VISIBLE);
				szdqkcname.setText("所在地区("+jsmingcheng+")库存:");
				kcjrbx_btn.setVisibility(View.GONE);
				kcaddress.setText(jsmingcheng);
				kcadp = new KucunAdapter(KucunCx.this,kcitemdqdq,isType,0);
				kcadp.setKcParam(kcparamjk);
				kclv.setAdapter(kcadp);
			}else{
				Toast.makeText(KucunCx.this, "无库存",Toast.LENGTH_SHORT).show();
			} 
		
			break;
		case R.id.kucun_long2:
			if(jscjkc > 0){
				// Headquarters list: the only list that shows the add button and passes 1 to the
				// adapter. jlposnum is reset so a row must be checked again before adding.
				jlposnum = -1;
				kcadresslyt.setVisibility(View.VISIBLE);
				szdqkcname.setText("星辰总部库存:");
				kcjrbx_btn.setVisibility(View.VISIBLE);
				kcaddress.setText(jszkqmingcheng);
				kcadp = new KucunAdapter(KucunCx.this,kcitemzkc,isType,1);
				kcadp.setKcParam(kcparamjk);
				kclv.setAdapter(kcadp);
			}else{
				Toast.makeText(KucunCx.this, "无库存",Toast.LENGTH_SHORT).show();
			} 
		
			break;
		case R.id.kucun_long3:
			if(jsqtdqkc > 0){
				// Other-regions list: the address row is hidden; region names come from the rows
				// themselves.
				kcadresslyt.setVisibility(View.GONE);
				szdqkcname.setText("其它地区库存:");
				kcjrbx_btn.setVisibility(View.GONE);
				kcaddress.setText("其它地区库存");
				kcadp = new KucunAdapter(KucunCx.this,kcitemqtdq,isType,0);
				kcadp.setKcParam(kcparamjk);
				kclv.setAdapter(kcadp);
			}else{
				Toast.makeText(KucunCx.this, "无库存",Toast.LENGTH_SHORT).show();
			}
			break;
		
		case R.id.kcjrbx_btn:
			// The price request is sent only after kcParam has recorded at least one checked row.
			if(jlposnum != -1){
				if(tznum == 1){
					if(Utils.isNetworkAvailable(KucunCx.this))
					{
						dialog.show();
						// Uses the application context and fixed arguments 1 and 1; the checked
						// rows are read later from kcdxlv, not sent.
						HomeAPI.getDLCPJiage(getApplicationContext(), this, getIntent().getStringExtra("cjiaid"),spf.getAreaId(), spf.getJibie(), spf.getUserId(),1,1, getIntent().getStringExtra("fenleiid"));
					}else{
						Toast.makeText(KucunCx.this, "网络异常！", Toast.LENGTH_SHORT).show();
					}
				}else{
					if(Utils.isNetworkAvailable(KucunCx.this))
					{
						dialog.show();
						HomeAPI.getDLCPJiage(getApplicationContext(), this, getIntent().getStringExtra("cjiaid"),spf.getAreaId(), spf.getJibie(), spf.getUserId(),1,1, getIntent().getStringExtra("fenleiid"));
					}else{
						Toast.makeText(KucunCx.this, "网络异常！", Toast.LENGTH_SHORT).show();
					}
				}
				
			}else{
				Toast.makeText(KucunCx.this, "请选择产品！", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
	}
	
	// Tracks the items checked (ycnum != 0) or unchecked (ycnum == 0) in the stock list
	KucunAdapter.KcContentFunc kcparamjk = new KucunAdapter.KcContentFunc() {
		
		@Override
		public void kcParam(int ycnum, int posnum ,String guiges, int mishus, String danweis,String bianhao) {
			
			// Example: checking row "A1" appends it to both lists at index n; unchecking it finds
			// n through indexOf and removes index n from both. A bianhao checked twice is added
			// twice, and one uncheck removes only its first entry.
			if(ycnum == 0){
				if(mListkcbh.contains(bianhao)){
					int akc = mListkcbh.indexOf(bianhao);
					mListkcbh.remove(akc);
					kcdxlv.remove(akc);
				}
				
			}else{
				mListkcbh.add(bianhao);
				KcDxuan kcdxclass = new KcDxuan();
				kcdxclass.setPosnum(posnum);
				kcdxclass.setGuiges(guiges);;
				kcdxclass.setMishus(mishus);
				kcdxclass.setDanweis(danweis);
				kcdxclass.setBianhao(bianhao);
				kcdxlv.add(kcdxclass);
			}
			// jlposnum records only whether anything is checked, not which row.
			if(kcdxlv.size() == 0){
				jlposnum = -1;
			}else{
				jlposnum = 0;
			}
			
			
		}
	};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The activity finishes, and the key is still passed to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onSuccess(int method, Object obj) {
		
		switch (method) {
		// raw material stock result
		case 28:
			// When HomeAPI.isCls is 0, obj is cast to the result type; otherwise it is treated as
			// an ErrorMsg and its message is shown.
			if(HomeAPI.isCls == 0)
			{
				YclKucunRslt yclslt = (YclKucunRslt)obj;
				int yclerrcode = yclslt.getErrcode();
				
			}
			else
			{
				ErrorMsg error = (ErrorMsg)obj;
				Toast.makeText(KucunCx.this, error.getMsg(), Toast.LENGTH_SHORT).show();
			}
			dialog.dismiss();
			break;
			
		// stock query result
		case 23:
			if(HomeAPI.isCls == 0)
			{
				// The stock reply arrives as a raw JSONObject and is parsed by hand here.
				JSONObject jskc = (JSONObject)obj;
				try {
					jsxinghao = jskc.getString("xinghao");
					jsdianya = jskc.getString("dianya");
					jskczl = jskc.getInt("kucunzongliang");
					jsszdqkc = jskc.getInt("suozaidiqukucun");
					jscjkc = jskc.getInt("changjiakucun");
					jsqtdqkc = jskc.getInt("qitadiqukucun");
					
					
					// Each other-region entry holds a name and its own data array, which is
					// re-parsed from its string form.
					JSONArray jsonArrayqt = new JSONArray(jskc.getString("qitadiqu"));
					
					for(int i = 0;i<jsonArrayqt.length();i++){
						JSONObject jsqtitem = jsonArrayqt.getJSONObject(i);
						String qtdqmci = jsqtitem.getString("diqu_mingcheng");
						
						JSONArray jsonArraydata = new JSONArray(jsqtitem.getString("data"));
						
						for(int j = 0;j<jsonArraydata.length();j++){
							DqdqkcRslt1 qtdqrslt = new DqdqkcRslt1();
							JSONObject jsqtdata =  jsonArraydata.getJSONObject(j);
							// Only a region's first row carries the region name; later rows leave
							// it unset.
							if(j == 0){
								qtdqrslt.setQtdqmci(qtdqmci);
							}
							qtdqrslt.setKucun_id(jsqtdata.getString("kucun_id"));
							qtdqrslt.setShengchanbianma(jsqtdata.getString("shengchanbianma"));
							qtdqrslt.setGuige(jsqtdata.getString("guige"));
							qtdqrslt.setDanwei(jsqtdata.getString("danwei"));
							qtdqrslt.setBeizhu(jsqtdata.getString("beizhu"));
							// Takes the unit from the first row of the first other region.
							if(i == 0 && j == 0){
								jldwstr = jsqtdata.getString("danwei");
							}
							qtdqrslt.setKucunmishu(jsqtdata.getInt("kucunmishu"));
							kcitemqtdq.add(qtdqrslt);
						}
						
					}
					
					// getString returns the value's JSON text, so an empty region can be matched
					// as text. getJSONObject would throw on an array value, so both empty forms
					// are skipped first.
					String jsdqdqdata = jskc.getString("dangqiandiqu");
					
					// an empty region comes back as "[]" or "{}"
					if(!jsdqdqdata.equals("[]")){
						if(!jsdqdqdata.equals("{}")){
							JSONObject jsdangqiandiqu = jskc.getJSONObject("dangqiandiqu");
							jsmingcheng = jsdangqiandiqu.getString("diqu_mingcheng");
							JSONArray jsonArray = new JSONArray(jsdangqiandiqu.getString("data"));
							for (int i = 0; i < jsonArray.length(); i++) {
								DqdqkcRslt1 kcrslt = new DqdqkcRslt1();
								JSONObject jsdata = jsonArray.getJSONObject(i);
								kcrslt.setKucun_id(jsdata.getString("kucun_id"));
								kcrslt.setShengchanbianma(jsdata.getString("shengchanbianma"));
								kcrslt.setGuige(jsdata.getString("guige"));
								kcrslt.setDanwei(jsdata.getString("danwei"));
								kcrslt.setBeizhu(jsdata.getString("beizhu"));
								 if (i == 0) {
									 jldwstr = jsdata.getString("danwei");
								}
								kcrslt.setKucunmishu(jsdata.getInt("kucunmishu"));
								kcitemdqdq.add(kcrslt);
							}
						}
					}
					
					// Headquarters data follows the same layout as the current region and fills
					// kcitemzkc.
					String jszkqdata = jskc.getString("zongku");
					if(!jszkqdata.equals("[]")){
						if(!jszkqdata.equals("{}")){
							JSONObject jszongkuqu = jskc.getJSONObject("zongku");
							jszkqmingcheng = jszongkuqu.getString("diqu_mingcheng");
							JSONArray jsonArray = new JSONArray(jszongkuqu.getString("data"));
							for (int i = 0; i < jsonArray.length(); i++) {
								DqdqkcRslt1 zkcrslt = new DqdqkcRslt1();
								JSONObject jszdata = jsonArray.getJSONObject(i);
								zkcrslt.setKucun_id(jszdata.getString("kucun_id"));
								zkcrslt.setShengchanbianma(jszdata.getString("shengchanbianma"));
								zkcrslt.setGuige(jszdata.getString("guige"));
								zkcrslt.setDanwei(jszdata.getString("danwei"));
								zkcrslt.setBeizhu(jszdata.getString("beizhu"));
								 if (i == 0) {
									jldwstr = jszdata.getString("danwei");
								}
								zkcrslt.setKucunmishu(jszdata.getInt("kucunmishu"));
								kcitemzkc.add(zkcrslt);
							}
						}
					}
					
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				// Only the overall total gets the unit; for example, a total of 350 with unit "X"
				// shows "350X", while the three breakdown totals show bare numbers.
				xinghaotext.setText(jsxinghao+"   "+jsdianya);
				kucun_long.setText(jskczl+jldwstr);
				kucun_long1.setText(""+jsszdqkc);
				kucun_long2.setText(""+jscjkc);
				kucun_long3.setText(""+jsqtdqkc);
				// Falls back to a label without a region name when the current region was empty or
				// missing.
				if(!TextUtils.isEmpty(jsmingcheng)){
					szdqkcname.setText("所在地区("+jsmingcheng+")库存:");
					kucun_text1.setText("所在地区("+jsmingcheng+")库存:");
				}else{
					szdqkcname.setText("所在地区库存:");
					kucun_text1.setText("所在地区库存:");
				}
				kcaddress.setText(jsmingcheng);
				// The current-region list is the first list shown after a reply.
				kcadp = new KucunAdapter(KucunCx.this,kcitemdqdq,isType,0);
				kcadp.setKcParam(kcparamjk);
				kclv.setAdapter(kcadp);
			
			}
			else
			{
				ErrorMsg error = (ErrorMsg)obj;
				Toast.makeText(KucunCx.this, error.getMsg(), Toast.LENGTH_SHORT).show();
			}
			dialog.dismiss();
			break;
		// product price result: add the selected items to the shortlist
		case 20:
			// The dialog is dismissed before the reply is read, so a failed price reply still
			// hides it.
			dialog.dismiss();
			DlcpdjRslt djrslt = (DlcpdjRslt)obj;
			if(djrslt.getErrcode() == 0){
				// The four price tiers and the weight are converted with Tools.getFloat. The unit
				// and stock getters are called here, but their values are not kept.
				float kcjldj1 = Tools.getFloat(djrslt.getMsg().getFuwushang(), 1);
				float kcjldj2 = Tools.getFloat(djrslt.getMsg().getHuangjinxiaoshou(), 1);
				float kcjldj21 = Tools.getFloat(djrslt.getMsg().getBaijinxiaoshou(), 1);
				float kcjldj3 = Tools.getFloat(djrslt.getMsg().getLuguo(), 1);
				float kcjlzliang = Tools.getFloat(djrslt.getMsg().getZhongliang(), 1);
				djrslt.getMsg().getDanwei();
				String kcjsphonenum = djrslt.getMsg().getShangjishoujihao();
				djrslt.getMsg().getKucun();
				String kcsjbjjibie = djrslt.getMsg().getJibie();
				String kcbjxsjibie = "2";
				
				// The sales sub-level is read from the reply only when the level is "9"; every
				// other level keeps "2".
				if("9".equals(kcsjbjjibie)){
					kcbjxsjibie = djrslt.getMsg().getXiaoshoujibie();
				}else{
					kcbjxsjibie = "2";
				}
				
				// Builds one shortlist item per checked row, named model-voltage-spec, for example
				// "YJV22-8.7/15kv-" followed by the row's guige.
				for(int i=0;i <kcdxlv.size();i++){
					BxcpItem bxcpitem = new BxcpItem();
					bxcpitem.setCpname(jsxinghao+"-"+jsdianya+"-"+kcdxlv.get(i).getGuiges());
					// The level picks the unit price: 10 uses getLuguo, 9 uses getHuangjinxiaoshou
					// for sub-level 0 or getBaijinxiaoshou for sub-level 1, and any other level
					// uses getFuwushang. The subtotal is price times mishus: 12.5 × 100 = 1250.0
					// is passed to Tools.getFloatsl.
					if(Integer.parseInt(kcsjbjjibie) == 10){
						
						bxcpitem.setCpprice(new StringBuilder().append(kcjldj3).toString());
						
						float kcxj_price1 = Float.parseFloat(new StringBuilder().append(kcjldj3).toString())* Float.parseFloat(new StringBuilder().append(kcdxlv.get(i).getMishus()).toString());
						
						bxcpitem.setCpxiaoji(Tools.getFloatsl(kcxj_price1, 1)+"");
						bxcpitem.setCpbjprice(new StringBuilder().append(kcjldj3).toString());
						bxcpitem.setCpsumprice(new StringBuilder().append(kcjldj3).toString());
					}else if((Integer.parseInt(kcsjbjjibie) == 9)){
						if(Integer.parseInt(kcbjxsjibie)==0){
							bxcpitem.setCpprice(new StringBuilder().append(kcjldj2).toString());
							float kcxj_price2 = Float.parseFloat(new StringBuilder().append(kcjldj2).toString())* Float.parseFloat(new StringBuilder().append(kcdxlv.get(i).getMishus()).toString());
							bxcpitem.setCpxiaoji(Tools.getFloatsl(kcxj_price2, 1)+"");
							bxcpitem.setCpbjprice(new StringBuilder().append(kcjldj2).toString());
							bxcpitem.setCpsumprice(new StringBuilder().append(kcjldj2).toString());
						}else if(Integer.parseInt(kcbjxsjibie) ==1){
							bxcpitem.setCpprice(new StringBuilder().append(kcjldj21).toString());
							float kcxj_price3 = Float.parseFloat(new StringBuilder().append(kcjldj21).toString())* Float.parseFloat(new StringBuilder().append(kcdxlv.get(i).getMishus()).toString());
							bxcpitem.setCpxiaoji(Tools.getFloatsl(kcxj_price3, 1)+"");
							bxcpitem.setCpbjprice(new StringBuilder().append(kcjldj21).toString());
							bxcpitem.setCpsumprice(new StringBuilder().append(kcjldj21).toString());
						} 
					}else{
						bxcpitem.setCpprice(new StringBuilder().append(kcjldj1).toString());
						float kcxj_price4 = Float.parseFloat(new StringBuilder().append(kcjldj1).toString())* Float.parseFloat(new StringBuilder().append(kcdxlv.get(i).getMishus()).toString());
						bxcpitem.setCpxiaoji(Tools.getFloatsl(kcxj_price4, 1)+"");
						bxcpitem.setCpbjprice(new StringBuilder().append(kcjldj1).toString());
						bxcpitem.setCpsumprice(new StringBuilder().append(kcjldj1).toString());
					}
					// All four tier prices are stored on every item, whichever one was chosen as
					// the item price.
					bxcpitem.setTyprice(kcjldj3);
					bxcpitem.setBjinxsprice(kcjldj21);
					bxcpitem.setHjinxsprice(kcjldj2);
					bxcpitem.setJpfwsprice(kcjldj1);
					
					bxcpitem.setCpnum(new StringBuilder().append(kcdxlv.get(i).getMishus()).toString());
					// The stock text pairs the product's overall total with the row's own unit,
					// not the row's own quantity.
					bxcpitem.setCpkucun(jskczl+kcdxlv.get(i).getDanweis());
					bxcpitem.setCpdw(kcdxlv.get(i).getDanweis());
					bxcpitem.setSjhao(kcjsphonenum);
					bxcpitem.setCpzliang(new StringBuilder().append(kcjlzliang).toString());
					bxcpitem.setCppinpai(getIntent().getStringExtra("pinpai"));
					
					bxcpitem.setCpppuid(getIntent().getStringExtra("cjiaid"));
					bxcpitem.setCpgg(getIntent().getStringExtra("fenleiid"));
					bxcpitem.setScbh(kcdxlv.get(i).getBianhao());
					bxcpitem.setCjjibie(kcsjbjjibie);
					bxcpitem.setCjxsjibie(kcbjxsjibie);
					bxcpitem.setCpmld("0");
					 
					// Items go into a static list on SyeViewone, and mxaddbx(1) is called once per
					// item.
					SyeViewone.bxcplist.add(bxcpitem);
					SyeViewone.sycon.mxaddbx(1);
				}
				
				Toast.makeText(KucunCx.this, "成功加入备选", Toast.LENGTH_SHORT).show();
				// Switches MainActivity to its first tab through its static views: it colours tab
				// one, resets the other tabs to colortab, checks only tab one and moves the pager
				// to page 0, then closes this screen.
				MainActivity.item = 0;
				MainActivity.main_tab_one.setTextColor(Color.rgb(61, 87, 158));
				MainActivity.main_tab_two.setTextColor(getResources().getColor(R.color.colortab));
				MainActivity.main_tab_three.setTextColor(getResources().getColor(R.color.colortab));
				MainActivity.main_tab_four.setTextColor(getResources().getColor(R.color.colortab));
				MainActivity.main_tab_five.setTextColor(getResources().getColor(R.color.colortab));
				MainActivity.main_tab_one.setChecked(true);
				MainActivity.main_tab_two.setChecked(false);
				MainActivity.main_tab_three.setChecked(false);
				MainActivity.main_tab_four.setChecked(false);
				MainActivity.main_tab_five.setChecked(false);
				MainActivity.viewPager.setCurrentItem(0);
				finish();
			}else{
				// A non-zero errcode leaves the screen open with the selection unchanged.
				Toast.makeText(KucunCx.this, "网络异常,请重试", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
		
	}
	@Override
	public void onError(int method, int statusCode) {
		// The dialog is dismissed for every error; only status 600 shows a message.
		dialog.dismiss();
		// 600: request timed out
		if(statusCode == 600)
		{
			Toast.makeText(KucunCx.this, "网络超时！", Toast.LENGTH_SHORT).show();
		}
	}
}
