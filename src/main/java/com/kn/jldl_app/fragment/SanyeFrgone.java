/*
 * Loads a contact list for the signed-in user, picking the request by the user's level, and opens
 * a chat with the contact that is tapped. initData sends one HomeAPI request with this fragment as
 * listener. onSuccess stores the returned list and builds an HxcontactsAdapter whose touch
 * callback is ontouchcontact. That callback reads the tapped row's phone number and starts
 * ChatActivity, or shows a notice when the number is empty. The shared MainActivity dialog is
 * shown before the request and dismissed in onSuccess or onError.
 */
package com.kn.jldl_app.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.kn.jldl_app.common.adapter.HxcontactsAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.hxactivity.ChatActivity;
import com.kn.jldl_app.json.bean.PinpaiFactory;
import com.kn.jldl_app.json.bean.PinpaiFactoryResult;
import com.kn.jldl_app.json.bean.ZZppRslt;
import com.kn.jldl_app.json.bean.ZZppRslt1;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "InlinedApi", "NewApi" })
public class SanyeFrgone extends Fragment implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
	
	// Static handle to the live instance: set in onCreateView and cleared in onDestroyView.
	public static SanyeFrgone sanyeonecon;
	private ListView lv_lxr;
	// Each response replaces its own list and passes the other list as last held, so whichever
	// adapter is built sees both.
	private List<PinpaiFactoryResult> mListpp=new ArrayList<PinpaiFactoryResult>();// 品牌
	private List<ZZppRslt1> mListzzpp=new ArrayList<ZZppRslt1>();// 指派的品牌
	private HxcontactsAdapter hxadapter;
	// Index of the tapped row, used against the list chosen by the callback's second argument.
	private int jlrowpp;// list的item点的位置

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.main_thirdfrgone, container, false);
		sanyeonecon=this;
		initData(rootView);
		return rootView;
	}

	public void initData(View view) {
		lv_lxr=(ListView) view.findViewById(R.id.lv_lxr);
		// Without a network no request is sent, the dialog is not shown and no adapter is set.
		if (Utils.isNetworkAvailable(getActivity().getApplicationContext())) {
			MainActivity.dialog.show();
			// Level 3 requests the assigned list by UID, and level 8 requests contacts with no
			// area. Any other level adds its area, so area 5 gives "huoqushoujihao=1&area_id=5".
			if(MainActivity.spf.getJibie()==3){//返点业务员各渠道部
				String strparam=MainActivity.spf.getCjUid();
				HomeAPI.getZzPp(getActivity().getApplicationContext(), this,strparam);// 指派
			}else if(MainActivity.spf.getJibie()==8){//区域经理
				String strparam="huoqushoujihao=1";
				HomeAPI.getAgentTouch(getActivity().getApplicationContext(), this,strparam);//手机联系
			}else{//市场经理和城市经理
				String strparam="huoqushoujihao=1&area_id="+MainActivity.spf.getAreaId();
				HomeAPI.getAgentTouch(getActivity().getApplicationContext(), this,strparam);//手机联系
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Only clears the handle when it still points here, so an older instance being torn down
		// cannot null out a newer one.
		if (sanyeonecon == this) {
			sanyeonecon = null;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		default:
			break;
		}
	}



	@Override
	public void onSuccess(int method, Object obj) {
		// The method id decides which result type obj is cast to; ids other than 11 and 49 are
		// ignored and leave the dialog showing.
		switch (method) {
		// 城市经理
		case 11:
			PinpaiFactory ppcj = (PinpaiFactory) obj;
			if (ppcj.getErrcode() == 0 ) {// 成功
				if(ppcj.getMsg()!=null&&!"0".equals(ppcj.getMsg().size())){
					mListpp=ppcj.getMsg();
					// Mode 0 makes the adapter show the mListpp rows.
					hxadapter = new HxcontactsAdapter(getActivity(), 0,ppcj.getMsg(),mListzzpp);
					hxadapter.setonTouchcontactItem(ontouchcontact);
					lv_lxr.setAdapter(hxadapter);
				}
			}
			// Dismissed whatever the errcode, so a failed reply does not leave the dialog up.
			if (MainActivity.dialog.isShowing()) {
				MainActivity.dialog.dismiss();
			}
			break;
			
		
		case 49:
			ZZppRslt zzpprslt = (ZZppRslt) obj;// 指派
			if (zzpprslt.getErrcode() == 0) {// 成功
				if(zzpprslt.getMsg()!=null&&!"0".equals(zzpprslt.getMsg().size())){
					mListzzpp=zzpprslt.getMsg();
					// Mode 1 makes the adapter show the assigned rows.
					hxadapter = new HxcontactsAdapter(getActivity(), 1,mListpp,zzpprslt.getMsg());
					hxadapter.setonTouchcontactItem(ontouchcontact);
					lv_lxr.setAdapter(hxadapter);
				}
			}
			if (MainActivity.dialog.isShowing()) {
				MainActivity.dialog.dismiss();
			}
			break;
		
		}
	}

	
	
	
	
	@Override
	public void onError(int method, int statusCode) {
		if (MainActivity.dialog.isShowing()) {
			MainActivity.dialog.dismiss();
		}
		// Status 600 means a timeout; any other status gets the generic network message.
		if (statusCode == 600) {
			Toast.makeText(getActivity(), "网络超时！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), "网络异常！", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	
	
	HxcontactsAdapter.onTouchcontactItem ontouchcontact=new HxcontactsAdapter.onTouchcontactItem() {
		
		@Override
		public void getcontactItemnum(int num,int numcj) {
			// numcj equal to 1 means the row came from mListzzpp; any other value means mListpp.
			jlrowpp=num;
			Log.e("jlrowpp","="+jlrowpp);
			if(numcj==1){
			//指派
				if(mListzzpp.size()!=0){
					// The phone number doubles as the chat userId, so an empty number cannot open
					// a chat and a notice is shown instead.
					if(!TextUtils.isEmpty(mListzzpp.get(jlrowpp).getDianhua())){
						Log.v("userId是","="+mListzzpp.get(jlrowpp).getDianhua());
						Intent intent = new Intent(getActivity(), ChatActivity.class);
						// istz 0 and chatType 1 are passed to ChatActivity as fixed values.
						intent.putExtra("istz", 0);
						intent.putExtra("userId", mListzzpp.get(jlrowpp).getDianhua());
						intent.putExtra("chatType", 1);
						startActivity(intent);
						
					}else{
						new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT).setMessage("抱歉,暂无联系方式!").setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						}).show();
					}
				}
				
			}else{
				//城市经理
				if(mListpp.size()!=0){
					// Same check as the assigned branch, but it reads getShoujihao from mListpp.
					if(!TextUtils.isEmpty(mListpp.get(jlrowpp).getShoujihao())){
						Log.v("userId是","="+mListpp.get(jlrowpp).getShoujihao());
						Intent intent = new Intent(getActivity(), ChatActivity.class);
						intent.putExtra("istz", 0);
						intent.putExtra("userId", mListpp.get(jlrowpp).getShoujihao());
						intent.putExtra("chatType", 1);
						startActivity(intent);
						
					}else{
						new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT).setMessage("抱歉,暂无联系方式!").setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						}).show();
					}
				}
				
			}

			
			
			
		}
	};
	
	
	
	
	
}
