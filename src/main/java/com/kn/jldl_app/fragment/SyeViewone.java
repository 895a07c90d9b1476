package com.kn.jldl_app.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.kn.jldl_app.common.adapter.BxcpAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.ACache;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.hxactivity.ChatActivity;
import com.kn.jldl_app.json.bean.AlldlcpRslt1;
import com.kn.jldl_app.json.bean.BxcpItem;
import com.kn.jldl_app.json.bean.PinpaiFactoryResult;
import com.kn.jldl_app.json.bean.ProductMessageDianya1;
import com.kn.jldl_app.json.bean.ProductMessageGuige1;
import com.kn.jldl_app.json.bean.ProductMessageJiegou1;
import com.kn.jldl_app.json.bean.ProductMessageXilie;
import com.kn.jldl_app.json.bean.ProductMessageXinghao1;
import com.kn.jldl_app.myviewlyt.BxcpLinelytv;
import com.kn.jldl_app.myviewlyt.SliderView;
import com.kn.jldl_app.myviewlyt.ToppicWindow;
import com.kn.jldl_app.ui.R;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

@SuppressLint("NewApi")
public class SyeViewone extends Fragment implements View.OnClickListener, OnWheelChangedListener, OnWheelScrollListener,
		ApiAsyncTask.ApiRequestListener {

	// 下拉头部状态
	private static final int DONE = 3;
	private static final int PULL_To_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int RELEASE_To_REFRESH = 0;

	List<ProductMessageDianya1> children_dianya;
	List<ProductMessageXinghao1> children_xinghao;
	List<ProductMessageGuige1> children_guige;
	List<ProductMessageJiegou1> children_jiegou;
	List<ProductMessageXilie> children_xilie;
	List<AlldlcpRslt1> children_xilie1;
	List<AlldlcpRslt1> children_xilieqb;
	List<AlldlcpRslt1> children_xilienoqb;
	List<PinpaiFactoryResult> children_pinpai;
	Map<String,List<AlldlcpRslt1>> children_dianya1;
	Map<String,List<AlldlcpRslt1>> children_xinghao1;
	Map<String,List<AlldlcpRslt1>> children_guige1;
	Map<String,List<AlldlcpRslt1>> children_jiegou1;
	Map<String,List<AlldlcpRslt1>> children_pinpai1;


	private ImageView topaddpic,add_button1,del_button1;
	public static List<BxcpItem> bxcplist=new ArrayList<BxcpItem>();
	public static List<List<BxcpItem>> ppflall=new ArrayList<List<BxcpItem>>();
	private ToppicWindow toptsview; //调用popuview
	BxcpAdapter bxcpadp;
	private BxcpLinelytv bxcpmylyt;
	private TextView jrbx_btn;
	private int jskczl1 = 0;
	private int nowheel1,nowheel2,nowheel3,nowheel4,nowheel5,nowheel6;
	private int wheel6;
	private float jldj1, jldj2, jldj3, jldj21;
	private float jlzliang; //重量
	private String jldw, dykeyid, ggkeyid, jgkeyid, ppkeyid, xhkeyid,jltj_cjuid;
	private List<String> jlhclv_cjuid=new ArrayList<String>();
	public static SyeViewone sycon;
	private int tj_time = 0;
	// 统计计时器
	Handler tjhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// Setting the counter to 4 is what stops the worker loop. Removing the
					// callbacks only drops copies of the runnable still queued on this handler.
					tj_time = 4;
					tjhandler.removeCallbacks(networkTask_tongji);
					break;
			}
		}
	};
	private int issxxlie=0;
	private String bjxsjibie,sjbjjibie;//被叫销售级别
	private String lxsjhma="";
	public ACache mCacheYDlcp=null;
	public ACache mCacheDlcp=null;
	public ACache mCachePp=null;
	private List<String> hcpparr=new ArrayList<String>();
	private List<String> hcjbarr=new ArrayList<String>();
	private List<String> hcxsjbarr=new ArrayList<String>();
	private List<String> hczhongliangarr=new ArrayList<String>();
	private List<String> hcdanweiarr=new ArrayList<String>();
	private List<String> hctyjiaarr=new ArrayList<String>();
	private List<String> hchjjiaarr=new ArrayList<String>();
	private List<String> hcbjjiaarr=new ArrayList<String>();
	private List<String> hcjpjiaarr=new ArrayList<String>();

	BxcpAdapter.onTouchDeleItem ontouchaaa=new BxcpAdapter.onTouchDeleItem(){
		@Override
		public void getDeleItemnum(int num) {
			// The view and the list entry are removed at the same index, so the two stay aligned.
			// Both must be removed before the adapter is rebuilt.
			bxcpmylyt.removeViewAt(num);
			bxcplist.remove(num);
			if(bxcplist.size()<=0){
				sumbtnlyt.setVisibility(View.GONE);
			}
			// A new adapter is built over the changed list, and the delete listener has to be
			// bound to it again.
			bxcpadp = new BxcpAdapter(getActivity(), SyeViewone.this, bxcplist,hjstr,zzstr);
			//绑定监听
			bxcpadp.setTouchDeleItem(ontouchaaa);
			//绑定到适配器中
			bxcpmylyt.setBxcpAdapter(bxcpadp);
		}
		@Override
		public void getPpItemnum(int num,String lxdh_ppai) {
			lxsjhma=lxdh_ppai;
			// With no contact number a notice dialog is shown instead of opening the chat.
			if(!TextUtils.isEmpty(lxsjhma)){
				Intent intent = new Intent(getActivity(), ChatActivity.class);
				intent.putExtra("userId",lxsjhma);
				intent.putExtra("chatType", 1);
				startActivity(intent);
			}else{
				new AlertDialog.Builder(getActivity(),AlertDialog.THEME_HOLO_LIGHT)
						.setMessage("抱歉,暂无联系方式!")
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								// 关闭对话框
								dialog.cancel();
							}
						}).show();
			}
		}
	};

	private TextView sanjibjmx_btn,bjmx_btn, clearbx, hjstr, zzstr, line1yuan, line1dj, line2yuan, line2dj,
			line21yuan, line21dj, line3yuan, line3dj,scddbtn,scbjdbtn;
	private RelativeLayout line1rlyt, line2rlyt, line21rlyt, line3rlyt;
	private boolean isBack;
	private int isJrbx = 0; //0：还未进入报价单
	private SharePreferenceUtil spf;
	private LinearLayout sumbtnlyt;
	private ScrollView syvscrl;
	private TextView jrbx_btn1;
	private WheelView dy_wheelview, pp_wheelview, xh_wheelview, gg_wheelview, jg_wheelview, xl_wheelview;
	private String[] arrstr_dianya, arrstr_pinpai, arrstr_xilie, arrstr_jiegou, arrstr_guige, arrstr_xinghao;
	private String jsphonenum="";
	private SliderView slv;
	private LinearLayout header;
	private View.OnClickListener toppic_itemsOnClick=new View.OnClickListener(){
		public void onClick(View v) {
			// The popup is closed before either action starts.
			toptsview.dismiss();
			switch (v.getId()) {
				case R.id.topxc_rlyt://相册
					Intent intenti = new Intent(Intent.ACTION_PICK);
					intenti.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
					startActivityForResult(intenti, 2);
					break;
				case R.id.toppz_rlyt://拍照
					String status = Environment.getExternalStorageState();
					// Without mounted external storage the camera tap does nothing.
					if (status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡
						doTakePhoto();// 用户点击了从照相机获取
					}
					break;
			}
		}
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		spf=new SharePreferenceUtil(getActivity().getApplicationContext(), "saveUserMsg");
		 View rootView;
		// Which layout is inflated depends on whether the stored id is 0.
		if(spf.getSyeid()==0){
			rootView = inflater.inflate(R.layout.main_yfrgone, container, false);
		}else{
			rootView = inflater.inflate(R.layout.main_frgone, container, false);
		}
		// This is a static reference to the latest instance and is used as the request listener
		// for the stats call.
		sycon=this;
		issxxlie=0;
		File cacheDirYDlcp = Utils.getDiskCacheDir(getActivity().getApplicationContext(), "ProductInfor/YDLCP");
		if (!cacheDirYDlcp.exists()) {
			cacheDirYDlcp.mkdirs();
		}
		if (cacheDirYDlcp != null) {
			// The size limits here are 5000000 and 1000000. Integer.MAX_VALUE leaves the entry
			// count unlimited.
			mCacheYDlcp = ACache.get(cacheDirYDlcp, 5000000L,
					Integer.MAX_VALUE);
		}
		File cacheDirDlcp = Utils.getDiskCacheDir(getActivity().getApplicationContext(), "ProductInfor/DLCP");
		if (!cacheDirDlcp.exists()) {
			cacheDirDlcp.mkdirs();
		}
		if (cacheDirDlcp != null) {
			mCacheDlcp = ACache.get(cacheDirDlcp, 5000000L,
					Integer.MAX_VALUE);
		}
		File cacheDirPp = Utils.getDiskCacheDir(getActivity().getApplicationContext(), "PpInfor/PPAI");
		if (!cacheDirPp.exists()) {
			cacheDirPp.mkdirs();
		}
		if (cacheDirPp != null) {
			mCachePp = ACache.get(cacheDirPp, 1000000L,
					Integer.MAX_VALUE);
		}
		if(bxcplist!=null){
			// The list is static and shared by every instance, so each new view starts with an
			// empty quote list.
			bxcplist.clear();
		}

		header = (LinearLayout) inflater.inflate(R.layout.toppicmenu, null);
		topaddpic = (ImageView) header.findViewById(R.id.topaddpic);
		add_button1 = (ImageView) header.findViewById(R.id.add_button1);
		add_button1.setOnClickListener(this);
		del_button1 = (ImageView) header.findViewById(R.id.del_button1);
		del_button1.setOnClickListener(this);
		/*
		 * 通知headerView计算自己的宽高 以便设置隐藏头时的偏移量
		 */
		this.measureView(header);

		headerHeight = header.getMeasuredHeight();
		// Setting the top padding to minus the measured height hides the header above the view.
		// For a 120 px header this gives -120. It must be measured first, or the height reads 0
		// and the header stays visible.
		lastHeaderPadding = -1 * headerHeight;
		header.setPadding(0, lastHeaderPadding, 0, 0);
		header.invalidate();
		((ViewGroup) rootView).addView(header, 0);

		initData(rootView);
		return rootView;
	}
	private int headerHeight;
	private int headerState = DONE;
	private int lastHeaderPadding;
	private ProgressDialog dialog;
	/**
	 * 拍照Code
	 */
	private final int CAMERA_WITH_DATA = 3023;
	/**
	 * 相册Code
	 */
	private final int PHOTO_PICKED_WITH_DATA = 3021;
	File mCurrentPhotoFile;
	private String picPath = "";
	private final File PHOTO_DIR = new File("/sdcard/myPhotos/");

	Runnable networkTask_tongji = new Runnable() {
		@Override
		public void run() {
			// Counts tj_time up once per second. The test uses the old value, so from 0 the posted
			// runnables see 1, 2 and then 3, and the stats call fires on the third pass, about two
			// seconds in. Setting tj_time to 4 makes the next check fail and ends the loop.
			while (tj_time++ < 4) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The check runs later on the UI thread, so it sees tj_time as it is then.
						// The call is made only if the value is exactly 3 at that moment.
						if (tj_time == 3) {
							HomeAPI.getCpTji(getActivity().getApplicationContext(), sycon,
									jltj_cjuid, ppkeyid, spf.getUserId());
							// The stats call must be followed by this message, which forces
							// tj_time to 4. Without it the loop would still stop after the next
							// pass, but only by counting out.
							tjhandler.sendEmptyMessage(1);
						}
					}
				});
				try {
					Thread.sleep(1000);
				} catch (Exception e) {
				}
			}
		}
	};
}
