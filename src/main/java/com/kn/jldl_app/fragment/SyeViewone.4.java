package com.kn.jldl_app.fragment;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.AlldlcpRslt1;
import com.kn.jldl_app.json.bean.PinpaiFactoryResult;
import com.kn.jldl_app.tools.Tools;
import com.kn.jldl_app.ui.MainActivity;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * Wheel-scroll and selection handling for the product pickers, along with
 * the price and unit display logic.
 */
@SuppressLint("NewApi")
public class SyeViewone extends Fragment implements View.OnClickListener,
		OnWheelChangedListener, OnWheelScrollListener, ApiAsyncTask.ApiRequestListener {
	private WheelView pp_wheelview;
	List<PinpaiFactoryResult> children_pinpai;
	private String ppkeyid;
	/**
	 * A nonzero nowheel6 or wheel6 makes onScrollingFinished ignore the brand wheel.
	 */
	private int nowheel6, wheel6;
	private String dykeyid, jgkeyid, xhkeyid, ggkeyid;
	/**
	 * A nonzero nowheelN makes onScrollingFinished ignore the matching wheel, so the levels below
	 * it are not reloaded.
	 */
	private int nowheel1, nowheel2, nowheel3, nowheel4, nowheel5;
	private WheelView xl_wheelview;
	List<AlldlcpRslt1> children_xilie1;
	Map<String, List<AlldlcpRslt1>> children_dianya1, children_jiegou1,
			children_xinghao1, children_guige1;
	private WheelView dy_wheelview, jg_wheelview, xh_wheelview, gg_wheelview;

	private RelativeLayout line1rlyt, line2rlyt, line21rlyt, line3rlyt;
	private TextView line1dj, line1yuan, line2dj, line2yuan, line21dj,
			line21yuan, line3dj, line3yuan;
	private float jldj1, jldj2, jldj21, jldj3, jlzliang;
	private String jldw, jltj_cjuid;
	private SharePreferenceUtil spf;
	/**
	 * Cached brand data, read by the brand wheel position.
	 */
	private List<String> hcpparr, hcjbarr, hcxsjbarr, hczhongliangarr,
			hcdanweiarr, hctyjiaarr, hchjjiaarr, hcbjjiaarr, hcjpjiaarr;

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel != xl_wheelview && wheel != dy_wheelview
				&& wheel != jg_wheelview && wheel != xh_wheelview
				&& wheel != gg_wheelview) {
		}
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		if (wheel == xl_wheelview) {
		} else if (wheel == dy_wheelview) {
		} else if (wheel == jg_wheelview) {
		} else if (wheel == xh_wheelview) {
		} else if (wheel == gg_wheelview) {
		} else if (wheel == pp_wheelview) {
		}
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		// When a wheel settles, it reloads only the level below it and puts every lower wheel back
		// to item 0. This stops a lower wheel from keeping an index taken from the previous list.
		if (wheel == xl_wheelview) {
			if (nowheel1 != 0) {
				return;
			}
			int pCurrent = xl_wheelview.getCurrentItem();

			updateDianya(children_xilie1.get(pCurrent).getId());
			dy_wheelview.setCurrentItem(0);
			jg_wheelview.setCurrentItem(0);
			xh_wheelview.setCurrentItem(0);
			gg_wheelview.setCurrentItem(0);
			// When syeid is 0 the brand wheel is the last level of the chain, so it is reset too.
			// Otherwise the brand comes first and is left alone.
			if (spf.getSyeid() == 0) {
				pp_wheelview.setCurrentItem(0);
			}

		} else if (wheel == dy_wheelview) {
			if (nowheel2 != 0) {
				return;
			}
			int pCurrent = dy_wheelview.getCurrentItem();
			// The list is looked up under dykeyid, so dykeyid has to name the list that
			// dy_wheelview is showing. A missing key makes get return null.
			updateJieGou(children_dianya1.get(dykeyid).get(pCurrent).getId());

			jg_wheelview.setCurrentItem(0);
			xh_wheelview.setCurrentItem(0);
			gg_wheelview.setCurrentItem(0);
			if (spf.getSyeid() == 0) {
				pp_wheelview.setCurrentItem(0);
			}

		} else if (wheel == jg_wheelview) {
			if (nowheel3 != 0) {
				return;
			}
			int pCurrent = jg_wheelview.getCurrentItem();
			updateXingHao(children_jiegou1.get(jgkeyid).get(pCurrent).getId());

			xh_wheelview.setCurrentItem(0);
			gg_wheelview.setCurrentItem(0);
			if (spf.getSyeid() == 0) {
				pp_wheelview.setCurrentItem(0);
			}

		} else if (wheel == xh_wheelview) {
			if (nowheel4 != 0) {
				return;
			}
			int pCurrent = xh_wheelview.getCurrentItem();
			updateGuiGe(children_xinghao1.get(xhkeyid).get(pCurrent).getId());

			gg_wheelview.setCurrentItem(0);
			if (spf.getSyeid() == 0) {
				pp_wheelview.setCurrentItem(0);
			}

		} else if (wheel == gg_wheelview) {
			if (nowheel5 != 0) {
				return;
			}
			int pCurrent = gg_wheelview.getCurrentItem();
			// With syeid 0 the spec loads the brand list. Otherwise the brand is already chosen
			// and the spec fetches its price, from jltj_cjuid online or from the cache offline.
			if (spf.getSyeid() == 0) {
				updatePinPai(children_guige1.get(ggkeyid).get(pCurrent)
						.getId());

				pp_wheelview.setCurrentItem(0);
			} else {//选择规格后
				if (Utils.isNetworkAvailable(getActivity())) {//选择规格获取单价
					HomeAPI.getDLCPJiage(getActivity().getApplicationContext(),
							this, jltj_cjuid, spf.getAreaId(),
							spf.getJibie(), spf.getUserId(), 1, 1,
							children_guige1.get(ggkeyid).get(pCurrent).getId());
				} else {
					hcPrice(children_guige1.get(ggkeyid).get(pCurrent).getId());
				}
			}
		} else if (wheel == pp_wheelview) {
			if (nowheel6 != 0) {
				return;
			}
			if (wheel6 != 0) {
				return;
			}
			int pCurrent = pp_wheelview.getCurrentItem();
			if (spf.getSyeid() == 0) {
				if (Utils.isNetworkAvailable(getActivity())) {
					// With tel_m equal to 2 the prices come from the cached lists even while
					// online. Any other value requests them for the chosen factory instead.
					if (MainActivity.tel_m == 2) {
						if (hcpparr.size() > 0) {
							// The level in hcjbarr picks which price rows show. 10 shows only
							// line3, and 3 shows line1 and line3. 9 shows line2 or line21 with
							// line3, depending on hcxsjbarr. Any other level shows all four. A
							// level of 9 with hcxsjbarr other than 0 or 1 leaves the rows as they
							// were.
							if (Integer.parseInt(hcjbarr.get(pCurrent)) == 10) {
								line1rlyt.setVisibility(View.GONE);
								line2rlyt.setVisibility(View.GONE);
								line21rlyt.setVisibility(View.GONE);
								line3rlyt.setVisibility(View.VISIBLE);
							} else if (Integer.parseInt(hcjbarr.get(pCurrent)) == 9) {
								if (Integer.parseInt(hcxsjbarr.get(pCurrent)) == 0) {
									line1rlyt.setVisibility(View.GONE);
									line2rlyt.setVisibility(View.VISIBLE);
									line21rlyt.setVisibility(View.GONE);
									line3rlyt.setVisibility(View.VISIBLE);
								} else if (Integer.parseInt(hcxsjbarr.get(pCurrent)) == 1) {
									line1rlyt.setVisibility(View.GONE);
									line2rlyt.setVisibility(View.GONE);
									line21rlyt.setVisibility(View.VISIBLE);
									line3rlyt.setVisibility(View.VISIBLE);
								}
							} else if (Integer.parseInt(hcjbarr.get(pCurrent)) == 3) {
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
							// The cached lists are parallel and indexed by the brand wheel
							// position. Each entry must parse as a number, or parseFloat throws
							// NumberFormatException.
							jldj1 = Float.parseFloat(hcjpjiaarr
									.get(pCurrent));
							jldj1 = Tools.getFloat(jldj1, 1);
							jldj2 = Float.parseFloat(hchjjiaarr
									.get(pCurrent));
							jldj2 = Tools.getFloat(jldj2, 1);
							jldj21 = Float.parseFloat(hcbjjiaarr
									.get(pCurrent));
							jldj21 = Tools.getFloat(jldj21, 1);
							jldj3 = Float.parseFloat(hctyjiaarr
									.get(pCurrent));
							jldj3 = Tools.getFloat(jldj3, 1);
							line1dj.setText("" + jldj1);
							line2dj.setText("" + jldj2);
							line21dj.setText("" + jldj21);
							line3dj.setText("" + jldj3);
							jlzliang = Float
									.parseFloat(hczhongliangarr
											.get(pCurrent));
							jldw = hcdanweiarr.get(pCurrent);
							line1yuan.setText("元/" + jldw);
							line2yuan.setText("元/" + jldw);
							line21yuan.setText("元/" + jldw);
							line3yuan.setText("元/" + jldw);
						}else {
							jldj1 =0;
							jldj2 =0;
							jldj21 =0;
							jldj3 =0;
							line1dj.setText("0");
							line2dj.setText("0");
							line21dj.setText("0");
							line3dj.setText("0");
							jlzliang =0;
							jldw = "米";
							line1yuan.setText("元/" + jldw);
							line2yuan.setText("元/" + jldw);
							line21yuan.setText("元/" + jldw);
							line3yuan.setText("元/" + jldw);
						}
					} else {
						// Kept in jltj_cjuid so later price requests use the same factory.
						jltj_cjuid = children_pinpai.get(pCurrent)
								.getChangjia_user_id();
						HomeAPI.getDLCPJiage(
								getActivity().getApplicationContext(), this,
								children_pinpai.get(pCurrent)
										.getChangjia_user_id(),
								spf.getAreaId(), spf.getJibie(),
								spf.getUserId(), 1, 1, ppkeyid);
					}
				} else {//加载缓存字典
					// Offline, the toast is shown and then the same cached-price display runs as
					// on the tel_m 2 path.
					Toast.makeText(getActivity(),
							"请检查网络！",Toast.LENGTH_SHORT).show();
					if (hcpparr.size() > 0) {
						if (Integer.parseInt(hcjbarr.get(pCurrent)) == 10) {
							line1rlyt.setVisibility(View.GONE);
							line2rlyt.setVisibility(View.GONE);
							line21rlyt.setVisibility(View.GONE);
							line3rlyt.setVisibility(View.VISIBLE);
						} else if (Integer.parseInt(hcjbarr.get(pCurrent)) == 9) {
							if (Integer.parseInt(hcxsjbarr.get(pCurrent)) == 0) {
								line1rlyt.setVisibility(View.GONE);
								line2rlyt.setVisibility(View.VISIBLE);
								line21rlyt.setVisibility(View.GONE);
								line3rlyt.setVisibility(View.VISIBLE);
							} else if (Integer.parseInt(hcxsjbarr.get(pCurrent)) == 1) {
								line1rlyt.setVisibility(View.GONE);
								line2rlyt.setVisibility(View.GONE);
								line21rlyt.setVisibility(View.VISIBLE);
								line3rlyt.setVisibility(View.VISIBLE);
							}
						} else if (Integer.parseInt(hcjbarr.get(pCurrent)) == 3) {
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
						jldj1 = Float.parseFloat(hcjpjiaarr.get(pCurrent));
						jldj1 = Tools.getFloat(jldj1, 1);
						jldj2 = Float.parseFloat(hchjjiaarr.get(pCurrent));
						jldj2 = Tools.getFloat(jldj2, 1);
						jldj21 = Float.parseFloat(hcbjjiaarr.get(pCurrent));
						jldj21 = Tools.getFloat(jldj21, 1);
						jldj3 = Float.parseFloat(hctyjiaarr.get(pCurrent));
						jldj3 = Tools.getFloat(jldj3, 1);
						line1dj.setText("" + jldj1);
						line2dj.setText("" + jldj2);
						line21dj.setText("" + jldj21);
						line3dj.setText("" + jldj3);
						jlzliang = Float.parseFloat(hczhongliangarr.get(pCurrent));
						jldw = hcdanweiarr.get(pCurrent);
						line1yuan.setText("元/" + jldw);
						line2yuan.setText("元/" + jldw);
						line21yuan.setText("元/" + jldw);
						line3yuan.setText("元/" + jldw);
					}else {
						jldj1 =0;
						jldj2 =0;
						jldj21 =0;
						jldj3 =0;
						line1dj.setText("0");
						line2dj.setText("0");
						line21dj.setText("0");
						line3dj.setText("0");
						jlzliang =0;
						jldw = "米";
						line1yuan.setText("元/" + jldw);
						line2yuan.setText("元/" + jldw);
						line21yuan.setText("元/" + jldw);
						line3yuan.setText("元/" + jldw);
					}
				}
			} else {//选择品牌后
				// Picking a brand starts the series chain over, so all five product wheels go back
				// to their first item.
				xl_wheelview.setCurrentItem(0);
				dy_wheelview.setCurrentItem(0);
				jg_wheelview.setCurrentItem(0);
				xh_wheelview.setCurrentItem(0);
				gg_wheelview.setCurrentItem(0);
				// This is stored before the network check so that the offline hcXlie call and
				// later spec price requests both use this factory.
				jltj_cjuid = children_pinpai.get(pCurrent).getChangjia_user_id();
				if (Utils.isNetworkAvailable(getActivity()
						.getApplicationContext())) {
					Log.e("滚动cz", "="
							+ children_pinpai.get(pCurrent).getChangjia_user_id());
					MainActivity.dialog.show();
					HomeAPI.getCpflNew(
							getActivity().getApplicationContext(), this,
							children_pinpai.get(pCurrent).getChangjia_user_id());
				} else {
					Toast.makeText(getActivity().getApplicationContext(), "请检查网络！",
							Toast.LENGTH_SHORT).show();
					hcXlie(jltj_cjuid);
				}
			}
		}
	}

}
