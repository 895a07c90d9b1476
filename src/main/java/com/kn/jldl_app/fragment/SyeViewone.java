/*
 * Drives a cable-product picker with six wheels: series, voltage, structure, model, spec and
 * brand. They are filled from a product tree whose groups "1" to "5" map each parent id to its
 * child list, and prices for the chosen spec and brand appear in up to four rows whose visibility
 * depends on the price record's level. initData starts loading by spf.getSyeid(), either
 * requesting the whole tree or the brand list, and falls back to JSON kept in three ACache stores
 * when offline. Replies arrive in onSuccess by method code and feed the updateDianya,
 * updateJieGou, updateXingHao, updateGuiGe chain, which ends in updatePinPai, hcPrice or a price
 * request. The nowheel and wheel6 flags mark wheels that show a placeholder, so
 * onScrollingFinished ignores them. The add buttons append BxcpItem entries to the static
 * bxcplist, which BxcpLinelytv renders and from which quote and order screens are opened.
 */
package com.kn.jldl_app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.gson.Gson;
import com.kn.jldl_app.activity.Bjmx;
import com.kn.jldl_app.activity.Changedqmx;
import com.kn.jldl_app.activity.Maolidian;
import com.kn.jldl_app.activity.SjbjActivity;
import com.kn.jldl_app.activity.Tjdd;
import com.kn.jldl_app.common.adapter.BxcpAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask.ApiRequestListener;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.ACache;
import com.kn.jldl_app.common.utils.ScreenUtils;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.hxactivity.ChatActivity;
import com.kn.jldl_app.json.bean.AlldlcpRslt1;
import com.kn.jldl_app.json.bean.AlldlcpRslt;
import com.kn.jldl_app.json.bean.BxcpItem;
import com.kn.jldl_app.json.bean.DlcpdjRslt;
import com.kn.jldl_app.json.bean.HcDlcpReadLv;
import com.kn.jldl_app.json.bean.PinpaiFactory;
import com.kn.jldl_app.json.bean.PinpaiFactoryResult;
import com.kn.jldl_app.json.bean.ProductMessageDianya1;
import com.kn.jldl_app.json.bean.ProductMessageDianya;
import com.kn.jldl_app.json.bean.ProductMessageGuige1;
import com.kn.jldl_app.json.bean.ProductMessageGuige;
import com.kn.jldl_app.json.bean.ProductMessageJiegou1;
import com.kn.jldl_app.json.bean.ProductMessageJiegou;
import com.kn.jldl_app.json.bean.ProductMessageXilie;
import com.kn.jldl_app.json.bean.ProductMessageXinghao1;
import com.kn.jldl_app.json.bean.ProductMessageXinghao;
import com.kn.jldl_app.myviewlyt.BxcpLinelytv;
import com.kn.jldl_app.myviewlyt.SliderView;
import com.kn.jldl_app.myviewlyt.ToppicWindow;
import com.kn.jldl_app.tools.ImgDealTool;
import com.kn.jldl_app.tools.Tools;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

@SuppressLint("NewApi")
public class SyeViewone extends Fragment implements View.OnClickListener, OnWheelChangedListener, OnWheelScrollListener,
		ApiAsyncTask.ApiRequestListener {

	// 下拉头部状态
	private static final int DONE = 3;
	/**
	 * Header states for the pull-down panel. The touch handler and changeHeaderViewByState compare
	 * headerState with the literals 0 to 3 rather than these names, so the numbers must stay as
	 * they are. DONE (3) is the collapsed state that headerState starts in, and REFRESHING (2) is
	 * the fully shown state in which drags are ignored.
	 */
	private static final int PULL_To_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int RELEASE_To_REFRESH = 0;

	/**
	 * Lists filled by the per-level server replies in onSuccess cases 4, 6, 7 and 8. Each reply
	 * reads its next request id from the entry at the wheel's current index, so each list must
	 * stay index-aligned with its wheel's label array.
	 */
	List<ProductMessageDianya1> children_dianya;
	List<ProductMessageXinghao1> children_xinghao;
	List<ProductMessageGuige1> children_guige;
	List<ProductMessageJiegou1> children_jiegou;
	List<ProductMessageXilie> children_xilie;
	/**
	 * children_xilie1 is the series list currently on the series wheel. children_xilieqb is an
	 * unfiltered copy taken before any removal, and children_xilienoqb is the list after the entry
	 * matching spf.getQbIdstr() was dropped. onResume picks one of the last two according to the
	 * stored level.
	 */
	List<AlldlcpRslt1> children_xilie1;
	List<AlldlcpRslt1> children_xilieqb;
	List<AlldlcpRslt1> children_xilienoqb;
	List<PinpaiFactoryResult> children_pinpai;
	/**
	 * Maps from a parent id to its child list, taken from groups "2" to "5" of the tree.
	 * updateDianya looks up the series id in children_dianya1, updateJieGou looks up the voltage
	 * id in children_jiegou1, and so on down to spec, so a level can only be shown once its parent
	 * id is known.
	 */
	Map<String,List<AlldlcpRslt1>> children_dianya1;
	Map<String,List<AlldlcpRslt1>> children_xinghao1;
	Map<String,List<AlldlcpRslt1>> children_guige1;
	Map<String,List<AlldlcpRslt1>> children_jiegou1;
	Map<String,List<AlldlcpRslt1>> children_pinpai1;


	private ImageView topaddpic,add_button1,del_button1;
	/**
	 * Shared static lists. bxcplist holds the items added with the add buttons and is cleared in
	 * onCreateView. ppflall is only read here: it is checked for empty quantities and passed to
	 * the order screen, and it is never added to in this class.
	 */
	public static List<BxcpItem> bxcplist=new ArrayList<BxcpItem>();
	public static List<List<BxcpItem>> ppflall=new ArrayList<List<BxcpItem>>();
	private ToppicWindow toptsview; //调用popuview
	BxcpAdapter bxcpadp;
	private BxcpLinelytv bxcpmylyt;
	private TextView jrbx_btn;
	/**
	 * Stock amount from the last price reply (case 20). It is concatenated with the unit into the
	 * item's stock text, for example 300 and "米" give "300米".
	 */
	private int jskczl1 = 0;
	/**
	 * Guard flags for onScrollingFinished. A value of 1 means the wheel shows a placeholder or has
	 * nothing to cascade, so a finished scroll on it returns at once. 0 means its label array and
	 * backing list are aligned. wheel6 is a second guard for the brand wheel, and both must be 0
	 * for a brand scroll to act.
	 */
	private int nowheel1,nowheel2,nowheel3,nowheel4,nowheel5,nowheel6;
	private int wheel6;
	/**
	 * Current unit prices. jldj1 comes from fuwushang, jldj2 from huangjinxiaoshou, jldj21 from
	 * baijinxiaoshou and jldj3 from luguo. They feed price rows line1, line2, line21 and line3 in
	 * that order, and the intent extras jinpaifwsjia, huangjinjia, baijinjia and tongyijia.
	 */
	private float jldj1, jldj2, jldj3, jldj21;
	private float jlzliang; //重量
	/**
	 * Ids of the current selection. dykeyid, jgkeyid, xhkeyid and ggkeyid are the parent ids whose
	 * child lists are on the voltage, structure, model and spec wheels. ppkeyid is the chosen spec
	 * id in both modes, and jltj_cjuid is the manufacturer user id used for price requests, tree
	 * caching and the statistics call.
	 */
	private String jldw, dykeyid, ggkeyid, jgkeyid, ppkeyid, xhkeyid,jltj_cjuid;
	/**
	 * Manufacturer ids whose tree this instance has already written to mCacheDlcp in case 60. It
	 * lets each manufacturer be stored at most once per fragment instance.
	 */
	private List<String> jlhclv_cjuid=new ArrayList<String>();
	/**
	 * Static reference to the most recently created instance, set in onCreateView and cleared in
	 * onDestroy only if it still points to that instance. networkTask_tongji passes it as the
	 * listener of the statistics request.
	 */
	public static SyeViewone sycon;
	/**
	 * Countdown shared by the statistics thread, tjNext, tjhandler, onSuccess case 20 and
	 * onDestroy. All of them update it under the fragment's monitor. tj_running keeps at most one
	 * countdown thread started at a time.
	 */
	private int tj_time = 0;
	private boolean tj_running = false;
	// 统计计时器
	Handler tjhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					synchronized (SyeViewone.this) {
						tj_time = 4;
					}
					tjhandler.removeCallbacks(networkTask_tongji);
					break;
			}
		}
	};
	/**
	 * 1 once a non-empty series list has been loaded, 0 after a placeholder was shown. onResume
	 * rebuilds the series wheel only when it is 1.
	 */
	private int issxxlie=0;
	/**
	 * Level and sale level of the price record from case 20, as strings. sjbjjibie is empty until
	 * a price reply arrives, and the add buttons refuse to add in that case. bjxsjibie is set to
	 * "2" unless the level is "9".
	 */
	private String bjxsjibie,sjbjjibie;//被叫销售级别
	/**
	 * Contact number of the item whose chat button was touched. An empty value shows a dialog
	 * instead of opening the chat.
	 */
	private String lxsjhma="";
	/**
	 * Disk caches created in onCreateView. mCacheYDlcp holds the full tree under "DLCP_INFO",
	 * mCacheDlcp holds one tree per manufacturer keyed by its user id, and mCachePp holds the
	 * brand list under "PPAI_INFO". The offline paths read the same keys back.
	 */
	public ACache mCacheYDlcp=null;
	public ACache mCacheDlcp=null;
	public ACache mCachePp=null;
	/**
	 * Nine parallel lists built from a cached price record, where index i describes the i-th
	 * manufacturer in that record. They are read at the brand wheel's current index and parsed
	 * with Integer.parseInt or Float.parseFloat, so every list needs an entry at that index.
	 * hcPrice and updatePinPai clear and refill them together.
	 */
	private List<String> hcpparr=new ArrayList<String>();
	private List<String> hcjbarr=new ArrayList<String>();
	private List<String> hcxsjbarr=new ArrayList<String>();
	private List<String> hczhongliangarr=new ArrayList<String>();
	private List<String> hcdanweiarr=new ArrayList<String>();
	private List<String> hctyjiaarr=new ArrayList<String>();
	private List<String> hchjjiaarr=new ArrayList<String>();
	private List<String> hcbjjiaarr=new ArrayList<String>();
	private List<String> hcjpjiaarr=new ArrayList<String>();

	/**
	 * Callbacks from BxcpAdapter rows. The deleted index must be the same in the layout and in
	 * bxcplist, because the view and the list entry are removed at the same position. The adapter
	 * is then rebuilt over the shortened list with the totals views hjstr and zzstr, and the
	 * bottom bar hides once the list is empty.
	 */
	BxcpAdapter.onTouchDeleItem ontouchaaa=new BxcpAdapter.onTouchDeleItem(){
		@Override
		public void getDeleItemnum(int num) {
			bxcpmylyt.removeViewAt(num);
			bxcplist.remove(num);
			if(bxcplist.size()<=0){
				sumbtnlyt.setVisibility(View.GONE);
			}
			bxcpadp = new BxcpAdapter(getActivity(), SyeViewone.this, bxcplist,hjstr,zzstr);
			//绑定监听
			bxcpadp.setTouchDeleItem(ontouchaaa);
			//绑定到适配器中
			bxcpmylyt.setBxcpAdapter(bxcpadp);
		}
		@Override
		public void getPpItemnum(int num,String lxdh_ppai) {
			lxsjhma=lxdh_ppai;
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

	/**
	 * Text views for the item list totals (hjstr, zzstr), the four price rows (lineNdj holds the
	 * price, lineNyuan holds "元/" plus the unit) and the action buttons.
	 */
	private TextView sanjibjmx_btn,bjmx_btn, clearbx, hjstr, zzstr, line1yuan, line1dj, line2yuan, line2dj,
			line21yuan, line21dj, line3yuan, line3dj,scddbtn,scbjdbtn;
	private RelativeLayout line1rlyt, line2rlyt, line21rlyt, line3rlyt;
	/**
	 * Set once a drag pulls the header past half its height, so changeHeaderViewByState runs only
	 * once per crossing. State 1 clears it again.
	 */
	private boolean isBack;
	/**
	 * Re-entry guard for the add buttons. It is 1 only while an item is being built and is reset
	 * to 0 on every exit path of that block.
	 */
	private int isJrbx = 0; //0：还未进入报价单
	private SharePreferenceUtil spf;
	private LinearLayout sumbtnlyt;
	private ScrollView syvscrl;
	private TextView jrbx_btn1;
	private WheelView dy_wheelview, pp_wheelview, xh_wheelview, gg_wheelview, jg_wheelview, xl_wheelview;
	/**
	 * Labels shown on each wheel, index-aligned with the wheel items. The bjmx, sanjibjmx and add
	 * buttons index them with getCurrentItem(), so a placeholder array has exactly one entry to
	 * match a one-item wheel.
	 */
	private String[] arrstr_dianya, arrstr_pinpai, arrstr_xilie, arrstr_jiegou, arrstr_guige, arrstr_xinghao;
	/**
	 * Seller phone number from the last price reply, copied into each added item and into the
	 * detail screens' sjhm extra.
	 */
	private String jsphonenum="";
	private SliderView slv;
	private LinearLayout header;
	/**
	 * Handles the photo popup. It is dismissed first, then the album is opened with request code 2
	 * (REQUESTCODE_FALLPIC), or the camera is started only when external storage is mounted. Both
	 * results are handled in onActivityResult.
	 */
	private View.OnClickListener toppic_itemsOnClick=new View.OnClickListener(){
		public void onClick(View v) {
			toptsview.dismiss();
			switch (v.getId()) {
				case R.id.topxc_rlyt://相册
					Intent intenti = new Intent(Intent.ACTION_PICK);
					intenti.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
					startActivityForResult(intenti, 2);
					break;
				case R.id.toppz_rlyt://拍照
					String status = Environment.getExternalStorageState();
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
		// syeid 0 selects the layout used by the mode where a spec is chosen first and brands
		// follow. Any other value selects the mode where a brand (manufacturer) is chosen first.
		// The same syeid test recurs in initData, onScrollingFinished and the update methods.
		if(spf.getSyeid()==0){
			rootView = inflater.inflate(R.layout.main_yfrgone, container, false);
		}else{
			rootView = inflater.inflate(R.layout.main_frgone, container, false);
		}
		sycon=this;
		issxxlie=0;
		File cacheDirYDlcp = Utils.getDiskCacheDir(getActivity().getApplicationContext(), "ProductInfor/YDLCP");
		if (!cacheDirYDlcp.exists()) {
			cacheDirYDlcp.mkdirs();
		}
		if (cacheDirYDlcp != null) {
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
			bxcplist.clear();
		}

		// The header is inflated without a parent and added at index 0 of the root view, so it
		// must be measured by hand before its height is known.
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

		// The measured height decides how far the header is pushed up. For example, a 120 px
		// header gets top padding -120, which hides it fully, and the touch handler later moves
		// the padding between -120 and 0.
		headerHeight = header.getMeasuredHeight();
		lastHeaderPadding = -1 * headerHeight;
		header.setPadding(0, lastHeaderPadding, 0, 0);
		header.invalidate();
		((ViewGroup) rootView).addView(header, 0);

		initData(rootView);
		return rootView;
	}
	/**
	 * Header geometry and state. lastHeaderPadding is the header's current top padding, from
	 * -headerHeight when hidden to 0 when fully shown. headerState starts at DONE.
	 */
	private int headerHeight;
	private int headerState = DONE;
	private int lastHeaderPadding;
	/**
	 * Progress dialog shown while an item is added. It is dismissed on both the success path and
	 * the missing-level path.
	 */
	private ProgressDialog dialog;
	/**
	 * 拍照Code
	 */
	private final int CAMERA_WITH_DATA = 3023;
	/**
	 * 相册Code
	 */
	private final int PHOTO_PICKED_WITH_DATA = 3021;
	/**
	 * Target file of the camera capture. It is set in doTakePhoto and read when the PHOTOGRAPH
	 * result arrives, so it must keep its value between the two calls.
	 */
	File mCurrentPhotoFile;
	private String picPath = "";
	/**
	 * Directory for camera captures. doTakePhoto creates it on demand and names each file with a
	 * random UUID.
	 */
	private final File PHOTO_DIR = new File("/sdcard/myPhotos/");

	/**
	 * Runs on its own thread, started from onSuccess case 20. Each loop asks tjNext whether to
	 * continue and posts a check to the UI thread, then sleeps one second. Because the posted
	 * check fires the statistics request only when tj_time reads 3, the report is sent after about
	 * three quiet seconds. Trace: start at 0, and the loops raise it to 1, 2, 3. A new price reply
	 * resets it to 0 and the count restarts. After the report, tjhandler sets 4 and the loop ends.
	 */
	Runnable networkTask_tongji = new Runnable() {
		@Override
		public void run() {
			while (tjNext()) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (tj_time == 3) {
							HomeAPI.getCpTji(getActivity().getApplicationContext(), sycon,
									jltj_cjuid, ppkeyid, spf.getUserId());
							// Message 1 makes tjhandler set tj_time to 4, so the next tjNext ends
							// the loop instead of counting further.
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

	/**
	 * Uses the same monitor as the blocks in tjhandler, onSuccess and onDestroy. The
	 * post-increment compares the old value, so it returns true for 0, 1, 2 and 3, which allows at
	 * most four loops per start unless reset. On false it clears tj_running, so the next price
	 * reply can start a new thread.
	 */
	private synchronized boolean tjNext() {
		if (tj_time++ < 4) {
			return true;
		}
		tj_running = false;
		return false;
	}

    /**
     * Click listener handed to BxcpLinelytv. The clicked view's tag must hold an integer string,
     * otherwise Integer.parseInt throws NumberFormatException.
     */
    private class bxcplaytClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            int btnpos=Integer.parseInt(v.getTag().toString());

        }

    }

    @SuppressLint("ResourceAsColor")
    public void initData(View view){
        isJrbx=0;

        syvscrl=(ScrollView)view.findViewById(R.id.syvscrl);
        syvscrl.setOnTouchListener(new View.OnTouchListener() {
            private int beginY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The start point includes the current scroll offset times 1.5. A touch
                        // that begins while the content is scrolled down therefore needs a longer
                        // drag before the header starts to appear.
                        beginY=(int) ((int) event.getY()+syvscrl.getScrollY()*1.5);
                        break;
                    case MotionEvent.ACTION_MOVE://滚动还是继续弹出，只影响滚动
                        // The header moves only when the scroll view is at its top or the header
                        // is already partly shown. Otherwise the move is a normal scroll.
                        if(syvscrl.getScrollY()==0//当划在最顶端的时候，再向下拉的时候
                                ||lastHeaderPadding>headerHeight*-1){
                            // State 2 means the header is fully shown, and further drags leave it
                            // in place until the delete button collapses it.
                            if(headerState!=2){
                                int endY=-1;
                                // beginY is set to 0 on ACTION_UP. Until the next ACTION_DOWN,
                                // endY stays -1 and the header does not move.
                                if(beginY==0){
                                    endY=-1;
                                }else{
                                    endY=(int) (event.getY()-beginY);
                                }
                                if(endY>0){
                                    // The drag is halved. With a 120 px header, a 100 px drag
                                    // gives endY 50 and padding -70, which is not above -60, so
                                    // the state is 1. A 160 px drag gives 80 and padding -40,
                                    // which passes -60, so the state becomes 0.
                                    endY=endY/2;
                                    //滚动头部
                                    lastHeaderPadding=headerHeight*-1+endY;
                                    header.setPadding(0, lastHeaderPadding, 0, 0);
                                    // Half the header height is the threshold. Past it, release
                                    // opens the header (state 0), and before it, release snaps it
                                    // closed (state 1).
                                    if(lastHeaderPadding>headerHeight*-1/2){
                                        headerState=0;//直接过度到状态0，无需中配置状态1
                                        if(!isBack){
                                            isBack=true;
                                            changeHeaderViewByState();
                                        }
                                    }else{
                                        headerState=1;
                                        changeHeaderViewByState();
                                    }
                                }
                            }
                        }
                        break;
                    // On release, state 0 becomes 2 and the padding goes to 0, showing the header
                    // fully. State 1 becomes 3 and the header is hidden again. In every case
                    // beginY is cleared for the next gesture.
                    case MotionEvent.ACTION_UP:
                        //回滚头部
                        if(headerState==2){

                        }else{
                            switch(headerState){
                                case 0://回滚
                                    beginY=0;
                                    isBack=false;
                                    headerState=2;
                                    changeHeaderViewByState();
                                    break;
                                case 1:
                                    beginY=0;
                                    headerState=3;
                                    lastHeaderPadding=headerHeight*-1;
                                    header.setPadding(0, lastHeaderPadding, 0, 0);
                                    changeHeaderViewByState();
                                    break;
                                case 3:
                                    beginY=0;
                                    break;
                            }
                        }
                        break;
                }
                // The event is consumed while the header is partly shown and not locked open, so
                // the scroll view does not scroll during a header drag. At full collapse,
                // -headerHeight is not greater than itself, so touches pass through.
                if(lastHeaderPadding>headerHeight*-1//不写等于，当顶在顶端，就默认不滚动
                        &&headerState!=2){
                    return true;
                }else{
                    return false;
                }
            }
        });
        sumbtnlyt=(LinearLayout)view.findViewById(R.id.sumbtnlyt);

        clearbx=(TextView)view.findViewById(R.id.clearbx);
        clearbx.setOnClickListener(this);
        bjmx_btn=(TextView)view.findViewById(R.id.bjmx_btn);
        bjmx_btn.setOnClickListener(this);
        sanjibjmx_btn=(TextView) view.findViewById(R.id.sanjibjmx_btn);
        sanjibjmx_btn.setOnClickListener(this);
        jrbx_btn=(TextView)view.findViewById(R.id.jrbx_btn);
        jrbx_btn.setOnClickListener(this);
        jrbx_btn1=(TextView)view.findViewById(R.id.jrbx_btn1);
        jrbx_btn1.setOnClickListener(this);
        // Level 3 users see jrbx_btn and others see jrbx_btn1. Both run the same add logic in
        // onClick. onSuccess case 20 toggles them again by the level of the price record.
        if(spf.getJibie()==3){//决定是否做两件人的呈现切换
            jrbx_btn.setVisibility(View.VISIBLE);
            jrbx_btn1.setVisibility(View.GONE);
        }else{
            jrbx_btn.setVisibility(View.GONE);
            jrbx_btn1.setVisibility(View.VISIBLE);
        }
        scbjdbtn=(TextView)view.findViewById(R.id.scbjdbtn);
        scbjdbtn.setOnClickListener(this);

        scddbtn=(TextView)view.findViewById(R.id.scddbtn);
        scddbtn.setOnClickListener(this);
        // The order button is hidden for level 3 users, who can only build quotes.
        if(spf.getJibie()==3){
            scddbtn.setVisibility(View.GONE);
        }else{
            scddbtn.setVisibility(View.VISIBLE);
        }
        hjstr=(TextView)view.findViewById(R.id.hjstr);
        zzstr=(TextView)view.findViewById(R.id.zzstr11);

        line1rlyt=(RelativeLayout)view.findViewById(R.id.line1rlyt);
        line2rlyt=(RelativeLayout)view.findViewById(R.id.line2rlyt);
        line21rlyt=(RelativeLayout)view.findViewById(R.id.line21rlyt);
        line3rlyt=(RelativeLayout)view.findViewById(R.id.line3rlyt);

        line1dj=(TextView)view.findViewById(R.id.line1dj);
        line2dj=(TextView)view.findViewById(R.id.line2dj);
        line21dj=(TextView)view.findViewById(R.id.line21dj);
        line3dj=(TextView)view.findViewById(R.id.line3dj);

        line1yuan=(TextView)view.findViewById(R.id.line1yuan);
        line2yuan=(TextView)view.findViewById(R.id.line2yuan);
        line21yuan=(TextView)view.findViewById(R.id.line21yuan);
        line3yuan=(TextView)view.findViewById(R.id.line3yuan);

        bxcpmylyt=(BxcpLinelytv) view.findViewById(R.id.bxcpmylv);
        bxcpmylyt.setOnClickjt(new bxcplaytClick());

        xl_wheelview = (WheelView) view.findViewById(R.id.xl_wheelview);
        dy_wheelview = (WheelView) view.findViewById(R.id.dy_wheelview);
        jg_wheelview = (WheelView) view.findViewById(R.id.jg_wheelview);

        xh_wheelview = (WheelView) view.findViewById(R.id.xh_wheelview);
        gg_wheelview = (WheelView) view.findViewById(R.id.gg_wheelview);
        pp_wheelview = (WheelView) view.findViewById(R.id.pp_wheelview);//品牌
        
        // Listeners must be registered before data arrives, so the first scroll after loading
        // reaches onScrollingFinished. The flags are reset here to 0.
        setValue();

        // Spec-first mode: one request returns the whole tree. Offline, the tree saved by case 19
        // under "DLCP_INFO" is used.
        if(spf.getSyeid()==0){//品牌代理能选择品牌时，一系列操作
            if(Utils.isNetworkAvailable(getActivity().getApplicationContext())){
                HomeAPI.getProductMessage(getActivity().getApplicationContext(),
                        SyeViewone.this, "");
            }else{
                // No request is sent offline, so the shared loading dialog would not be dismissed
                // by any reply and is closed here.
                MainActivity.dialog.dismiss();
                Toast.makeText(getActivity().getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
                //来源缓存数据进行初始化
                String content_info = mCacheYDlcp.getAsString("DLCP_INFO");
                if(!TextUtils.isEmpty(content_info)){
                    Gson gson = new Gson();
                    AlldlcpRslt p = gson.fromJson(content_info.toString(),AlldlcpRslt.class);
                    if(p.getErrcode()==0){
                        List<String>key=new ArrayList<String>();
                        // This path takes the groups by their position in the map's iteration
                        // order. Key 0 is read as the series group and keys 1 to 4 as the voltage,
                        // structure, model and spec maps. The series list is the first entry
                        // inside the series group.
                        Iterator iter = p.getMsg().entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            key.add(entry.getKey().toString());
                        }
                        List<String>key1=new ArrayList<String>();
                        Map<String, Map<String,List<AlldlcpRslt1>>> children_xilie=new HashMap<String, Map<String,List<AlldlcpRslt1>>>();
                        Iterator iter1 = ((Map<String, List<AlldlcpRslt1>>)p.getMsg().get(key.get(0))).entrySet().iterator();
                        while (iter1.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter1.next();
                            key1.add(entry.getKey().toString());
                        }
                        children_xilie1=new ArrayList<AlldlcpRslt1>();
                        children_xilieqb=new ArrayList<AlldlcpRslt1>();
                        children_xilienoqb=new ArrayList<AlldlcpRslt1>();
                        children_xilie1 = (List<AlldlcpRslt1>)((Map<String, List<AlldlcpRslt1>>)p.getMsg().get(key.get(0))).get(key1.get(0));
                        // The unfiltered copy is taken before any removal, so onResume can switch
                        // between the full and the filtered list.
                        children_xilieqb.addAll(children_xilie1);

                        if(children_xilie1==null||children_xilie1.size()==0){
                            Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
                            nowheel1=1;
                            issxxlie=0;
                        }else{
                            nowheel1=0;
                            issxxlie=1;
                            String qbid=spf.getQbIdstr();
                            // Level 10 always drops the entry whose id equals spf.getQbIdstr().
                            // Level 9 does so only when spf.getQbId() is 0, and other levels keep
                            // the list whole. The loop index comes from the unfiltered copy, and
                            // the result of the removal is saved as children_xilienoqb.
                            if(spf.getJibie()==10){
                                //剔除逻辑-------
                                for(int zz=0;zz<children_xilieqb.size();zz++){
                                    if(qbid.equals(children_xilieqb.get(zz).getId())){
                                        children_xilie1.remove(zz);
                                    }
                                }
                                children_xilienoqb.addAll(children_xilie1);
                            }else if(spf.getJibie()==9){
                                if(spf.getQbId()==0){
                                    //剔除逻辑-------
                                    for(int zz=0;zz<children_xilieqb.size();zz++){
                                        if(qbid.equals(children_xilieqb.get(zz).getId())){
                                            children_xilie1.remove(zz);
                                        }
                                    }
                                    children_xilienoqb.addAll(children_xilie1);
                                }
                            }else if(spf.getJibie()==8){
                                //无
                            }else{
                                spf.getJibie();
                            }

                            // Labels are built after filtering, so label i is the name of
                            // children_xilie1 entry i. onScrollingFinished relies on this when it
                            // looks up the id of the chosen series.
                            arrstr_xilie=new String[children_xilie1.size()];
                            for(int i=0;i<children_xilie1.size();i++){
                                arrstr_xilie[i]=children_xilie1.get(i).getName();
                            }
                            ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
                                    getActivity(), arrstr_xilie);
                            array.setTextSize(12);
                            array.setTextColor(getResources().getColor(R.color.black));
                            xl_wheelview.setViewAdapter(array);

                            children_dianya1=new HashMap<String, List<AlldlcpRslt1>>();
                            children_dianya1 = (Map<String, List<AlldlcpRslt1>>)p.getMsg().get(key.get(1));
                            children_jiegou1=new HashMap<String, List<AlldlcpRslt1>>();
                            children_jiegou1 = (Map<String, List<AlldlcpRslt1>>)p.getMsg().get(key.get(2));
                            children_xinghao1=new HashMap<String, List<AlldlcpRslt1>>();
                            children_xinghao1 = (Map<String, List<AlldlcpRslt1>>)p.getMsg().get(key.get(3));
                            children_guige1=new HashMap<String, List<AlldlcpRslt1>>();
                            children_guige1 = (Map<String, List<AlldlcpRslt1>>)p.getMsg().get(key.get(4));
                            //两级价格表添加逻辑1
                            updateDianya(children_xilie1.get(0).getId());
                        }
                    }
                }else{
                    //代理无数据显示---------------------
                    wheel6=1;
                    // No cached tree: each of the six wheels gets a single placeholder entry and
                    // its guard flag 1, so scrolls are ignored. children_pinpai is null, so the
                    // add and detail buttons show a no-data toast.
                    nowheel6=1;
                    children_pinpai=null;
                    arrstr_pinpai=new String[1];
                    arrstr_pinpai[0]="暂无数据";
                    ArrayWheelAdapter<String> array6 = new ArrayWheelAdapter<String>(
                            getActivity(), arrstr_pinpai);
                    array6.setTextSize(12);
                    array6.setTextColor(getResources().getColor(R.color.black));
                    pp_wheelview.setViewAdapter(array6);

                    nowheel1=1;
                    issxxlie=0;
                    arrstr_xilie=new String[1];
                    arrstr_xilie[0]="暂无数据";
                    ArrayWheelAdapter<String> array1 = new ArrayWheelAdapter<String>(
                            getActivity(), arrstr_xilie);
                    array1.setTextSize(12);
                    array1.setTextColor(getResources().getColor(R.color.black));
                    xl_wheelview.setViewAdapter(array1);
                    xl_wheelview.setCurrentItem(0);

                    nowheel2=1;
                    arrstr_dianya=new String[1];
                    arrstr_dianya[0]="暂无数据";
                    ArrayWheelAdapter<String> array2 = new ArrayWheelAdapter<String>(
                            getActivity(), arrstr_dianya);
                    array2.setTextSize(12);
                    array2.setTextColor(getResources().getColor(R.color.black));
                    dy_wheelview.setViewAdapter(array2);
                    dy_wheelview.setCurrentItem(0);

                    nowheel3=1;
                    arrstr_jiegou=new String[1];
                    arrstr_jiegou[0]="暂无数据";
                    ArrayWheelAdapter<String> array3 = new ArrayWheelAdapter<String>(
                            getActivity(), arrstr_jiegou);
                    array3.setTextSize(12);
                    array3.setTextColor(getResources().getColor(R.color.black));
                    jg_wheelview.setViewAdapter(array3);
                    jg_wheelview.setCurrentItem(0);

                    nowheel4=1;
                    arrstr_xinghao=new String[1];
                    arrstr_xinghao[0]="暂无数据";
                    ArrayWheelAdapter<String> array4 = new ArrayWheelAdapter<String>(
                            getActivity(), arrstr_xinghao);
                    array4.setTextSize(12);
                    array4.setTextColor(getResources().getColor(R.color.black));
                    xh_wheelview.setViewAdapter(array4);
                    xh_wheelview.setCurrentItem(0);

                    nowheel5=1;
                    arrstr_guige=new String[1];
                    arrstr_guige[0]="暂无数据";
                    ArrayWheelAdapter<String> array5= new ArrayWheelAdapter<String>(
                            getActivity(), arrstr_guige);
                    array5.setTextSize(12);
                    array5.setTextColor(getResources().getColor(R.color.black));
                    gg_wheelview.setViewAdapter(array5);
                    gg_wheelview.setCurrentItem(0);
                }
            }
        }else{//品牌代理
            // Brand-first mode: the brand (manufacturer) list is requested first. Offline, the
            // list saved by case 11 under "PPAI_INFO" is used.
            if(Utils.isNetworkAvailable(getActivity().getApplicationContext())){
                HomeAPI.getAgentTouch(getActivity().getApplicationContext(),
                        SyeViewone.this, "");
            }else{
                MainActivity.dialog.dismiss();
                Toast.makeText(getActivity().getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
                //来源缓存数据进行初始化
                String content_ppinfo = mCachePp.getAsString("PPAI_INFO");
                if(!TextUtils.isEmpty(content_ppinfo)){
                    Gson gsonpp = new Gson();
                    PinpaiFactory ppp = gsonpp.fromJson(content_ppinfo.toString(),PinpaiFactory.class);
                    if(ppp.getErrcode()==0){
                        // The cached brand reply is valid but empty. All wheels get placeholders
                        // and their guard flags are set, as in the missing-cache branch below.
                        if(ppp.getMsg()==null||ppp.getMsg().size()==0){
                            Toast.makeText(getActivity().getApplicationContext(), "抱歉，无品牌数据", Toast.LENGTH_SHORT).show();
                            //代理无数据显示---------------------
                            wheel6=1;
                            nowheel6=1;
                            children_pinpai=null;
                            arrstr_pinpai=new String[1];
                            arrstr_pinpai[0]="暂无数据";
                            ArrayWheelAdapter<String> array6 = new ArrayWheelAdapter<String>(
                                    getActivity(), arrstr_pinpai);
                            array6.setTextSize(12);
                            array6.setTextColor(getResources().getColor(R.color.black));
                            pp_wheelview.setViewAdapter(array6);

                            nowheel1=1;
                            issxxlie=0;
                            arrstr_xilie=new String[1];
                            arrstr_xilie[0]="暂无数据";
                            ArrayWheelAdapter<String> array1 = new ArrayWheelAdapter<String>(
                                    getActivity(), arrstr_xilie);
                            array1.setTextSize(12);
                            array1.setTextColor(getResources().getColor(R.color.black));
                            xl_wheelview.setViewAdapter(array1);
                            xl_wheelview.setCurrentItem(0);
                            nowheel2=1;
                            arrstr_dianya=new String[1];
                            arrstr_dianya[0]="暂无数据";
                            ArrayWheelAdapter<String> array2 = new ArrayWheelAdapter<String>(
                                    getActivity(), arrstr_dianya);
                            array2.setTextSize(12);
                            array2.setTextColor(getResources().getColor(R.color.black));
                            dy_wheelview.setViewAdapter(array2);
                            dy_wheelview.setCurrentItem(0);
                            nowheel3=1;
                            arrstr_jiegou=new String[1];
                            arrstr_jiegou[0]="暂无数据";
                            ArrayWheelAdapter<String> array3 = new ArrayWheelAdapter<String>(
                                    getActivity(), arrstr_jiegou);
                            array3.setTextSize(12);
                            array3.setTextColor(getResources().getColor(R.color.black));
                            jg_wheelview.setViewAdapter(array3);
                            jg_wheelview.setCurrentItem(0);
                            nowheel4=1;
                            arrstr_xinghao=new String[1];
                            arrstr_xinghao[0]="暂无数据";
                            ArrayWheelAdapter<String> array4 = new ArrayWheelAdapter<String>(
                                    getActivity(), arrstr_xinghao);
                            array4.setTextSize(12);
                            array4.setTextColor(getResources().getColor(R.color.black));
                            xh_wheelview.setViewAdapter(array4);
                            xh_wheelview.setCurrentItem(0);
                            nowheel5=1;
                            arrstr_guige=new String[1];
                            arrstr_guige[0]="暂无数据";
                            ArrayWheelAdapter<String> array5= new ArrayWheelAdapter<String>(
                                    getActivity(), arrstr_guige);
                            array5.setTextSize(12);
                            array5.setTextColor(getResources().getColor(R.color.black));
                            gg_wheelview.setViewAdapter(array5);
                            gg_wheelview.setCurrentItem(0);
                        }else{
                            // The cached brands fill the brand wheel, and the first brand's
                            // manufacturer id becomes jltj_cjuid. hcXlie then loads that
                            // manufacturer's tree from mCacheDlcp, or shows placeholders if none
                            // was stored.
                            wheel6=0;
                            nowheel6=0;
                            children_pinpai=new ArrayList<PinpaiFactoryResult>();
                            children_pinpai = ppp.getMsg();
                            arrstr_pinpai=new String[children_pinpai.size()];
                            for(int i=0;i<children_pinpai.size();i++){
                                arrstr_pinpai[i]=children_pinpai.get(i).getMingcheng();
                            }
                            ArrayWheelAdapter<String> array6 = new ArrayWheelAdapter<String>(
                                    getActivity(), arrstr_pinpai);
                            array6.setTextSize(12);
                            array6.setTextColor(getResources().getColor(R.color.black));
                            pp_wheelview.setViewAdapter(array6);//数据显示完成
                            jltj_cjuid=((PinpaiFactoryResult)ppp.getMsg().get(0)).getChangjia_user_id();//取0位
                            hcXlie(jltj_cjuid);
                        }

                    }
                }else{
                    //代理无数据显示---------------------
                    wheel6=1;
                    nowheel6=1;
                    children_pinpai=null;
                    arrstr_pinpai=new String[1];
                    arrstr_pinpai[0]="暂无数据";
                    ArrayWheelAdapter<String> array6 = new ArrayWheelAdapter<String>(
                            getActivity(), arrstr_pinpai);
                    array6.setTextSize(12);
                    array6.setTextColor(getResources().getColor(R.color.black));
                    pp_wheelview.setViewAdapter(array6);

                    nowheel1=1;
                    issxxlie=0;
                    arrstr_xilie=new String[1];
                    arrstr_xilie[0]="暂无数据";
                    ArrayWheelAdapter<String> array1 = new ArrayWheelAdapter<String>(
                            getActivity(), arrstr_xilie);
                    array1.setTextSize(12);
                    array1.setTextColor(getResources().getColor(R.color.black));
                    xl_wheelview.setViewAdapter(array1);
                    xl_wheelview.setCurrentItem(0);
                    nowheel2=1;
                    arrstr_dianya=new String[1];
                    arrstr_dianya[0]="暂无数据";
                    ArrayWheelAdapter<String> array2 = new ArrayWheelAdapter<String>(
                            getActivity(), arrstr_dianya);
                    array2.setTextSize(12);
                    array2.setTextColor(getResources().getColor(R.color.black));
                    dy_wheelview.setViewAdapter(array2);
                    dy_wheelview.setCurrentItem(0);
                    nowheel3=1;
                    arrstr_jiegou=new String[1];
                    arrstr_jiegou[0]="暂无数据";
                    ArrayWheelAdapter<String> array3 = new ArrayWheelAdapter<String>(
                            getActivity(), arrstr_jiegou);
                    array3.setTextSize(12);
                    array3.setTextColor(getResources().getColor(R.color.black));
                    jg_wheelview.setViewAdapter(array3);
                    jg_wheelview.setCurrentItem(0);
                    nowheel4=1;
                    arrstr_xinghao=new String[1];
                    arrstr_xinghao[0]="暂无数据";
                    ArrayWheelAdapter<String> array4 = new ArrayWheelAdapter<String>(
                            getActivity(), arrstr_xinghao);
                    array4.setTextSize(12);
                    array4.setTextColor(getResources().getColor(R.color.black));
                    xh_wheelview.setViewAdapter(array4);
                    xh_wheelview.setCurrentItem(0);
                    nowheel5=1;
                    arrstr_guige=new String[1];
                    arrstr_guige[0]="暂无数据";
                    ArrayWheelAdapter<String> array5= new ArrayWheelAdapter<String>(
                            getActivity(), arrstr_guige);
                    array5.setTextSize(12);
                    array5.setTextColor(getResources().getColor(R.color.black));
                    gg_wheelview.setViewAdapter(array5);
                    gg_wheelview.setCurrentItem(0);
                }
            }
        }
    }

	/**
	 * Flags start at 0, meaning every wheel accepts scroll events until a loader marks it as a
	 * placeholder. The fragment registers itself as both the change and the scroll listener of all
	 * six wheels, and only the scroll-finished callback acts.
	 */
	private void setValue() {
		nowheel6 = 0;
		nowheel5 = 0;
		nowheel4 = 0;
		nowheel3 = 0;
		nowheel2 = 0;
		nowheel1 = 0;
		wheel6 = 0;
		xl_wheelview.addChangingListener(this);
		xl_wheelview.addScrollingListener(this);

		dy_wheelview.addChangingListener(this);
		dy_wheelview.addScrollingListener(this);

		jg_wheelview.addChangingListener(this);
		jg_wheelview.addScrollingListener(this);

		xh_wheelview.addChangingListener(this);
		xh_wheelview.addScrollingListener(this);

		gg_wheelview.addChangingListener(this);
		gg_wheelview.addScrollingListener(this);

		pp_wheelview.addChangingListener(this);
		pp_wheelview.addScrollingListener(this);
	}

	/**
	 * 构建按钮点击事件
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// Dispatches every click registered with this fragment by view id.
		switch (v.getId()) {
		// Opens a price detail screen for the current selection, which needs a network. Level 3
		// users go to Changedqmx, and others go to Bjmx with the record level in the cjjibie extra
		// once a brand list exists. The name extra joins model, voltage and spec labels with "-",
		// for example labels A, B and C give "A-B-C".
		case R.id.bjmx_btn:
			if (Utils.isNetworkAvailable(getActivity().getApplicationContext())) {
				if(spf.getJibie()==3){
					Intent intentmxdq = new Intent();
					intentmxdq.setClass(getActivity(), Changedqmx.class);
					intentmxdq.putExtra("istype", 0);
					intentmxdq.putExtra("fenleiid", ppkeyid);
					intentmxdq.putExtra("mxname", arrstr_xinghao[xh_wheelview
							.getCurrentItem()]
							+ "-"
							+ arrstr_dianya[dy_wheelview.getCurrentItem()]
							+ "-" + arrstr_guige[gg_wheelview.getCurrentItem()]);
					intentmxdq.putExtra("diquid",spf.getAreaId());
					intentmxdq.putExtra("tongyijia", jldj3);
					intentmxdq.putExtra("baijinjia", jldj21);
					intentmxdq.putExtra("huangjinjia", jldj2);
					intentmxdq.putExtra("jinpaifwsjia", jldj1);
					intentmxdq.putExtra("zliang", jlzliang);
					intentmxdq.putExtra("sjhm",jsphonenum);
					startActivity(intentmxdq);
				}else{
					// children_pinpai is null whenever the brand wheel shows a placeholder, so
					// there is no selection to describe.
					if(children_pinpai==null){
						Toast.makeText(getActivity().getApplicationContext(),
								"无数据", Toast.LENGTH_SHORT).show();
					}else{
						Intent intentmx = new Intent();
						intentmx.setClass(getActivity(), Bjmx.class);
						intentmx.putExtra("istype", 0);
						intentmx.putExtra("fenleiid", ppkeyid);
						intentmx.putExtra("mxname", arrstr_xinghao[xh_wheelview
														           .getCurrentItem()]
														           + "-"
														           + arrstr_dianya[dy_wheelview.getCurrentItem()]
														           + "-" + arrstr_guige[gg_wheelview.getCurrentItem()]);
						intentmx.putExtra("diquid",spf.getAreaId());
						intentmx.putExtra("tongyijia", jldj3);
						intentmx.putExtra("baijinjia", jldj21);
						intentmx.putExtra("huangjinjia", jldj2);
						intentmx.putExtra("jinpaifwsjia", jldj1);
						intentmx.putExtra("zliang", jlzliang);
						intentmx.putExtra("sjhm",jsphonenum);
						intentmx.putExtra("cjjibie",sjbjjibie);
						startActivity(intentmx);
					}

				}

			} else {
				Toast.makeText(getActivity(), "网络不可用！", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		// Opens SjbjActivity with the current name, the spec id in ppkeyid and the stored
		// manufacturer user id spf.getCjUid().
		case R.id.sanjibjmx_btn:
			if (Utils.isNetworkAvailable(getActivity())) {
				Intent intentsjbj=new Intent(getActivity(),SjbjActivity.class);
				intentsjbj.putExtra("mxname", arrstr_xinghao[xh_wheelview.getCurrentItem()]+ "-"
						+ arrstr_dianya[dy_wheelview.getCurrentItem()]+ "-" + arrstr_guige[gg_wheelview.getCurrentItem()]);
				intentsjbj.putExtra("fenleiid", ppkeyid);
				intentsjbj.putExtra("cjuid", spf.getCjUid());
				startActivity(intentsjbj);
			} else {
				Toast.makeText(getActivity(), "网络不可用！", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		// Adds the current selection to bxcplist. This needs a brand list and a level from a price
		// reply. The shown price depends on that level: 10 uses jldj3, 9 uses jldj2 for sale level
		// 0, jldj21 for 1 and jldj2 otherwise, and all other levels use jldj1. Example: level "9",
		// sale level "1" and jldj21 12.5 give cpprice "12.5". Quantity starts at "1".
		case R.id.jrbx_btn:
			if (Utils.isNetworkAvailable(getActivity())) {
				if(children_pinpai==null){
					Toast.makeText(getActivity().getApplicationContext(), "无数据不能加入备选", Toast.LENGTH_SHORT).show();
				}else{
					// The progress dialog is shown before the guard check, and both the
					// missing-level path and the success path dismiss it.
					dialog = ProgressDialog.show(getActivity(), "", "加入备选中...");
					if (isJrbx == 0) {// 判断加入备选是否执行
						isJrbx = 1;// 正在执行中

						// sjbjjibie is empty until the first price reply, for example after a
						// timeout, so no price level can be picked.
						if(TextUtils.isEmpty(sjbjjibie)){
							dialog.dismiss();
							Toast.makeText(getActivity().getApplicationContext(), "网络不稳定，请重试", Toast.LENGTH_SHORT).show();
							isJrbx = 0;
						}else{
							String xinghaostr = arrstr_xinghao[xh_wheelview
							                                   .getCurrentItem()];
							String guigestr = arrstr_guige[gg_wheelview
							                               .getCurrentItem()];
							String dianyastr = arrstr_dianya[dy_wheelview
							                                 .getCurrentItem()];
							String pinpastr = arrstr_pinpai[pp_wheelview
							                                .getCurrentItem()];
							BxcpItem bxcpitem = new BxcpItem();
							bxcpitem.setCpname(xinghaostr + "-" + dianyastr + "-"
									+ guigestr);
									// Integer.parseInt requires sjbjjibie, and for level 9 also
									// bjxsjibie, to be numeric strings. Case 20 stores bjxsjibie
									// as "2" for other levels, so it is always set when the level
									// is set.
									if(Integer.parseInt(sjbjjibie)==10){
										bxcpitem.setCpprice(jldj3 + "");
										bxcpitem.setCpxiaoji(jldj3 + "");
										bxcpitem.setCpbjprice(jldj3+ "");
										bxcpitem.setCpsumprice(jldj3 + "");
									}else if(Integer.parseInt(sjbjjibie)==9){
										if(Integer.parseInt(bjxsjibie)==0){
											bxcpitem.setCpprice(jldj2 + "");
											bxcpitem.setCpxiaoji(jldj2 + "");
											bxcpitem.setCpbjprice(jldj2+ "");
											bxcpitem.setCpsumprice(jldj2 + "");
										}else if(Integer.parseInt(bjxsjibie)==1){
											bxcpitem.setCpprice(jldj21 + "");
											bxcpitem.setCpxiaoji(jldj21 + "");
											bxcpitem.setCpbjprice(jldj21+ "");
											bxcpitem.setCpsumprice(jldj21 + "");
										}else{
											bxcpitem.setCpprice(jldj2 + "");
											bxcpitem.setCpxiaoji(jldj2 + "");
											bxcpitem.setCpbjprice(jldj2+ "");
											bxcpitem.setCpsumprice(jldj2 + "");
										}
									}else{
										bxcpitem.setCpprice(jldj1 + "");
										bxcpitem.setCpxiaoji(jldj1 + "");
										bxcpitem.setCpbjprice(jldj1+ "");
										bxcpitem.setCpsumprice(jldj1 + "");
									}
									// All four level prices are stored alongside the chosen one,
									// so later screens can switch price tiers without another
									// request.
									bxcpitem.setTyprice(jldj3);
									bxcpitem.setBjinxsprice(jldj21);
									bxcpitem.setHjinxsprice(jldj2);
									bxcpitem.setJpfwsprice(jldj1);
									bxcpitem.setCpnum("1");
									bxcpitem
									.setCpkucun(jskczl1 + jldw);
									bxcpitem.setCpdw(jldw);
									bxcpitem.setSjhao(jsphonenum);
									bxcpitem.setCpzliang(jlzliang + "");
									bxcpitem.setCppinpai(pinpastr);
									// The brand index must be valid in children_pinpai. This
									// relies on arrstr_pinpai and children_pinpai having the same
									// length and order.
									bxcpitem.setCpppuid(children_pinpai
											.get(pp_wheelview
													.getCurrentItem())
													.getChangjia_user_id());
									bxcpitem.setCpgg(ppkeyid);
									bxcpitem.setScbh("");
									bxcpitem.setCjjibie(sjbjjibie);
									bxcpitem.setCjxsjibie(bjxsjibie);
									bxcpitem.setCpmld("0");// 默认瓴点不选中
									bxcplist.add(bxcpitem);
									// The adapter is rebuilt over the whole list each time and
									// receives the totals views, so they reflect the new item. The
									// bottom bar is shown because the list is now non-empty.
									bxcpadp = new BxcpAdapter(getActivity(), this,
											bxcplist, hjstr, zzstr);
					bxcpadp.setTouchDeleItem(ontouchaaa);
					bxcpmylyt.setBxcpAdapter(bxcpadp);
					sumbtnlyt.setVisibility(View.VISIBLE);
					dialog.dismiss();
					Toast.makeText(getActivity().getApplicationContext(),
							"成功加入备选", Toast.LENGTH_SHORT).show();
					isJrbx = 0;// 置为最初始值

				}

			} else {
				// Reached when isJrbx is still 1, meaning an earlier add has not finished its
				// block.
				Toast.makeText(getActivity(), "正在加入备选...", Toast.LENGTH_SHORT).show();
			}
			}
		}else {
			Toast.makeText(getActivity(), "网络不可用！", Toast.LENGTH_SHORT).show();
		}
			break;
		// Same steps as jrbx_btn. Which of the two buttons is visible depends on the level, as set
		// in initData and in onSuccess case 20.
		case R.id.jrbx_btn1:
			if (Utils.isNetworkAvailable(getActivity())) {
				if(children_pinpai==null){
					Toast.makeText(getActivity().getApplicationContext(), "无数据不能加入备选", Toast.LENGTH_SHORT).show();
				}else{
					dialog = ProgressDialog.show(getActivity(), "", "加入备选中...");
					if (isJrbx == 0) {// 判断加入备选是否执行
						isJrbx = 1;// 正在执行中

						if(TextUtils.isEmpty(sjbjjibie)){
							dialog.dismiss();
							Toast.makeText(getActivity().getApplicationContext(), "网络不稳定，请重试", Toast.LENGTH_SHORT).show();
							isJrbx = 0;
						}else{
							String xinghaostr = arrstr_xinghao[xh_wheelview
							                                   .getCurrentItem()];
							String guigestr = arrstr_guige[gg_wheelview
							                               .getCurrentItem()];
							String dianyastr = arrstr_dianya[dy_wheelview
							                                 .getCurrentItem()];
							String pinpastr = arrstr_pinpai[pp_wheelview
							                                .getCurrentItem()];
							BxcpItem bxcpitem = new BxcpItem();
							bxcpitem.setCpname(xinghaostr + "-" + dianyastr + "-"
									+ guigestr);
									if(Integer.parseInt(sjbjjibie)==10){
										bxcpitem.setCpprice(jldj3 + "");
										bxcpitem.setCpxiaoji(jldj3 + "");
										bxcpitem.setCpbjprice(jldj3+ "");
										bxcpitem.setCpsumprice(jldj3 + "");
									}else if(Integer.parseInt(sjbjjibie)==9){
										if(Integer.parseInt(bjxsjibie)==0){
											bxcpitem.setCpprice(jldj2 + "");
											bxcpitem.setCpxiaoji(jldj2 + "");
											bxcpitem.setCpbjprice(jldj2+ "");
											bxcpitem.setCpsumprice(jldj2 + "");
										}else if(Integer.parseInt(bjxsjibie)==1){
											bxcpitem.setCpprice(jldj21 + "");
											bxcpitem.setCpxiaoji(jldj21 + "");
											bxcpitem.setCpbjprice(jldj21+ "");
											bxcpitem.setCpsumprice(jldj21 + "");
										}else{
											bxcpitem.setCpprice(jldj2 + "");
											bxcpitem.setCpxiaoji(jldj2 + "");
											bxcpitem.setCpbjprice(jldj2+ "");
											bxcpitem.setCpsumprice(jldj2 + "");
										}
									}else{
										bxcpitem.setCpprice(jldj1 + "");
										bxcpitem.setCpxiaoji(jldj1 + "");
										bxcpitem.setCpbjprice(jldj1+ "");
										bxcpitem.setCpsumprice(jldj1 + "");
									}
									bxcpitem.setTyprice(jldj3);
									bxcpitem.setBjinxsprice(jldj21);
									bxcpitem.setHjinxsprice(jldj2);
									bxcpitem.setJpfwsprice(jldj1);
									bxcpitem.setCpnum("1");
									bxcpitem
									.setCpkucun(jskczl1 + jldw);
									bxcpitem.setCpdw(jldw);
									bxcpitem.setSjhao(jsphonenum);
									bxcpitem.setCpzliang(jlzliang + "");
									bxcpitem.setCppinpai(pinpastr);
									bxcpitem.setCpppuid(children_pinpai
											.get(pp_wheelview
													.getCurrentItem())
													.getChangjia_user_id());
									bxcpitem.setCpgg(ppkeyid);
									bxcpitem.setScbh("");
									bxcpitem.setCjjibie(sjbjjibie);
									bxcpitem.setCjxsjibie(bjxsjibie);
									bxcpitem.setCpmld("0");// 默认瓴点不选中
									bxcplist.add(bxcpitem);
									bxcpadp = new BxcpAdapter(getActivity(), this,
											bxcplist, hjstr, zzstr);
					bxcpadp.setTouchDeleItem(ontouchaaa);
					bxcpmylyt.setBxcpAdapter(bxcpadp);
					sumbtnlyt.setVisibility(View.VISIBLE);
					dialog.dismiss();
					Toast.makeText(getActivity().getApplicationContext(),
							"成功加入备选", Toast.LENGTH_SHORT).show();
					isJrbx = 0;// 置为最初始值

				}

			} else {
				Toast.makeText(getActivity(), "正在加入备选...", Toast.LENGTH_SHORT).show();
			}
			}
		}else {
			Toast.makeText(getActivity(), "网络不可用！", Toast.LENGTH_SHORT).show();
		}
			break;
		// Asks for confirmation. On confirm it empties bxcplist, hides the bottom bar and rebinds
		// an adapter over the empty list, so the rows and totals clear together.
		case R.id.clearbx:
			new Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT)
			.setMessage("确定清空备选？")
			.setPositiveButton("清空",
					new DialogInterface.OnClickListener() {
						public void onClick(
								DialogInterface dialog, int id) {
							// 清空备选时
							// 1.清空备选
							// 2.隐藏结算按钮
							if (bxcplist != null) {
								bxcplist.clear();
								sumbtnlyt.setVisibility(View.GONE);
								bxcpadp = new BxcpAdapter(
										getActivity(),
										SyeViewone.this,
										bxcplist, hjstr,
										zzstr);
								bxcpadp.setTouchDeleItem(ontouchaaa);
								bxcpmylyt.setBxcpAdapter(bxcpadp);
							}
						}
					})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog, int id) {
									dialog.cancel();
								}
							}).show();
			break;
		// Builds a quote. Every entry of every group in ppflall needs a quantity other than "0", a
		// single space or empty, and one bad entry blocks the whole quote. If the check passes,
		// Maolidian receives bxcplist as "bxcpObj" and the total weight text from zzstr.
		case R.id.scbjdbtn:// 生成报价
			boolean isnumnull1 = false;
			// An empty ppflall means nothing was chosen, and a toast asks the user to pick a
			// product.
			if (ppflall.size()>0) {
				for (int i = 0; i < ppflall.size(); i++) {
					for(int j=0;j<ppflall.get(i).size();j++){
						if ("0".equals(ppflall.get(i).get(j).getCpnum())
								|| " ".equals(ppflall.get(i).get(j).getCpnum())
								|| TextUtils.isEmpty(ppflall.get(i).get(j)
										.getCpnum()) ) {
							isnumnull1 = true;
						}

					}

				}
				if (isnumnull1) {
					Toast.makeText(getActivity().getApplicationContext(), "数量不能为空",
							Toast.LENGTH_SHORT).show();
				} else {
					Intent intent1 = new Intent(getActivity(), Maolidian.class);
					intent1.putExtra("isxg", 0);
					intent1.putExtra("type", 0);
					intent1.putExtra("afterday", "0");
					intent1.putExtra("allweight", zzstr.getText().toString());
					// 传送数据
					Bundle bundle1 = new Bundle();
					bundle1.putSerializable("bxcpObj", (Serializable) bxcplist);
					intent1.putExtras(bundle1);
					startActivity(intent1);
				}

			}else {
				Toast.makeText(getActivity().getApplicationContext(), "请选择产品",
						Toast.LENGTH_SHORT).show();
			}

			break;
		// Builds an order with the same quantity check as the quote. Here the grouped ppflall
		// itself is sent to Tjdd as "msgObj", with type 0.
		case R.id.scddbtn:// 生成订单
			boolean isnumnull = false;
			if (ppflall.size()>0) {
				for (int i = 0; i < ppflall.size(); i++) {
					for(int j=0;j<ppflall.get(i).size();j++){
						if ("0".equals(ppflall.get(i).get(j).getCpnum())
								|| " ".equals(ppflall.get(i).get(j).getCpnum())
								|| TextUtils.isEmpty(ppflall.get(i).get(j)
										.getCpnum())) {
							isnumnull = true;
						}
					}

				}
				if (isnumnull) {
					Toast.makeText(getActivity().getApplicationContext(), "数量不能为空",
							Toast.LENGTH_SHORT).show();
				} else {
					Intent intent2 = new Intent(getActivity(), Tjdd.class);
					intent2.putExtra("type", 0);
					// 传送数据
					Bundle bundle = new Bundle();
					bundle.putSerializable("msgObj", (Serializable) ppflall);
					intent2.putExtras(bundle);
					startActivity(intent2);
				}
			}else {
				Toast.makeText(getActivity().getApplicationContext(), "请选择产品",
						Toast.LENGTH_SHORT).show();
			}

			break;
		// Shows the album and camera popup centred over the activity view frgonelyt. Its choices
		// are handled by toppic_itemsOnClick.
		case R.id.add_button1:
			// 显示程序窗口
			toptsview = new ToppicWindow(getActivity(), toppic_itemsOnClick);
			// 显示窗口
			toptsview.showAtLocation(getActivity().findViewById(R.id.frgonelyt), Gravity.CENTER, 0,0); // 设置layout在PopupWindow中显示的位置
			break;
		// State 3 makes changeHeaderViewByState restore padding -headerHeight, which collapses the
		// header even when it was locked open in state 2.
		case R.id.del_button1:
			headerState = 3;
			changeHeaderViewByState();
			break;
		default:
			break;
		}
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel != xl_wheelview && wheel != dy_wheelview
				&& wheel != jg_wheelview && wheel != xh_wheelview
				&& wheel != gg_wheelview) {
		}
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		if (wheel == xl_wheelview) {
		} else if (wheel == dy_wheelview) {
		} else if (wheel == jg_wheelview) {
		} else if (wheel == xh_wheelview) {
		} else if (wheel == gg_wheelview) {
		} else if (wheel == pp_wheelview) {
		}
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		if (wheel == xl_wheelview) {
			if (nowheel1 != 0) {
				return;
			}
			int pCurrent = xl_wheelview.getCurrentItem();

			// Series index i matches children_xilie1 entry i, because arrstr_xilie was built from
			// that list after filtering.
			updateDianya(children_xilie1.get(pCurrent).getId());
			dy_wheelview.setCurrentItem(0);
			jg_wheelview.setCurrentItem(0);
			xh_wheelview.setCurrentItem(0);
			gg_wheelview.setCurrentItem(0);
			if (spf.getSyeid() == 0) {
				pp_wheelview.setCurrentItem(0);
			}

		} else if (wheel == dy_wheelview) {
			if (nowheel2 != 0) {
				return;
			}
			int pCurrent = dy_wheelview.getCurrentItem();
			// dykeyid is the series id whose voltage list is currently on the wheel, so the index
			// picks an entry of that same list.
			updateJieGou(children_dianya1.get(dykeyid).get(pCurrent).getId());

			jg_wheelview.setCurrentItem(0);
			xh_wheelview.setCurrentItem(0);
			gg_wheelview.setCurrentItem(0);
			if (spf.getSyeid() == 0) {
				pp_wheelview.setCurrentItem(0);
			}

		} else if (wheel == jg_wheelview) {
			if (nowheel3 != 0) {
				return;
			}
			int pCurrent = jg_wheelview.getCurrentItem();
			updateXingHao(children_jiegou1.get(jgkeyid).get(pCurrent).getId());

			xh_wheelview.setCurrentItem(0);
			gg_wheelview.setCurrentItem(0);
			if (spf.getSyeid() == 0) {
				pp_wheelview.setCurrentItem(0);
			}

		} else if (wheel == xh_wheelview) {
			if (nowheel4 != 0) {
				return;
			}
			int pCurrent = xh_wheelview.getCurrentItem();
			updateGuiGe(children_xinghao1.get(xhkeyid).get(pCurrent).getId());

			gg_wheelview.setCurrentItem(0);
			if (spf.getSyeid() == 0) {
				pp_wheelview.setCurrentItem(0);
			}

		} else if (wheel == gg_wheelview) {
			if (nowheel5 != 0) {
				return;
			}
			int pCurrent = gg_wheelview.getCurrentItem();
			// In spec-first mode the chosen spec's brands are loaded by updatePinPai. Otherwise
			// the price for the current manufacturer jltj_cjuid and this spec is requested, or
			// read from the price cache when offline.
			if (spf.getSyeid() == 0) {
				updatePinPai(children_guige1.get(ggkeyid).get(pCurrent)
						.getId());

				pp_wheelview.setCurrentItem(0);
			} else {//选择规格后
				if (Utils.isNetworkAvailable(getActivity())) {//选择规格获取单价
					HomeAPI.getDLCPJiage(getActivity().getApplicationContext(),
							this, jltj_cjuid, spf.getAreaId(),
							spf.getJibie(), spf.getUserId(), 1, 1,
							children_guige1.get(ggkeyid).get(pCurrent).getId());
				} else {
					hcPrice(children_guige1.get(ggkeyid).get(pCurrent).getId());
				}
			}
		} else if (wheel == pp_wheelview) {
			// Both flags must be 0. Placeholder loaders set nowheel6, and empty cached price
			// records in updatePinPai set only wheel6.
			if (nowheel6 != 0) {
				return;
			}
			if (wheel6 != 0) {
				return;
			}
			int pCurrent = pp_wheelview.getCurrentItem();
			// Spec-first mode changes only the prices. When online with MainActivity.tel_m equal
			// to 2, or when offline, prices come from the cached lists at the brand index. Other
			// online cases make the brand's manufacturer the current jltj_cjuid and request its
			// price for the spec in ppkeyid.
			if (spf.getSyeid() == 0) {
				if (Utils.isNetworkAvailable(getActivity())) {
					if (MainActivity.tel_m == 2) {
						if (hcpparr.size() > 0) {
							if (Integer.parseInt(hcjbarr.get(pCurrent)) == 10) {
								line1rlyt.setVisibility(View.GONE);
								line2rlyt.setVisibility(View.GONE);
								line21rlyt.setVisibility(View.GONE);
								line3rlyt.setVisibility(View.VISIBLE);
							} else if (Integer.parseInt(hcjbarr.get(pCurrent)) == 9) {
								if (Integer.parseInt(hcxsjbarr.get(pCurrent)) == 0) {
									line1rlyt.setVisibility(View.GONE);
									line2rlyt.setVisibility(View.VISIBLE);
									line21rlyt.setVisibility(View.GONE);
									line3rlyt.setVisibility(View.VISIBLE);
								} else if (Integer.parseInt(hcxsjbarr.get(pCurrent)) == 1) {
									line1rlyt.setVisibility(View.GONE);
									line2rlyt.setVisibility(View.GONE);
									line21rlyt.setVisibility(View.VISIBLE);
									line3rlyt.setVisibility(View.VISIBLE);
								}
							} else if (Integer.parseInt(hcjbarr.get(pCurrent)) == 3) {
								line1rlyt.setVisibility(View.VISIBLE);
								line2rlyt.setVisibility(View.GONE);
								line21rlyt.setVisibility(View.GONE);
								line3rlyt.setVisibility(View.VISIBLE);
							} else {
								line1rlyt.setVisibility(View.VISIBLE);
								line2rlyt.setVisibility(View.VISIBLE);
								line21rlyt.setVisibility(View.VISIBLE);
								line3rlyt.setVisibility(View.VISIBLE);
							}
							// The cached strings are parsed and passed through Tools.getFloat with
							// argument 1, the same treatment the network reply gets in case 20, so
							// cached and live prices display alike.
							jldj1 = Float.parseFloat(hcjpjiaarr
									.get(pCurrent));
							jldj1 = Tools.getFloat(jldj1, 1);
							jldj2 = Float.parseFloat(hchjjiaarr
									.get(pCurrent));
							jldj2 = Tools.getFloat(jldj2, 1);
							jldj21 = Float.parseFloat(hcbjjiaarr
									.get(pCurrent));
							jldj21 = Tools.getFloat(jldj21, 1);
							jldj3 = Float.parseFloat(hctyjiaarr
									.get(pCurrent));
							jldj3 = Tools.getFloat(jldj3, 1);
							line1dj.setText("" + jldj1);
							line2dj.setText("" + jldj2);
							line21dj.setText("" + jldj21);
							line3dj.setText("" + jldj3);
							jlzliang = Float
									.parseFloat(hczhongliangarr
											.get(pCurrent));
							jldw = hcdanweiarr.get(pCurrent);
							line1yuan.setText("元/" + jldw);
							line2yuan.setText("元/" + jldw);
							line21yuan.setText("元/" + jldw);
							line3yuan.setText("元/" + jldw);
						}else {
							jldj1 =0;
							jldj2 =0;
							jldj21 =0;
							jldj3 =0;
							line1dj.setText("0");
							line2dj.setText("0");
							line21dj.setText("0");
							line3dj.setText("0");
							jlzliang =0;
							jldw = "米";
							line1yuan.setText("元/" + jldw);
							line2yuan.setText("元/" + jldw);
							line21yuan.setText("元/" + jldw);
							line3yuan.setText("元/" + jldw);
						}
					} else {
						jltj_cjuid = children_pinpai.get(pCurrent)
								.getChangjia_user_id();
						HomeAPI.getDLCPJiage(
								getActivity().getApplicationContext(), this,
								children_pinpai.get(pCurrent)
										.getChangjia_user_id(),
								spf.getAreaId(), spf.getJibie(),
								spf.getUserId(), 1, 1, ppkeyid);
					}
				} else {//加载缓存字典
					Toast.makeText(getActivity(),
							"请检查网络！",Toast.LENGTH_SHORT).show();
					if (hcpparr.size() > 0) {
						if (Integer.parseInt(hcjbarr.get(pCurrent)) == 10) {
							line1rlyt.setVisibility(View.GONE);
							line2rlyt.setVisibility(View.GONE);
							line21rlyt.setVisibility(View.GONE);
							line3rlyt.setVisibility(View.VISIBLE);
						} else if (Integer.parseInt(hcjbarr.get(pCurrent)) == 9) {
							if (Integer.parseInt(hcxsjbarr.get(pCurrent)) == 0) {
								line1rlyt.setVisibility(View.GONE);
								line2rlyt.setVisibility(View.VISIBLE);
								line21rlyt.setVisibility(View.GONE);
								line3rlyt.setVisibility(View.VISIBLE);
							} else if (Integer.parseInt(hcxsjbarr.get(pCurrent)) == 1) {
								line1rlyt.setVisibility(View.GONE);
								line2rlyt.setVisibility(View.GONE);
								line21rlyt.setVisibility(View.VISIBLE);
								line3rlyt.setVisibility(View.VISIBLE);
							}
						} else if (Integer.parseInt(hcjbarr.get(pCurrent)) == 3) {
							line1rlyt.setVisibility(View.VISIBLE);
							line2rlyt.setVisibility(View.GONE);
							line21rlyt.setVisibility(View.GONE);
							line3rlyt.setVisibility(View.VISIBLE);
						} else {
							line1rlyt.setVisibility(View.VISIBLE);
							line2rlyt.setVisibility(View.VISIBLE);
							line21rlyt.setVisibility(View.VISIBLE);
							line3rlyt.setVisibility(View.VISIBLE);
						}
						jldj1 = Float.parseFloat(hcjpjiaarr.get(pCurrent));
						jldj1 = Tools.getFloat(jldj1, 1);
						jldj2 = Float.parseFloat(hchjjiaarr.get(pCurrent));
						jldj2 = Tools.getFloat(jldj2, 1);
						jldj21 = Float.parseFloat(hcbjjiaarr.get(pCurrent));
						jldj21 = Tools.getFloat(jldj21, 1);
						jldj3 = Float.parseFloat(hctyjiaarr.get(pCurrent));
						jldj3 = Tools.getFloat(jldj3, 1);
						line1dj.setText("" + jldj1);
						line2dj.setText("" + jldj2);
						line21dj.setText("" + jldj21);
						line3dj.setText("" + jldj3);
						jlzliang = Float.parseFloat(hczhongliangarr.get(pCurrent));
						jldw = hcdanweiarr.get(pCurrent);
						line1yuan.setText("元/" + jldw);
						line2yuan.setText("元/" + jldw);
						line21yuan.setText("元/" + jldw);
						line3yuan.setText("元/" + jldw);
					}else {
						jldj1 =0;
						jldj2 =0;
						jldj21 =0;
						jldj3 =0;
						line1dj.setText("0");
						line2dj.setText("0");
						line21dj.setText("0");
						line3dj.setText("0");
						jlzliang =0;
						jldw = "米";
						line1yuan.setText("元/" + jldw);
						line2yuan.setText("元/" + jldw);
						line21yuan.setText("元/" + jldw);
						line3yuan.setText("元/" + jldw);
					}
				}
			} else {//选择品牌后
				// Brand-first mode: a new brand means a new product tree, so every wheel returns
				// to item 0 and the tree for the brand's manufacturer is requested. Offline,
				// hcXlie reads the tree stored under the same id in mCacheDlcp.
				xl_wheelview.setCurrentItem(0);
				dy_wheelview.setCurrentItem(0);
				jg_wheelview.setCurrentItem(0);
				xh_wheelview.setCurrentItem(0);
				gg_wheelview.setCurrentItem(0);
				jltj_cjuid = children_pinpai.get(pCurrent).getChangjia_user_id();
				if (Utils.isNetworkAvailable(getActivity()
						.getApplicationContext())) {
					Log.e("滚动cz", "="
							+ children_pinpai.get(pCurrent).getChangjia_user_id());
					// The shared loading dialog stays up until a tree reply (cases 19 and 60) or
					// onError dismisses it.
					MainActivity.dialog.show();
					HomeAPI.getCpflNew(
							getActivity().getApplicationContext(), this,
							children_pinpai.get(pCurrent).getChangjia_user_id());
				} else {
					Toast.makeText(getActivity().getApplicationContext(), "请检查网络！",
							Toast.LENGTH_SHORT).show();
					hcXlie(jltj_cjuid);
				}
			}
		}
	}

	/** Loads the cached series list for the key and fills the wheels, or shows placeholders. */
	private void hcXlie(final String hcxlkey) {
		// Reads the tree stored by case 60 under this manufacturer id. An empty string means
		// nothing was stored, and all five product wheels get placeholders.
		String content_info=mCacheDlcp.getAsString(hcxlkey);
		if(!TextUtils.isEmpty(content_info)){
			Gson gson = new Gson();
			AlldlcpRslt p = gson.fromJson(content_info.toString(),
					AlldlcpRslt.class);

			if (p.getErrcode() == 0) {
				List<String> key1 = new ArrayList<String>();
				Map<String, List<AlldlcpRslt1>> msg1 = new HashMap<String, List<AlldlcpRslt1>>();
				// Group "1" holds the series lists keyed by a parent id, and only the first key in
				// iteration order is used. Groups "2" to "5" are taken by name further down,
				// unlike the positional lookup in initData.
				msg1 = (Map) p.getMsg().get("1");
				Iterator<Map.Entry<String, List<AlldlcpRslt1>>> it1 = msg1
						.entrySet().iterator();
				while (it1.hasNext()) {
					Map.Entry entry = (Map.Entry) it1.next();
					key1.add(entry.getKey().toString());
				}

				children_xilie1 = new ArrayList<AlldlcpRslt1>();
				children_xilieqb = new ArrayList<AlldlcpRslt1>();
				children_xilienoqb = new ArrayList<AlldlcpRslt1>();
				children_xilie1 = (List) ((Map) p.getMsg().get("1")).get(key1.get(0));
				children_xilieqb.addAll(children_xilie1);
				// An empty series list blanks the five product wheels and sets their guard flags.
				// The brand wheel keeps its manufacturers, so another brand can still be chosen.
				if (children_xilie1 == null || children_xilie1.size() == 0) {
					Toast.makeText(getActivity().getApplicationContext(),
							"抱歉，无数据", Toast.LENGTH_SHORT).show();

					nowheel1 = 1;
					issxxlie = 0;
					arrstr_xilie = new String[]{"暂无数据"};
					ArrayWheelAdapter<String> arrayxl = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_xilie);
					arrayxl.setTextSize(12);
					arrayxl.setTextColor(getResources()
							.getColor(R.color.black));
					xl_wheelview.setViewAdapter(arrayxl);
					xl_wheelview.setCurrentItem(0);

					nowheel2 = 1;
					arrstr_dianya =new String[]{"暂无数据"};
					ArrayWheelAdapter<String> arraydy = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_dianya);
					arraydy.setTextSize(12);
					arraydy.setTextColor(getResources().getColor(
							R.color.black));
					dy_wheelview.setViewAdapter(arraydy);
					dy_wheelview.setCurrentItem(0);

					nowheel3 = 1;
					arrstr_jiegou = new String[]{"暂无数据"};
					ArrayWheelAdapter<String> arrayjg = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_jiegou);
					arrayjg.setTextSize(12);
					arrayjg.setTextColor(getResources().getColor(
							R.color.black));
					jg_wheelview.setViewAdapter(arrayjg);
					jg_wheelview.setCurrentItem(0);

					nowheel4 = 1;
					arrstr_xinghao = new String[]{"暂无数据"};
					ArrayWheelAdapter<String> arrayxh = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_xinghao);
					arrayxh.setTextSize(12);
					arrayxh.setTextColor(getResources()
							.getColor(R.color.black));
					xh_wheelview.setViewAdapter(arrayxh);
					xh_wheelview.setCurrentItem(0);

					nowheel5 = 1;
					arrstr_guige = new String[]{"暂无数据"};
					ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_guige);
					arraygg.setTextSize(12);
					arraygg.setTextColor(getResources().getColor(
							R.color.black));
					gg_wheelview.setViewAdapter(arraygg);
					gg_wheelview.setCurrentItem(0);

				} else {
					nowheel1 = 0;
					issxxlie = 1;

					// Same removal rule as initData, applied to the cached tree so the offline
					// series list matches the online one.
					String qbid = spf.getQbIdstr();
					Log.v("企标id = ", "=" + qbid);
					Log.v("jibie = ", "=" + spf.getJibie());
					// Drop the user's own enterprise-standard series from the list
					if (spf.getJibie() == 10) {
						for (int a = 0; a < children_xilieqb.size(); a++) {
							if (qbid.equals(children_xilieqb.get(a).getId())) {
								children_xilie1.remove(a);
							}
						}
						children_xilienoqb.addAll(children_xilie1);
					} else if (spf.getJibie() == 9) {
						if (spf.getQbId() == 0) {
							for (int a = 0; a < children_xilieqb.size(); a++) {

								if (qbid.equals(children_xilieqb.get(a).getId())) {

									children_xilie1.remove(a);
								}
							}
							children_xilienoqb.addAll(children_xilie1);
						}
					}
					arrstr_xilie = new String[children_xilie1.size()];
					for (int a = 0; a < children_xilie1.size(); a++) {
						arrstr_xilie[a] = children_xilie1.get(a).getName();
					}

					ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_xilie);
					array.setTextSize(12);
					array.setTextColor(getResources().getColor(R.color.black));
					xl_wheelview.setViewAdapter(array);

					children_dianya1 = new HashMap<String, List<AlldlcpRslt1>>();
					children_dianya1 = (Map) p.getMsg().get("2");

					children_jiegou1 = new HashMap<String, List<AlldlcpRslt1>>();
					children_jiegou1 = (Map) p.getMsg().get("3");

					children_xinghao1 = new HashMap<String, List<AlldlcpRslt1>>();
					children_xinghao1 = (Map) p.getMsg().get("4");

					children_guige1 = new HashMap<String, List<AlldlcpRslt1>>();
					children_guige1 = (Map) p.getMsg().get("5");

					// Starts the cascade from the first series, which fills the voltage,
					// structure, model and spec wheels and ends in a price lookup.
					updateDianya(children_xilie1.get(0).getId());
				}
			}
		}
		else{

			// No stored tree for this manufacturer: the five product wheels show placeholders, and
			// the brand wheel keeps its entries.
			nowheel1 = 1;
			issxxlie = 0;
			arrstr_xilie = new String[]{"暂无数据"};
			ArrayWheelAdapter<String> arrayxl = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_xilie);
			arrayxl.setTextSize(12);
			arrayxl.setTextColor(getResources()
					.getColor(R.color.black));
			xl_wheelview.setViewAdapter(arrayxl);
			xl_wheelview.setCurrentItem(0);

			nowheel2 = 1;
			arrstr_dianya =new String[]{"暂无数据"};
			ArrayWheelAdapter<String> arraydy = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_dianya);
			arraydy.setTextSize(12);
			arraydy.setTextColor(getResources().getColor(
					R.color.black));
			dy_wheelview.setViewAdapter(arraydy);
			dy_wheelview.setCurrentItem(0);

			nowheel3 = 1;
			arrstr_jiegou = new String[]{"暂无数据"};
			ArrayWheelAdapter<String> arrayjg = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_jiegou);
			arrayjg.setTextSize(12);
			arrayjg.setTextColor(getResources().getColor(
					R.color.black));
			jg_wheelview.setViewAdapter(arrayjg);
			jg_wheelview.setCurrentItem(0);

			nowheel4 = 1;
			arrstr_xinghao = new String[]{"暂无数据"};
			ArrayWheelAdapter<String> arrayxh = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_xinghao);
			arrayxh.setTextSize(12);
			arrayxh.setTextColor(getResources()
					.getColor(R.color.black));
			xh_wheelview.setViewAdapter(arrayxh);
			xh_wheelview.setCurrentItem(0);

			nowheel5 = 1;
			arrstr_guige = new String[]{"暂无数据"};
			ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_guige);
			arraygg.setTextSize(12);
			arraygg.setTextColor(getResources().getColor(
					R.color.black));
			gg_wheelview.setViewAdapter(arraygg);
			gg_wheelview.setCurrentItem(0);

		}

	}

	/** Loads the cached prices for the key and shows those of the selected brand. */
	private void hcPrice(String hcggkey) {
		// The price cache is owned by FiveViewFragment and keyed by spec id. Its JSON parses into
		// an HcDlcpReadLv record list with one entry per manufacturer offering the spec.
		String price_info = FiveViewFragment.PriceCache.getAsString(hcggkey);
		if (!TextUtils.isEmpty(price_info)) {
			Gson gson = new Gson();
			HcDlcpReadLv hcread = gson.fromJson(price_info.toString(),
					HcDlcpReadLv.class);
			if (hcread.getReadlv().size() > 0) {
				// All nine lists are cleared together so that index i refers to record i in each
				// of them. They are created at declaration, so they exist before the first call.
				if(hcpparr!=null){
					hcpparr.clear();
				}
				if(hcjbarr!=null){
					hcjbarr.clear();
				}
				if(hcxsjbarr!=null){
					hcxsjbarr.clear();
				}
				if(hczhongliangarr!=null){
					hczhongliangarr.clear();
				}
				if(hcdanweiarr!=null){
					hcdanweiarr.clear();
				}
				if(hctyjiaarr!=null){
					hctyjiaarr.clear();
				}
				if(hchjjiaarr!=null){
					hchjjiaarr.clear();
				}
				if(hcbjjiaarr!=null){
					hcbjjiaarr.clear();
				}
				if(hcjpjiaarr!=null){
					hcjpjiaarr.clear();
				}
				// Per record, only the prices that apply to its level are kept, and the rest are
				// stored as "0.0". Level 10 keeps luguo. Level 9 keeps luguo plus huangjin for
				// sale level 0, or plus baijin for sale level 1. Level 8 keeps all four, level 3
				// keeps luguo and fuwushang, and other levels keep none. Only level 9 stores the
				// record's own sale level, and the others store "2". Example: level 8 with luguo
				// 10.0 and fuwushang 8.0 gives ty "10.0" and jp "8.0".
				for(int i = 0;i<hcread.getReadlv().size();i++){
					hcpparr.add(hcread.getReadlv().get(i).getChangjia());
					hcjbarr.add(""+hcread.getReadlv().get(i).getJibie());
					if(hcread.getReadlv().get(i).getJibie()==10){
						hctyjiaarr.add(""+hcread.getReadlv().get(i).getLuguo());
						hchjjiaarr.add("0.0");
						hcbjjiaarr.add("0.0");
						hcjpjiaarr.add("0.0");
						hcxsjbarr.add("2");
					}
					else if(hcread.getReadlv().get(i).getJibie()==9){
						hcxsjbarr.add(hcread.getReadlv().get(i).getXiaoshoujibie());
						if(Integer.parseInt(hcread.getReadlv().get(i).getXiaoshoujibie())==0){
							hctyjiaarr.add(""+hcread.getReadlv().get(i).getLuguo());
							hchjjiaarr.add(""+hcread.getReadlv().get(i).getHuangjinxiaoshou());
							hcbjjiaarr.add("0.0");
							hcjpjiaarr.add("0.0");
						}
						else if(Integer.parseInt(hcread.getReadlv().get(i).getXiaoshoujibie())==1){
							hctyjiaarr.add(""+hcread.getReadlv().get(i).getLuguo());
							hchjjiaarr.add("0.0");
							hcbjjiaarr.add(""+hcread.getReadlv().get(i).getBaijinxiaoshou());
							hcjpjiaarr.add("0.0");
						}
						else{
							hctyjiaarr.add("0.0");
							hchjjiaarr.add("0.0");
							hcbjjiaarr.add("0.0");
							hcjpjiaarr.add("0.0");
						}
					}
					else if(hcread.getReadlv().get(i).getJibie()==8){
						hctyjiaarr.add(""+hcread.getReadlv().get(i).getLuguo());
						hchjjiaarr.add(""+hcread.getReadlv().get(i).getHuangjinxiaoshou());
						hcbjjiaarr.add(""+hcread.getReadlv().get(i).getBaijinxiaoshou());
						hcjpjiaarr.add(""+hcread.getReadlv().get(i).getFuwushang());
						hcxsjbarr.add("2");
					}
					else if(hcread.getReadlv().get(i).getJibie()==3){
						hctyjiaarr.add(""+hcread.getReadlv().get(i).getLuguo());
						hchjjiaarr.add("0.0");
						hcbjjiaarr.add("0.0");
						hcjpjiaarr.add(""+hcread.getReadlv().get(i).getFuwushang());
						hcxsjbarr.add("2");
					}else{
						hctyjiaarr.add("0.0");
						hchjjiaarr.add("0.0");
						hcbjjiaarr.add("0.0");
						hcjpjiaarr.add("0.0");
						hcxsjbarr.add("2");
					}
					hczhongliangarr.add(""+hcread.getReadlv().get(i).getZhongliang());
					hcdanweiarr.add(""+hcread.getReadlv().get(i).getDanwei());

				}

				if (hcpparr.size() > 0) {

					// The brand wheel is not rebuilt here, so its current index must fall inside
					// the lists just filled. The visibility rules match those in
					// onScrollingFinished.
					int pCurrenthc = pp_wheelview.getCurrentItem();
					// Show only the price rows that apply to the brand's level
					if (Integer.parseInt(hcjbarr.get(pCurrenthc)) == 10) {
						line1rlyt.setVisibility(View.GONE);
						line2rlyt.setVisibility(View.GONE);
						line21rlyt.setVisibility(View.GONE);
						line3rlyt.setVisibility(View.VISIBLE);
					} else if (Integer.parseInt(hcjbarr.get(pCurrenthc)) == 9) {
						if (Integer.parseInt(hcxsjbarr.get(pCurrenthc)) == 0) {
							line1rlyt.setVisibility(View.GONE);
							line2rlyt.setVisibility(View.VISIBLE);
							line21rlyt.setVisibility(View.GONE);
							line3rlyt.setVisibility(View.VISIBLE);
						} else if (Integer.parseInt(hcxsjbarr.get(pCurrenthc)) == 1) {
							line1rlyt.setVisibility(View.GONE);
							line2rlyt.setVisibility(View.GONE);
							line21rlyt.setVisibility(View.VISIBLE);
							line3rlyt.setVisibility(View.VISIBLE);
						}
					} else if (Integer.parseInt(hcjbarr.get(pCurrenthc)) == 3) {
						line1rlyt.setVisibility(View.VISIBLE);
						line2rlyt.setVisibility(View.GONE);
						line21rlyt.setVisibility(View.GONE);
						line3rlyt.setVisibility(View.VISIBLE);
					} else {
						line1rlyt.setVisibility(View.VISIBLE);
						line2rlyt.setVisibility(View.VISIBLE);
						line21rlyt.setVisibility(View.VISIBLE);
						line3rlyt.setVisibility(View.VISIBLE);
					}
					jldj1=Tools.getFloat(Float.parseFloat(hcjpjiaarr.get(pCurrenthc)), 1);
					jldj2=Tools.getFloat(Float.parseFloat(hchjjiaarr.get(pCurrenthc)), 1);
					jldj21 = Tools.getFloat(Float.parseFloat(hcbjjiaarr.get(pCurrenthc)), 1);
					jldj3=Tools.getFloat(Float.parseFloat(hctyjiaarr.get(pCurrenthc)), 1);
					line1dj.setText(""+jldj1);
					line2dj.setText(""+jldj2);
					line21dj.setText(""+jldj21);
					line3dj.setText(""+jldj3);
					jlzliang = Float.parseFloat(hczhongliangarr.get(pCurrenthc));
					jldw=hcdanweiarr.get(pCurrenthc);
					line1yuan.setText("元/"+jldw);
					line2yuan.setText("元/"+jldw);
					line21yuan.setText("元/"+jldw);
					line3yuan.setText("元/"+jldw);
				}
				else{
					jldj1 =0;
					jldj2 =0;
					jldj21=0;
					jldj3 =0;
					line1dj.setText("0");
					line2dj.setText("0");
					line21dj.setText("0");
					line3dj.setText("0");
					jlzliang = 0;
					jldw="米";
					line1yuan.setText("元/"+jldw);
					line2yuan.setText("元/"+jldw);
					line21yuan.setText("元/"+jldw);
					line3yuan.setText("元/"+jldw);
				}
			}
			else{
				// A record list with no entries marks the brand wheel as a placeholder with both
				// guard flags set and zeroes all prices.
				nowheel6 = 1;
				wheel6 = 1;
				children_pinpai = null;

				arrstr_pinpai = new String[] { "暂无数据" };

				ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
						getActivity(), arrstr_pinpai);
				array.setTextSize(12);
				array.setTextColor(getResources().getColor(R.color.black));
				pp_wheelview.setViewAdapter(array);
				jldj1=0;
				jldj2=0;
				jldj21=0;
				jldj3=0;
				line1dj.setText("0");
				line2dj.setText("0");
				line21dj.setText("0");
				line3dj.setText("0");
				jlzliang = 0;
				jldw="米";
				line1yuan.setText("元/"+jldw);
				line2yuan.setText("元/"+jldw);
				line21yuan.setText("元/"+jldw);
				line3yuan.setText("元/"+jldw);
			}
		}else{
			// No cached record for this spec: prices and weight drop to 0 with unit "米", and the
			// brand wheel is left unchanged.
			jldj1=0;
			jldj2=0;
			jldj21=0;
			jldj3=0;
			line1dj.setText("0");
			line2dj.setText("0");
			line21dj.setText("0");
			line3dj.setText("0");
			jlzliang = 0;
			jldw="米";
			line1yuan.setText("元/"+jldw);
			line2yuan.setText("元/"+jldw);
			line21yuan.setText("元/"+jldw);
			line3yuan.setText("元/"+jldw);
		}

	}

	// Dianya-Jiegou-Xinghao-Guige

	private void updateDianya(String keyid) {
		dykeyid = keyid;

		if (children_dianya1.get(keyid) != null) {
			nowheel2 = 0;
			arrstr_dianya = new String[children_dianya1.get(keyid).size()];
			for (int i = 0; i < children_dianya1.get(keyid).size(); i++) {
				arrstr_dianya[i] = children_dianya1.get(keyid).get(i).getName();
			}
			ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_dianya);
			array.setTextSize(12);
			array.setTextColor(getResources().getColor(R.color.black));
			dy_wheelview.setViewAdapter(array);
			dy_wheelview.setCurrentItem(0);

			// Always 0 right after setCurrentItem(0), so the cascade follows the first entry of
			// each level.
			int pCurrent1 = dy_wheelview.getCurrentItem();

			updateJieGou(children_dianya1.get(keyid).get(pCurrent1).getId());
		} else {
			nowheel2 = 1;
			arrstr_dianya = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arraydy = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_dianya);
			arraydy.setTextSize(12);
			arraydy.setTextColor(getResources().getColor(R.color.black));
			dy_wheelview.setViewAdapter(arraydy);
			dy_wheelview.setCurrentItem(0);

			nowheel3 = 1;
			arrstr_jiegou = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arrayjg = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_jiegou);
			arrayjg.setTextSize(12);
			arrayjg.setTextColor(getResources().getColor(R.color.black));
			jg_wheelview.setViewAdapter(arrayjg);
			jg_wheelview.setCurrentItem(0);

			nowheel4 = 1;
			arrstr_xinghao = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arrayxh = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_xinghao);
			arrayxh.setTextSize(12);
			arrayxh.setTextColor(getResources().getColor(R.color.black));
			xh_wheelview.setViewAdapter(arrayxh);
			xh_wheelview.setCurrentItem(0);

			nowheel5 = 1;
			arrstr_guige = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_guige);
			arraygg.setTextSize(12);
			arraygg.setTextColor(getResources().getColor(R.color.black));
			gg_wheelview.setViewAdapter(arraygg);
			gg_wheelview.setCurrentItem(0);

			// Only in spec-first mode does the brand wheel depend on the spec. In brand-first mode
			// it lists manufacturers and is left alone.
			if (spf.getSyeid() == 0) {
				nowheel6 = 1;
				children_pinpai = null;
				arrstr_pinpai = new String[] { "暂无数据" };
				ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(
						getActivity(), arrstr_pinpai);
				arraypp.setTextSize(12);
				arraypp.setTextColor(getResources().getColor(R.color.black));
				pp_wheelview.setViewAdapter(arraypp);
				pp_wheelview.setCurrentItem(0);
			}

			jldj1 = 0;jldj2=0;jldj21=0;jldj3=0;
			line1dj.setText("0");
			line2dj.setText("0");
			line21dj.setText("0");
			line3dj.setText("0");
			jlzliang = 0;
			jldw = "米";
			line1yuan.setText("元/" + jldw);
			line2yuan.setText("元/" + jldw);
			line21yuan.setText("元/" + jldw);
			line3yuan.setText("元/" + jldw);
		}
	}

	/**
	 * Same pattern as updateDianya one level down. The structure list for voltage keyid fills its
	 * wheel, and the first structure's id continues to updateXingHao. A missing key blanks
	 * structure, model, spec and, in spec-first mode, brand.
	 */
	private void updateJieGou(String keyid) {
		jgkeyid = keyid;

		if (children_jiegou1.get(keyid) != null) {
			nowheel3 = 0;
			arrstr_jiegou = new String[children_jiegou1.get(keyid).size()];
			for (int i = 0; i < children_jiegou1.get(keyid).size(); i++) {
				arrstr_jiegou[i] = children_jiegou1.get(keyid).get(i).getName();
			}
			ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_jiegou);
			array.setTextSize(12);
			array.setTextColor(getResources().getColor(R.color.black));
			jg_wheelview.setViewAdapter(array);
			jg_wheelview.setCurrentItem(0);
			int pCurrent2 = jg_wheelview.getCurrentItem();
			updateXingHao(children_jiegou1.get(keyid).get(pCurrent2).getId());
		} else {
			nowheel3 = 1;
			arrstr_jiegou = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arrayjg = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_jiegou);
			arrayjg.setTextSize(12);
			arrayjg.setTextColor(getResources().getColor(R.color.black));
			jg_wheelview.setViewAdapter(arrayjg);
			jg_wheelview.setCurrentItem(0);

			nowheel4 = 1;
			arrstr_xinghao = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arrayxh = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_xinghao);
			arrayxh.setTextSize(12);
			arrayxh.setTextColor(getResources().getColor(R.color.black));
			xh_wheelview.setViewAdapter(arrayxh);
			xh_wheelview.setCurrentItem(0);

			nowheel5 = 1;
			arrstr_guige = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_guige);
			arraygg.setTextSize(12);
			arraygg.setTextColor(getResources().getColor(R.color.black));
			gg_wheelview.setViewAdapter(arraygg);
			gg_wheelview.setCurrentItem(0);

			if (spf.getSyeid() == 0) {
				nowheel6 = 1;
				children_pinpai = null;
				arrstr_pinpai = new String[] { "暂无数据" };
				ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(
						getActivity(), arrstr_pinpai);
				arraypp.setTextSize(12);
				arraypp.setTextColor(getResources().getColor(R.color.black));
				pp_wheelview.setViewAdapter(arraypp);
				pp_wheelview.setCurrentItem(0);
			}

			jldj1 = 0;jldj2=0;jldj21=0;jldj3=0;
			line1dj.setText("0");
			line2dj.setText("0");
			line21dj.setText("0");
			line3dj.setText("0");
			jlzliang = 0;
			jldw = "米";
			line1yuan.setText("元/" + jldw);
			line2yuan.setText("元/" + jldw);
			line21yuan.setText("元/" + jldw);
			line3yuan.setText("元/" + jldw);
		}
	}

	/**
	 * Model level of the cascade. The models of structure keyid fill the wheel, and the first
	 * model's id goes to updateGuiGe. A missing key blanks model, spec and, in spec-first mode,
	 * brand, and zeroes the prices.
	 */
	private void updateXingHao(String keyid) {
		xhkeyid = keyid;

		if (children_xinghao1.get(keyid) != null) {
			nowheel4 = 0;
			arrstr_xinghao = new String[children_xinghao1.get(keyid).size()];
			for (int i = 0; i < children_xinghao1.get(keyid).size(); i++) {
				arrstr_xinghao[i] = children_xinghao1.get(keyid).get(i)
						.getName();
			}
			ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_xinghao);
			array.setTextSize(12);
			array.setTextColor(getResources().getColor(R.color.black));
			xh_wheelview.setViewAdapter(array);
			xh_wheelview.setCurrentItem(0);
			int pCurrent3 = xh_wheelview.getCurrentItem();
			updateGuiGe(children_xinghao1.get(keyid).get(pCurrent3).getId());
		} else {
			nowheel4 = 1;
			arrstr_xinghao = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arrayxh = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_xinghao);
			arrayxh.setTextSize(12);
			arrayxh.setTextColor(getResources().getColor(R.color.black));
			xh_wheelview.setViewAdapter(arrayxh);
			xh_wheelview.setCurrentItem(0);

			nowheel5 = 1;
			arrstr_guige = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_guige);
			arraygg.setTextSize(12);
			arraygg.setTextColor(getResources().getColor(R.color.black));
			gg_wheelview.setViewAdapter(arraygg);
			gg_wheelview.setCurrentItem(0);

			if (spf.getSyeid() == 0) {
				nowheel6 = 1;
				children_pinpai = null;
				arrstr_pinpai = new String[] { "暂无数据" };
				ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(
						getActivity(), arrstr_pinpai);
				arraypp.setTextSize(12);
				arraypp.setTextColor(getResources().getColor(R.color.black));
				pp_wheelview.setViewAdapter(arraypp);
				pp_wheelview.setCurrentItem(0);
			}

			jldj1 = 0;jldj2=0;jldj21=0;jldj3=0;
			line1dj.setText("0");
			line2dj.setText("0");
			line21dj.setText("0");
			line3dj.setText("0");
			jlzliang = 0;
			jldw = "米";
			line1yuan.setText("元/" + jldw);
			line2yuan.setText("元/" + jldw);
			line21yuan.setText("元/" + jldw);
			line3yuan.setText("元/" + jldw);
		}
	}

	/**
	 * Last level of the cascade. The specs of model keyid fill the wheel with item 0 selected.
	 * Spec-first mode then loads brands for that spec through updatePinPai. Brand-first mode
	 * stores the spec id in ppkeyid and gets its price for manufacturer jltj_cjuid, from the
	 * server or, when offline or MainActivity.tel_m is 2, from hcPrice.
	 */
	private void updateGuiGe(String keyid) {
		ggkeyid = keyid;

		if (children_guige1.get(keyid) != null) {
			nowheel5 = 0;
			arrstr_guige = new String[children_guige1.get(keyid).size()];
			for (int i = 0; i < children_guige1.get(keyid).size(); i++) {
				arrstr_guige[i] = children_guige1.get(keyid).get(i).getName();
			}
			ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_guige);
			array.setTextSize(12);
			array.setTextColor(getResources().getColor(R.color.black));
			gg_wheelview.setViewAdapter(array);
			gg_wheelview.setCurrentItem(0);

			int pCurrent4 = gg_wheelview.getCurrentItem();
			if (spf.getSyeid() == 0) {
				updatePinPai(children_guige1.get(keyid).get(pCurrent4).getId());
			} else {

				// ppkeyid holds the chosen spec id. It is later sent as the fenleiid extra and as
				// the spec field of added items.
				ppkeyid = children_guige1.get(keyid).get(pCurrent4).getId();

				if (Utils.isNetworkAvailable(getActivity())) {

					if (MainActivity.tel_m == 2) {
						hcPrice(ppkeyid);
					} else {
						HomeAPI.getDLCPJiage(getActivity()
								.getApplicationContext(), this, jltj_cjuid,
								spf.getAreaId(), spf.getJibie(),
								spf.getUserId(), 1, 1, ppkeyid);
					}

				} else {
					hcPrice(ppkeyid);
				}
			}
		} else {
			nowheel5 = 1;
			arrstr_guige = new String[] { "暂无数据" };
			ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(
					getActivity(), arrstr_guige);
			arraygg.setTextSize(12);
			arraygg.setTextColor(getResources().getColor(R.color.black));
			gg_wheelview.setViewAdapter(arraygg);
			gg_wheelview.setCurrentItem(0);

			if (spf.getSyeid() == 0) {
				nowheel6 = 1;
				children_pinpai = null;
				arrstr_pinpai = new String[] { "暂无数据" };
				ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(
						getActivity(), arrstr_pinpai);
				arraypp.setTextSize(12);
				arraypp.setTextColor(getResources().getColor(R.color.black));
				pp_wheelview.setViewAdapter(arraypp);
				pp_wheelview.setCurrentItem(0);
			}

			jldj1 = 0;jldj2=0;jldj21=0;jldj3=0;
			line1dj.setText("0");
			line2dj.setText("0");
			line21dj.setText("0");
			line3dj.setText("0");
			jlzliang = 0;
			jldw = "米";
			line1yuan.setText("元/" + jldw);
			line2yuan.setText("元/" + jldw);
			line21yuan.setText("元/" + jldw);
			line3yuan.setText("元/" + jldw);
		}
	}

	/**
	 * Lists the brands offering spec keyid. When online with MainActivity.tel_m other than 2, they
	 * come from HomeAPI.getAllPinpai, whose reply onSuccess case 9 handles. Otherwise they are
	 * built from the cached price record for the spec, one wheel entry per manufacturer named by
	 * getChangjia. The parallel price lists are refilled, and the first brand's prices are shown.
	 */
	private void updatePinPai(String keyid) {
		ppkeyid = keyid;
		nowheel6 = 0;
		
		if (Utils.isNetworkAvailable(getActivity())) {
			if (MainActivity.tel_m == 2) {
				// The brand wheel is moved to item 0 before the new entries are built, so the
				// prices shown below are those of the first manufacturer in the record.
				pp_wheelview.setCurrentItem(0);
				
				String price_info = FiveViewFragment.PriceCache.getAsString(keyid);
				if (!TextUtils.isEmpty(price_info)) {

					Gson gson = new Gson();
					HcDlcpReadLv hcread = gson.fromJson(price_info.toString(),
							HcDlcpReadLv.class);

					if (hcread.getReadlv().size() > 0) {
						nowheel6 = 0;
						wheel6 = 0;
						arrstr_pinpai = new String[hcread.getReadlv().size()];

                        if(hcpparr!=null) hcpparr.clear();
                        if(hcjbarr!=null) hcjbarr.clear() ;
                        if(hcxsjbarr!=null) hcxsjbarr.clear();
                        if(hczhongliangarr!=null) hczhongliangarr.clear();
                        if(hcdanweiarr!=null) hcdanweiarr.clear();
                        if(hctyjiaarr!=null) hctyjiaarr.clear();
                        if(hchjjiaarr!=null) hchjjiaarr.clear();
                        if(hcbjjiaarr!=null) hcbjjiaarr.clear();
                        if(hcjpjiaarr!=null) hcjpjiaarr.clear() ;

						for (int i = 0; i < hcread.getReadlv().size(); i++) {

							arrstr_pinpai[i] = (hcread.getReadlv().get(i)).getChangjia();
							hcpparr.add((hcread.getReadlv().get(i)).getChangjia());
							hcjbarr.add(""+(hcread.getReadlv().get(i)).getJibie());
							
							if ((hcread.getReadlv().get(i)).getJibie() == 10) {
								hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
								hchjjiaarr.add("0.0");
								hcbjjiaarr.add("0.0");
								hcjpjiaarr.add("0.0");
								hcxsjbarr.add("2");
							} else if ((hcread.getReadlv().get(i)).getJibie() == 9) {
								hcxsjbarr.add((hcread.getReadlv().get(i)).getXiaoshoujibie());
								if (Integer.parseInt((hcread.getReadlv().get(i)).getXiaoshoujibie()) == 0) {
									hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
									hchjjiaarr.add(""+(hcread.getReadlv().get(i)).getHuangjinxiaoshou());
									hcbjjiaarr.add("0.0");
									hcjpjiaarr.add("0.0");
								} else if (Integer.parseInt((hcread.getReadlv().get(i)).getXiaoshoujibie()) == 1) {
									hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
									hchjjiaarr.add("0.0");
									hcbjjiaarr.add(""+(hcread.getReadlv().get(i)).getBaijinxiaoshou());
									hcjpjiaarr.add("0.0");
								}
							} else if ((hcread.getReadlv().get(i)).getJibie() == 8) {
								hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
								hchjjiaarr.add(""+(hcread.getReadlv().get(i)).getHuangjinxiaoshou());
								hcbjjiaarr.add(""+(hcread.getReadlv().get(i)).getBaijinxiaoshou());
								hcjpjiaarr.add(""+(hcread.getReadlv().get(i)).getFuwushang());
								hcxsjbarr.add("2");
							} else if ((hcread.getReadlv().get(i)).getJibie() == 3) {
								hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
								hchjjiaarr.add("0.0");
								hcbjjiaarr.add("0.0");
								hcjpjiaarr.add(""+(hcread.getReadlv().get(i)).getFuwushang());

								hcxsjbarr.add("2");
							} else {
								// For levels other than 10, 9, 8 and 3, the sale-level filler is
								// added and every price is stored as "0.0".
								hctyjiaarr.add("0.0");
								hchjjiaarr.add("0.0");
								hcbjjiaarr.add("0.0");
								hcjpjiaarr.add("0.0");
								hcxsjbarr.add("2");
							}
							hczhongliangarr.add(""+(hcread.getReadlv().get(i)).getZhongliang());
							hcdanweiarr.add(""+(hcread.getReadlv().get(i)).getDanwei());
						}

						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
								getActivity(), arrstr_pinpai);
						array.setTextSize(12);
						array.setTextColor(getResources()
								.getColor(R.color.black));
						pp_wheelview.setViewAdapter(array);

						// The wheel was just set to item 0 and the lists refilled, so index 0
						// exists whenever this branch runs.
						if(hcpparr.size() > 0 ) {
							
							int pCurrenthc=pp_wheelview.getCurrentItem();                                
                          
                        	  if((Integer.parseInt(hcjbarr.get(pCurrenthc))==10)) {
                        		  line1rlyt.setVisibility(View.GONE);
                          		  line2rlyt.setVisibility(View.GONE);
                          		  line21rlyt.setVisibility(View.GONE);
                          		  line3rlyt.setVisibility(View.VISIBLE);
                          	   } else if (((Integer.parseInt(hcjbarr.get(pCurrenthc)))==9)) {
  									if ((Integer.parseInt(hcxsjbarr
  											.get(pCurrenthc))==0)) {
  										line1rlyt.setVisibility(View.GONE);
                            		  	line2rlyt.setVisibility(View.VISIBLE);
                            		  	line21rlyt.setVisibility(View.GONE);
                            		  	line3rlyt.setVisibility(View.VISIBLE);
  									} else if ((Integer.parseInt(hcxsjbarr
  											.get(pCurrenthc)))==1) {
  										line1rlyt.setVisibility(View.GONE);
                            		 	line2rlyt.setVisibility(View.GONE);
                            		 	line21rlyt.setVisibility(View.VISIBLE);
                            		 	line3rlyt.setVisibility(View.VISIBLE);
  									} 
  								} else if (((Integer.parseInt(hcjbarr.get(pCurrenthc))==3))) {
                            	  	line1rlyt.setVisibility(View.VISIBLE);
  									line2rlyt.setVisibility(View.GONE);
  									line21rlyt.setVisibility(View.GONE);
  									line3rlyt.setVisibility(View.VISIBLE);
  								} else {
  										line1rlyt.setVisibility(View.VISIBLE);
  										line2rlyt.setVisibility(View.VISIBLE);
  										line21rlyt.setVisibility(View.VISIBLE);
  										line3rlyt.setVisibility(View.VISIBLE);
  								}
                        	  
                        	  jldj1 = Tools.getFloat(Float.parseFloat((hcjpjiaarr.get(pCurrenthc))),1);
                        	  jldj2 = Tools.getFloat(Float.parseFloat((hchjjiaarr.get(pCurrenthc))),1);
                        	  jldj21 = Tools.getFloat(Float.parseFloat((hcbjjiaarr.get(pCurrenthc))),1);
                        	  jldj3 = Tools.getFloat(Float.parseFloat((hctyjiaarr.get(pCurrenthc))), 1);
							
                        	  line1dj.setText("" + jldj1);
                        	  line2dj.setText("" + jldj2);
                        	  line21dj.setText("" + jldj21);
                        	  line3dj.setText("" + jldj3);
                          
                        	  jlzliang =Float.parseFloat((hczhongliangarr.get(pCurrenthc))) ;
							  jldw = hcdanweiarr.get(pCurrenthc);
								
							  line1yuan.setText("元/" + jldw);
							  line2yuan.setText("元/" + jldw);
							  line21yuan.setText("元/" + jldw);
							  line3yuan.setText("元/" + jldw);
							
						} else {
							jldj1 = 0;
							jldj2 =0;
							jldj21 =0;
							jldj3 = 0;
						   line1dj.setText("0");
						   line2dj.setText("0");
						   line21dj.setText("0");
						   line3dj.setText("0");
						
						   jlzliang =0 ;
						   jldw = "米";//数据库没有取到默认为米
							
						   line1yuan.setText("元/" + jldw);
						   line2yuan.setText("元/" + jldw);
						   line21yuan.setText("元/" + jldw);
						   line3yuan.setText("元/" + jldw);
						}
					
					} else {
						/** 品牌与规格的级联 **/
						wheel6 = 1;
						// A cached record list with no entries sets only wheel6, which still
						// blocks brand scrolls because onScrollingFinished checks wheel6 after
						// nowheel6. children_pinpai is left as it was.
						arrstr_pinpai = new String[1];
						arrstr_pinpai[0] = "暂无数据";
						/** 品牌 **/
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
								getActivity(), arrstr_pinpai);
						array.setTextSize(12);
						array.setTextColor(getResources()
								.getColor(R.color.black));

						pp_wheelview.setViewAdapter(array);

						jldj1 = 0;
						jldj2 =0;
						jldj21 =0;
						jldj3 = 0;
					   line1dj.setText("0");
					   line2dj.setText("0");
					   line21dj.setText("0");
					   line3dj.setText("0");
					
					   jlzliang =0 ;
					   jldw = "米";//数据库没有取到默认为米
						
					   line1yuan.setText("元/" + jldw);
					   line2yuan.setText("元/" + jldw);
					   line21yuan.setText("元/" + jldw);
					   line3yuan.setText("元/" + jldw);
					}

				} else {
					// 为空

					/** 品牌与规格的级联 **/
					wheel6 = 1;
					arrstr_pinpai = new String[1];
					arrstr_pinpai[0] = "暂无数据";
					/** 品牌 **/
					ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_pinpai);
					array.setTextSize(12);
					array.setTextColor(getResources().getColor(R.color.black));

					pp_wheelview.setViewAdapter(array);

					jldj1 = 0;
					jldj2 =0;
					jldj21 =0;
					jldj3 = 0;
				   line1dj.setText("0");
				   line2dj.setText("0");
				   line21dj.setText("0");
				   line3dj.setText("0");
				
				   jlzliang =0 ;
				   jldw = "米";//数据库没有取到默认为米
					
				   line1yuan.setText("元/" + jldw);
				   line2yuan.setText("元/" + jldw);
				   line21yuan.setText("元/" + jldw);
				   line3yuan.setText("元/" + jldw);
				
				}
				
			} else {
				// This reply arrives in onSuccess case 9, which fills the brand wheel and requests
				// the price of the brand at the wheel's current index.
				HomeAPI.getAllPinpai(getActivity().getApplicationContext(),
						this, keyid);
			}

		} else {
			// Offline, the brand wheel is built from the cached record just as in the tel_m 2
			// branch above.
			pp_wheelview.setCurrentItem(0);
			String price_info = FiveViewFragment.PriceCache.getAsString(keyid);
			if (!TextUtils.isEmpty(price_info)) {

				Gson gson = new Gson();
				HcDlcpReadLv hcread = gson.fromJson(price_info.toString(),
						HcDlcpReadLv.class);

				if (hcread.getReadlv().size() > 0) {
					nowheel6 = 0;
					wheel6 = 0;
					arrstr_pinpai = new String[hcread.getReadlv().size()];

                    if(hcpparr!=null) hcpparr.clear();
                    if(hcjbarr!=null) hcjbarr.clear() ;
                    if(hcxsjbarr!=null) hcxsjbarr.clear();
                    if(hczhongliangarr!=null) hczhongliangarr.clear();
                    if(hcdanweiarr!=null) hcdanweiarr.clear();
                    if(hctyjiaarr!=null) hctyjiaarr.clear();
                    if(hchjjiaarr!=null) hchjjiaarr.clear();
                    if(hcbjjiaarr!=null) hcbjjiaarr.clear();
                    if(hcjpjiaarr!=null) hcjpjiaarr.clear() ;

					for (int i = 0; i < hcread.getReadlv().size(); i++) {

						arrstr_pinpai[i] = (hcread.getReadlv().get(i)).getChangjia();
						hcpparr.add((hcread.getReadlv().get(i)).getChangjia());
						hcjbarr.add(""+(hcread.getReadlv().get(i)).getJibie());
						
						if ((hcread.getReadlv().get(i)).getJibie() == 10) {
							hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
							hchjjiaarr.add("0.0");
							hcbjjiaarr.add("0.0");
							hcjpjiaarr.add("0.0");
							hcxsjbarr.add("2");
						} else if ((hcread.getReadlv().get(i)).getJibie() == 9) {
							hcxsjbarr.add((hcread.getReadlv().get(i)).getXiaoshoujibie());
							if (Integer.parseInt((hcread.getReadlv().get(i)).getXiaoshoujibie()) == 0) {
								hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
								hchjjiaarr.add(""+(hcread.getReadlv().get(i)).getHuangjinxiaoshou());
								hcbjjiaarr.add("0.0");
								hcjpjiaarr.add("0.0");
							} else if (Integer.parseInt((hcread.getReadlv().get(i)).getXiaoshoujibie()) == 1) {
								hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
								hchjjiaarr.add("0.0");
								hcbjjiaarr.add(""+(hcread.getReadlv().get(i)).getBaijinxiaoshou());
								hcjpjiaarr.add("0.0");
							}
						} else if ((hcread.getReadlv().get(i)).getJibie() == 8) {
							hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
							hchjjiaarr.add(""+(hcread.getReadlv().get(i)).getHuangjinxiaoshou());
							hcbjjiaarr.add(""+(hcread.getReadlv().get(i)).getBaijinxiaoshou());
							hcjpjiaarr.add(""+(hcread.getReadlv().get(i)).getFuwushang());
							hcxsjbarr.add("2");
						} else if ((hcread.getReadlv().get(i)).getJibie() == 3) {
							hctyjiaarr.add(""+(hcread.getReadlv().get(i)).getLuguo());
							hchjjiaarr.add("0.0");
							hcbjjiaarr.add("0.0");
							hcjpjiaarr.add(""+(hcread.getReadlv().get(i)).getFuwushang());

							hcxsjbarr.add("2");
						} else {
							hctyjiaarr.add("0.0");
							hchjjiaarr.add("0.0");
							hcbjjiaarr.add("0.0");
							hcjpjiaarr.add("0.0");
							hcxsjbarr.add("2");
						}
						hczhongliangarr.add(""+(hcread.getReadlv().get(i)).getZhongliang());
						hcdanweiarr.add(""+(hcread.getReadlv().get(i)).getDanwei());
					}

					ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_pinpai);
					array.setTextSize(12);
					array.setTextColor(getResources()
							.getColor(R.color.black));
					pp_wheelview.setViewAdapter(array);

					if(hcpparr.size() > 0 ) {
						
						int pCurrenthc=pp_wheelview.getCurrentItem();                                
                      
                    	  if((Integer.parseInt(hcjbarr.get(pCurrenthc))==10)) {
                    		  line1rlyt.setVisibility(View.GONE);
                      		  line2rlyt.setVisibility(View.GONE);
                      		  line21rlyt.setVisibility(View.GONE);
                      		  line3rlyt.setVisibility(View.VISIBLE);
                      	   } else if (((Integer.parseInt(hcjbarr.get(pCurrenthc)))==9)) {
								if ((Integer.parseInt(hcxsjbarr
										.get(pCurrenthc))==0)) {
									line1rlyt.setVisibility(View.GONE);
                        		  	line2rlyt.setVisibility(View.VISIBLE);
                        		  	line21rlyt.setVisibility(View.GONE);
                        		  	line3rlyt.setVisibility(View.VISIBLE);
								} else if ((Integer.parseInt(hcxsjbarr
										.get(pCurrenthc))==1)) {
									line1rlyt.setVisibility(View.GONE);
                        		 	line2rlyt.setVisibility(View.GONE);
                        		 	line21rlyt.setVisibility(View.VISIBLE);
                        		 	line3rlyt.setVisibility(View.VISIBLE);
								} 
							} else if (((Integer.parseInt(hcjbarr.get(pCurrenthc))==3))) {
                        	  	line1rlyt.setVisibility(View.VISIBLE);
								line2rlyt.setVisibility(View.GONE);
								line21rlyt.setVisibility(View.GONE);
								line3rlyt.setVisibility(View.VISIBLE);
							} else {
									line1rlyt.setVisibility(View.VISIBLE);
									line2rlyt.setVisibility(View.VISIBLE);
									line21rlyt.setVisibility(View.VISIBLE);
									line3rlyt.setVisibility(View.VISIBLE);
							}
                    	  
                    	  jldj1 = Tools.getFloat(Float.parseFloat((hcjpjiaarr.get(pCurrenthc))),1);
                    	  jldj2 = Tools.getFloat(Float.parseFloat((hchjjiaarr.get(pCurrenthc))),1);
                    	  jldj21 = Tools.getFloat(Float.parseFloat((hcbjjiaarr.get(pCurrenthc))),1);
                    	  jldj3 = Tools.getFloat(Float.parseFloat((hctyjiaarr.get(pCurrenthc))), 1);
						
                    	  line1dj.setText("" + jldj1);
                    	  line2dj.setText("" + jldj2);
                    	  line21dj.setText("" + jldj21);
                    	  line3dj.setText("" + jldj3);
                      
                    	  jlzliang =Float.parseFloat((hczhongliangarr.get(pCurrenthc))) ;
						  jldw = hcdanweiarr.get(pCurrenthc);
							
						  line1yuan.setText("元/" + jldw);
						  line2yuan.setText("元/" + jldw);
						  line21yuan.setText("元/" + jldw);
						  line3yuan.setText("元/" + jldw);
						
					} else {
						jldj1 = 0;
						jldj2 =0;
						jldj21 =0;
						jldj3 = 0;
					   line1dj.setText("0");
					   line2dj.setText("0");
					   line21dj.setText("0");
					   line3dj.setText("0");
					
					   jlzliang =0 ;
					   jldw = "米";//数据库没有取到默认为米
						
					   line1yuan.setText("元/" + jldw);
					   line2yuan.setText("元/" + jldw);
					   line21yuan.setText("元/" + jldw);
					   line3yuan.setText("元/" + jldw);
					}
				
				} else {
					/** 品牌与规格的级联 **/
					nowheel6 = 1;
					// Unlike the online branch, this empty case also sets nowheel6 and clears
					// children_pinpai, so the add buttons report no data.
					wheel6 = 1;
					children_pinpai = null;
					arrstr_pinpai = new String[1];
					arrstr_pinpai[0] = "暂无数据";
					/** 品牌 **/
					ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
							getActivity(), arrstr_pinpai);
					array.setTextSize(12);
					array.setTextColor(getResources().getColor(R.color.black));

					pp_wheelview.setViewAdapter(array);
					
					jldj1 = 0;
					jldj2 =0;
					jldj21 =0;
					jldj3 = 0;
				   line1dj.setText("0");
				   line2dj.setText("0");
				   line21dj.setText("0");
				   line3dj.setText("0");
				
				   jlzliang =0 ;
				   jldw = "米";//数据库没有取到默认为米
					
				   line1yuan.setText("元/" + jldw);
				   line2yuan.setText("元/" + jldw);
				   line21yuan.setText("元/" + jldw);
				   line3yuan.setText("元/" + jldw);
				}

			} else {
				// 为空

				/** 品牌与规格的级联 **/
				wheel6 = 1;
				arrstr_pinpai = new String[1];
				arrstr_pinpai[0] = "暂无数据";
				/** 品牌 **/
				ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
						getActivity(), arrstr_pinpai);
				array.setTextSize(12);
				array.setTextColor(getResources().getColor(R.color.black));

				pp_wheelview.setViewAdapter(array);
				
				jldj1 = 0;
				jldj2 =0;
				jldj21 =0;
				jldj3 = 0;
			   line1dj.setText("0");
			   line2dj.setText("0");
			   line21dj.setText("0");
			   line3dj.setText("0");
			
			   jlzliang =0 ;
			   jldw = "米";//数据库没有取到默认为米
				
			   line1yuan.setText("元/" + jldw);
			   line2yuan.setText("元/" + jldw);
			   line21yuan.setText("元/" + jldw);
			   line3yuan.setText("元/" + jldw);
			}
		}

	}

		@Override
		public void onSuccess(int method, Object obj) {
			switch(method){
			case 11://产品分类
				// The brand list is stored under "PPAI_INFO" before the error code is checked, so
				// the offline path in initData always sees the latest reply, failed or not.
				PinpaiFactory pinpaiCj = (PinpaiFactory)obj;
				//存一份GSON
		        Gson gsonppnew = new Gson();
		        String strJsonppnew = gsonppnew.toJson(pinpaiCj);
		        mCachePp.put("PPAI_INFO", strJsonppnew);
				if (pinpaiCj.getErrcode() == 0) {
					if (pinpaiCj.getMsg() != null && pinpaiCj.getMsg().size() != 0){
						nowheel6 = 0;
						wheel6 = 0;
						children_pinpai = new ArrayList<PinpaiFactoryResult>();
						children_pinpai = pinpaiCj.getMsg();
						arrstr_pinpai = new String[children_pinpai.size()];
						for (int i = 0; i < children_pinpai.size(); i++) {
							arrstr_pinpai[i] = children_pinpai.get(i).getMingcheng();
						}
						ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(getActivity(), arrstr_pinpai);
						arraypp.setTextSize(12);
						arraypp.setTextColor(getResources().getColor(R.color.black));
						pp_wheelview.setViewAdapter(arraypp);
						
						// The first brand's manufacturer becomes the current id. Its tree is then
						// requested for the brand at the wheel's current index, and case 60
						// handles it.
						jltj_cjuid = children_pinpai.get(0).getChangjia_user_id();
						//获取产家首个产品厂家品牌和产品分类ID
						if (Utils.isNetworkAvailable(getActivity().getApplicationContext())) {
							//有网络时查询产品厂家
							int ppwheel = pp_wheelview.getCurrentItem();
							HomeAPI.getCpflNew(getActivity().getApplicationContext(), this, children_pinpai.get(ppwheel).getChangjia_user_id());
						}else{
							// Without a network no tree request is sent, so the loading dialog is
							// closed here rather than by a reply.
							if (MainActivity.dialog.isShowing()) {
								MainActivity.dialog.dismiss();
							}
							Toast.makeText(getActivity().getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
						}
					}else{
						// No brands: all six wheels get placeholders and their guard flags, which
						// blocks scrolling until a new load succeeds.
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无品牌数据", Toast.LENGTH_SHORT).show();
						nowheel6 = 1;
						wheel6 = 1;
						children_pinpai = null;
						arrstr_pinpai = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(getActivity(), arrstr_pinpai);
						arraypp.setTextSize(12);
						arraypp.setTextColor(getResources().getColor(R.color.black));
						pp_wheelview.setViewAdapter(arraypp);
						nowheel1 = 1;
						issxxlie = 0;
						arrstr_xilie = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arrayxl = new ArrayWheelAdapter<String>(getActivity(), arrstr_xilie);
						arrayxl.setTextSize(12);
						arrayxl.setTextColor(getResources().getColor(R.color.black));
						xl_wheelview.setViewAdapter(arrayxl);
						xl_wheelview.setCurrentItem(0);
						nowheel2 = 1;
						arrstr_dianya = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arraydy = new ArrayWheelAdapter<String>(getActivity(), arrstr_dianya);
						arraydy.setTextSize(12);
						arraydy.setTextColor(getResources().getColor(R.color.black));
						dy_wheelview.setViewAdapter(arraydy);
						dy_wheelview.setCurrentItem(0);
						nowheel3 = 1;
						arrstr_jiegou = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arrayjg = new ArrayWheelAdapter<String>(getActivity(), arrstr_jiegou);
						arrayjg.setTextSize(12);
						arrayjg.setTextColor(getResources().getColor(R.color.black));
						jg_wheelview.setViewAdapter(arrayjg);
						jg_wheelview.setCurrentItem(0);
						nowheel4 = 1;
						arrstr_xinghao = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arrayxh = new ArrayWheelAdapter<String>(getActivity(), arrstr_xinghao);
						arrayxh.setTextSize(12);
						arrayxh.setTextColor(getResources().getColor(R.color.black));
						xh_wheelview.setViewAdapter(arrayxh);
						xh_wheelview.setCurrentItem(0);
						nowheel5 = 1;
						arrstr_guige = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(getActivity(), arrstr_guige);
						arraygg.setTextSize(12);
						arraygg.setTextColor(getResources().getColor(R.color.black));
						gg_wheelview.setViewAdapter(arraygg);
						gg_wheelview.setCurrentItem(0);
					}
				}
				break;
			case 9://品牌列表
				// Brands for the chosen spec in spec-first mode. Row visibility here follows the
				// user's own stored level and sale level, since no price record is known yet. The
				// price request that follows uses the brand at the wheel's current index and the
				// spec in ppkeyid.
				PinpaiFactory pinpai = (PinpaiFactory)obj;
				if (pinpai.getErrcode() == 0) {
					if (pinpai.getMsg() != null && pinpai.getMsg().size() != 0){
						nowheel6 = 0;
						wheel6 = 0;
						children_pinpai = new ArrayList<PinpaiFactoryResult>();
						children_pinpai = pinpai.getMsg();
						arrstr_pinpai = new String[children_pinpai.size()];
						for (int i = 0; i < children_pinpai.size(); i++) {
							arrstr_pinpai[i] = children_pinpai.get(i).getMingcheng();
						}
						ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(getActivity(), arrstr_pinpai);
						arraypp.setTextSize(12);
						arraypp.setTextColor(getResources().getColor(R.color.black));
						pp_wheelview.setViewAdapter(arraypp);
						
						int ppwheel = pp_wheelview.getCurrentItem();
						if (spf.getJibie() == 10) {
							line1rlyt.setVisibility(View.GONE);
							line2rlyt.setVisibility(View.GONE);
							line21rlyt.setVisibility(View.GONE);
							line3rlyt.setVisibility(View.VISIBLE);
						}else if(spf.getJibie() == 9){
							if (spf.getXSJibie() == 0) {
								line1rlyt.setVisibility(View.GONE);
								line2rlyt.setVisibility(View.VISIBLE);
								line21rlyt.setVisibility(View.GONE);
								line3rlyt.setVisibility(View.VISIBLE);
							}else if(spf.getXSJibie() == 1){
								line1rlyt.setVisibility(View.GONE);
								line2rlyt.setVisibility(View.GONE);
								line21rlyt.setVisibility(View.VISIBLE);
								line3rlyt.setVisibility(View.VISIBLE);
							}
						}else if(spf.getJibie() == 3){
							line1rlyt.setVisibility(View.VISIBLE);
							line2rlyt.setVisibility(View.GONE);
							line21rlyt.setVisibility(View.GONE);
							line3rlyt.setVisibility(View.VISIBLE);
						}else{
							line1rlyt.setVisibility(View.VISIBLE);
							line2rlyt.setVisibility(View.VISIBLE);
							line21rlyt.setVisibility(View.VISIBLE);
							line3rlyt.setVisibility(View.VISIBLE);
						}
						//请求产品价格
						if (Utils.isNetworkAvailable(getActivity())) {
							jltj_cjuid = children_pinpai.get(ppwheel).getChangjia_user_id();
							HomeAPI.getDLCPJiage(getActivity().getApplicationContext(), this, pinpai.getMsg().get(ppwheel).getChangjia_user_id(), spf.getAreaId(), spf.getJibie(), spf.getUserId(), 1, 1, ppkeyid);
						}
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无品牌数据", Toast.LENGTH_SHORT).show();
						nowheel6 = 1;
						wheel6 = 1;
						children_pinpai = null;
						arrstr_pinpai = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(getActivity(), arrstr_pinpai);
						arraypp.setTextSize(12);
						arraypp.setTextColor(getResources().getColor(R.color.black));
						pp_wheelview.setViewAdapter(arraypp);
						//价格重置
						jldj1 = 0;
						jldj2 = 0;
						jldj21 = 0;
						jldj3 = 0;
						line1dj.setText("0");
						line2dj.setText("0");
						line21dj.setText("0");
						line3dj.setText("0");
						jlzliang = 0;
						jldw = "米";
						line1yuan.setText("元/"+jldw);
						line2yuan.setText("元/"+jldw);
						line21yuan.setText("元/"+jldw);
						line3yuan.setText("元/"+jldw);
					}
				}
				break;
			case 19://电缆电线列表
				// Full tree reply for spec-first mode. Its JSON is stored under "DLCP_INFO" for
				// the offline path, and the groups are then read by the names "1" to "5".
				AlldlcpRslt p = (AlldlcpRslt)obj;
				//存一份GSON
		        Gson gson = new Gson();
		        String strJson = gson.toJson(p);
		        mCacheYDlcp.put("DLCP_INFO", strJson);
				if (p.getErrcode() == 0) {
					List<String> key1 = new ArrayList<String>();
					Map<String,List<AlldlcpRslt1>> keyvalue1 = new HashMap<String,List<AlldlcpRslt1>>();
					keyvalue1 = (Map<String,List<AlldlcpRslt1>>) p.getMsg().get("1");
					Iterator iterator1 = keyvalue1.entrySet().iterator();
					while (iterator1.hasNext()) {
						Map.Entry entry = (Map.Entry) iterator1.next(); 
						key1.add(entry.getKey().toString());
					}
					children_xilie1 = new ArrayList<AlldlcpRslt1>();
					children_xilieqb = new ArrayList<AlldlcpRslt1>();
					children_xilienoqb = new ArrayList<AlldlcpRslt1>();
					// Only the first key of group "1" is used, and its list becomes the series
					// list.
					children_xilie1 = ((Map<String,List<AlldlcpRslt1>>) p.getMsg().get("1")).get(key1.get(0));
					children_xilieqb.addAll(children_xilie1);
					if (children_xilie1 != null && children_xilie1.size() != 0) {
						nowheel1 = 0;
						//判断产品系列是不是系列
						issxxlie = 1;
						// Same removal rule as initData and hcXlie. Levels 8 and 3 keep the list
						// whole.
						String qbid = spf.getQbIdstr();
						if (spf.getJibie() == 10) {
							for (int i = 0; i < children_xilieqb.size(); i++) {
								if (qbid.equals(children_xilieqb.get(i).getId())) {
									children_xilie1.remove(i);
								}
							}
							children_xilienoqb.addAll(children_xilie1);
						}else if(spf.getJibie() == 9){
							if (spf.getQbId() == 0) {
								for (int i = 0; i < children_xilieqb.size(); i++) {
									if (qbid.equals(children_xilieqb.get(i).getId())) {
										children_xilie1.remove(i);
									}
								}
								children_xilienoqb.addAll(children_xilie1);
							}
						}else if(spf.getJibie() == 8){
							 
						 }else if(spf.getJibie() == 3){
						
					     }
						arrstr_xilie = new String[children_xilie1.size()];
						for (int i = 0; i < children_xilie1.size(); i++) {
							arrstr_xilie[i] = children_xilie1.get(i).getName();
						}
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_xilie);
						array.setTextSize(12);
						array.setTextColor(getResources().getColor(R.color.black));
						xl_wheelview.setViewAdapter(array);
						children_dianya1 = new HashMap<String,List<AlldlcpRslt1>>();
						children_dianya1 = (Map<String, List<AlldlcpRslt1>>) p.getMsg().get("2");
						children_jiegou1 = new HashMap<String,List<AlldlcpRslt1>>();
						children_jiegou1 = (Map<String, List<AlldlcpRslt1>>) p.getMsg().get("3");
						children_xinghao1 = new HashMap<String,List<AlldlcpRslt1>>();
						children_xinghao1 = (Map<String, List<AlldlcpRslt1>>) p.getMsg().get("4");
						children_guige1 = new HashMap<String,List<AlldlcpRslt1>>();
						children_guige1 = (Map<String, List<AlldlcpRslt1>>) p.getMsg().get("5");
						// The loading dialog is closed before the cascade so the wheels can be
						// used while the first price request runs.
						if (MainActivity.dialog.isShowing()) {
							MainActivity.dialog.dismiss();
						}
						updateDianya(children_xilie1.get(0).getId());
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
						nowheel1 = 1;
						issxxlie = 0;
						arrstr_xilie = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arrayxl = new ArrayWheelAdapter<String>(getActivity(), arrstr_xilie);
						arrayxl.setTextSize(12);
						arrayxl.setTextColor(getResources().getColor(R.color.black));
						xl_wheelview.setViewAdapter(arrayxl);
						xl_wheelview.setCurrentItem(0);
							
						nowheel2 = 1;
						arrstr_dianya = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arraydy = new ArrayWheelAdapter<String>(getActivity(), arrstr_dianya);
						arraydy.setTextSize(12);
						arraydy.setTextColor(getResources().getColor(R.color.black));
						dy_wheelview.setViewAdapter(arraydy);
						dy_wheelview.setCurrentItem(0);
							
						nowheel3 = 1;
						arrstr_jiegou = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arrayjg = new ArrayWheelAdapter<String>(getActivity(), arrstr_jiegou);
						arrayjg.setTextSize(12);
						arrayjg.setTextColor(getResources().getColor(R.color.black));
						jg_wheelview.setViewAdapter(arrayjg);
						jg_wheelview.setCurrentItem(0);
							
						nowheel4 = 1;
						arrstr_xinghao = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arrayxh = new ArrayWheelAdapter<String>(getActivity(), arrstr_xinghao);
						arrayxh.setTextSize(12);
						arrayxh.setTextColor(getResources().getColor(R.color.black));
						xh_wheelview.setViewAdapter(arrayxh);
						xh_wheelview.setCurrentItem(0);
							
						nowheel5 = 1;
						arrstr_guige = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arraygg = new ArrayWheelAdapter<String>(getActivity(), arrstr_guige);
						arraygg.setTextSize(12);
						arraygg.setTextColor(getResources().getColor(R.color.black));
						gg_wheelview.setViewAdapter(arraygg);
						gg_wheelview.setCurrentItem(0);
							
						nowheel6 = 1;
						children_pinpai = null;
						arrstr_pinpai = new String[]{"暂无数据"};
						ArrayWheelAdapter<String> arraypp = new ArrayWheelAdapter<String>(getActivity(), arrstr_pinpai);
						arraypp.setTextSize(12);
						arraypp.setTextColor(getResources().getColor(R.color.black));
						pp_wheelview.setViewAdapter(arraypp);
						pp_wheelview.setCurrentItem(0);
							
						//价格重置
						jldj1 = 0;
						jldj2 = 0;
						jldj21 = 0;
						jldj3 = 0;
						line1dj.setText("0");
						line2dj.setText("0");
						line21dj.setText("0");
						line3dj.setText("0");
						jlzliang = 0;
						jldw = "米";
						line1yuan.setText("元/"+jldw);
						line2yuan.setText("元/"+jldw);
						line21yuan.setText("元/"+jldw);
						line3yuan.setText("元/"+jldw);
							
						}
						}
						break;
			case 60://电缆电线列表（按厂家缓存）
				// Stores the manufacturer tree under jltj_cjuid as it stands when the reply
				// arrives, at most once per id per fragment instance. Trace: for a first reply for
				// A the list is empty, so A is written and recorded. A second reply for A is found
				// in the list and not written. A first reply for B is written and added.
				AlldlcpRslt pnew = (AlldlcpRslt)obj;
				if (jlhclv_cjuid != null && jlhclv_cjuid.size() != 0) {
					if (!jlhclv_cjuid.contains(jltj_cjuid)) {
						//存一份GSON
				        Gson gsonnew = new Gson();
				        String strJsonnew = gsonnew.toJson(pnew);
				        mCacheDlcp.put(jltj_cjuid, strJsonnew);
				        jlhclv_cjuid.add(jltj_cjuid);
					}
				}else {
					//存一份GSON
			        Gson gsonnew = new Gson();
			        String strJsonnew = gsonnew.toJson(pnew);
			        mCacheDlcp.put(jltj_cjuid, strJsonnew);
			        jlhclv_cjuid.add(jltj_cjuid);
				}
				if (pnew.getErrcode() == 0) {
					List<String> key1 = new ArrayList<String>();
					Map<String,List<AlldlcpRslt1>> keyvalue1 = new HashMap<String,List<AlldlcpRslt1>>();
					keyvalue1 = (Map<String,List<AlldlcpRslt1>>) pnew.getMsg().get("1");
					Iterator iterator1 = keyvalue1.entrySet().iterator();
					while (iterator1.hasNext()) {
						Map.Entry entry = (Map.Entry) iterator1.next(); 
						key1.add(entry.getKey().toString());
					}
					children_xilie1 = new ArrayList<AlldlcpRslt1>();
					children_xilieqb = new ArrayList<AlldlcpRslt1>();
					children_xilienoqb = new ArrayList<AlldlcpRslt1>();
					children_xilie1 = ((Map<String,List<AlldlcpRslt1>>) pnew.getMsg().get("1")).get(key1.get(0));
					children_xilieqb.addAll(children_xilie1);
					if (children_xilie1 != null && children_xilie1.size() != 0) {
						nowheel1 = 0;
						//判断产品系列是不是系列
						issxxlie = 1;
						String qbid = spf.getQbIdstr();
						if (spf.getJibie() == 10) {
							for (int i = 0; i < children_xilieqb.size(); i++) {
								if (qbid.equals(children_xilieqb.get(i).getId())) {
									children_xilie1.remove(i);
								}
							}
							children_xilienoqb.addAll(children_xilie1);
						}else if(spf.getJibie() == 9){
							if (spf.getQbId() == 0) {
								for (int i = 0; i < children_xilieqb.size(); i++) {
									if (qbid.equals(children_xilieqb.get(i).getId())) {
										children_xilie1.remove(i);
									}
								}
								children_xilienoqb.addAll(children_xilie1);
							}
						}else if(spf.getJibie() == 8){
							 
						 }else if(spf.getJibie() == 3){
						
					     }
						arrstr_xilie = new String[children_xilie1.size()];
						for (int i = 0; i < children_xilie1.size(); i++) {
							arrstr_xilie[i] = children_xilie1.get(i).getName();
						}
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_xilie);
						array.setTextSize(12);
						array.setTextColor(getResources().getColor(R.color.black));
						xl_wheelview.setViewAdapter(array);
						children_dianya1 = new HashMap<String,List<AlldlcpRslt1>>();
						children_dianya1 = (Map<String, List<AlldlcpRslt1>>) pnew.getMsg().get("2");
						children_jiegou1 = new HashMap<String,List<AlldlcpRslt1>>();
						children_jiegou1 = (Map<String, List<AlldlcpRslt1>>) pnew.getMsg().get("3");
						children_xinghao1 = new HashMap<String,List<AlldlcpRslt1>>();
						children_xinghao1 = (Map<String, List<AlldlcpRslt1>>) pnew.getMsg().get("4");
						children_guige1 = new HashMap<String,List<AlldlcpRslt1>>();
						children_guige1 = (Map<String, List<AlldlcpRslt1>>) pnew.getMsg().get("5");
						if (MainActivity.dialog.isShowing()) {
							MainActivity.dialog.dismiss();
						}
						updateDianya(children_xilie1.get(0).getId());
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
						nowheel1 = 1;
						issxxlie = 0;
						}
						}
						break;
			case 4://更新电压
				// One step of a request chain: each reply fills its wheel, then requests the next
				// level for the entry at the wheel's current index. Voltage leads to structure
				// (case 6), then model (case 7), spec (case 8) and brands via getAllPinpai. An
				// empty reply gives this wheel and every lower one a single " " entry through one
				// shared adapter.
				ProductMessageDianya dianyaRslt = (ProductMessageDianya) obj;
				if (dianyaRslt.getErrcode() == 0) {
						if (dianyaRslt.getMsg() != null && dianyaRslt.getMsg().size() != 0) {
							children_dianya = new ArrayList<ProductMessageDianya1>();
							children_dianya = dianyaRslt.getMsg();
							arrstr_dianya = new String[children_dianya.size()];
							
							for (int i = 0; i < children_dianya.size(); i++) {
								arrstr_dianya[i] = children_dianya.get(i).getFenlei();
							}
							ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_dianya);
							array.setTextSize(12);
							array.setTextColor(getResources().getColor(R.color.black));
							dy_wheelview.setViewAdapter(array);
							int dywheel = dy_wheelview.getCurrentItem();
							String jgid = children_dianya.get(dywheel).getId();
							if (Utils.isNetworkAvailable(getActivity())) {
								HomeAPI.getAllJiegou(getActivity().getApplicationContext(), this, jgid);
							}else{
								Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();;
							}
						}else{

							Toast.makeText(getActivity().getApplicationContext(), "抱歉，无电压数据", Toast.LENGTH_SHORT).show();
							children_dianya = null;
							arrstr_dianya = new String[]{" "};
							ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_dianya);
							array.setTextSize(12);
							array.setTextColor(getResources().getColor(R.color.black));
							dy_wheelview.setViewAdapter(array);
							jg_wheelview.setViewAdapter(array);
							xh_wheelview.setViewAdapter(array);
							gg_wheelview.setViewAdapter(array);
							pp_wheelview.setViewAdapter(array);
						}
					}
				break;
			case 6://更新结构
				// Structure step of the chain. It requests models for the structure at the current
				// index, and an empty reply blanks structure, model, spec and brand.
				ProductMessageJiegou jiegouRslt = (ProductMessageJiegou) obj;
				if (jiegouRslt.getErrcode() == 0) {
					if (jiegouRslt.getMsg() != null && jiegouRslt.getMsg().size() != 0) {
						children_jiegou = new ArrayList<ProductMessageJiegou1>();
						children_jiegou = jiegouRslt.getMsg();
						arrstr_jiegou = new String[children_jiegou.size()];
						for (int i = 0; i < children_jiegou.size(); i++) {
							arrstr_jiegou[i] = children_jiegou.get(i).getFenlei();
						}
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_jiegou);
						array.setTextSize(12);
						array.setTextColor(getResources().getColor(R.color.black));
						jg_wheelview.setViewAdapter(array);
						int jgwheel = jg_wheelview.getCurrentItem();
						String xhid = children_jiegou.get(jgwheel).getId();
						//请求更新方法
						if (Utils.isNetworkAvailable(getActivity())) {
							HomeAPI.getAllXinghao(getActivity().getApplicationContext(), this, xhid);
						}else{
							Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();;
						}
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无结构数据", Toast.LENGTH_SHORT).show();
						children_jiegou =null;
						arrstr_jiegou = new String[]{" "};
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_jiegou);
						array.setTextSize(12);
						array.setTextColor(getResources().getColor(R.color.black));
						jg_wheelview.setViewAdapter(array);
						xh_wheelview.setViewAdapter(array);
						gg_wheelview.setViewAdapter(array);
						pp_wheelview.setViewAdapter(array);
					}
				}
				break;
			case 7://更新型号
				// Model step of the chain. It requests specs for the current model, and an empty
				// reply blanks model, spec and brand.
				ProductMessageXinghao xinghaoRslt = (ProductMessageXinghao) obj;
				if (xinghaoRslt.getErrcode() == 0) {
					if (xinghaoRslt.getMsg() != null && xinghaoRslt.getMsg().size() != 0) {
						children_xinghao = new ArrayList<ProductMessageXinghao1>();
						children_xinghao = xinghaoRslt.getMsg();
						arrstr_xinghao = new String[children_xinghao.size()];
						for (int i = 0; i < children_xinghao.size(); i++) {
							arrstr_xinghao[i] = children_xinghao.get(i).getFenlei();
						}
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_xinghao);
						array.setTextSize(12);
						array.setTextColor(getResources().getColor(R.color.black));
						xh_wheelview.setViewAdapter(array);
						int xhwheel = xh_wheelview.getCurrentItem();
						String ggid = children_xinghao.get(xhwheel).getId();
						//请求更新方法
						if (Utils.isNetworkAvailable(getActivity())) {
							HomeAPI.getAllGuige(getActivity().getApplicationContext(), this, ggid);
						}else{
							Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();;
						}
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无型号数据", Toast.LENGTH_SHORT).show();
						children_xinghao = null;
						arrstr_xinghao = new String[]{" "};
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_xinghao);
						array.setTextSize(12);
						array.setTextColor(getResources().getColor(R.color.black));
						xh_wheelview.setViewAdapter(array);
						gg_wheelview.setViewAdapter(array);
						pp_wheelview.setViewAdapter(array);
					}
				}
				break;
			case 8://更新规格
				// Spec step of the chain. It requests brands for the current spec, and an empty
				// reply blanks spec and brand.
				ProductMessageGuige guigeRslt = (ProductMessageGuige) obj;
				if (guigeRslt.getErrcode() == 0) {
					if (guigeRslt.getMsg() != null && guigeRslt.getMsg().size() != 0) {
						children_guige = new ArrayList<ProductMessageGuige1>();
						children_guige = guigeRslt.getMsg();
						arrstr_guige = new String[children_guige.size()];
						for (int i = 0; i < children_guige.size(); i++) {
							arrstr_guige[i] = children_guige.get(i).getFenlei();
						}
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_guige);
						array.setTextSize(12);
						array.setTextColor(getResources().getColor(R.color.black));
						gg_wheelview.setViewAdapter(array);
						int ggwheel = gg_wheelview.getCurrentItem();
						String ppid = children_guige.get(ggwheel).getId();
						//请求查询品牌方法
						if (Utils.isNetworkAvailable(getActivity())) {
							HomeAPI.getAllPinpai(getActivity().getApplicationContext(), this, ppid);
						}else{
							Toast.makeText(getActivity(), "请检查网络！", Toast.LENGTH_SHORT).show();;
						}
					}else{
						Toast.makeText(getActivity().getApplicationContext(), "抱歉，无规格数据", Toast.LENGTH_SHORT).show();
						children_guige = null;
						arrstr_guige = new String[]{" "};
						ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(), arrstr_guige);
						array.setTextSize(12);
						array.setTextColor(getResources().getColor(R.color.black));
						gg_wheelview.setViewAdapter(array);
						pp_wheelview.setViewAdapter(array);
					}
				}
				break;
			case 20://电缆电线价格
				// Price for the current spec and manufacturer. It sets all four prices, the
				// weight, the unit, the seller number and the stock, then the record level and
				// sale level that the add buttons need. Finally it restarts the statistics
				// countdown.
				DlcpdjRslt djrslt = (DlcpdjRslt)obj;
				if (djrslt.getErrcode() == 0) {
					//电缆电线价格查询结果
					jldj1 = Tools.getFloat(djrslt.getMsg().getFuwushang(), 1);
					jldj2 = Tools.getFloat(djrslt.getMsg().getHuangjinxiaoshou(), 1);
					jldj21 = Tools.getFloat(djrslt.getMsg().getBaijinxiaoshou(), 1);
					jldj3 = Tools.getFloat(djrslt.getMsg().getLuguo(), 1);
					line1dj.setText(Tools.getFloat(djrslt.getMsg().getFuwushang(), 1)+"");
					line2dj.setText(Tools.getFloat(djrslt.getMsg().getHuangjinxiaoshou(), 1)+"");
					line21dj.setText(Tools.getFloat(djrslt.getMsg().getBaijinxiaoshou(), 1)+"");
					line3dj.setText(Tools.getFloat(djrslt.getMsg().getLuguo(), 1)+"");
					jlzliang = Tools.getFloat(djrslt.getMsg().getZhongliang(), 1);
					jldw = djrslt.getMsg().getDanwei();
					line1yuan.setText("元/"+jldw);
					line2yuan.setText("元/"+jldw);
					line21yuan.setText("元/"+jldw);
					line3yuan.setText("元/"+jldw);
					jsphonenum = djrslt.getMsg().getShangjishoujihao();
					jskczl1 = djrslt.getMsg().getKucun();
					sjbjjibie = djrslt.getMsg().getJibie();
					// A level "3" record shows the level-3 detail button and the first add button.
					// Every other level shows the second add button, so the visible button follows
					// the brand chosen, not only the user.
					if ("3".equals(sjbjjibie)) {
						sanjibjmx_btn.setVisibility(View.VISIBLE);
						jrbx_btn.setVisibility(View.VISIBLE);
						jrbx_btn1.setVisibility(View.GONE);
					}else {
						sanjibjmx_btn.setVisibility(View.GONE);
						jrbx_btn.setVisibility(View.GONE);
						jrbx_btn1.setVisibility(View.VISIBLE);
					}
					// Only level 9 records carry a meaningful sale level. Others get "2", which
					// keeps later Integer.parseInt calls numeric while matching neither 0 nor 1.
					if ("9".equals(sjbjjibie)) {
						bjxsjibie = djrslt.getMsg().getXiaoshoujibie();
					}else{
						bjxsjibie = "2";
					}
					// The record level must be a numeric string here. The row rules are the same
					// as the cached-price rules in onScrollingFinished.
					if (Integer.parseInt(sjbjjibie) == 10) {
						line1rlyt.setVisibility(View.GONE);
						line2rlyt.setVisibility(View.GONE);
						line21rlyt.setVisibility(View.GONE);
						line3rlyt.setVisibility(View.VISIBLE);
					}else if(Integer.parseInt(sjbjjibie) == 9){
						if (Integer.parseInt(bjxsjibie) == 0) {
							line1rlyt.setVisibility(View.GONE);
							line2rlyt.setVisibility(View.VISIBLE);
							line21rlyt.setVisibility(View.GONE);
							line3rlyt.setVisibility(View.VISIBLE);
						}else if(Integer.parseInt(bjxsjibie) == 1){
							line1rlyt.setVisibility(View.GONE);
							line2rlyt.setVisibility(View.GONE);
							line21rlyt.setVisibility(View.VISIBLE);
							line3rlyt.setVisibility(View.VISIBLE);
						}
					}else if(Integer.parseInt(sjbjjibie) == 3){
						line1rlyt.setVisibility(View.VISIBLE);
						line2rlyt.setVisibility(View.GONE);
						line21rlyt.setVisibility(View.GONE);
						line3rlyt.setVisibility(View.VISIBLE);
					}else{
						line1rlyt.setVisibility(View.VISIBLE);
						line2rlyt.setVisibility(View.VISIBLE);
						line21rlyt.setVisibility(View.VISIBLE);
						line3rlyt.setVisibility(View.VISIBLE);
					}
					// tj_time is reset to 0 for each successful price response, and
					// networkTask_tongji starts on a new thread only when none is running.
					synchronized (this) {
						tj_time = 0;
						if (!tj_running) {
							tj_running = true;
							new Thread(networkTask_tongji).start();
						}
					}
				}
				break;
			default:
				break;
			}
		}

    @Override
    public void onError(int method, int statusCode) {
        if (MainActivity.dialog != null && MainActivity.dialog.isShowing()) {
            MainActivity.dialog.dismiss();
        }
        if (statusCode == 600) {
            Toast.makeText(getActivity(), "网络超时！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Adjusts the header padding based on scrolling and state of the list
     * 根据滚动和列表的状态，调整头部的填充
     */
    private void changeHeaderViewByState() {
        // State 1 clears isBack, so crossing the half-height mark again re-triggers state 0
        // handling. State 2 sets padding 0, showing the header fully, and state 3 sets
        // -headerHeight, hiding it. State 0 changes no padding here.
        switch (headerState) {
            case 1:
                if (isBack) {
                    isBack = false;
                }
                break;
            case 2:
                lastHeaderPadding = 0;
                header.setPadding(0, lastHeaderPadding, 0, 0);
                header.invalidate();
                break;
            case 3:
                lastHeaderPadding = -1 * headerHeight;
                header.setPadding(0, lastHeaderPadding, 0, 0);
                header.invalidate();
                break;
        }
    }

    private void onRefresh() {
    }

    private void measureView(View childView) {
        // Measures a view that has not been laid out yet, so onCreateView can read
        // getMeasuredHeight. A missing LayoutParams is replaced by match-parent width and
        // wrap-content height.
        ViewGroup.LayoutParams p = childView.getLayoutParams();

        // This is a quirk. Basically the childView isn't guaranteed to
        // HAVE a LayoutParams.
        //这是一个奇特的。基本上，childView不保证
        //有一个LayoutParams
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A parent spec of 0 gives an UNSPECIFIED width, so the header's width does not limit its
        // measured height.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;

        int childHeightSpec;
        // A fixed layout height, for example 80, is measured EXACTLY as 80. Wrap-content and
        // match-parent heights are measured UNSPECIFIED, so the view reports its natural height.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
                    View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }

        childView.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Creates the photo directory if needed, names a new file with a random UUID and starts the
     * camera with that file as its output. The PHOTOGRAPH result is read back from
     * mCurrentPhotoFile. Without a camera activity, a toast is shown instead.
     */
    protected void doTakePhoto() {
        try {
            if (!PHOTO_DIR.exists()) {
                PHOTO_DIR.mkdirs();
            }

            mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());
            Intent intent = getTakePickIntent(mCurrentPhotoFile);
            startActivityForResult(intent, PHOTOGRAPH);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "找不到相机", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 用随机UUID给取得的照片命名
     */

    public String getPhotoFileName() {
        // Produces a name such as the 36-character UUID text followed by ".png", so captures never
        // overwrite each other.
        UUID uuid = UUID.randomUUID();
        return uuid + ".png";

    }

    /**
     * EXTRA_OUTPUT with a file Uri makes the camera write the full image into that file rather
     * than return a thumbnail in the result intent.
     */
    public static Intent getTakePickIntent(File f) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
        return intent;
    }

    /*
     * 从相机取回图片
     */
    private final static int PHOTOGRAPH = 3023;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PHOTOGRAPH:
                    try {
                        Bitmap bitmap = ImgDealTool.fromMediaStore(
                                getActivity().getContentResolver(), mCurrentPhotoFile);
                        if (bitmap == null) {
                            break;
                        }
                        Bitmap mBitmap;
                        // The capture is stretched to screen width, and its aspect ratio is not
                        // kept. Example on a 1080x1920 screen: a 3000 px tall image becomes
                        // 1080x1920, while a 1500 px tall one becomes 1080x500.
                        if (bitmap.getHeight() > ScreenUtils.getScreenHeight(getActivity())) {
                            // 缩放图片到屏幕尺寸
                            mBitmap = Bitmap.createScaledBitmap(bitmap, ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenHeight(getActivity()), true);
                        } else {
                            mBitmap = Bitmap.createScaledBitmap(bitmap, ScreenUtils.getScreenWidth(getActivity()), 500, true);
                        }
                        // The placeholder background is cleared so it does not show around the new
                        // bitmap.
                        topaddpic.setBackgroundResource(R.drawable.transparent);
                        topaddpic.setImageBitmap(mBitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }


                    break;
                // If getBitmap throws, photos stays null, the image stays as it was and a message
                // is shown.
                case REQUESTCODE_FALLPIC:
                    ContentResolver resolver = getActivity().getContentResolver();
                    Bitmap photos = null;
                    try {
                        photos = MediaStore.Images.Media
                                .getBitmap(resolver, data.getData());
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (photos != null) {
                        topaddpic.setBackgroundResource(R.drawable.transparent);
                        topaddpic.setImageBitmap(photos);
                    } else {
                        Toast.makeText(getActivity(), "图片读取失败", Toast.LENGTH_SHORT).show();
                    }
                    break;


            }

        }
    }

    /**
     * 用来判断调用摄像头后，回调方法中是哪一项操作
     */
    private final static int REQUESTCODE_FALLPIC = 2;

    /**
     * Rebuilds the item rows from the public static bxcplist, so entries added to that list
     * outside this method become visible. It also shows the bottom bar. Passing 1 suppresses the
     * success toast.
     */
    public void mxaddbx(int xstoast) {
        bxcpadp = new BxcpAdapter(getActivity(), this, bxcplist, hjstr, zzstr);
        bxcpadp.setTouchDeleItem(ontouchaaa);
        bxcpmylyt.setBxcpAdapter(bxcpadp);
        sumbtnlyt.setVisibility(View.VISIBLE);
        if (xstoast != 1) {
            Toast.makeText(getActivity().getApplicationContext(), "成功加入备选",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts dateString as bytes in the platform default charset, with a 3 s connect and 5 s read
     * timeout. getOutputStream() opens the connection by itself. It returns the body only for HTTP
     * 200 and null for any other status or exception, and the connection is always closed.
     */
    public String postTj(String dateString, String murl) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(murl);
            conn = (HttpURLConnection) url.openConnection();
            byte[] data = dateString.getBytes();
            conn.setConnectTimeout(3000);// 连接超时： 3000毫秒
            conn.setReadTimeout(5000);// 读取超时： 5000毫秒
            conn.setDoOutput(true);// 是否输出参数
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.getOutputStream().write(data);
            conn.connect();

            int responseCode = conn.getResponseCode();
            if (responseCode == 200) {
                InputStream is = conn.getInputStream();

                // 读取服务端返回的字符串
                return getStringFromInputStreamTj(is);

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * Reads the whole stream in 1024-byte chunks and decodes it with the default charset. It
     * accepts the text only if it parses as a JSON object, otherwise it throws RuntimeException,
     * which postTj's catch turns into a null result.
     */
    private String getStringFromInputStreamTj(InputStream is) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 1.要把is--》String
        byte[] buff = new byte[1024];
        int len = 0;
        // 循环读取
        while ((len = is.read(buff)) != -1) {
            baos.write(buff, 0, len);
        }

        // 2.关闭流
        is.close();
        String json = baos.toString();
        baos.close(); // 内存流其实不需要关闭的。
        try {
            new JSONObject(json);
            return json;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Utils.isNetworkAvailable(getActivity()) && issxxlie == 1) {
            String qbids = spf.getQbIdstr();
            if (spf.getJibie() == 10) {

                children_xilie1 = children_xilienoqb;
            } else if (spf.getJibie() == 9) {
                if (spf.getQbId() == 0) {
                    children_xilie1 = children_xilienoqb;
                } else {
                    children_xilie1 = children_xilieqb;
                }
            } else if (spf.getJibie() == 8) {
                children_xilie1 = children_xilieqb;
            } else if (spf.getJibie() == 3) {
                children_xilie1 = children_xilieqb;
            }
            arrstr_xilie = new String[children_xilie1.size()];
            // An empty chosen list returns early and leaves the current wheels as they are, since
            // updateDianya would need a first entry.
            if (children_xilie1.size() > 0) {
                for (int i = 0; i < children_xilie1.size(); i++) {
                    arrstr_xilie[i] = children_xilie1.get(i).getName();
                }
            } else {
                return;
            }

            ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(getActivity(),
                    arrstr_xilie);
            array.setTextSize(12);
            array.setTextColor(getResources().getColor(R.color.black));
            xl_wheelview.setViewAdapter(array);
            xl_wheelview.setCurrentItem(0);
            updateDianya(children_xilie1.get(0).getId());
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        synchronized (this) {
            tj_time = 4;
        }
        tjhandler.removeCallbacks(networkTask_tongji);
        if (sycon == this) {
            sycon = null;
        }

        super.onDestroy();
    }
}
