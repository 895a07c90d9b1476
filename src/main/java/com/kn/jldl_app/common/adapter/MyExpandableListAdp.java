package com.kn.jldl_app.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Provinces as groups, each with its cities (itemData keyed by province name) as children.
 */
public class MyExpandableListAdp extends BaseExpandableListAdapter {

	private Context mContext;
	private List<String> groupList;
	private Map<String, List<String>> itemData;

	public MyExpandableListAdp(Context context, List<String> groupList,
			Map<String, List<String>> itemData) {
		mContext = context;
		this.groupList = groupList;
		this.itemData = itemData;
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		List<String> children = itemData.get(groupList.get(groupPosition));
		return children == null ? 0 : children.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return itemData.get(groupList.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		return row(convertView, (String) getGroup(groupPosition), 30);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		return row(convertView, (String) getChild(groupPosition, childPosition), 80);
	}

	private View row(View convertView, String text, int leftPadding) {
		TextView tv = (TextView) convertView;
		if (tv == null) {
			tv = new TextView(mContext);
			tv.setTextSize(16);
		}
		tv.setPadding(leftPadding, 25, 20, 25);
		tv.setText(text);
		return tv;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
