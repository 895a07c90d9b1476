package com.kn.jldl_app.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.kn.jldl_app.activity.Bjmx;
import com.kn.jldl_app.activity.Changedqmx;
import com.kn.jldl_app.activity.Maolidian;
import com.kn.jldl_app.activity.SjbjActivity;
import com.kn.jldl_app.activity.Tjdd;
import com.kn.jldl_app.common.adapter.BxcpAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask.ApiRequestListener;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.BxcpItem;
import com.kn.jldl_app.json.bean.PinpaiFactoryResult;
import com.kn.jldl_app.myviewlyt.BxcpLinelytv;
import com.kn.jldl_app.myviewlyt.ToppicWindow;
import com.kn.jldl_app.ui.R;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * 这个类是首页2级界面；
 */
@SuppressLint("NewApi")
public class SyeViewone extends Fragment implements OnClickListener,
		OnWheelChangedListener, OnWheelScrollListener, ApiRequestListener {
	private float jldj1, jldj2, jldj21,jldj3;// 计量单价
	private float jlzliang;// 记录重量
	private String jldw, jsphonenum, bjxsjibie;// 计量单位,此用户手机号
	private int nowheel1, nowheel2, nowheel3, nowheel4, nowheel5, nowheel6;// 滚轮执行次数判断
	private int wheel6, isJrbx;// 记录滚轮位置，是否为加入备选

	private BxcpLinelytv bxcpmylyt;
	/**
	 * Static lists outlive this fragment instance and are shared by every instance of it.
	 */
	public static List<BxcpItem> bxcplist = new ArrayList<BxcpItem>();// 钢材产品列表
	public static List<List<BxcpItem>> ppflall =new ArrayList<List<BxcpItem>>();
	private String ppkeyid;// 品牌key
	private int headerState, jskczl1;// 库存总量；

	// 滚轮
	private WheelView xl_wheelview, xh_wheelview, dy_wheelview, gg_wheelview,
			pp_wheelview, jg_wheelview;
	BxcpAdapter bxcpadp;
	// 层级list
	private String[] arrstr_pinpai, arrstr_xinghao, arrstr_guige, arrstr_dianya;
	private TextView hjstr, zzstr, scddbtn, scbjdbtn, jrbx_btn, jrbx_btn1,
			clearbx, bjmx_btn, sanjibjmx_btn;
	private ToppicWindow toptsview;
	private ImageView add_button1, del_button1;
	private LinearLayout sumbtnlyt;
	private ProgressDialog dialog;
	private String sjbjjibie;
	private SharePreferenceUtil spf;
	BxcpAdapter.onTouchDeleItem ontouchaaa;
	private View.OnClickListener toppic_itemsOnClick;


	List<PinpaiFactoryResult> children_pinpai;

	/**
	 * The wheel counters and wheel6 are reset to 0, and this fragment is registered for change and
	 * scroll events on all six wheels.
	 */
	private void setValue() {
		nowheel6 = 0;
		nowheel5 = 0;
		nowheel4 = 0;
		nowheel3 = 0;
		nowheel2 = 0;
		nowheel1 = 0;
		wheel6 = 0;
		xl_wheelview.addChangingListener(this);
		xl_wheelview.addScrollingListener(this);

		dy_wheelview.addChangingListener(this);
		dy_wheelview.addScrollingListener(this);

		jg_wheelview.addChangingListener(this);
		jg_wheelview.addScrollingListener(this);

		xh_wheelview.addChangingListener(this);
		xh_wheelview.addScrollingListener(this);

		gg_wheelview.addChangingListener(this);
		gg_wheelview.addScrollingListener(this);

		pp_wheelview.addChangingListener(this);
		pp_wheelview.addScrollingListener(this);
	}

	/**
	 * 构建按钮点击事件
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bjmx_btn:
			if (Utils.isNetworkAvailable(getActivity().getApplicationContext())) {
				// Level 3 opens Changedqmx without needing children_pinpai. Every other level
				// opens Bjmx and needs children_pinpai to be non-null.
				if(spf.getJibie()==3){
					Intent intentmxdq = new Intent();
					intentmxdq.setClass(getActivity(), Changedqmx.class);
					intentmxdq.putExtra("istype", 0);
					intentmxdq.putExtra("fenleiid", ppkeyid);
					// The three arrays are indexed by the current wheel positions, so they must be
					// filled before this button can be used. The name is joined as
					// type-voltage-spec, for example "A-B-C".
					intentmxdq.putExtra("mxname", arrstr_xinghao[xh_wheelview
							.getCurrentItem()]
							+ "-"
							+ arrstr_dianya[dy_wheelview.getCurrentItem()]
							+ "-" + arrstr_guige[gg_wheelview.getCurrentItem()]);
					intentmxdq.putExtra("diquid",spf.getAreaId());
					// The four prices travel under fixed keys: jldj3 as tongyijia, jldj21 as
					// baijinjia, jldj2 as huangjinjia, jldj1 as jinpaifwsjia.
					intentmxdq.putExtra("tongyijia", jldj3);
					intentmxdq.putExtra("baijinjia", jldj21);
					intentmxdq.putExtra("huangjinjia", jldj2);
					intentmxdq.putExtra("jinpaifwsjia", jldj1);
					intentmxdq.putExtra("zliang", jlzliang);
					intentmxdq.putExtra("sjhm",jsphonenum);
					startActivity(intentmxdq);
				}else{
					if(children_pinpai==null){
						Toast.makeText(getActivity().getApplicationContext(),
								"无数据", Toast.LENGTH_SHORT).show();
					}else{
						Intent intentmx = new Intent();
						intentmx.setClass(getActivity(), Bjmx.class);
						intentmx.putExtra("istype", 0);
						intentmx.putExtra("fenleiid", ppkeyid);
						intentmx.putExtra("mxname", arrstr_xinghao[xh_wheelview
														           .getCurrentItem()]
														           + "-"
														           + arrstr_dianya[dy_wheelview.getCurrentItem()]
														           + "-" + arrstr_guige[gg_wheelview.getCurrentItem()]);
						intentmx.putExtra("diquid",spf.getAreaId());
						intentmx.putExtra("tongyijia", jldj3);
						intentmx.putExtra("baijinjia", jldj21);
						intentmx.putExtra("huangjinjia", jldj2);
						intentmx.putExtra("jinpaifwsjia", jldj1);
						intentmx.putExtra("zliang", jlzliang);
						intentmx.putExtra("sjhm",jsphonenum);
						intentmx.putExtra("cjjibie",sjbjjibie);
						startActivity(intentmx);
					}

				}

			} else {
				Toast.makeText(getActivity(), "网络不可用！", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.sanjibjmx_btn:
			// This path needs only the network and the three wheel arrays, not children_pinpai.
			if (Utils.isNetworkAvailable(getActivity())) {
				Intent intentsjbj=new Intent(getActivity(),SjbjActivity.class);
				intentsjbj.putExtra("mxname", arrstr_xinghao[xh_wheelview.getCurrentItem()]+ "-"
						+ arrstr_dianya[dy_wheelview.getCurrentItem()]+ "-" + arrstr_guige[gg_wheelview.getCurrentItem()]);
				intentsjbj.putExtra("fenleiid", ppkeyid);
				intentsjbj.putExtra("cjuid", spf.getCjUid());
				startActivity(intentsjbj);
			} else {
				Toast.makeText(getActivity(), "网络不可用！", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.jrbx_btn:
			if (Utils.isNetworkAvailable(getActivity())) {
				if(children_pinpai==null){
					Toast.makeText(getActivity().getApplicationContext(), "无数据不能加入备选", Toast.LENGTH_SHORT).show();
				}else{
					dialog = ProgressDialog.show(getActivity(), "", "加入备选中...");
					// isJrbx is 1 only while an add is in progress. Both exits of the branch set
					// it back to 0, so the next tap can add again.
					if (isJrbx == 0) {// 判断加入备选是否执行
						isJrbx = 1;// 正在执行中

						// An empty level means the data this branch needs has not arrived yet. The
						// add is dropped and the flag is cleared so the user can retry.
						if(TextUtils.isEmpty(sjbjjibie)){
							dialog.dismiss();
							Toast.makeText(getActivity().getApplicationContext(), "网络不稳定，请重试", Toast.LENGTH_SHORT).show();
							isJrbx = 0;
						}else{
							String xinghaostr = arrstr_xinghao[xh_wheelview
							                                   .getCurrentItem()];
							String guigestr = arrstr_guige[gg_wheelview
							                               .getCurrentItem()];
							String dianyastr = arrstr_dianya[dy_wheelview
							                                 .getCurrentItem()];
							String pinpastr = arrstr_pinpai[pp_wheelview
							                                .getCurrentItem()];
							BxcpItem bxcpitem = new BxcpItem();
							// The name uses the same type-voltage-spec order as mxname in the
							// detail screens.
							bxcpitem.setCpname(xinghaostr + "-" + dianyastr + "-"
									+ guigestr);
									// sjbjjibie and bjxsjibie must hold integers here, or parseInt
									// throws. Level 10 uses jldj3. Level 9 uses jldj21 when
									// bjxsjibie is 1 and jldj2 otherwise. Any other level uses
									// jldj1.
									if(Integer.parseInt(sjbjjibie)==10){
										bxcpitem.setCpprice(jldj3 + "");
										bxcpitem.setCpxiaoji(jldj3 + "");
										bxcpitem.setCpbjprice(jldj3+ "");
										bxcpitem.setCpsumprice(jldj3 + "");
									}else if(Integer.parseInt(sjbjjibie)==9){
										if(Integer.parseInt(bjxsjibie)==0){
											bxcpitem.setCpprice(jldj2 + "");
											bxcpitem.setCpxiaoji(jldj2 + "");
											bxcpitem.setCpbjprice(jldj2+ "");
											bxcpitem.setCpsumprice(jldj2 + "");
										}else if(Integer.parseInt(bjxsjibie)==1){
											bxcpitem.setCpprice(jldj21 + "");
											bxcpitem.setCpxiaoji(jldj21 + "");
											bxcpitem.setCpbjprice(jldj21+ "");
											bxcpitem.setCpsumprice(jldj21 + "");
										}else{
											bxcpitem.setCpprice(jldj2 + "");
											bxcpitem.setCpxiaoji(jldj2 + "");
											bxcpitem.setCpbjprice(jldj2+ "");
											bxcpitem.setCpsumprice(jldj2 + "");
										}
									}else{
										bxcpitem.setCpprice(jldj1 + "");
										bxcpitem.setCpxiaoji(jldj1 + "");
										bxcpitem.setCpbjprice(jldj1+ "");
										bxcpitem.setCpsumprice(jldj1 + "");
									}
									// All four tier prices are stored on the item whatever price
									// was chosen above.
									bxcpitem.setTyprice(jldj3);
									bxcpitem.setBjinxsprice(jldj21);
									bxcpitem.setHjinxsprice(jldj2);
									bxcpitem.setJpfwsprice(jldj1);
									// A new item always starts with quantity "1".
									bxcpitem.setCpnum("1");
									bxcpitem
									.setCpkucun(jskczl1 + jldw);
									bxcpitem.setCpdw(jldw);
									bxcpitem.setSjhao(jsphonenum);
									bxcpitem.setCpzliang(jlzliang + "");
									bxcpitem.setCppinpai(pinpastr);
									// children_pinpai is read at the same pp wheel position as
									// arrstr_pinpai. Both must be in the same order and length, or
									// the maker id will not match the brand name.
									bxcpitem.setCpppuid(children_pinpai
											.get(pp_wheelview
													.getCurrentItem())
													.getChangjia_user_id());
									bxcpitem.setCpgg(ppkeyid);
									bxcpitem.setScbh("");
									bxcpitem.setCjjibie(sjbjjibie);
									bxcpitem.setCjxsjibie(bjxsjibie);
									bxcpitem.setCpmld("0");// 默认瓴点不选中
									// The item goes into the static list, so it stays there after
									// the fragment is recreated.
									bxcplist.add(bxcpitem);
									// A new adapter is built over the shared static list after
									// each add. It is handed the total text views hjstr and zzstr.
									bxcpadp = new BxcpAdapter(getActivity(), this,
											bxcplist, hjstr, zzstr);
					bxcpadp.setTouchDeleItem(ontouchaaa);
					bxcpmylyt.setBxcpAdapter(bxcpadp);
					sumbtnlyt.setVisibility(View.VISIBLE);
					dialog.dismiss();
					Toast.makeText(getActivity().getApplicationContext(),
							"成功加入备选", Toast.LENGTH_SHORT).show();
					isJrbx = 0;// 置为最初始值

				}

			} else {
				// This message shows when an add is already in progress (isJrbx is not 0).
				Toast.makeText(getActivity(), "正在加入备选...", Toast.LENGTH_SHORT).show();
			}
			}
		}else {
			Toast.makeText(getActivity(), "网络不可用！", Toast.LENGTH_SHORT).show();
		}
			break;
		case R.id.jrbx_btn1:
			if (Utils.isNetworkAvailable(getActivity())) {
				if(children_pinpai==null){
					Toast.makeText(getActivity().getApplicationContext(), "无数据不能加入备选", Toast.LENGTH_SHORT).show();
				}else{
					dialog = ProgressDialog.show(getActivity(), "", "加入备选中...");
					if (isJrbx == 0) {// 判断加入备选是否执行
						isJrbx = 1;// 正在执行中

						if(TextUtils.isEmpty(sjbjjibie)){
							dialog.dismiss();
							Toast.makeText(getActivity().getApplicationContext(), "网络不稳定，请重试", Toast.LENGTH_SHORT).show();
							isJrbx = 0;
						}else{
							String xinghaostr = arrstr_xinghao[xh_wheelview
							                                   .getCurrentItem()];
							String guigestr = arrstr_guige[gg_wheelview
							                               .getCurrentItem()];
							String dianyastr = arrstr_dianya[dy_wheelview
							                                 .getCurrentItem()];
							String pinpastr = arrstr_pinpai[pp_wheelview
							                                .getCurrentItem()];
							BxcpItem bxcpitem = new BxcpItem();
							bxcpitem.setCpname(xinghaostr + "-" + dianyastr + "-"
									+ guigestr);
									if(Integer.parseInt(sjbjjibie)==10){
										bxcpitem.setCpprice(jldj3 + "");
										bxcpitem.setCpxiaoji(jldj3 + "");
										bxcpitem.setCpbjprice(jldj3+ "");
										bxcpitem.setCpsumprice(jldj3 + "");
									}else if(Integer.parseInt(sjbjjibie)==9){
										if(Integer.parseInt(bjxsjibie)==0){
											bxcpitem.setCpprice(jldj2 + "");
											bxcpitem.setCpxiaoji(jldj2 + "");
											bxcpitem.setCpbjprice(jldj2+ "");
											bxcpitem.setCpsumprice(jldj2 + "");
										}else if(Integer.parseInt(bjxsjibie)==1){
											bxcpitem.setCpprice(jldj21 + "");
											bxcpitem.setCpxiaoji(jldj21 + "");
											bxcpitem.setCpbjprice(jldj21+ "");
											bxcpitem.setCpsumprice(jldj21 + "");
										}else{
											bxcpitem.setCpprice(jldj2 + "");
											bxcpitem.setCpxiaoji(jldj2 + "");
											bxcpitem.setCpbjprice(jldj2+ "");
											bxcpitem.setCpsumprice(jldj2 + "");
										}
									}else{
										bxcpitem.setCpprice(jldj1 + "");
										bxcpitem.setCpxiaoji(jldj1 + "");
										bxcpitem.setCpbjprice(jldj1+ "");
										bxcpitem.setCpsumprice(jldj1 + "");
									}
									bxcpitem.setTyprice(jldj3);
									bxcpitem.setBjinxsprice(jldj21);
									bxcpitem.setHjinxsprice(jldj2);
									bxcpitem.setJpfwsprice(jldj1);
									bxcpitem.setCpnum("1");
									bxcpitem
									.setCpkucun(jskczl1 + jldw);
									bxcpitem.setCpdw(jldw);
									bxcpitem.setSjhao(jsphonenum);
									bxcpitem.setCpzliang(jlzliang + "");
									bxcpitem.setCppinpai(pinpastr);
									bxcpitem.setCpppuid(children_pinpai
											.get(pp_wheelview
													.getCurrentItem())
													.getChangjia_user_id());
									bxcpitem.setCpgg(ppkeyid);
									bxcpitem.setScbh("");
									bxcpitem.setCjjibie(sjbjjibie);
									bxcpitem.setCjxsjibie(bjxsjibie);
									bxcpitem.setCpmld("0");// 默认瓴点不选中
									bxcplist.add(bxcpitem);
									bxcpadp = new BxcpAdapter(getActivity(), this,
											bxcplist, hjstr, zzstr);
					bxcpadp.setTouchDeleItem(ontouchaaa);
					bxcpmylyt.setBxcpAdapter(bxcpadp);
					sumbtnlyt.setVisibility(View.VISIBLE);
					dialog.dismiss();
					Toast.makeText(getActivity().getApplicationContext(),
							"成功加入备选", Toast.LENGTH_SHORT).show();
					isJrbx = 0;// 置为最初始值

				}

			} else {
				Toast.makeText(getActivity(), "正在加入备选...", Toast.LENGTH_SHORT).show();
			}
			}
		}else {
			Toast.makeText(getActivity(), "网络不可用！", Toast.LENGTH_SHORT).show();
		}
			break;
		case R.id.clearbx:
			new Builder(getActivity(), 3)
			.setMessage("确定清空备选？")
			.setPositiveButton("清空",
					new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialog, int id) {
							// 清空备选时
							// 1.清空备选
							// 2.隐藏结算按钮
							if (bxcplist != null) {
								// The static list is cleared in place rather than replaced, so
								// every holder of the reference sees it empty.
								bxcplist.clear();
								sumbtnlyt.setVisibility(View.GONE);
								bxcpadp = new BxcpAdapter(
										getActivity(),
										SyeViewone.this,
										bxcplist, hjstr,
										zzstr);
								bxcpadp.setTouchDeleItem(ontouchaaa);
								bxcpmylyt.setBxcpAdapter(bxcpadp);
							}
						}
					})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog, int id) {
									dialog.cancel();
								}
							}).show();
			break;
		case R.id.scbjdbtn:// 生成报价
			boolean isnumnull1 = false;
			// The emptiness and quantity checks run over ppflall, while the list sent to Maolidian
			// is bxcplist.
			if (ppflall.size()>0) {
				for (int i = 0; i < ppflall.size(); i++) {
					for(int j=0;j<ppflall.get(i).size();j++){
						// A quantity counts as missing when it is "0", a single space, null or
						// empty. Values such as "00" or " 1" pass this check.
						if ("0".equals(ppflall.get(i).get(j).getCpnum())
								|| " ".equals(ppflall.get(i).get(j).getCpnum())
								|| TextUtils.isEmpty(ppflall.get(i).get(j)
										.getCpnum()) ) {
							isnumnull1 = true;
						}

					}

				}
				if (isnumnull1) {
					Toast.makeText(getActivity().getApplicationContext(), "数量不能为空",
							Toast.LENGTH_SHORT).show();
				} else {
					Intent intent1 = new Intent(getActivity(), Maolidian.class);
					intent1.putExtra("isxg", 0);
					intent1.putExtra("type", 0);
					intent1.putExtra("afterday", "0");
					// The total weight is read from the text shown in zzstr, not recomputed.
					intent1.putExtra("allweight", zzstr.getText().toString());
					// 传送数据
					Bundle bundle1 = new Bundle();
					// The cast holds only while bxcplist stays an ArrayList.
					bundle1.putSerializable("bxcpObj", (Serializable) bxcplist);
					intent1.putExtras(bundle1);
					startActivity(intent1);
				}

			}else {
				Toast.makeText(getActivity().getApplicationContext(), "请选择产品",
						Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.scddbtn:// 生成订单
			boolean isnumnull = false;
			if (ppflall.size()>0) {
				for (int i = 0; i < ppflall.size(); i++) {
					for(int j=0;j<ppflall.get(i).size();j++){
						if ("0".equals(ppflall.get(i).get(j).getCpnum())
								|| " ".equals(ppflall.get(i).get(j).getCpnum())
								|| TextUtils.isEmpty(ppflall.get(i).get(j)
										.getCpnum())) {
							isnumnull = true;
						}
					}

				}
				if (isnumnull) {
					Toast.makeText(getActivity().getApplicationContext(), "数量不能为空",
							Toast.LENGTH_SHORT).show();
				} else {
					Intent intent2 = new Intent(getActivity(), Tjdd.class);
					intent2.putExtra("type", 0);
					// 传送数据
					Bundle bundle = new Bundle();
					// The whole nested list goes into the bundle, so the inner lists must be
					// serializable too.
					bundle.putSerializable("msgObj", (Serializable) ppflall);
					intent2.putExtras(bundle);
					startActivity(intent2);
				}
			}else {
				Toast.makeText(getActivity().getApplicationContext(), "请选择产品",
						Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.add_button1:
			// 显示程序窗口
			toptsview = new ToppicWindow(getActivity(), toppic_itemsOnClick);
			// 显示窗口
			toptsview.showAtLocation(getActivity().findViewById(R.id.frgonelyt), Gravity.CENTER, 0,0); // 设置layout在PopupWindow中显示的位置
			break;
		case R.id.del_button1:
			headerState = 3;
			changeHeaderViewByState();
			break;
		default:
			break;
		}
	}


}
