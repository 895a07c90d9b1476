/*
 * Shows provinces and their cities in an expandable list so the user can pick a city for the item
 * described by the incoming intent. On create it loads every area through HomeAPI.getAlldq behind
 * a progress dialog. onSuccess splits the reply into level "1" provinces and level "2" cities
 * matched by parent code, filling parallel name and code maps keyed by province name. Picking a
 * city opens Bjmx with that city's code and forwards the item extras this screen was started with.
 * The slide switch and the expand and collapse listeners are registered but do nothing.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Toast;

import com.kn.jldl_app.common.adapter.MyExpandableListAdp;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.AllShengShiRslt;
import com.kn.jldl_app.json.bean.AllShengShiRslt1;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.ui.R;
import com.leaking.slideswitch.SlideSwitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 地区明细类
 *
 */

public class Changedqmx extends Activity implements View.OnClickListener,
		SlideSwitch.SlideListener, ApiAsyncTask.ApiRequestListener {
	private ImageView dqmxback;
	SlideSwitch dqmxslide;
	private ExpandableListView elv;
	private MyExpandableListAdp myexplvadp;
	private CustomProgressDialog dialog;
	/**
	 * Maps each province name to its city names; each list lines up, index for index, with the
	 * list under the same key in itemDataCode.
	 */
	final HashMap<String, List<String>> itemData = new HashMap<String, List<String>>();
	final HashMap<String, List<String>> itemDataCode = new HashMap<String, List<String>>();
	/**
	 * Province names in reply order; a group position indexes this list to get the province key.
	 */
	List<String> provicearr = new ArrayList<String>();
	/**
	 * Set to the newest instance in onCreate and cleared in onDestroy.
	 */
	public static Changedqmx changedqmxcon;

	@Override
	protected void onDestroy() {
		// The field is cleared only if it still points here, so an older instance destroyed later
		// keeps a newer instance's reference intact.
		if (changedqmxcon == this) {
			changedqmxcon = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_changedq);
		changedqmxcon = this;
		// The dialog must exist before initObject runs, because initObject shows it when it starts
		// the request.
		if (dialog == null) {
			dialog = CustomProgressDialog.createDialog(this);
			dialog.setMessage("数据加载中，先整口青山坊酒吧!");
		}
		initObject();
	}

	private void initObject() {
		dqmxback = (ImageView) findViewById(R.id.dqmxback);
		dqmxback.setOnClickListener(this);
		dqmxslide = (SlideSwitch) findViewById(R.id.changedqswit);
		dqmxslide.setState(false);
		dqmxslide.setSlideListener(this);
		elv = (ExpandableListView) findViewById(R.id.expandableListViewmx);
		elv.setGroupIndicator(null);

		if (Utils.isNetworkAvailable(this)) {
			dialog.show();
			HomeAPI.getAlldq(this, this);
		} else {
			Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
		}

		elv.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			@Override
			public void onGroupCollapse(int groupPosition) {
			}
		});

		elv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {

			}
		});

		/* 子栏目显示内容 */
		elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				Intent intentmx = new Intent();
				intentmx.setClass(Changedqmx.this, Bjmx.class);
				// Extras are copied from the launching intent and fall back to 0, 0.0f or null
				// when missing; cjjibie is always set to "3".
				intentmx.putExtra("istype",
						getIntent().getIntExtra("istype", 0));
				intentmx.putExtra("fenleiid",
						getIntent().getStringExtra("fenleiid"));
				intentmx.putExtra("mxname",
						getIntent().getStringExtra("mxname"));
				// The group position selects the province name, and that province's code list is
				// read at the child position, matching the city name shown at that spot.
				intentmx.putExtra("diquid",
						itemDataCode.get(provicearr.get(groupPosition)).get(
								childPosition));
				intentmx.putExtra("tongyijia",
						getIntent().getFloatExtra("tongyijia", 0.0f));
				intentmx.putExtra("baijinjia",
						getIntent().getFloatExtra("baijinjia", 0.0f));
				intentmx.putExtra("huangjinjia",
						getIntent().getFloatExtra("huangjinjia", 0.0f));
				intentmx.putExtra("jinpaifwsjia",
						getIntent().getFloatExtra("jinpaifwsjia", 0.0f));
				intentmx.putExtra("zliang",
						getIntent().getFloatExtra("zliang", 0.0f));
				intentmx.putExtra("sjhm",
						getIntent().getStringExtra("sjhm"));
				intentmx.putExtra("cjjibie", "3");
				startActivity(intentmx);

				return false;
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dqmxback:
			finish();
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void open() {
	}

	@Override
	public void close() {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(int method, Object obj) {
		switch (method) {
		case 48: {
			dialog.dismiss();
			AllShengShiRslt sydq = (AllShengShiRslt) obj;
			if (sydq.getErrcode() == 0) {
				List<String> dqkey = new ArrayList<String>();
				// Keys are collected first so that the later passes can look up entries by index.
				Iterator<Map.Entry<String, AllShengShiRslt1>> it = sydq.getMsg()
						.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<String, AllShengShiRslt1> entry = it.next();
					dqkey.add(entry.getKey().toString());
				}

				// For example, entries {level "1", code "11", name "P"} and {level "2", parent
				// "11", code "1101", name "C"} give provicearr [P], itemData {P: [C]} and
				// itemDataCode {P: ["1101"]}. A level "2" area whose parent code matches no
				// province is left out.
				List<String> provicecodearr = new ArrayList<String>();
				for (int i = 0; i < dqkey.size(); i++) {
					if (sydq.getMsg().get(dqkey.get(i)).getArea_level()
							.equals("1")) {
						provicearr.add(sydq.getMsg().get(dqkey.get(i))
								.getArea_name());
						provicecodearr.add(sydq.getMsg().get(dqkey.get(i))
								.getArea_code());
					}
				}

				// For each province, every key is scanned again, so the work grows with the number
				// of provinces times the number of areas.
				for (int i = 0; i < provicearr.size(); i++) {
					List<String> cityarr = new ArrayList<String>();
					List<String> citycodearr = new ArrayList<String>();
					for (int j = 0; j < dqkey.size(); j++) {
						if (sydq.getMsg().get(dqkey.get(j)).getArea_level()
								.equals("2")
								&& sydq.getMsg().get(dqkey.get(j))
										.getArea_parent_code()
										.equals(provicecodearr.get(i))) {
							cityarr.add(sydq.getMsg().get(dqkey.get(j))
									.getArea_name());
							citycodearr.add(sydq.getMsg().get(dqkey.get(j))
									.getArea_code());
						}
					}
					itemData.put(provicearr.get(i), cityarr);
					itemDataCode.put(provicearr.get(i), citycodearr);
				}
				myexplvadp = new MyExpandableListAdp(this, provicearr, itemData);
				elv.setAdapter(myexplvadp);
			}

		}
		}

	}

	@Override
	public void onError(int method, int statusCode) {
		// The loading dialog is closed before the failure is reported; status 600 shows a timeout
		// message.
		dialog.dismiss();
		if (statusCode == 600) {
			Toast.makeText(this, "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}
}
