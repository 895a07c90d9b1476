package com.kn.jldl_app.fragment;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.AlldlcpRslt1;
import com.kn.jldl_app.json.bean.PinpaiFactoryResult;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * Fragment with five chained wheels: dianya, jiegou, xinghao, guige and pinpai. Each update method
 * fills its wheel from a map keyed by the parent's id, selects item 0 and passes that item's id
 * down, so one call refreshes every level below it.
 */
@SuppressLint("NewApi")
public class SyeViewone extends Fragment implements View.OnClickListener,
		OnWheelChangedListener, ApiAsyncTask.ApiRequestListener, OnWheelScrollListener {

	private WheelView dy_wheelview, jg_wheelview, xh_wheelview, gg_wheelview,
			pp_wheelview;

	private String[] arrstr_dianya, arrstr_jiegou, arrstr_xinghao,
			arrstr_guige, arrstr_pinpai;

	/**
	 * These hold the id last passed to each level. ppkeyid holds the pinpai id, or the guige id
	 * when Syeid is not 0.
	 */
	private String dykeyid, jgkeyid, xhkeyid, ggkeyid, ppkeyid;

	/**
	 * These map a parent id to its child entries. A missing key means the branch has no data and
	 * triggers the placeholder path.
	 */
	Map<String, List<AlldlcpRslt1>> children_dianya1, children_jiegou1,
			children_xinghao1, children_guige1;

	List<PinpaiFactoryResult> children_pinpai;

	private float jlzliang;
	private float jldj1, jldj2, jldj21, jldj3;
	private String jldw, jltj_cjuid;

	private TextView line1yuan, line2yuan, line21yuan, line3yuan, line1dj,
			line2dj, line21dj, line3dj;

	/**
	 * Each nowheel flag is 0 while its wheel holds real entries and 1 while it shows only the
	 * placeholder.
	 */
	private int nowheel2, nowheel3, nowheel4, nowheel5, nowheel6;
	private SharePreferenceUtil spf;

	// Dianya-Jiegou-Xinghao-Guige

	private void updateDianya(String keyid) {
		// The key is stored before the lookup, so it is kept even when the branch turns out to be
		// empty.
		dykeyid = keyid;

		// A non-null list must hold at least one entry, because the item at index 0 is read right
		// after the wheel is filled.
		if (children_dianya1.get(keyid) != null) {
			nowheel2 = 0;
			arrstr_dianya = new String[children_dianya1.get(keyid).size()];
			for (int i = 0; i < children_dianya1.get(keyid).size(); i++) {
				arrstr_dianya[i] = children_dianya1.get(keyid).get(i).getName();
			}
			ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_dianya);
			array.setTextSize(12);
			array.setTextColor(getResources().getColor(R.color.black));
			dy_wheelview.setViewAdapter(array);
			dy_wheelview.setCurrentItem(0);

			int pCurrent1 = dy_wheelview.getCurrentItem();

			// Cascading with item 0 keeps the lower wheels in step with the entry now shown here.
			updateJieGou(children_dianya1.get(keyid).get(pCurrent1).getId());
		} else {
			// There are no children for this key, so this wheel and every wheel below it show the
			// single placeholder entry and their nowheel flags go to 1.
			nowheel2 = 1;
			arrstr_dianya = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arraydy = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_dianya);
			arraydy.setTextSize(12);
			arraydy.setTextColor(getResources().getColor(R.color.black));
			dy_wheelview.setViewAdapter(arraydy);
			dy_wheelview.setCurrentItem(0);

			nowheel3 = 1;
			arrstr_jiegou = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arrayjg = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_jiegou);
			arrayjg.setTextSize(12);
			arrayjg.setTextColor(getResources().getColor(R.color.black));
			jg_wheelview.setViewAdapter(arrayjg);
			jg_wheelview.setCurrentItem(0);

			nowheel4 = 1;
			arrstr_xinghao = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arrayxh = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_xinghao);
			arrayxh.setTextSize(12);
			arrayxh.setTextColor(getResources().getColor(R.color.black));
			xh_wheelview.setViewAdapter(arrayxh);
			xh_wheelview.setCurrentItem(0);

			nowheel5 = 1;
			arrstr_guige = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_guige);
			arraygg.setTextSize(12);
			arraygg.setTextColor(getResources().getColor(R.color.black));
			gg_wheelview.setViewAdapter(arraygg);
			gg_wheelview.setCurrentItem(0);

			// The pinpai wheel is cleared only when Syeid is 0, the only mode in which this chain
			// fills it. In the other mode it keeps its content.
			if (spf.getSyeid() == 0) {
				nowheel6 = 1;
				children_pinpai = null;
				arrstr_pinpai = new String[] { "暂无数据" };
				ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(
						getActivity(), arrstr_pinpai);
				arraypp.setTextSize(12);
				arraypp.setTextColor(getResources().getColor(R.color.black));
				pp_wheelview.setViewAdapter(arraypp);
				pp_wheelview.setCurrentItem(0);
			}

			// Any empty level zeroes all four unit prices and their labels and sets the unit back
			// to 米, so no price from an earlier selection stays on screen.
			jldj1 = 0;jldj2=0;jldj21=0;jldj3=0;
			line1dj.setText("0");
			line2dj.setText("0");
			line21dj.setText("0");
			line3dj.setText("0");
			jlzliang = 0;
			jldw = "米";
			line1yuan.setText("元/" + jldw);
			line2yuan.setText("元/" + jldw);
			line21yuan.setText("元/" + jldw);
			line3yuan.setText("元/" + jldw);
		}
	}

	/**
	 * This is the same pattern one level down. It fills jiegou from the dianya id and clears
	 * jiegou, xinghao, guige and, when Syeid is 0, pinpai on a miss.
	 */
	private void updateJieGou(String keyid) {
		jgkeyid = keyid;

		if (children_jiegou1.get(keyid) != null) {
			nowheel3 = 0;
			arrstr_jiegou = new String[children_jiegou1.get(keyid).size()];
			for (int i = 0; i < children_jiegou1.get(keyid).size(); i++) {
				arrstr_jiegou[i] = children_jiegou1.get(keyid).get(i).getName();
			}
			ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_jiegou);
			array.setTextSize(12);
			array.setTextColor(getResources().getColor(R.color.black));
			jg_wheelview.setViewAdapter(array);
			jg_wheelview.setCurrentItem(0);
			int pCurrent2 = jg_wheelview.getCurrentItem();
			updateXingHao(children_jiegou1.get(keyid).get(pCurrent2).getId());
		} else {
			nowheel3 = 1;
			arrstr_jiegou = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arrayjg = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_jiegou);
			arrayjg.setTextSize(12);
			arrayjg.setTextColor(getResources().getColor(R.color.black));
			jg_wheelview.setViewAdapter(arrayjg);
			jg_wheelview.setCurrentItem(0);

			nowheel4 = 1;
			arrstr_xinghao = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arrayxh = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_xinghao);
			arrayxh.setTextSize(12);
			arrayxh.setTextColor(getResources().getColor(R.color.black));
			xh_wheelview.setViewAdapter(arrayxh);
			xh_wheelview.setCurrentItem(0);

			nowheel5 = 1;
			arrstr_guige = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_guige);
			arraygg.setTextSize(12);
			arraygg.setTextColor(getResources().getColor(R.color.black));
			gg_wheelview.setViewAdapter(arraygg);
			gg_wheelview.setCurrentItem(0);

			if (spf.getSyeid() == 0) {
				nowheel6 = 1;
				children_pinpai = null;
				arrstr_pinpai = new String[] { "暂无数据" };
				ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(
						getActivity(), arrstr_pinpai);
				arraypp.setTextSize(12);
				arraypp.setTextColor(getResources().getColor(R.color.black));
				pp_wheelview.setViewAdapter(arraypp);
				pp_wheelview.setCurrentItem(0);
			}

			jldj1 = 0;jldj2=0;jldj21=0;jldj3=0;
			line1dj.setText("0");
			line2dj.setText("0");
			line21dj.setText("0");
			line3dj.setText("0");
			jlzliang = 0;
			jldw = "米";
			line1yuan.setText("元/" + jldw);
			line2yuan.setText("元/" + jldw);
			line21yuan.setText("元/" + jldw);
			line3yuan.setText("元/" + jldw);
		}
	}

	/**
	 * This fills xinghao from the jiegou id. On a miss it clears xinghao, guige and, when Syeid is
	 * 0, pinpai, and resets the prices.
	 */
	private void updateXingHao(String keyid) {
		xhkeyid = keyid;

		if (children_xinghao1.get(keyid) != null) {
			nowheel4 = 0;
			arrstr_xinghao = new String[children_xinghao1.get(keyid).size()];
			for (int i = 0; i < children_xinghao1.get(keyid).size(); i++) {
				arrstr_xinghao[i] = children_xinghao1.get(keyid).get(i)
						.getName();
			}
			ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_xinghao);
			array.setTextSize(12);
			array.setTextColor(getResources().getColor(R.color.black));
			xh_wheelview.setViewAdapter(array);
			xh_wheelview.setCurrentItem(0);
			int pCurrent3 = xh_wheelview.getCurrentItem();
			updateGuiGe(children_xinghao1.get(keyid).get(pCurrent3).getId());
		} else {
			nowheel4 = 1;
			arrstr_xinghao = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arrayxh = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_xinghao);
			arrayxh.setTextSize(12);
			arrayxh.setTextColor(getResources().getColor(R.color.black));
			xh_wheelview.setViewAdapter(arrayxh);
			xh_wheelview.setCurrentItem(0);

			nowheel5 = 1;
			arrstr_guige = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_guige);
			arraygg.setTextSize(12);
			arraygg.setTextColor(getResources().getColor(R.color.black));
			gg_wheelview.setViewAdapter(arraygg);
			gg_wheelview.setCurrentItem(0);

			if (spf.getSyeid() == 0) {
				nowheel6 = 1;
				children_pinpai = null;
				arrstr_pinpai = new String[] { "暂无数据" };
				ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(
						getActivity(), arrstr_pinpai);
				arraypp.setTextSize(12);
				arraypp.setTextColor(getResources().getColor(R.color.black));
				pp_wheelview.setViewAdapter(arraypp);
				pp_wheelview.setCurrentItem(0);
			}

			jldj1 = 0;jldj2=0;jldj21=0;jldj3=0;
			line1dj.setText("0");
			line2dj.setText("0");
			line21dj.setText("0");
			line3dj.setText("0");
			jlzliang = 0;
			jldw = "米";
			line1yuan.setText("元/" + jldw);
			line2yuan.setText("元/" + jldw);
			line21yuan.setText("元/" + jldw);
			line3yuan.setText("元/" + jldw);
		}
	}

	/**
	 * This is the last shared level. When Syeid is 0 it cascades to pinpai; otherwise it starts
	 * the price lookup for the first guige entry.
	 */
	private void updateGuiGe(String keyid) {
		ggkeyid = keyid;

		if (children_guige1.get(keyid) != null) {
			nowheel5 = 0;
			arrstr_guige = new String[children_guige1.get(keyid).size()];
			for (int i = 0; i < children_guige1.get(keyid).size(); i++) {
				arrstr_guige[i] = children_guige1.get(keyid).get(i).getName();
			}
			ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_guige);
			array.setTextSize(12);
			array.setTextColor(getResources().getColor(R.color.black));
			gg_wheelview.setViewAdapter(array);
			gg_wheelview.setCurrentItem(0);

			int pCurrent4 = gg_wheelview.getCurrentItem();
			if (spf.getSyeid() == 0) {
				updatePinPai(children_guige1.get(keyid).get(pCurrent4).getId());
			} else {

				// When Syeid is not 0 the pinpai wheel is bypassed: the selected guige id itself
				// becomes ppkeyid and the price is requested at once.
				ppkeyid = children_guige1.get(keyid).get(pCurrent4).getId();

				if (Utils.isNetworkAvailable(getActivity())) {

					// hcPrice runs when there is no network and also whenever MainActivity.tel_m
					// equals 2. Only otherwise is HomeAPI.getDLCPJiage called, with this fragment
					// as the listener and page arguments 1 and 1.
					if (MainActivity.tel_m == 2) {
						hcPrice(ppkeyid);
					} else {
						HomeAPI.getDLCPJiage(getActivity()
								.getApplicationContext(), this, jltj_cjuid,
								spf.getAreaId(), spf.getJibie(),
								spf.getUserId(), 1, 1, ppkeyid);
					}

				} else {
					hcPrice(ppkeyid);
				}
			}
		} else {
			nowheel5 = 1;
			arrstr_guige = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_guige);
			arraygg.setTextSize(12);
			arraygg.setTextColor(getResources().getColor(R.color.black));
			gg_wheelview.setViewAdapter(arraygg);
			gg_wheelview.setCurrentItem(0);

			if (spf.getSyeid() == 0) {
				nowheel6 = 1;
				children_pinpai = null;
				arrstr_pinpai = new String[] { "暂无数据" };
				ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(
						getActivity(), arrstr_pinpai);
				arraypp.setTextSize(12);
				arraypp.setTextColor(getResources().getColor(R.color.black));
				pp_wheelview.setViewAdapter(arraypp);
				pp_wheelview.setCurrentItem(0);
			}

			jldj1 = 0;jldj2=0;jldj21=0;jldj3=0;
			line1dj.setText("0");
			line2dj.setText("0");
			line21dj.setText("0");
			line3dj.setText("0");
			jlzliang = 0;
			jldw = "米";
			line1yuan.setText("元/" + jldw);
			line2yuan.setText("元/" + jldw);
			line21yuan.setText("元/" + jldw);
			line3yuan.setText("元/" + jldw);
		}
	}

}
