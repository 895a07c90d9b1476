/*
 * Fills a grid with one text cell per string, reading from mGridData instead of ArrayAdapter's own
 * storage; setGridData swaps that list and asks the grid to redraw.
 */
package com.kn.jldl_app.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kn.jldl_app.ui.R;

import java.util.ArrayList;

/**
 * gridview 适配器
 */
public class FhGdvAdapter extends ArrayAdapter<String> {

    private Context mContext;
    /**
     * getCount, getItem and getView all read this list, so after setGridData it can differ from
     * the list the superclass holds.
     */
    private ArrayList<String> mGridData = new ArrayList<String>();

    public FhGdvAdapter(Context context, int layoutResourceId, ArrayList<String> objects) {
        super(context, layoutResourceId, objects);
        this.mContext = context;
        this.mGridData = objects;
    }

    /** 视图内容改变通知 */
    public void setGridData(ArrayList<String> mGridData) {
        this.mGridData = mGridData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mGridData.size();
    }

    @Override
    public String getItem(int position) {
        return mGridData.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A holder is created on every call but only stored when a row is inflated; recycled rows
        // use the one in their tag.
        ViewHolder holder = new ViewHolder();

        // 复用已有视图
        if (row == null) {
            // The context is cast to Activity to get its inflater, so the adapter must be built
            // with an Activity.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            row = inflater.inflate(R.layout.list_grid_fh, parent, false);
            holder.fhdayi_rlyt = (RelativeLayout) row.findViewById(R.id.fhdayi_rlyt);
            holder.fhday_item = (TextView) row.findViewById(R.id.fhday_item);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        holder.fhday_item.setText((mGridData.get(position)));
        return row;
    }

    private class ViewHolder {
        RelativeLayout fhdayi_rlyt;
        TextView fhday_item;
    }
}
