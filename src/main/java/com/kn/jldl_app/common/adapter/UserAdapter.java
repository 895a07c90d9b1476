/*
 * Shows a single-choice list of SelectZhaoResult1 accounts, each row with a radio button and a
 * label built from brand, area and a level text. The selection lives in clickPosition. Checking a
 * radio button or tapping a row sets it and calls notifyDataSetChanged. During that redraw, the
 * row whose position matches checks its button and passes the chosen account to the GLZhJk
 * callback. setGLZhjk must be called before any row is selected, since sendStrGl is invoked on
 * zhgljk directly.
 */
package com.kn.jldl_app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.kn.jldl_app.activity.UserManagerActivity;
import com.kn.jldl_app.common.utils.MyViewHolder;
import com.kn.jldl_app.json.bean.SelectZhaoResult1;
import com.kn.jldl_app.ui.R;

import java.util.List;

public class UserAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	private List<SelectZhaoResult1> mList;
	private UserManagerActivity mContext;
	private int mm_position;
	/**
	 * -1 means no row is selected, so the first draw checks no radio button and sends nothing.
	 */
	private int clickPosition = -1;
	public GLZhJk zhgljk;
	private String jlzhmcuser;

	public UserAdapter(Context context, UserManagerActivity context1,
			List<SelectZhaoResult1> _mlist) {
		mInflater = LayoutInflater.from(context);
		mContext = context1;
		mList = _mlist;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyViewHolder holder = new MyViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_zhao_item, null);
			holder.userglzhlyt = (LinearLayout) convertView
					.findViewById(R.id.userglzhlyt);
			holder.radioBtn = (RadioButton) convertView
					.findViewById(R.id.radioBtn);
			holder.zhaotxt = (TextView) convertView.findViewById(R.id.zhaotxt);
			convertView.setTag(holder);
		} else {
			holder = (MyViewHolder) convertView.getTag();
		}
		// When jibie is "9", an xiaoshoujibie of 0 or 1 picks one of two fixed sales labels. Any
		// other value leaves the row's text as it was, which may be a recycled row's text.
		if ("9".equals(mList.get(position).getJibie())) {
			if (mList.get(position).getXiaoshoujibie() == 0) {
				holder.zhaotxt.setText(mList.get(position).getPinpai() + " "
						+ mList.get(position).getArea() + " " + "黄金销售");
			} else if (mList.get(position).getXiaoshoujibie() == 1) {
				holder.zhaotxt.setText(mList.get(position).getPinpai() + " "
						+ mList.get(position).getArea() + " " + "白金销售");
			}
		} else {
			holder.zhaotxt.setText(mList.get(position).getPinpai() + " "
					+ mList.get(position).getArea() + " "
					+ mList.get(position).getJibie_mingcheng());
		}
		final int p = position;
		// A new listener is set on each bind so it captures this row's position p. A check stores
		// p, and both checking and unchecking redraw the whole list.
		holder.radioBtn
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							clickPosition = p;
						}
						notifyDataSetChanged();
					}
				});
		holder.userglzhlyt.setOnClickListener(new userzhItemListener(position));
		// Every redraw of the selected row runs this branch, so sendStrGl may fire again for the
		// same selection whenever the list is redrawn.
		if (clickPosition == position) {
			holder.radioBtn.setChecked(true);
			int xsjbuser;
			// Example: jibie "9" with xiaoshoujibie 1 sends 1 and the second fixed label. Any
			// other jibie sends 2 and the label ending in the level name.
			if ("9".equals(mList.get(clickPosition).getJibie())) {
				xsjbuser = mList.get(clickPosition).getXiaoshoujibie();
				if (mList.get(clickPosition).getXiaoshoujibie() == 0) {
					jlzhmcuser = mList.get(clickPosition).getPinpai() + " "
							+ mList.get(clickPosition).getArea() + " " + "黄金销售";
				} else if (mList.get(clickPosition).getXiaoshoujibie() == 1) {
					jlzhmcuser = mList.get(clickPosition).getPinpai() + " "
							+ mList.get(clickPosition).getArea() + " " + "白金销售";
				}
			} else {
				xsjbuser = 2;
				jlzhmcuser = mList.get(clickPosition).getPinpai() + " "
						+ mList.get(clickPosition).getArea() + " "
						+ mList.get(clickPosition).getJibie_mingcheng();
			}
			zhgljk.sendStrGl(mList.get(clickPosition).getArea_id(), mList
					.get(clickPosition).getJibie(), xsjbuser, jlzhmcuser, mList
					.get(clickPosition).getChangjia_user_id());
		} else {
			holder.radioBtn.setChecked(false);
		}
		return convertView;
	}
	
	/**
	 * The receiver gets the selected row's area id, jibie, the sales code (the row's xiaoshoujibie
	 * for jibie "9", else 2), the display label and the changjia user id.
	 */
	public interface GLZhJk {
		void sendStrGl(String area_id, String jibieId, int xiaoshouid,
				String jlzhmcuser, String changjia_id);
	}
	
	public void setGLZhjk(GLZhJk zhgljk) {
		this.zhgljk = zhgljk;
	}

	private class userzhItemListener implements View.OnClickListener {
		private int userzh_position;

		userzhItemListener(int pos) {
			userzh_position = pos;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// getView attaches this listener only to userglzhlyt, so a row tap moves the selection
			// to that row and redraws.
			case R.id.userglzhlyt:
				clickPosition = userzh_position;
				notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	}

}
