package com.kn.jldl_app.fragment;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.ACache;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.AlldlcpRslt;
import com.kn.jldl_app.json.bean.AlldlcpRslt1;
import com.kn.jldl_app.json.bean.DlcpdjRslt;
import com.kn.jldl_app.json.bean.PinpaiFactory;
import com.kn.jldl_app.json.bean.PinpaiFactoryResult;
import com.kn.jldl_app.json.bean.ProductMessageDianya;
import com.kn.jldl_app.json.bean.ProductMessageDianya1;
import com.kn.jldl_app.json.bean.ProductMessageGuige;
import com.kn.jldl_app.json.bean.ProductMessageGuige1;
import com.kn.jldl_app.json.bean.ProductMessageJiegou;
import com.kn.jldl_app.json.bean.ProductMessageJiegou1;
import com.kn.jldl_app.json.bean.ProductMessageXinghao;
import com.kn.jldl_app.json.bean.ProductMessageXinghao1;
import com.kn.jldl_app.tools.Tools;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * Fragment with six cascaded wheels (series, voltage, structure, model, spec, brand) and up to
 * four price rows. All network results come back through onSuccess, keyed by request code.
 */
@SuppressLint("NewApi")
public class SyeViewone extends Fragment implements View.OnClickListener,OnWheelChangedListener,OnWheelScrollListener, ApiAsyncTask.ApiRequestListener {
	
		private WheelView xl_wheelview;
		private WheelView dy_wheelview;
		private WheelView jg_wheelview;
		private WheelView xh_wheelview;
		private WheelView gg_wheelview;
		private WheelView pp_wheelview;
		
		private TextView jrbx_btn;
		private TextView jrbx_btn1;
		private TextView sanjibjmx_btn;
		
		private TextView line1dj;
		private TextView line2dj;
		private TextView line21dj;
		private TextView line3dj;
		private TextView line1yuan;
		private TextView line2yuan;
		private TextView line21yuan;
		private TextView line3yuan;
		
		private RelativeLayout line1rlyt;
		private RelativeLayout line2rlyt;
		private RelativeLayout line21rlyt;
		private RelativeLayout line3rlyt;
		
		private String[] arrstr_xilie;
		private String[] arrstr_dianya;
		private String[] arrstr_jiegou;
		private String[] arrstr_xinghao;
		private String[] arrstr_guige;
		private String[] arrstr_pinpai;
		
		/**
		 * children_xilie1 feeds the series wheel, children_xilieqb is the unfiltered copy, and
		 * children_xilienoqb is the filtered copy.
		 */
		List<AlldlcpRslt1> children_xilie1;
		List<AlldlcpRslt1> children_xilieqb;
		List<AlldlcpRslt1> children_xilienoqb;
		List<ProductMessageDianya1> children_dianya;
		List<ProductMessageJiegou1> children_jiegou;
		List<ProductMessageXinghao1> children_xinghao;
		List<ProductMessageGuige1> children_guige;
		/**
		 * Groups "2" to "5" of the latest series response.
		 */
		Map<String,List<AlldlcpRslt1>> children_dianya1;
		Map<String,List<AlldlcpRslt1>> children_jiegou1;
		Map<String,List<AlldlcpRslt1>> children_xinghao1;
		Map<String,List<AlldlcpRslt1>> children_guige1;
		List<PinpaiFactoryResult> children_pinpai;
		
		private SharePreferenceUtil spf;
		private String jsphonenum;//获取的上级手机号码
		private String ppkeyid;
		/**
		 * Prices for rows line1, line2, line21 and line3, plus weight and unit from the price
		 * query. They fall back to zero and "米" when no price is available.
		 */
		private float jldj1=0,jldj2=0,jldj21=0,jldj3=0,jlzliang=0;
		private String jldw;
		private int wheel6 = 0;
		private int tj_time = 0;
		private String jltj_cjuid;
		private String bjxsjibie;
		private String sjbjjibie;
		/**
		 * 1 when the matching wheel shows only the "暂无数据" placeholder, 0 when it holds real data.
		 */
		private int nowheel1 = 0;
		private int nowheel2 = 0;
		private int nowheel3 = 0;
		private int nowheel4 = 0;
		private int nowheel5 = 0;
		private int nowheel6 = 0;
		/**
		 * Factory ids already written to mCacheDlcp by this fragment.
		 */
		private List<String> jlhclv_cjuid = new ArrayList<String>();
		
	    /**
	     * mCacheYDlcp holds "DLCP_INFO", mCacheDlcp holds one entry per factory id, and mCachePp
	     * holds "PPAI_INFO".
	     */
	    public ACache mCacheYDlcp;
	    public ACache mCacheDlcp;
	    public ACache mCachePp;
		/**
		 * 1 while the series wheel holds real series, 0 for the placeholder.
		 */
		private int issxxlie;
		
		private int jskczl1;
		
		/**
		 * Codes 11 and 9 carry brand lists, 19 and 60 series lists, 4, 6, 7 and 8 the
		 * voltage-to-spec chain, and 20 the price. Other codes are ignored.
		 */
		@Override
		public void onSuccess(int method, Object obj) {
			switch(method){
			case 11://产品分类
				PinpaiFactory pinpaiCj = (PinpaiFactory)obj;
				//存一份GSON
		        Gson gsonppnew = new Gson();
		        String strJsonppnew = gsonppnew.toJson(pinpaiCj);
		        // Cached before the error code is checked, so a failed response also replaces
		        // "PPAI_INFO".
		        mCachePp.put("PPAI_INFO", strJsonppnew);
				if (pinpaiCj.getErrcode() == 0) {
					if (pinpaiCj.getMsg() != null && pinpaiCj.getMsg().size() != 0){
						nowheel6 = 0;
						wheel6 = 0;
						children_pinpai = new ArrayList<PinpaiFactoryResult>();
						children_pinpai = pinpaiCj.getMsg();
						arrstr_pinpai = new String[children_pinpai.size()];
						for (int i = 0; i < children_pinpai.size(); i++) {
							arrstr_pinpai[i] = children_pinpai.get(i).getMingcheng();
						}
						ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(getActivity(), arrstr_pinpai);
						arraypp.setTextSize(12);
						arraypp.setTextColor(getResources().getColor(R.color.black));
						pp_wheelview.setViewAdapter(arraypp);
						
						// jltj_cjuid is the key under which case 60 later caches the series
						// response.
						jltj_cjuid = children_pinpai.get(0).getChangjia_user_id();
						//获取产家首个产品厂家品牌和产品分类ID
						if (Utils.isNetworkAvailable(getActivity().getApplicationContext())) {
							//有网络时查询产品厂家
							int ppwheel = pp_wheelview.getCurrentItem();
							// The series request is for the brand under the wheel's current item.
							// Here the loading dialog is closed only when there is no network;
							// otherwise cases 19 and 60 close it once series data arrives.
							HomeAPI.getCpflNew(getActivity().getApplicationContext(), this, children_pinpai.get(ppwheel).getChangjia_user_id());
						}else{
							if (MainActivity.dialog.isShowing()) {
								MainActivity.dialog.dismiss();
							}
							Toast.makeText(getActivity().getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无品牌数据", Toast.LENGTH_SHORT).show();
						// With no brands, every wheel below is reset to the placeholder as well,
						// and each nowheelN flag is set to 1.
						nowheel6 = 1;
						wheel6 = 1;
						children_pinpai = null;
						arrstr_pinpai = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(getActivity(), arrstr_pinpai);
						arraypp.setTextSize(12);
						arraypp.setTextColor(getResources().getColor(R.color.black));
						pp_wheelview.setViewAdapter(arraypp);
						nowheel1 = 1;
						issxxlie = 0;
						arrstr_xilie = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arrayxl = new ArrayWheelAdapter<String>(getActivity(), arrstr_xilie);
						arrayxl.setTextSize(12);
						arrayxl.setTextColor(getResources().getColor(R.color.black));
						xl_wheelview.setViewAdapter(arrayxl);
						xl_wheelview.setCurrentItem(0);
						nowheel2 = 1;
						arrstr_dianya = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arraydy = new ArrayWheelAdapter<String>(getActivity(), arrstr_dianya);
						arraydy.setTextSize(12);
						arraydy.setTextColor(getResources().getColor(R.color.black));
						dy_wheelview.setViewAdapter(arraydy);
						dy_wheelview.setCurrentItem(0);
						nowheel3 = 1;
						arrstr_jiegou = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arrayjg = new ArrayWheelAdapter<String>(getActivity(), arrstr_jiegou);
						arrayjg.setTextSize(12);
						arrayjg.setTextColor(getResources().getColor(R.color.black));
						jg_wheelview.setViewAdapter(arrayjg);
						jg_wheelview.setCurrentItem(0);
						nowheel4 = 1;
						arrstr_xinghao = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arrayxh = new ArrayWheelAdapter<String>(getActivity(), arrstr_xinghao);
						arrayxh.setTextSize(12);
						arrayxh.setTextColor(getResources().getColor(R.color.black));
						xh_wheelview.setViewAdapter(arrayxh);
						xh_wheelview.setCurrentItem(0);
						nowheel5 = 1;
						arrstr_guige = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(getActivity(), arrstr_guige);
						arraygg.setTextSize(12);
						arraygg.setTextColor(getResources().getColor(R.color.black));
						gg_wheelview.setViewAdapter(arraygg);
						gg_wheelview.setCurrentItem(0);
					}
				}
				break;
			case 9://品牌列表
				PinpaiFactory pinpai = (PinpaiFactory)obj;
				if (pinpai.getErrcode() == 0) {
					if (pinpai.getMsg() != null && pinpai.getMsg().size() != 0){
						nowheel6 = 0;
						wheel6 = 0;
						children_pinpai = new ArrayList<PinpaiFactoryResult>();
						children_pinpai = pinpai.getMsg();
						arrstr_pinpai = new String[children_pinpai.size()];
						for (int i = 0; i < children_pinpai.size(); i++) {
							arrstr_pinpai[i] = children_pinpai.get(i).getMingcheng();
						}
						ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(getActivity(), arrstr_pinpai);
						arraypp.setTextSize(12);
						arraypp.setTextColor(getResources().getColor(R.color.black));
						pp_wheelview.setViewAdapter(arraypp);
						
						// The selected brand index is read right after the new adapter is set, and
						// is used for both the factory id and the price request.
						int ppwheel = pp_wheelview.getCurrentItem();
						// Rows shown depend on the user's level. Level 10 shows only line3. Level
						// 9 with sales level 0 adds line2, with 1 adds line21, and any other sales
						// level leaves visibility as it was. Level 3 adds line1, and any other
						// level shows all four. Case 20 repeats this with the level returned by
						// the price query.
						if (spf.getJibie() == 10) {
							line1rlyt.setVisibility(View.GONE);
							line2rlyt.setVisibility(View.GONE);
							line21rlyt.setVisibility(View.GONE);
							line3rlyt.setVisibility(View.VISIBLE);
						}else if(spf.getJibie() == 9){
							if (spf.getXSJibie() == 0) {
								line1rlyt.setVisibility(View.GONE);
								line2rlyt.setVisibility(View.VISIBLE);
								line21rlyt.setVisibility(View.GONE);
								line3rlyt.setVisibility(View.VISIBLE);
							}else if(spf.getXSJibie() == 1){
								line1rlyt.setVisibility(View.GONE);
								line2rlyt.setVisibility(View.GONE);
								line21rlyt.setVisibility(View.VISIBLE);
								line3rlyt.setVisibility(View.VISIBLE);
							}
						}else if(spf.getJibie() == 3){
							line1rlyt.setVisibility(View.VISIBLE);
							line2rlyt.setVisibility(View.GONE);
							line21rlyt.setVisibility(View.GONE);
							line3rlyt.setVisibility(View.VISIBLE);
						}else{
							line1rlyt.setVisibility(View.VISIBLE);
							line2rlyt.setVisibility(View.VISIBLE);
							line21rlyt.setVisibility(View.VISIBLE);
							line3rlyt.setVisibility(View.VISIBLE);
						}
						//请求产品价格
						if (Utils.isNetworkAvailable(getActivity())) {
							// Updated before the price request so that a later case 60 response is
							// cached under this brand's factory.
							jltj_cjuid = children_pinpai.get(ppwheel).getChangjia_user_id();
							HomeAPI.getDLCPJiage(getActivity().getApplicationContext(), this, pinpai.getMsg().get(ppwheel).getChangjia_user_id(), spf.getAreaId(), spf.getJibie(), spf.getUserId(), 1, 1, ppkeyid);
						}
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无品牌数据", Toast.LENGTH_SHORT).show();
						nowheel6 = 1;
						wheel6 = 1;
						children_pinpai = null;
						arrstr_pinpai = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(getActivity(), arrstr_pinpai);
						arraypp.setTextSize(12);
						arraypp.setTextColor(getResources().getColor(R.color.black));
						pp_wheelview.setViewAdapter(arraypp);
						//价格重置
						jldj1 = 0;
						jldj2 = 0;
						jldj21 = 0;
						jldj3 = 0;
						line1dj.setText("0");
						line2dj.setText("0");
						line21dj.setText("0");
						line3dj.setText("0");
						jlzliang = 0;
						jldw = "米";
						line1yuan.setText("元/"+jldw);
						line2yuan.setText("元/"+jldw);
						line21yuan.setText("元/"+jldw);
						line3yuan.setText("元/"+jldw);
					}
				}
				break;
			case 19://电缆电线列表
				AlldlcpRslt p = (AlldlcpRslt)obj;
				//存一份GSON
		        Gson gson = new Gson();
		        String strJson = gson.toJson(p);
		        // Cached before the error code is checked, and before the series filtering below
		        // changes the lists.
		        mCacheYDlcp.put("DLCP_INFO", strJson);
				if (p.getErrcode() == 0) {
					List<String> key1 = new ArrayList<String>();
					Map<String,List<AlldlcpRslt1>> keyvalue1 = new HashMap<String,List<AlldlcpRslt1>>();
					keyvalue1 = (Map<String,List<AlldlcpRslt1>>) p.getMsg().get("1");
					Iterator iterator1 = keyvalue1.entrySet().iterator();
					while (iterator1.hasNext()) {
						Map.Entry entry = (Map.Entry) iterator1.next(); 
						key1.add(entry.getKey().toString());
					}
					children_xilie1 = new ArrayList<AlldlcpRslt1>();
					children_xilieqb = new ArrayList<AlldlcpRslt1>();
					children_xilienoqb = new ArrayList<AlldlcpRslt1>();
					// This is the same list object stored inside group "1", not a copy, so the
					// removals below also change that map. The cache above was written before this
					// and keeps the full list. Which list is used depends on the first key in the
					// map's iteration order.
					children_xilie1 = ((Map<String,List<AlldlcpRslt1>>) p.getMsg().get("1")).get(key1.get(0));
					// children_xilieqb keeps every series as received, and children_xilienoqb gets
					// what remains after filtering. For levels other than 10, and for level 9 with
					// getQbId() not 0, it stays empty.
					children_xilieqb.addAll(children_xilie1);
					if (children_xilie1 != null && children_xilie1.size() != 0) {
						nowheel1 = 0;
						//判断产品系列是不是系列
						issxxlie = 1;
						String qbid = spf.getQbIdstr();
						if (spf.getJibie() == 10) {
							for (int i = 0; i < children_xilieqb.size(); i++) {
								// A series whose id equals the stored getQbIdstr() value is
								// dropped from the wheel list. The index comes from its position
								// in the unfiltered copy.
								if (qbid.equals(children_xilieqb.get(i).getId())) {
									children_xilie1.remove(i);
								}
							}
							children_xilienoqb.addAll(children_xilie1);
						}else if(spf.getJibie() == 9){
							if (spf.getQbId() == 0) {
								for (int i = 0; i < children_xilieqb.size(); i++) {
									if (qbid.equals(children_xilieqb.get(i).getId())) {
										children_xilie1.remove(i);
									}
								}
								children_xilienoqb.addAll(children_xilie1);
							}
						}else if(spf.getJibie() == 8){
							 
						 }else if(spf.getJibie() == 3){
						
					     }
						arrstr_xilie = new String[children_xilie1.size()];
						for (int i = 0; i < children_xilie1.size(); i++) {
							arrstr_xilie[i] = children_xilie1.get(i).getName();
						}
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_xilie);
						array.setTextSize(12);
						array.setTextColor(getResources().getColor(R.color.black));
						xl_wheelview.setViewAdapter(array);
						children_dianya1 = new HashMap<String,List<AlldlcpRslt1>>();
						children_dianya1 = (Map<String, List<AlldlcpRslt1>>) p.getMsg().get("2");
						children_jiegou1 = new HashMap<String,List<AlldlcpRslt1>>();
						children_jiegou1 = (Map<String, List<AlldlcpRslt1>>) p.getMsg().get("3");
						children_xinghao1 = new HashMap<String,List<AlldlcpRslt1>>();
						children_xinghao1 = (Map<String, List<AlldlcpRslt1>>) p.getMsg().get("4");
						children_guige1 = new HashMap<String,List<AlldlcpRslt1>>();
						children_guige1 = (Map<String, List<AlldlcpRslt1>>) p.getMsg().get("5");
						if (MainActivity.dialog.isShowing()) {
							MainActivity.dialog.dismiss();
						}
						// updateDianya receives the id of the first series in the filtered list,
						// after groups "2" to "5" of this same response have been stored.
						updateDianya(children_xilie1.get(0).getId());
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
						// An empty series list clears every wheel to the placeholder and resets
						// the prices, so nothing from an earlier factory stays selected.
						nowheel1 = 1;
						issxxlie = 0;
						arrstr_xilie = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arrayxl = new ArrayWheelAdapter<String>(getActivity(), arrstr_xilie);
						arrayxl.setTextSize(12);
						arrayxl.setTextColor(getResources().getColor(R.color.black));
						xl_wheelview.setViewAdapter(arrayxl);
						xl_wheelview.setCurrentItem(0);
							
						nowheel2 = 1;
						arrstr_dianya = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arraydy = new ArrayWheelAdapter<String>(getActivity(), arrstr_dianya);
						arraydy.setTextSize(12);
						arraydy.setTextColor(getResources().getColor(R.color.black));
						dy_wheelview.setViewAdapter(arraydy);
						dy_wheelview.setCurrentItem(0);
							
						nowheel3 = 1;
						arrstr_jiegou = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arrayjg = new ArrayWheelAdapter<String>(getActivity(), arrstr_jiegou);
						arrayjg.setTextSize(12);
						arrayjg.setTextColor(getResources().getColor(R.color.black));
						jg_wheelview.setViewAdapter(arrayjg);
						jg_wheelview.setCurrentItem(0);
							
						nowheel4 = 1;
						arrstr_xinghao = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arrayxh = new ArrayWheelAdapter<String>(getActivity(), arrstr_xinghao);
						arrayxh.setTextSize(12);
						arrayxh.setTextColor(getResources().getColor(R.color.black));
						xh_wheelview.setViewAdapter(arrayxh);
						xh_wheelview.setCurrentItem(0);
							
						nowheel5 = 1;
						arrstr_guige = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(getActivity(), arrstr_guige);
						arraygg.setTextSize(12);
						arraygg.setTextColor(getResources().getColor(R.color.black));
						gg_wheelview.setViewAdapter(arraygg);
						gg_wheelview.setCurrentItem(0);
							
						// Unlike the empty-brand branch of case 11, wheel6 is left as it was here.
						nowheel6 = 1;
						children_pinpai = null;
						arrstr_pinpai = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(getActivity(), arrstr_pinpai);
						arraypp.setTextSize(12);
						arraypp.setTextColor(getResources().getColor(R.color.black));
						pp_wheelview.setViewAdapter(arraypp);
						pp_wheelview.setCurrentItem(0);
							
						//价格重置
						jldj1 = 0;
						jldj2 = 0;
						jldj21 = 0;
						jldj3 = 0;
						line1dj.setText("0");
						line2dj.setText("0");
						line21dj.setText("0");
						line3dj.setText("0");
						jlzliang = 0;
						jldw = "米";
						line1yuan.setText("元/"+jldw);
						line2yuan.setText("元/"+jldw);
						line21yuan.setText("元/"+jldw);
						line3yuan.setText("元/"+jldw);
							
						}
						}
						break;
			case 60://电缆电线列表（按厂家缓存）
				AlldlcpRslt pnew = (AlldlcpRslt)obj;
				// Each factory's series response is written to mCacheDlcp at most once per
				// fragment instance. The key is jltj_cjuid as it stands when the response arrives.
				// The first response always goes in because the id list starts empty, and caching
				// happens before the error code is checked.
				if (jlhclv_cjuid != null && jlhclv_cjuid.size() != 0) {
					if (!jlhclv_cjuid.contains(jltj_cjuid)) {
						//存一份GSON
				        Gson gsonnew = new Gson();
				        String strJsonnew = gsonnew.toJson(pnew);
				        mCacheDlcp.put(jltj_cjuid, strJsonnew);
				        jlhclv_cjuid.add(jltj_cjuid);
					}
				}else {
					//存一份GSON
			        Gson gsonnew = new Gson();
			        String strJsonnew = gsonnew.toJson(pnew);
			        mCacheDlcp.put(jltj_cjuid, strJsonnew);
			        jlhclv_cjuid.add(jltj_cjuid);
				}
				if (pnew.getErrcode() == 0) {
					List<String> key1 = new ArrayList<String>();
					Map<String,List<AlldlcpRslt1>> keyvalue1 = new HashMap<String,List<AlldlcpRslt1>>();
					keyvalue1 = (Map<String,List<AlldlcpRslt1>>) pnew.getMsg().get("1");
					Iterator iterator1 = keyvalue1.entrySet().iterator();
					while (iterator1.hasNext()) {
						Map.Entry entry = (Map.Entry) iterator1.next(); 
						key1.add(entry.getKey().toString());
					}
					children_xilie1 = new ArrayList<AlldlcpRslt1>();
					children_xilieqb = new ArrayList<AlldlcpRslt1>();
					children_xilienoqb = new ArrayList<AlldlcpRslt1>();
					// As in case 19, this is the list held inside group "1", so filtering it
					// changes the map too. The cache entry written above keeps the unfiltered
					// list.
					children_xilie1 = ((Map<String,List<AlldlcpRslt1>>) pnew.getMsg().get("1")).get(key1.get(0));
					children_xilieqb.addAll(children_xilie1);
					if (children_xilie1 != null && children_xilie1.size() != 0) {
						nowheel1 = 0;
						//判断产品系列是不是系列
						issxxlie = 1;
						String qbid = spf.getQbIdstr();
						if (spf.getJibie() == 10) {
							for (int i = 0; i < children_xilieqb.size(); i++) {
								if (qbid.equals(children_xilieqb.get(i).getId())) {
									children_xilie1.remove(i);
								}
							}
							children_xilienoqb.addAll(children_xilie1);
						}else if(spf.getJibie() == 9){
							if (spf.getQbId() == 0) {
								for (int i = 0; i < children_xilieqb.size(); i++) {
									if (qbid.equals(children_xilieqb.get(i).getId())) {
										children_xilie1.remove(i);
									}
								}
								children_xilienoqb.addAll(children_xilie1);
							}
						}else if(spf.getJibie() == 8){
							 
						 }else if(spf.getJibie() == 3){
						
					     }
						arrstr_xilie = new String[children_xilie1.size()];
						for (int i = 0; i < children_xilie1.size(); i++) {
							arrstr_xilie[i] = children_xilie1.get(i).getName();
						}
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_xilie);
						array.setTextSize(12);
						array.setTextColor(getResources().getColor(R.color.black));
						xl_wheelview.setViewAdapter(array);
						children_dianya1 = new HashMap<String,List<AlldlcpRslt1>>();
						children_dianya1 = (Map<String, List<AlldlcpRslt1>>) pnew.getMsg().get("2");
						children_jiegou1 = new HashMap<String,List<AlldlcpRslt1>>();
						children_jiegou1 = (Map<String, List<AlldlcpRslt1>>) pnew.getMsg().get("3");
						children_xinghao1 = new HashMap<String,List<AlldlcpRslt1>>();
						children_xinghao1 = (Map<String, List<AlldlcpRslt1>>) pnew.getMsg().get("4");
						children_guige1 = new HashMap<String,List<AlldlcpRslt1>>();
						children_guige1 = (Map<String, List<AlldlcpRslt1>>) pnew.getMsg().get("5");
						if (MainActivity.dialog.isShowing()) {
							MainActivity.dialog.dismiss();
						}
						updateDianya(children_xilie1.get(0).getId());
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
						// Only the flags change here; the other wheels and the prices keep their
						// previous content.
						nowheel1 = 1;
						issxxlie = 0;
						}
						}
						break;
			case 4://更新电压
				ProductMessageDianya dianyaRslt = (ProductMessageDianya) obj;
				if (dianyaRslt.getErrcode() == 0) {
						// Each level response fills its wheel and requests the next level from
						// that wheel's current selection. The chain runs voltage, structure, model
						// and spec, then brand in case 9, then price in case 20.
						if (dianyaRslt.getMsg() != null && dianyaRslt.getMsg().size() != 0) {
							children_dianya = new ArrayList<ProductMessageDianya1>();
							children_dianya = dianyaRslt.getMsg();
							arrstr_dianya = new String[children_dianya.size()];
							
							for (int i = 0; i < children_dianya.size(); i++) {
								arrstr_dianya[i] = children_dianya.get(i).getFenlei();
							}
							ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_dianya);
							array.setTextSize(12);
							array.setTextColor(getResources().getColor(R.color.black));
							dy_wheelview.setViewAdapter(array);
							int dywheel = dy_wheelview.getCurrentItem();
							// The selected voltage's id is used as the parent id for the structure
							// request.
							String jgid = children_dianya.get(dywheel).getId();
							if (Utils.isNetworkAvailable(getActivity())) {
								HomeAPI.getAllJiegou(getActivity().getApplicationContext(), this, jgid);
							}else{
								Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();;
							}
						}else{

							Toast.makeText(getActivity().getApplicationContext(), "抱歉，无电压数据", Toast.LENGTH_SHORT).show();
							children_dianya = null;
							// With no voltages, one adapter holding a single space is shared by
							// this wheel and every wheel below it. Unlike the "暂无数据" resets, the
							// nowheelN flags are not changed here.
							arrstr_dianya = new String[]{" "};
							ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_dianya);
							array.setTextSize(12);
							array.setTextColor(getResources().getColor(R.color.black));
							dy_wheelview.setViewAdapter(array);
							jg_wheelview.setViewAdapter(array);
							xh_wheelview.setViewAdapter(array);
							gg_wheelview.setViewAdapter(array);
							pp_wheelview.setViewAdapter(array);
						}
					}
				break;
			case 6://更新结构
				ProductMessageJiegou jiegouRslt = (ProductMessageJiegou) obj;
				if (jiegouRslt.getErrcode() == 0) {
					if (jiegouRslt.getMsg() != null && jiegouRslt.getMsg().size() != 0) {
						children_jiegou = new ArrayList<ProductMessageJiegou1>();
						children_jiegou = jiegouRslt.getMsg();
						arrstr_jiegou = new String[children_jiegou.size()];
						for (int i = 0; i < children_jiegou.size(); i++) {
							arrstr_jiegou[i] = children_jiegou.get(i).getFenlei();
						}
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_jiegou);
						array.setTextSize(12);
						array.setTextColor(getResources().getColor(R.color.black));
						jg_wheelview.setViewAdapter(array);
						int jgwheel = jg_wheelview.getCurrentItem();
						String xhid = children_jiegou.get(jgwheel).getId();
						//请求更新方法
						if (Utils.isNetworkAvailable(getActivity())) {
							HomeAPI.getAllXinghao(getActivity().getApplicationContext(), this, xhid);
						}else{
							Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();;
						}
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无结构数据", Toast.LENGTH_SHORT).show();
						children_jiegou =null;
						// With no structures, a single-space adapter is shared by this wheel and
						// every wheel below it.
						arrstr_jiegou = new String[]{" "};
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_jiegou);
						array.setTextSize(12);
						array.setTextColor(getResources().getColor(R.color.black));
						jg_wheelview.setViewAdapter(array);
						xh_wheelview.setViewAdapter(array);
						gg_wheelview.setViewAdapter(array);
						pp_wheelview.setViewAdapter(array);
					}
				}
				break;
			case 7://更新型号
				ProductMessageXinghao xinghaoRslt = (ProductMessageXinghao) obj;
				if (xinghaoRslt.getErrcode() == 0) {
					if (xinghaoRslt.getMsg() != null && xinghaoRslt.getMsg().size() != 0) {
						children_xinghao = new ArrayList<ProductMessageXinghao1>();
						children_xinghao = xinghaoRslt.getMsg();
						arrstr_xinghao = new String[children_xinghao.size()];
						for (int i = 0; i < children_xinghao.size(); i++) {
							arrstr_xinghao[i] = children_xinghao.get(i).getFenlei();
						}
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_xinghao);
						array.setTextSize(12);
						array.setTextColor(getResources().getColor(R.color.black));
						xh_wheelview.setViewAdapter(array);
						int xhwheel = xh_wheelview.getCurrentItem();
						String ggid = children_xinghao.get(xhwheel).getId();
						//请求更新方法
						if (Utils.isNetworkAvailable(getActivity())) {
							HomeAPI.getAllGuige(getActivity().getApplicationContext(), this, ggid);
						}else{
							Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();;
						}
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无型号数据", Toast.LENGTH_SHORT).show();
						children_xinghao = null;
						// With no models, a single-space adapter is shared by the model, spec and
						// brand wheels.
						arrstr_xinghao = new String[]{" "};
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_xinghao);
						array.setTextSize(12);
						array.setTextColor(getResources().getColor(R.color.black));
						xh_wheelview.setViewAdapter(array);
						gg_wheelview.setViewAdapter(array);
						pp_wheelview.setViewAdapter(array);
					}
				}
				break;
			case 8://更新规格
				ProductMessageGuige guigeRslt = (ProductMessageGuige) obj;
				if (guigeRslt.getErrcode() == 0) {
					if (guigeRslt.getMsg() != null && guigeRslt.getMsg().size() != 0) {
						children_guige = new ArrayList<ProductMessageGuige1>();
						children_guige = guigeRslt.getMsg();
						arrstr_guige = new String[children_guige.size()];
						for (int i = 0; i < children_guige.size(); i++) {
							arrstr_guige[i] = children_guige.get(i).getFenlei();
						}
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_guige);
						array.setTextSize(12);
						array.setTextColor(getResources().getColor(R.color.black));
						gg_wheelview.setViewAdapter(array);
						int ggwheel = gg_wheelview.getCurrentItem();
						String ppid = children_guige.get(ggwheel).getId();
						//请求查询品牌方法
						if (Utils.isNetworkAvailable(getActivity())) {
							HomeAPI.getAllPinpai(getActivity().getApplicationContext(), this, ppid);
						}else{
							Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();;
						}
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无规格数据", Toast.LENGTH_SHORT).show();
						children_guige = null;
						// With no specs, a single-space adapter is shared by the spec and brand
						// wheels.
						arrstr_guige = new String[]{" "};
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_guige);
						array.setTextSize(12);
						array.setTextColor(getResources().getColor(R.color.black));
						gg_wheelview.setViewAdapter(array);
						pp_wheelview.setViewAdapter(array);
					}
				}
				break;
			case 20://电缆电线价格
				DlcpdjRslt djrslt = (DlcpdjRslt)obj;
				if (djrslt.getErrcode() == 0) {
					//电缆电线价格查询结果
					jldj1 = Tools.getFloat(djrslt.getMsg().getFuwushang(), 1);
					jldj2 = Tools.getFloat(djrslt.getMsg().getHuangjinxiaoshou(), 1);
					jldj21 = Tools.getFloat(djrslt.getMsg().getBaijinxiaoshou(), 1);
					jldj3 = Tools.getFloat(djrslt.getMsg().getLuguo(), 1);
					line1dj.setText(Tools.getFloat(djrslt.getMsg().getFuwushang(), 1)+"");
					line2dj.setText(Tools.getFloat(djrslt.getMsg().getHuangjinxiaoshou(), 1)+"");
					line21dj.setText(Tools.getFloat(djrslt.getMsg().getBaijinxiaoshou(), 1)+"");
					line3dj.setText(Tools.getFloat(djrslt.getMsg().getLuguo(), 1)+"");
					jlzliang = Tools.getFloat(djrslt.getMsg().getZhongliang(), 1);
					jldw = djrslt.getMsg().getDanwei();
					line1yuan.setText("元/"+jldw);
					line2yuan.setText("元/"+jldw);
					line21yuan.setText("元/"+jldw);
					line3yuan.setText("元/"+jldw);
					jsphonenum = djrslt.getMsg().getShangjishoujihao();
					jskczl1 = djrslt.getMsg().getKucun();
					sjbjjibie = djrslt.getMsg().getJibie();
					// Level "3" from the price query shows sanjibjmx_btn and jrbx_btn; every other
					// value shows jrbx_btn1 instead.
					if ("3".equals(sjbjjibie)) {
						sanjibjmx_btn.setVisibility(View.VISIBLE);
						jrbx_btn.setVisibility(View.VISIBLE);
						jrbx_btn1.setVisibility(View.GONE);
					}else {
						sanjibjmx_btn.setVisibility(View.GONE);
						jrbx_btn.setVisibility(View.GONE);
						jrbx_btn1.setVisibility(View.VISIBLE);
					}
					// bjxsjibie carries the server's sales level only for level 9. Other levels
					// get "2", which is never parsed because only the level-9 branch reads it.
					if ("9".equals(sjbjjibie)) {
						bjxsjibie = djrslt.getMsg().getXiaoshoujibie();
					}else{
						bjxsjibie = "2";
					}
					// sjbjjibie, and for level 9 also bjxsjibie, must be numeric strings.
					// Integer.parseInt throws NumberFormatException otherwise, including on null.
					if (Integer.parseInt(sjbjjibie) == 10) {
						line1rlyt.setVisibility(View.GONE);
						line2rlyt.setVisibility(View.GONE);
						line21rlyt.setVisibility(View.GONE);
						line3rlyt.setVisibility(View.VISIBLE);
					}else if(Integer.parseInt(sjbjjibie) == 9){
						if (Integer.parseInt(bjxsjibie) == 0) {
							line1rlyt.setVisibility(View.GONE);
							line2rlyt.setVisibility(View.VISIBLE);
							line21rlyt.setVisibility(View.GONE);
							line3rlyt.setVisibility(View.VISIBLE);
						}else if(Integer.parseInt(bjxsjibie) == 1){
							line1rlyt.setVisibility(View.GONE);
							line2rlyt.setVisibility(View.GONE);
							line21rlyt.setVisibility(View.VISIBLE);
							line3rlyt.setVisibility(View.VISIBLE);
						}
					}else if(Integer.parseInt(sjbjjibie) == 3){
						line1rlyt.setVisibility(View.VISIBLE);
						line2rlyt.setVisibility(View.GONE);
						line21rlyt.setVisibility(View.GONE);
						line3rlyt.setVisibility(View.VISIBLE);
					}else{
						line1rlyt.setVisibility(View.VISIBLE);
						line2rlyt.setVisibility(View.VISIBLE);
						line21rlyt.setVisibility(View.VISIBLE);
						line3rlyt.setVisibility(View.VISIBLE);
					}
					// tj_time is reset to 0 before networkTask_tongji starts on a new thread, once
					// for each successful price response.
					tj_time = 0;
					new Thread(networkTask_tongji).start();	
				}
				break;
			default:
				break;
			}
		}

		Runnable networkTask_tongji;
	
	}
