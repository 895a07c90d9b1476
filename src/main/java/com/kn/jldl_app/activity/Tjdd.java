/*
 * Collects a consignee's name, phone, address and remark, then submits an order built from grouped
 * items passed in the launching Intent. onCreate reads the "type" extra (0 for product items, 1
 * for raw-material items), prefills name and phone from the "saveUserMsg" preferences, and
 * flattens each group into parallel per-field string lists. A tap on the submit button runs
 * commint_reg, which validates the form, opens a progress dialog, builds one JSON entry per group
 * and posts it through HomeAPI with this activity as listener. onSuccess or onError then closes
 * that dialog, and a zero error code opens MyOrder and finishes this screen.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.BxcpItem;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.YclItem;
import com.kn.jldl_app.tools.Tools;
import com.kn.jldl_app.ui.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tjdd extends Activity implements ApiAsyncTask.ApiRequestListener,
		View.OnClickListener {
	// 页面参数
	private ImageView addddback;
	private EditText shr_name;
	private EditText shr_phone;
	private EditText sh_address;
	private EditText mjzs;
	private Button tjddbtn;
	private SharePreferenceUtil spf;
	/**
	 * Product groups received when type is 0; each inner list is one group, and its first element
	 * supplies the group's brand and id. It stays null when type is 1.
	 */
	private List<List<BxcpItem>> jsppflall;
	/**
	 * Raw-material groups, filled the same way but only when type is 1.
	 */
	private List<List<YclItem>> jsyclppflall;
	/**
	 * Selects the branch in both onCreate and commint_reg; a missing "type" extra yields 0, so the
	 * product path is taken.
	 */
	private int istype;

	List<String> ppname = new ArrayList<String>();
	/**
	 * Parallel to the received group list: mishulist.get(i).get(j) is the count of item j in group
	 * i, and gglist, sjlist and scbhlist use the same indexing. sjlist is filled only for raw
	 * materials and scbhlist only for products, so commint_reg reads each one only on its own
	 * branch.
	 */
	private List<List<String>> mishulist = new ArrayList<List<String>>();
	private List<List<String>> gglist = new ArrayList<List<String>>();
	private List<List<String>> sjlist = new ArrayList<List<String>>();
	private List<List<String>> scbhlist = new ArrayList<List<String>>();

	/**
	 * Created in commint_reg just before a request and closed by the offline branch or by the
	 * listener callbacks.
	 */
	private ProgressDialog dialog;

	/**
	 * 初始化布局
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_order_add);

		// 参数实例化
		spf = new SharePreferenceUtil(getApplicationContext(), "saveUserMsg");

		tjddbtn = (Button) findViewById(R.id.tjddbtn);
		tjddbtn.setOnClickListener(this);

		shr_name = (EditText) findViewById(R.id.shr_name);
		shr_name.setText(spf.getXingming());
		shr_phone = (EditText) findViewById(R.id.shr_phone);
		shr_phone.setText(spf.getPhone());
		sh_address = (EditText) findViewById(R.id.sh_address);
		mjzs = (EditText) findViewById(R.id.mjzs);
		addddback = (ImageView) findViewById(R.id.addddback);
		addddback.setOnClickListener(this);

		// 页面跳转过来的类型，用于判断是产品订单提交还是原材料订单提交
		istype = getIntent().getIntExtra("type", 0);
		Log.e("type  ", "=" + istype);
		switch (istype) {
		// 产品界面跳转过来的参数
		case 0:
			// The extra is cast unchecked, and each group must hold at least one item because its
			// brand name is read from get(0).
			jsppflall = (List<List<BxcpItem>>) getIntent().getSerializableExtra("msgObj");
			for (int i = 0; i < jsppflall.size(); i++) {
				List<String> csmishu = new ArrayList<String>();
				List<String> csgg = new ArrayList<String>();
				List<String> scbh = new ArrayList<String>();
				ppname.add(jsppflall.get(i).get(0).getCppinpai());
				// Copies each item's count, spec and production code into three lists at the same
				// position, so that they can later be joined in matching order.
				for (int j = 0; j < jsppflall.get(i).size(); j++) {
					csmishu.add(jsppflall.get(i).get(j).getCpnum());
					csgg.add(jsppflall.get(i).get(j).getCpgg());
					scbh.add(jsppflall.get(i).get(j).getScbh());
				}
				mishulist.add(csmishu);
				gglist.add(csgg);
				scbhlist.add(scbh);
			}
			Log.v("米数结果  ", mishulist.toString());
			Log.v("分类结果  ", gglist.toString());
			Log.v("编号结果  ", scbhlist.toString());

			break;

		// 原材料界面跳转过来的参数
		case 1:
			jsyclppflall = (List<List<YclItem>>) getIntent().getSerializableExtra("msgObj");
			for (int i = 0; i < jsyclppflall.size(); i++) {
				List<String> csyclmishu = new ArrayList<String>();
				List<String> csyclgg = new ArrayList<String>();
				List<String> csyclsj = new ArrayList<String>();
				ppname.add(jsyclppflall.get(i).get(0).getCppinpai());
				for (int j = 0; j < jsyclppflall.get(i).size(); j++) {
					csyclmishu.add(jsyclppflall.get(i).get(j).getCpnum());
					csyclgg.add(jsyclppflall.get(i).get(j).getCpyclgg());
					csyclsj.add(jsyclppflall.get(i).get(j).getCpyclhanshui());
				}
				mishulist.add(csyclmishu);
				gglist.add(csyclgg);
				sjlist.add(csyclsj);
			}
			Log.v("米数结果  ", mishulist.toString());
			Log.v("分类结果  ", gglist.toString());
			Log.d("税金是  ", sjlist.toString());

			break;

		}

	}

	/**
	 * The back icon closes the screen, and the submit button starts validation and sending.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addddback:
			finish();
			break;
		case R.id.tjddbtn:
			commint_reg();

			break;
		}
	}

	private void commint_reg() {
		String str1 = shr_name.getText().toString().trim();
		String str2 = shr_phone.getText().toString().trim();
		String str3 = sh_address.getText().toString().trim();
		String str4 = mjzs.getText().toString().trim();
		// All four fields are required after trimming, so whitespace-only input counts as empty;
		// the phone format is checked only once none is empty.
		if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2) || TextUtils.isEmpty(str3) || TextUtils.isEmpty(str4)) {
			Toast.makeText(this, "不能有空选项", Toast.LENGTH_SHORT).show();
		} else if (!Tools.isMobileNO1(str2)) {
			Toast.makeText(this, "请输入正确手机号码", Toast.LENGTH_SHORT).show();
		} else {
			// Shown before the request is built so that the asynchronous callbacks can dismiss it.
			dialog = ProgressDialog.show(this, "提交中", "请稍后。。。");

			switch (istype) {
			// 提交产品订单
			case 0:

				JSONObject ppuid = new JSONObject();
				for (int i = 0; i < jsppflall.size(); i++) {
					// The first item's factory id keys this group's entry; two groups with the
					// same id leave only the later one in ppuid, since JSONObject.put replaces an
					// existing key.
					String tjstr1 = jsppflall.get(i).get(0).getCpppuid();
					// Area, level and user id come from saved preferences and are the same for
					// every group.
					String tjstr2 = spf.getAreaId();
					int tjstr3 = spf.getJibie();
					String tjstr4 = spf.getUserId();

					StringBuffer bufstr = new StringBuffer("");
					// Joins the group's counts with commas and no trailing separator, so
					// ["10","20","5"] becomes "10,20,5"; the spec and code strings below are built
					// the same way, so position k in each string belongs to the same item.
					for (int j = 0; j < mishulist.get(i).size(); j++) {
						if (j != 0) {
							bufstr.append(',');
						}
						bufstr.append(mishulist.get(i).get(j));
					}
					String tjstr5 = bufstr.toString();
					Log.d("mishu = ", tjstr5);

					StringBuffer bufstr1 = new StringBuffer("");
					for (int j = 0; j < gglist.get(i).size(); j++) {
						if (j != 0) {
							bufstr1.append(',');
						}
						bufstr1.append(gglist.get(i).get(j));
					}
					String tjstr6 = bufstr1.toString();
					Log.d("fenlei = ", tjstr6);

					StringBuffer bufstrbh = new StringBuffer("");
					for (int j = 0; j < scbhlist.get(i).size(); j++) {
						if (j != 0) {
							bufstrbh.append(',');
						}
						bufstrbh.append(scbhlist.get(i).get(j));
					}
					String tjstrscbh = bufstrbh.toString();
					Log.d("scbianhao = ", tjstrscbh);

					// A JSONException here is only printed, and the partly filled object is still
					// stored below.
					JSONObject jo = new JSONObject();
					try {
						jo.put("changjia_user_id", tjstr1);
						jo.put("area_id", tjstr2);
						jo.put("jibie", tjstr3);
						jo.put("xiadanren", str1);
						jo.put("xiadanrenshoujihao", str2);
						jo.put("shouhuodizhi", str3);
						jo.put("beizhu", str4);
						jo.put("user_id", tjstr4);
						jo.put("mishu", tjstr5);
						jo.put("fenlei", tjstr6);
						jo.put("shengchanbianma", tjstrscbh);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					try {
						ppuid.put(tjstr1, jo);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				// The whole map is sent URL-encoded as one form field, e.g. res={"id":{...},...}.
				String paramString = "res=" + HomeAPI.enc(ppuid.toString());
				Log.d("参数= ", paramString);

				// Without a network connection the request is skipped and the dialog is closed at
				// once, leaving the form as typed for another try.
				if (Utils.isNetworkAvailable(Tjdd.this)) {
					// The result arrives later in onSuccess or onError.
					HomeAPI.tiJiaoOrder(getApplicationContext(), this, paramString);
				} else {
					dialog.dismiss();
					Toast.makeText(Tjdd.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}

				break;

			// 提交原材料订单
			case 1:

				JSONObject yclppuid = new JSONObject();
				for (int i = 0; i < jsyclppflall.size(); i++) {
					// Raw-material entries are keyed by the first item's supplier id and, unlike
					// product entries, carry no area or level.
					String ycltjstr1 = jsyclppflall.get(i).get(0).getCpyclgysid();
					Log.d("gongyingshang_id = ", ycltjstr1);
					Log.d("xiadanren = ", str1 + "");
					Log.d("xiadanrenshoujihao = ", str2 + "");
					Log.d("shouhuodizhi = ", str3 + "");
					Log.d("beizhu = ", str4 + "");
					String ycltjstr2 = spf.getUserId();
					Log.d("user_id = ", ycltjstr2);

					StringBuffer yclbufstr = new StringBuffer("");
					for (int j = 0; j < mishulist.get(i).size(); j++) {
						if (j != 0) {
							yclbufstr.append(',');
						}
						yclbufstr.append(mishulist.get(i).get(j));
					}
					String ycltjstr3 = yclbufstr.toString();
					Log.d("yclmishu = ", ycltjstr3);
					StringBuffer yclbufstr1 = new StringBuffer("");
					// The tax values join into "hanshui" position by position with the counts sent
					// as "shuliang".
					for (int j = 0; j < sjlist.get(i).size(); j++) {
						if (j != 0) {
							yclbufstr1.append(',');
						}
						yclbufstr1.append(sjlist.get(i).get(j));
					}
					String ycltjstr4 = yclbufstr1.toString();
					Log.d("hanshui = ", ycltjstr4);
					StringBuffer yclbufstr2 = new StringBuffer("");
					for (int j = 0; j < gglist.get(i).size(); j++) {
						if (j != 0) {
							yclbufstr2.append(',');
						}
						yclbufstr2.append(gglist.get(i).get(j));
					}
					String ycltjstr5 = yclbufstr2.toString();
					Log.d("fenlei = ", ycltjstr5);

					JSONObject ycljo = new JSONObject();
					try {
						ycljo.put("gongyingshang_id", ycltjstr1);
						ycljo.put("xiadanren", str1);
						ycljo.put("xiadanrenshoujihao", str2);
						ycljo.put("shouhuodizhi", str3);
						ycljo.put("beizhu", str4);
						ycljo.put("user_id", ycltjstr2);
						ycljo.put("shuliang", ycltjstr3);
						ycljo.put("hanshui", ycltjstr4);
						ycljo.put("fenlei", ycltjstr5);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					try {
						yclppuid.put(ycltjstr1, ycljo);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				// Sent as one URL-encoded form field named res, like the product branch.
				String paramyclString = "res=" + HomeAPI.enc(yclppuid.toString());
				Log.d("ycl参数= ", paramyclString);
				if (Utils.isNetworkAvailable(Tjdd.this)) {
					HomeAPI.ycltiJiaoOrder(getApplicationContext(), this, paramyclString);
				} else {
					dialog.dismiss();
					Toast.makeText(Tjdd.this, "请检查网络！", Toast.LENGTH_SHORT).show();
				}

				break;

			}

		}
	}

	/**
	 * 请求成功
	 */
	@Override
	public void onSuccess(int method, Object obj) {
		// The method code tells which request returned: 24 follows a product order and opens
		// MyOrder with whichorder 0, while 29 follows a raw-material order and uses whichorder 1.
		switch (method) {

		// 产品提交订单
		case 24:
			dialog.dismiss();
			ErrorMsg errslt = (ErrorMsg) obj;
			// A zero error code means the order was accepted: the server message is shown, MyOrder
			// opens and this screen finishes. Any other code shows the message and keeps the form
			// for editing.
			if (errslt.getErrcode() == 0) {
				Toast.makeText(getApplicationContext(), errslt.getMsg(), Toast.LENGTH_SHORT).show();
				new Intent();
				Intent tjIntent = new Intent(Tjdd.this, MyOrder.class);
				tjIntent.putExtra("whichorder", 0);
				startActivity(tjIntent);
				finish();
			} else {
				Toast.makeText(getApplicationContext(), errslt.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;

		// 原材料提交订单
		case 29:
			dialog.dismiss();
			ErrorMsg yclerrslt = (ErrorMsg) obj;
			if (yclerrslt.getErrcode() == 0) {
				Toast.makeText(getApplicationContext(), yclerrslt.getMsg(), Toast.LENGTH_SHORT).show();
				new Intent();
				Intent tjIntent1 = new Intent(Tjdd.this, MyOrder.class);
				tjIntent1.putExtra("whichorder", 1);
				startActivity(tjIntent1);
				finish();
			} else {
				Toast.makeText(getApplicationContext(), yclerrslt.getMsg(), Toast.LENGTH_SHORT).show();
			}
			break;

		}
	}

	/**
	 * 请求出错
	 */
	@Override
	public void onError(int method, int statusCode) {
		// Closes the progress dialog whatever failed; status 600 gets a timeout toast, and every
		// other status gets a generic network-error toast.
		dialog.dismiss();
		switch (statusCode) {
		case 600:
			Toast.makeText(Tjdd.this, "网络超时！", Toast.LENGTH_SHORT).show();
			break;

		default:
			Toast.makeText(Tjdd.this, "网络异常！", Toast.LENGTH_SHORT).show();
			break;
		}
	}

}
