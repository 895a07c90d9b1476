package com.kn.jldl_app.common.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kn.jldl_app.tools.ImgDealTool;

import java.util.ArrayList;

/**
 * Brand grid cell: the logo over the name. The cell is built in code, so layoutResourceId is not
 * used.
 */
public class GridViewAdapter extends ArrayAdapter<GridItem> {

	private Context mContext;

	public GridViewAdapter(Context context, int layoutResourceId, ArrayList<GridItem> mGridData) {
		super(context, layoutResourceId, mGridData);
		mContext = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout cell = (LinearLayout) convertView;
		if (cell == null) {
			int size = (int) (64 * mContext.getResources().getDisplayMetrics().density);
			cell = new LinearLayout(mContext);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setGravity(Gravity.CENTER_HORIZONTAL);
			cell.setPadding(0, 10, 0, 10);
			ImageView iv = new ImageView(mContext);
			iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
			cell.addView(iv, new LinearLayout.LayoutParams(size, size));
			TextView tv = new TextView(mContext);
			tv.setGravity(Gravity.CENTER);
			cell.addView(tv);
		}
		GridItem item = getItem(position);
		ImgDealTool.showUrlImage((ImageView) cell.getChildAt(0), item.getImage());
		((TextView) cell.getChildAt(1)).setText(item.getTitle());
		return cell;
	}
}
