package com.kn.jldl_app.fragment;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.utils.ACache;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.AlldlcpRslt;
import com.kn.jldl_app.json.bean.AlldlcpRslt1;
import com.kn.jldl_app.json.bean.HcDlcp1;
import com.kn.jldl_app.json.bean.HcDlcpReadLv;
import com.kn.jldl_app.json.bean.PinpaiFactoryResult;
import com.kn.jldl_app.tools.Tools;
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
 * Fills the wheel pickers from cached series and price data and updates the
 * price labels to match.
 */
@SuppressLint("NewApi")
public class SyeViewone extends Fragment implements View.OnClickListener,
		OnWheelChangedListener, OnWheelScrollListener, ApiAsyncTask.ApiRequestListener {
	private String[] arrstr_dianya;
	private String[] arrstr_guige;
	private String[] arrstr_jiegou;
	private String[] arrstr_pinpai;
	private String[] arrstr_xilie;
	private String[] arrstr_xinghao;
	Map<String, List<AlldlcpRslt1>> children_dianya1;
	Map<String, List<AlldlcpRslt1>> children_guige1;
	Map<String, List<AlldlcpRslt1>> children_jiegou1;
	List<PinpaiFactoryResult> children_pinpai;
	List<AlldlcpRslt1> children_xilie1;
	List<AlldlcpRslt1> children_xilienoqb;
	List<AlldlcpRslt1> children_xilieqb;
	Map<String, List<AlldlcpRslt1>> children_xinghao1;
	private WheelView dy_wheelview;
	private WheelView gg_wheelview;
	private WheelView jg_wheelview;
	private float jldj1;
	private float jldj2;
	private float jldj21;
	private float jldj3;
	private String jldw;
	private float jlzliang;
	private TextView line1dj;
	private RelativeLayout line1rlyt;
	private TextView line1yuan;
	private TextView line21dj;
	private RelativeLayout line21rlyt;
	private TextView line21yuan;
	private TextView line2dj;
	private RelativeLayout line2rlyt;
	private TextView line2yuan;
	private TextView line3dj;
	private RelativeLayout line3rlyt;
	private TextView line3yuan;
	private int nowheel1;
	private int nowheel2;
	private int nowheel3;
	private int nowheel4;
	private int nowheel5;
	private int nowheel6;
	private WheelView pp_wheelview;
	private SharePreferenceUtil spf;
	private int wheel6;
	private WheelView xh_wheelview;
	private WheelView xl_wheelview;
	private int issxxlie;
	public ACache mCacheDlcp;
	private List<String> hcpparr;
	private List<String> hcjbarr;
	private List<String> hcxsjbarr;
	private List<String> hczhongliangarr;
	private List<String> hcdanweiarr;
	private List<String> hctyjiaarr;
	private List<String> hchjjiaarr;
	private List<String> hcbjjiaarr;
	private List<String> hcjpjiaarr;

	/** Loads the cached series list for the key and fills the wheels, or shows placeholders. */
	private void hcXlie(final String hcxlkey) {
		String content_info=mCacheDlcp.getAsString(hcxlkey);
		if(!TextUtils.isEmpty(content_info)){
			Gson gson = new Gson();
			AlldlcpRslt p = gson.fromJson(content_info.toString(),
					AlldlcpRslt.class);

			// A nonzero errcode changes nothing, and the wheels keep what they showed before.
			if (p.getErrcode() == 0) {
				List<String> key1 = new ArrayList<String>();
				Map<String, List<AlldlcpRslt1>> msg1 = new HashMap<String, List<AlldlcpRslt1>>();
				msg1 = (Map) p.getMsg().get("1");
				Iterator<Map.Entry<String, List<AlldlcpRslt1>>> it1 = msg1
						.entrySet().iterator();
				while (it1.hasNext()) {
					Map.Entry entry = (Map.Entry) it1.next();
					key1.add(entry.getKey().toString());
				}

				children_xilie1 = new ArrayList<AlldlcpRslt1>();
				children_xilieqb = new ArrayList<AlldlcpRslt1>();
				children_xilienoqb = new ArrayList<AlldlcpRslt1>();
				// Only the list under the first key that the map iterates is used, so msg "1" must
				// hold at least one key; HashMap order decides which key that is when there are
				// several.
				children_xilie1 = (List) ((Map) p.getMsg().get("1")).get(key1.get(0));
				children_xilieqb.addAll(children_xilie1);
				if (children_xilie1 == null || children_xilie1.size() == 0) {
					Toast.makeText(getActivity().getApplicationContext(),
							"抱歉，无数据", Toast.LENGTH_SHORT).show();

					// The nowheel flags are set to 1 wherever a wheel holds only the placeholder.
					// Only nowheel1 is set back to 0 here, when series data exists.
					nowheel1 = 1;
					issxxlie = 0;
					arrstr_xilie = new String[]{"暂无数据"};
					ArrayWheelAdapter<String> arrayxl = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_xilie);
					arrayxl.setTextSize(12);
					arrayxl.setTextColor(getResources()
							.getColor(R.color.black));
					xl_wheelview.setViewAdapter(arrayxl);
					xl_wheelview.setCurrentItem(0);

					nowheel2 = 1;
					arrstr_dianya =new String[]{"暂无数据"};
					ArrayWheelAdapter<String> arraydy = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_dianya);
					arraydy.setTextSize(12);
					arraydy.setTextColor(getResources().getColor(
							R.color.black));
					dy_wheelview.setViewAdapter(arraydy);
					dy_wheelview.setCurrentItem(0);

					nowheel3 = 1;
					arrstr_jiegou = new String[]{"暂无数据"};
					ArrayWheelAdapter<String> arrayjg = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_jiegou);
					arrayjg.setTextSize(12);
					arrayjg.setTextColor(getResources().getColor(
							R.color.black));
					jg_wheelview.setViewAdapter(arrayjg);
					jg_wheelview.setCurrentItem(0);

					nowheel4 = 1;
					arrstr_xinghao = new String[]{"暂无数据"};
					ArrayWheelAdapter<String> arrayxh = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_xinghao);
					arrayxh.setTextSize(12);
					arrayxh.setTextColor(getResources()
							.getColor(R.color.black));
					xh_wheelview.setViewAdapter(arrayxh);
					xh_wheelview.setCurrentItem(0);

					nowheel5 = 1;
					arrstr_guige = new String[]{"暂无数据"};
					ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_guige);
					arraygg.setTextSize(12);
					arraygg.setTextColor(getResources().getColor(
							R.color.black));
					gg_wheelview.setViewAdapter(arraygg);
					gg_wheelview.setCurrentItem(0);

				} else {
					nowheel1 = 0;
					issxxlie = 1;

					String qbid = spf.getQbIdstr();
					Log.v("企标id = ", "=" + qbid);
					Log.v("jibie = ", "=" + spf.getJibie());
					// Drop the user's own enterprise-standard series from the list
					if (spf.getJibie() == 10) {
						// The loop walks the copy in children_xilieqb, so its bounds do not change
						// while entries are removed from children_xilie1.
						for (int a = 0; a < children_xilieqb.size(); a++) {
							if (qbid.equals(children_xilieqb.get(a).getId())) {
								children_xilie1.remove(a);
							}
						}
						// children_xilienoqb receives the filtered list; children_xilieqb still
						// holds the full one.
						children_xilienoqb.addAll(children_xilie1);
					} else if (spf.getJibie() == 9) {
						// At level 9 the own series is dropped only when getQbId() is 0. At other
						// levels children_xilie1 keeps every series and children_xilienoqb stays
						// empty.
						if (spf.getQbId() == 0) {
							for (int a = 0; a < children_xilieqb.size(); a++) {

								if (qbid.equals(children_xilieqb.get(a).getId())) {

									children_xilie1.remove(a);
								}
							}
							children_xilienoqb.addAll(children_xilie1);
						}
					}
					arrstr_xilie = new String[children_xilie1.size()];
					for (int a = 0; a < children_xilie1.size(); a++) {
						arrstr_xilie[a] = children_xilie1.get(a).getName();
					}

					ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_xilie);
					array.setTextSize(12);
					array.setTextColor(getResources().getColor(R.color.black));
					xl_wheelview.setViewAdapter(array);

					children_dianya1 = new HashMap<String, List<AlldlcpRslt1>>();
					// The maps under "2" to "5" are kept whole. updateDianya and the wheels after
					// it select from them by series id.
					children_dianya1 = (Map) p.getMsg().get("2");

					children_jiegou1 = new HashMap<String, List<AlldlcpRslt1>>();
					children_jiegou1 = (Map) p.getMsg().get("3");

					children_xinghao1 = new HashMap<String, List<AlldlcpRslt1>>();
					children_xinghao1 = (Map) p.getMsg().get("4");

					children_guige1 = new HashMap<String, List<AlldlcpRslt1>>();
					children_guige1 = (Map) p.getMsg().get("5");

					// The first series left after filtering drives the next wheels. The series
					// wheel's current item is not reset here.
					updateDianya(children_xilie1.get(0).getId());
				}
			}
		}
		else{

			// A missing or empty cache entry gets the same placeholders as an empty series list,
			// but without the toast.
			nowheel1 = 1;
			issxxlie = 0;
			arrstr_xilie = new String[]{"暂无数据"};
			ArrayWheelAdapter<String> arrayxl = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_xilie);
			arrayxl.setTextSize(12);
			arrayxl.setTextColor(getResources()
					.getColor(R.color.black));
			xl_wheelview.setViewAdapter(arrayxl);
			xl_wheelview.setCurrentItem(0);

			nowheel2 = 1;
			arrstr_dianya =new String[]{"暂无数据"};
			ArrayWheelAdapter<String> arraydy = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_dianya);
			arraydy.setTextSize(12);
			arraydy.setTextColor(getResources().getColor(
					R.color.black));
			dy_wheelview.setViewAdapter(arraydy);
			dy_wheelview.setCurrentItem(0);

			nowheel3 = 1;
			arrstr_jiegou = new String[]{"暂无数据"};
			ArrayWheelAdapter<String> arrayjg = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_jiegou);
			arrayjg.setTextSize(12);
			arrayjg.setTextColor(getResources().getColor(
					R.color.black));
			jg_wheelview.setViewAdapter(arrayjg);
			jg_wheelview.setCurrentItem(0);

			nowheel4 = 1;
			arrstr_xinghao = new String[]{"暂无数据"};
			ArrayWheelAdapter<String> arrayxh = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_xinghao);
			arrayxh.setTextSize(12);
			arrayxh.setTextColor(getResources()
					.getColor(R.color.black));
			xh_wheelview.setViewAdapter(arrayxh);
			xh_wheelview.setCurrentItem(0);

			nowheel5 = 1;
			arrstr_guige = new String[]{"暂无数据"};
			ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_guige);
			arraygg.setTextSize(12);
			arraygg.setTextColor(getResources().getColor(
					R.color.black));
			gg_wheelview.setViewAdapter(arraygg);
			gg_wheelview.setCurrentItem(0);

		}

	}

	/** Loads the cached prices for the key and shows those of the selected brand. */
	private void hcPrice(String hcggkey) {
		// Prices come from the shared cache in FiveViewFragment.PriceCache, keyed by the spec key
		// passed in.
		String price_info = FiveViewFragment.PriceCache.getAsString(hcggkey);
		if (!TextUtils.isEmpty(price_info)) {
			Gson gson = new Gson();
			HcDlcpReadLv hcread = gson.fromJson(price_info.toString(),
					HcDlcpReadLv.class);
			if (hcread.getReadlv().size() > 0) {
				// The lists are cleared rather than replaced, so rows from an earlier key never
				// mix with this one.
				if(hcpparr!=null){
					hcpparr.clear();
				}
				if(hcjbarr!=null){
					hcjbarr.clear();
				}
				if(hcxsjbarr!=null){
					hcxsjbarr.clear();
				}
				if(hczhongliangarr!=null){
					hczhongliangarr.clear();
				}
				if(hcdanweiarr!=null){
					hcdanweiarr.clear();
				}
				if(hctyjiaarr!=null){
					hctyjiaarr.clear();
				}
				if(hchjjiaarr!=null){
					hchjjiaarr.clear();
				}
				if(hcbjjiaarr!=null){
					hcbjjiaarr.clear();
				}
				if(hcjpjiaarr!=null){
					hcjpjiaarr.clear();
				}
				for(int i = 0;i<hcread.getReadlv().size();i++){
					hcpparr.add(((HcDlcp1) hcread.getReadlv().get(i)).getChangjia());
					hcjbarr.add(""+((HcDlcp1) hcread.getReadlv().get(i)).getJibie());
					// Each row adds one entry to every list, so index i, and later the brand wheel
					// position, picks the same row in all of them. A price the level does not
					// carry is stored as "0.0", so Float.parseFloat later shows 0 for it.
					if(((HcDlcp1) hcread.getReadlv().get(i)).getJibie()==10){
						hctyjiaarr.add(""+((HcDlcp1) hcread.getReadlv().get(i)).getLuguo());
						hchjjiaarr.add("0.0");
						hcbjjiaarr.add("0.0");
						hcjpjiaarr.add("0.0");
						// "2" is neither 0 nor 1, so for any level other than 9 the sale-level
						// check at the visibility step never matches.
						hcxsjbarr.add("2");
					}
					else if(((HcDlcp1) hcread.getReadlv().get(i)).getJibie()==9){
						// For level 9 the sale level must be a numeric string, or Integer.parseInt
						// throws. Only 0 and 1 pick a price set.
						hcxsjbarr.add(((HcDlcp1) hcread.getReadlv().get(i)).getXiaoshoujibie());
						if(Integer.parseInt(((HcDlcp1) hcread.getReadlv().get(i)).getXiaoshoujibie())==0){
							hctyjiaarr.add(""+((HcDlcp1) hcread.getReadlv().get(i)).getLuguo());
							hchjjiaarr.add(""+((HcDlcp1) hcread.getReadlv().get(i)).getHuangjinxiaoshou());
							hcbjjiaarr.add("0.0");
							hcjpjiaarr.add("0.0");
						}
						else if(Integer.parseInt(((HcDlcp1) hcread.getReadlv().get(i)).getXiaoshoujibie())==1){
							hctyjiaarr.add(""+((HcDlcp1) hcread.getReadlv().get(i)).getLuguo());
							hchjjiaarr.add("0.0");
							hcbjjiaarr.add(""+((HcDlcp1) hcread.getReadlv().get(i)).getBaijinxiaoshou());
							hcjpjiaarr.add("0.0");
						}
					}
					else if(((HcDlcp1) hcread.getReadlv().get(i)).getJibie()==8){
						hctyjiaarr.add(""+((HcDlcp1) hcread.getReadlv().get(i)).getLuguo());
						hchjjiaarr.add(""+((HcDlcp1) hcread.getReadlv().get(i)).getHuangjinxiaoshou());
						hcbjjiaarr.add(""+((HcDlcp1) hcread.getReadlv().get(i)).getBaijinxiaoshou());
						hcjpjiaarr.add(""+((HcDlcp1) hcread.getReadlv().get(i)).getFuwushang());
						hcxsjbarr.add("2");
					}
					else if(((HcDlcp1) hcread.getReadlv().get(i)).getJibie()==3){
						hctyjiaarr.add(""+((HcDlcp1) hcread.getReadlv().get(i)).getLuguo());
						hchjjiaarr.add("0.0");
						hcbjjiaarr.add("0.0");
						hcjpjiaarr.add(""+((HcDlcp1) hcread.getReadlv().get(i)).getFuwushang());
						hcxsjbarr.add("2");
					}else{
						hcxsjbarr.add("2");
					}
					// Weight and unit are recorded for every row, whatever its level.
					hczhongliangarr.add(""+((HcDlcp1) hcread.getReadlv().get(i)).getZhongliang());
					hcdanweiarr.add(""+((HcDlcp1) hcread.getReadlv().get(i)).getDanwei());

				}

				if (hcpparr.size() > 0) {

					// The brand wheel position is used as an index into the row lists, so the
					// wheel order must match the readlv order and stay below its size.
					int pCurrenthc = pp_wheelview.getCurrentItem();
					// Show only the price rows that apply to the brand's level
					if (Integer.parseInt(hcjbarr.get(pCurrenthc)) == 10) {
						line1rlyt.setVisibility(View.GONE);
						line2rlyt.setVisibility(View.GONE);
						line21rlyt.setVisibility(View.GONE);
						line3rlyt.setVisibility(View.VISIBLE);
					} else if (Integer.parseInt(hcjbarr.get(pCurrenthc)) == 9) {
						// A level-9 row whose sale level is neither 0 nor 1 leaves the row
						// visibility as it was.
						if (Integer.parseInt(hcxsjbarr.get(pCurrenthc)) == 0) {
							line1rlyt.setVisibility(View.GONE);
							line2rlyt.setVisibility(View.VISIBLE);
							line21rlyt.setVisibility(View.GONE);
							line3rlyt.setVisibility(View.VISIBLE);
						} else if (Integer.parseInt(hcxsjbarr.get(pCurrenthc)) == 1) {
							line1rlyt.setVisibility(View.GONE);
							line2rlyt.setVisibility(View.GONE);
							line21rlyt.setVisibility(View.VISIBLE);
							line3rlyt.setVisibility(View.VISIBLE);
						}
					} else if (Integer.parseInt(hcjbarr.get(pCurrenthc)) == 3) {
						line1rlyt.setVisibility(View.VISIBLE);
						line2rlyt.setVisibility(View.GONE);
						line21rlyt.setVisibility(View.GONE);
						line3rlyt.setVisibility(View.VISIBLE);
					} else {
						line1rlyt.setVisibility(View.VISIBLE);
						line2rlyt.setVisibility(View.VISIBLE);
						line21rlyt.setVisibility(View.VISIBLE);
						line3rlyt.setVisibility(View.VISIBLE);
					}
					// line1 shows getFuwushang, line2 getHuangjinxiaoshou, line21
					// getBaijinxiaoshou and line3 getLuguo. For example, level 9 with sale level
					// "1", luguo 12.5 and baijin 11.8 stores "12.5", "0.0", "11.8", "0.0". Then
					// line21 and line3 are shown.
					jldj1=Tools.getFloat(Float.parseFloat(hcjpjiaarr.get(pCurrenthc)), 1);
					jldj2=Tools.getFloat(Float.parseFloat(hchjjiaarr.get(pCurrenthc)), 1);
					jldj21 = Tools.getFloat(Float.parseFloat(hcbjjiaarr.get(pCurrenthc)), 1);
					jldj3=Tools.getFloat(Float.parseFloat(hctyjiaarr.get(pCurrenthc)), 1);
					line1dj.setText(""+jldj1);
					line2dj.setText(""+jldj2);
					line21dj.setText(""+jldj21);
					line3dj.setText(""+jldj3);
					jlzliang = Float.parseFloat(hczhongliangarr.get(pCurrenthc));
					jldw=hcdanweiarr.get(pCurrenthc);
					line1yuan.setText("元/"+jldw);
					line2yuan.setText("元/"+jldw);
					line21yuan.setText("元/"+jldw);
					line3yuan.setText("元/"+jldw);
				}
				else{
					jldj1 =0;
					jldj2 =0;
					jldj21=0;
					jldj3 =0;
					line1dj.setText("0");
					line2dj.setText("0");
					line21dj.setText("0");
					line3dj.setText("0");
					jlzliang = 0;
					// With no price row the unit defaults to "米" and the weight to 0, so the
					// labels read "元/米".
					jldw="米";
					line1yuan.setText("元/"+jldw);
					line2yuan.setText("元/"+jldw);
					line21yuan.setText("元/"+jldw);
					line3yuan.setText("元/"+jldw);
				}
			}
			else{
				// Only an empty readlv resets the brand wheel to the placeholder and sets
				// children_pinpai to null. A missing cache entry leaves the brand wheel as it is.
				nowheel6 = 1;
				wheel6 = 1;
				children_pinpai = null;

				arrstr_pinpai = new String[] { "暂无数据" };

				ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
						getActivity(), arrstr_pinpai);
				array.setTextSize(12);
				array.setTextColor(getResources().getColor(R.color.black));
				pp_wheelview.setViewAdapter(array);
				jldj1=0;
				jldj2=0;
				jldj21=0;
				jldj3=0;
				line1dj.setText("0");
				line2dj.setText("0");
				line21dj.setText("0");
				line3dj.setText("0");
				jlzliang = 0;
				jldw="米";
				line1yuan.setText("元/"+jldw);
				line2yuan.setText("元/"+jldw);
				line21yuan.setText("元/"+jldw);
				line3yuan.setText("元/"+jldw);
			}
		}else{
			jldj1=0;
			jldj2=0;
			jldj21=0;
			jldj3=0;
			line1dj.setText("0");
			line2dj.setText("0");
			line21dj.setText("0");
			line3dj.setText("0");
			jlzliang = 0;
			jldw="米";
			line1yuan.setText("元/"+jldw);
			line2yuan.setText("元/"+jldw);
			line21yuan.setText("元/"+jldw);
			line3yuan.setText("元/"+jldw);
		}

	}


}
