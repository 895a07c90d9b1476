/*
 * Feeds an expandable list in which each group header is a string from father, and each group's
 * rows come either from the chilerd lists of Product or from the factory lists of Factory. Both
 * kinds of row show spec, series number, meters and note in the same four text fields. When both
 * child lists are given, group 0 draws from factory.get(0) and group g draws from chilerd.get(g -
 * 1). When only one child list is given, group g maps straight to index g of that list. getChild,
 * getChildrenCount and getChildView all apply this same mapping, so a change to it must be made in
 * all three.
 */
package com.kn.jldl_app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.kn.jldl_app.json.bean.Factory;
import com.kn.jldl_app.json.bean.Product;
import com.kn.jldl_app.ui.R;

import java.util.List;

public class KuCunAdapter extends BaseExpandableListAdapter {
	/**
	 * Holds one header per group, and getGroupCount takes its size; with both child lists present
	 * it must have no more than chilerd.size() + 1 entries, or a higher group reads past chilerd.
	 */
	public List<String> father;
	public List<List<Product>> chilerd;
	public List<List<Factory>> factory;
	private Context context;

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Stores the caller's lists as given, so the caller's later changes and clear() here act on
	 * the same lists.
	 */
	public KuCunAdapter(List<String> faList, List<List<Product>> chList,
			List<List<Factory>> factory, Context context) {
		this.father = faList;
		this.chilerd = chList;
		this.context = context;
		this.factory = factory;
	}

	/**
	 * Empties the shared lists in place rather than dropping them; a null list is skipped, and the
	 * view then redraws with zero groups.
	 */
	public void clear() {
		if (father != null) {
			father.clear();
		}
		if (chilerd != null) {
			chilerd.clear();
		}
		if (factory != null) {
			factory.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Uses the same factory shift as getChildView and getChildrenCount.
		if (chilerd != null && factory != null) {
			return groupPosition == 0 ? factory.get(groupPosition).get(childPosition)
					: chilerd.get(groupPosition - 1).get(childPosition);
		} else if (chilerd != null) {
			return chilerd.get(groupPosition).get(childPosition);
		} else if (factory != null) {
			return factory.get(groupPosition).get(childPosition);
		}
		// Reached only when both child lists are null.
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// This is only the position within the group, so the same ids recur in every group.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		// A new row is inflated on every call; the convertView passed in is not reused.
		convertView = mInflater.inflate(R.layout.list_main_kucun_childer_item,
				null);
		TextView childer_list__guige = (TextView) convertView
				.findViewById(R.id.childer_list__guige);
		TextView childer_list__bianhao = (TextView) convertView
				.findViewById(R.id.childer_list__bianhao);
		TextView childer_list__mishu = (TextView) convertView
				.findViewById(R.id.childer_list__mishu);
		TextView childer_list__beizhu = (TextView) convertView
				.findViewById(R.id.childer_list__beizhu);

		// With both lists present, group 0 holds the factory rows and the rest are shifted by one
		if (chilerd != null && factory != null) {
			if (groupPosition == 0) {
				childer_list__guige.setText(factory.get(groupPosition)
						.get(childPosition).getPRODUCTSPEC());
				childer_list__bianhao.setText(factory.get(groupPosition)
						.get(childPosition).getPRODUCTSERIESNO());
				childer_list__mishu.setText(factory.get(groupPosition)
						.get(childPosition).getMETERS());
				childer_list__beizhu.setText(factory.get(groupPosition)
						.get(childPosition).getNOTE());
			} else {
				childer_list__guige.setText(chilerd.get(groupPosition - 1)
						.get(childPosition).getPRODUCTSPEC());
				childer_list__bianhao.setText(chilerd.get(groupPosition - 1)
						.get(childPosition).getPRODUCTSERIESNO());
				childer_list__mishu.setText(chilerd.get(groupPosition - 1)
						.get(childPosition).getMETERS());
				childer_list__beizhu.setText(chilerd.get(groupPosition - 1)
						.get(childPosition).getNOTE());
			}
		} else if (chilerd != null) {
			childer_list__guige.setText(chilerd.get(groupPosition)
					.get(childPosition).getPRODUCTSPEC());
			childer_list__bianhao.setText(chilerd.get(groupPosition)
					.get(childPosition).getPRODUCTSERIESNO());
			childer_list__mishu.setText(chilerd.get(groupPosition)
					.get(childPosition).getMETERS());
			childer_list__beizhu.setText(chilerd.get(groupPosition)
					.get(childPosition).getNOTE());
		} else if (factory != null) {
			childer_list__guige.setText(factory.get(groupPosition)
					.get(childPosition).getPRODUCTSPEC());
			childer_list__bianhao.setText(factory.get(groupPosition)
					.get(childPosition).getPRODUCTSERIESNO());
			childer_list__mishu.setText(factory.get(groupPosition)
					.get(childPosition).getMETERS());
			childer_list__beizhu.setText(factory.get(groupPosition)
					.get(childPosition).getNOTE());
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The count stays 0 when both child lists are null, so every group then shows no rows.
		// Example: father ["F", "A", "B"], factory [[f1, f2]] and chilerd [[a1], [b1, b2]] give
		// counts 2, 1 and 2, and group 2 child 1 is b2.
		int i = 0;
		if (chilerd != null && factory != null) {
			if (groupPosition == 0) {
				i = factory.get(groupPosition).size();
			} else {
				i = chilerd.get(groupPosition - 1).size();
			}
		} else if (chilerd != null) {
			i = chilerd.get(groupPosition).size();
		} else if (factory != null) {
			i = factory.get(groupPosition).size();

		}
		return i;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return father.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return father.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		// Like the child rows, the header is inflated fresh on each call and shows only the father
		// string.
		convertView = mInflater.inflate(R.layout.list_main_kucun_father_item,
				null);
		TextView textView = (TextView) convertView
				.findViewById(R.id.father_list__name);

		textView.setText(father.get(groupPosition));

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

}
