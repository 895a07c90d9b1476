/*
 * Renders a list of BjdlvRslt1 quotes. Each row shows the total with a unit suffix, the company,
 * offerer, mobile and creation time, an optional delivery-days line and a note. Row taps,
 * note-button taps and row long presses go to the Touchbjd callback with the row position and the
 * quote id. So setTouchbjd must be called before the user can touch a row. The adapter works on
 * the caller's list directly, and clear empties that list. ViewHolder caches each row's child
 * views in its tag.
 */
package com.kn.jldl_app.common.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kn.jldl_app.json.bean.BjdlvRslt1;
import com.kn.jldl_app.ui.R;

import java.util.List;

public class WdbjdlvAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	private List<BjdlvRslt1> mList;
	private Context mContext;
	private Touchbjd touchbjd;
	private int mm_position;

	public WdbjdlvAdapter(Context context, List<BjdlvRslt1> _mlist) {
		super();
		mInflater = LayoutInflater.from(context);
		mContext = context;
		mList = _mlist;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the quote bean.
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
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_wdbjdlv_item, null);
			holder.wdbjdall = (LinearLayout) convertView
					.findViewById(R.id.wdbjdall);
			holder.izeredit = (TextView) convertView
					.findViewById(R.id.izeredit);
			holder.ibjdweditg = (TextView) convertView
					.findViewById(R.id.ibjdweditg);
			holder.ibjreditg = (TextView) convertView
					.findViewById(R.id.ibjreditg);
			holder.ibjrdheditg = (TextView) convertView
					.findViewById(R.id.ibjrdheditg);
			holder.ibjdsj = (TextView) convertView.findViewById(R.id.ibjdsj);
			holder.ibjfhdayyt = (RelativeLayout) convertView
					.findViewById(R.id.ibjfhdayyt);
			holder.ibjdfhtian = (TextView) convertView
					.findViewById(R.id.ibjdfhtian);
			holder.ibjsmnr = (TextView) convertView.findViewById(R.id.ibjsmnr);
			holder.ibjsmbtnbj = (LinearLayout) convertView
					.findViewById(R.id.ibjsmbtnbj);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.izeredit.setText(mList.get(position).getTotal_money() + "元");
		holder.ibjdweditg.setText(mList.get(position).getCompany());
		holder.ibjreditg.setText(mList.get(position).getOfferer());
		holder.ibjrdheditg.setText(mList.get(position).getMobile());
		holder.ibjdsj.setText(mList.get(position).getGmt_create());
		// TextUtils.isEmpty covers both null and "". An empty or "0" value hides the days line and
		// blanks its text. For example, "3" shows the line with "3天内".
		if (TextUtils.isEmpty(mList.get(position).getAfter_days())
				|| "0".equals(mList.get(position).getAfter_days())) {
			holder.ibjfhdayyt.setVisibility(View.GONE);
			holder.ibjdfhtian.setText("");
		} else {
			holder.ibjfhdayyt.setVisibility(View.VISIBLE);
			holder.ibjdfhtian.setText(mList.get(position).getAfter_days() + "天内");
		}
		holder.ibjsmnr.setText(mList.get(position).getNote());

		// New listeners are built on each bind so a recycled view reports its current position,
		// not the one it was first made for.
		holder.wdbjdall.setOnClickListener(new ItemListener(position));
		holder.ibjsmbtnbj.setOnClickListener(new ItemListener(position));
		holder.wdbjdall.setOnLongClickListener(new ItemListener1(position));
		
		return convertView;
	}

	
	
	/**
	 * Reports whether the EditText can scroll vertically, using content height minus visible
	 * height (the height without top and bottom compound padding). Example: content 300 and
	 * visible 200 give a difference of 100, so scrollY 0 passes 0 < 99 and returns true. Content
	 * 150 and visible 200 give -50, so scrollY 0 returns false.
	 */
	private boolean canVerticalScroll(EditText editText) {
		// 滚动的距离
		int scrollY = editText.getScrollY();
		// 控件内容的总高度
		int scrollRange = editText.getLayout().getHeight();
		// 控件实际显示的高度
		int scrollExtent = editText.getHeight()
				- editText.getCompoundPaddingTop()
				- editText.getCompoundPaddingBottom();
		// 控件内容总高度与实际显示高度的差值
		int scrollDifference = scrollRange - scrollExtent;
		// Content exactly as tall as the visible area has nothing to scroll.
		if (scrollDifference == 0) {
			return false;
		}
		return (scrollY > 0) || (scrollY < scrollDifference - 1);
	}

	private class ViewHolder {
		LinearLayout wdbjdall;
		TextView izeredit;
		TextView ibjdweditg;
		TextView ibjreditg;
		TextView ibjrdheditg;
		TextView ibjdsj;
		RelativeLayout ibjfhdayyt;
		TextView ibjdfhtian;
		TextView ibjsmnr;
		LinearLayout ibjsmbtnbj;
	}

	public void setTouchbjd(Touchbjd touchbjd) {
		this.touchbjd = touchbjd;
	}

	public interface Touchbjd {
		void sendxg(int position,String id);

		void sendsc(int position,String id);

		void sendbjsm(int position, String baojiaid, String baojiasm);
	}

	/**
	 * Dispatches on the clicked view's id. The whole row sends sendxg with the quote id. The note
	 * button sends sendbjsm with the id and the note currently in the bean.
	 */
	private class ItemListener implements View.OnClickListener {
		private int m_position;

		ItemListener(int pos) {
			m_position = pos;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.wdbjdall:
				touchbjd.sendxg(m_position,mList.get(m_position).getId());
				break;
			case R.id.ibjsmbtnbj:
				touchbjd.sendbjsm(m_position, mList.get(m_position).getId(),mList.get(m_position).getNote());
				break;
			default:
				break;
			}
		}
	}

	/**
	 * A row long press sends sendsc with the quote id.
	 */
	private class ItemListener1 implements View.OnLongClickListener {
		private int m_position1;

		ItemListener1(int pos) {
			m_position1 = pos;
		}

		@Override
		public boolean onLongClick(View v) {
			switch (v.getId()) {
			case R.id.wdbjdall:
				touchbjd.sendsc(m_position1,mList.get(m_position1).getId());
				break;
			default:
				break;
			}
			// Returning true consumes the long press, so no click follows it.
			return true;
		}
	}

	/**
	 * Copies edited text back into the note of the bean at mPos. updatePosition must be called
	 * whenever the watched field is bound to a row, or edits land on the wrong quote.
	 */
	private class MyTextWatcher implements TextWatcher {
		private int mPos;
		public void updatePosition(int position) {
			mPos = position;
		}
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
			mList.get(mPos).setNote(s.toString());
		}
	}
}
