package com.kn.jldl_app.fragment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.ACache;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.AlldlcpRslt;
import com.kn.jldl_app.json.bean.AlldlcpRslt1;
import com.kn.jldl_app.json.bean.PinpaiFactory;
import com.kn.jldl_app.json.bean.PinpaiFactoryResult;
import com.kn.jldl_app.myviewlyt.BxcpLinelytv;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

@SuppressLint("NewApi")
public class SyeViewone extends Fragment implements View.OnClickListener,
        OnWheelChangedListener,OnWheelScrollListener,ApiAsyncTask.ApiRequestListener {
    //弹出层相关
    private LinearLayout header;
    private int headerHeight;

    /**
     * Header states as this class uses them: 0 means pulled past half, 1 means pulled less than
     * half, 2 means released from 0, and 3 means released from 1. While in 2, moves no longer
     * resize the header.
     */
    private int headerState;
    /**
     * Current top padding of the header. A value of -headerHeight means fully hidden, and any
     * larger value means partly shown.
     */
    private int lastHeaderPadding;
    private boolean isBack;

    private int isJrbx;
    private SharePreferenceUtil spf;

    private ScrollView syvscrl;
    private LinearLayout  sumbtnlyt;
    private TextView clearbx;
    private TextView bjmx_btn;
    private TextView sanjibjmx_btn;
    private TextView jrbx_btn;
    private TextView jrbx_btn1;
    private TextView scbjdbtn;
    private TextView scddbtn;

    private TextView hjstr;
    private TextView zzstr;

    private RelativeLayout line1rlyt;
    private TextView line1dj;
    private TextView line1yuan;
    private RelativeLayout line2rlyt;
    private TextView line2dj;
    private TextView line2yuan;
    private RelativeLayout line21rlyt;
    private TextView line21dj;
    private TextView line21yuan;
    private RelativeLayout line3rlyt;
    private TextView line3dj;
    private TextView line3yuan;

    private BxcpLinelytv bxcpmylyt;

    private ProgressDialog dialog;

    private WheelView xl_wheelview;
    private WheelView dy_wheelview;
    private WheelView jg_wheelview;
    private WheelView xh_wheelview;
    private WheelView gg_wheelview;

    private WheelView pp_wheelview;//品牌



    private String[] arrstr_xilie;
    private String[] arrstr_dianya;
    private String[] arrstr_jiegou;
    private String[] arrstr_xinghao;
    private String[] arrstr_guige;
    private String[]arrstr_pinpai;//品牌



    /**
     * A nowheelN value of 1 marks wheel N as showing only the "暂无数据" placeholder. A value of 0
     * marks real data.
     */
    private int nowheel1,nowheel2,nowheel3,nowheel4,nowheel5,nowheel6;
    Map<String, List<AlldlcpRslt1>> children_dianya1,children_xinghao1,children_jiegou1,children_guige1;//电压型号等级
    List<AlldlcpRslt1> children_xilie1;//电缆系列数据
    List<AlldlcpRslt1> children_xilieqb;
    List<AlldlcpRslt1> children_xilienoqb;//不带去备的系列数据


    //品牌内容
    List<PinpaiFactoryResult> children_pinpai;

    /**
     * 1 when the series list has entries, 0 when the series wheel is empty or a placeholder.
     */
    private int issxxlie;

    //个人版  品牌
    private int wheel6;
    /**
     * Factory user id of the selected brand, set from the first brand when brands load from cache.
     */
    private String jltj_cjuid;

    /**
     * Offline fallbacks read from these caches: "DLCP_INFO" for the product catalogue and
     * "PPAI_INFO" for the brand list.
     */
    public ACache mCacheYDlcp;
    public ACache mCachePp;

    /**
     * Click handler for the rows of bxcpmylyt.
     */
    private class bxcplaytClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Each row's tag must hold an integer as text. A null tag or non-numeric text throws
            // here.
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
                        // The start point adds 1.5 times the current scroll offset, so a drag that
                        // begins while the list is scrolled must first travel past that extra
                        // distance before endY turns positive. With getY 100 and scrollY 20,
                        // beginY is 130, and the header only moves once the finger is below 130.
                        beginY=(int) ((int) event.getY()+syvscrl.getScrollY()*1.5);
                        break;
                    case MotionEvent.ACTION_MOVE://滚动还是继续弹出，只影响滚动
                        // The header is only driven when the list is at its top or the header is
                        // already partly shown. Otherwise the move is left to the ScrollView.
                        if(syvscrl.getScrollY()==0//当划在最顶端的时候，再向下拉的时候
                                ||lastHeaderPadding>headerHeight*-1){
                            if(headerState!=2){
                                int endY=-1;
                                // A zero start point is what ACTION_UP leaves behind after a
                                // release. It yields endY -1, so moves are ignored until the next
                                // ACTION_DOWN sets a fresh start.
                                if(beginY==0){
                                    endY=-1;
                                }else{
                                    endY=(int) (event.getY()-beginY);
                                }
                                if(endY>0){
                                    // The header follows at half the finger distance. With
                                    // headerHeight 120 and a 200 px drag, endY is 100 and the
                                    // padding becomes -20.
                                    endY=endY/2;
                                    //滚动头部
                                    lastHeaderPadding=headerHeight*-1+endY;
                                    header.setPadding(0, lastHeaderPadding, 0, 0);
                                    // This reads as (-headerHeight)/2, so with headerHeight 120
                                    // the threshold is -60. Once more than half the header shows,
                                    // the state jumps to 0. isBack keeps changeHeaderViewByState
                                    // to a single call per entry into that state.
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
                    case MotionEvent.ACTION_UP:
                        //回滚头部
                        if(headerState==2){

                        }else{
                            // On release, state 0 goes to 2 and the header stays where it is.
                            // State 1 goes to 3 and snaps the header back to -headerHeight. Every
                            // branch clears beginY so the next drag needs a new ACTION_DOWN.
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
                // Returning true consumes the move so the ScrollView does not scroll while the
                // header is partly pulled. The comparison is strict, so a fully hidden header
                // (padding exactly -headerHeight) lets normal scrolling through. State 2 also
                // hands events back.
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
        // Level 3 shows jrbx_btn and every other level shows jrbx_btn1. Both buttons share this
        // click listener.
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
        // Level 3 also hides scddbtn.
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
        
        setValue();

        // A syeid of 0 loads the product catalogue directly. Any other value loads the brand list
        // first, and series data follows from the chosen brand.
        if(spf.getSyeid()==0){//品牌代理能选择品牌时，一系列操作
            if(Utils.isNetworkAvailable(getActivity().getApplicationContext())){
                HomeAPI.getProductMessage(getActivity().getApplicationContext(),
                        SyeViewone.this, "");
            }else{
                // No request is sent offline, so the shared progress dialog is closed here rather
                // than in a response callback.
                MainActivity.dialog.dismiss();
                Toast.makeText(getActivity().getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
                //来源缓存数据进行初始化
                String content_info = mCacheYDlcp.getAsString("DLCP_INFO");
                if(!TextUtils.isEmpty(content_info)){
                    Gson gson = new Gson();
                    AlldlcpRslt p = gson.fromJson(content_info.toString(),AlldlcpRslt.class);
                    // Only an errcode of 0 is treated as usable data. Any other code leaves the
                    // wheels as they are.
                    if(p.getErrcode()==0){
                        List<String>key=new ArrayList<String>();
                        // The top-level keys are collected in the map's iteration order, and the
                        // code below indexes them by position. Key 0 is the series group, then 1
                        // voltage, 2 structure, 3 model and 4 spec. msg needs at least five
                        // entries, or get(4) throws.
                        Iterator iter = p.getMsg().entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            key.add(entry.getKey().toString());
                        }
                        List<String>key1=new ArrayList<String>();
                        Map<String, Map<String,List<AlldlcpRslt1>>> children_xilie=new HashMap<String, Map<String,List<AlldlcpRslt1>>>();
                        // The series list is taken from the first key inside the first group.
                        Iterator iter1 = ((Map<String, List<AlldlcpRslt1>>)p.getMsg().get(key.get(0))).entrySet().iterator();
                        while (iter1.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter1.next();
                            key1.add(entry.getKey().toString());
                        }
                        children_xilie1=new ArrayList<AlldlcpRslt1>();
                        children_xilieqb=new ArrayList<AlldlcpRslt1>();
                        children_xilienoqb=new ArrayList<AlldlcpRslt1>();
                        children_xilie1 = (List<AlldlcpRslt1>)((Map<String, List<AlldlcpRslt1>>)p.getMsg().get(key.get(0))).get(key1.get(0));
                        // This copy of the full series list is taken before any entries are
                        // removed, so the scan below walks the unfiltered list.
                        children_xilieqb.addAll(children_xilie1);

                        // A null or empty series list only shows a toast and sets the flags. The
                        // wheels keep whatever adapters they already had.
                        if(children_xilie1==null||children_xilie1.size()==0){
                            Toast.makeText(getActivity().getApplicationContext(), "抱歉，无数据", Toast.LENGTH_SHORT).show();
                            nowheel1=1;
                            issxxlie=0;
                        }else{
                            nowheel1=0;
                            issxxlie=1;
                            String qbid=spf.getQbIdstr();
                            // Level 10 always drops the series whose id equals getQbIdstr(). Level
                            // 9 does so only when getQbId() is 0. Level 8 and every other level
                            // keep the full list. children_xilienoqb receives the filtered result.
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

                            // Wheel position i is children_xilie1.get(i), so the labels must stay
                            // in list order for selections to map back to their items.
                            arrstr_xilie=new String[children_xilie1.size()];
                            for(int i=0;i<children_xilie1.size();i++){
                                arrstr_xilie[i]=children_xilie1.get(i).getName();
                            }
                            ArrayWheelAdapter<String> array = new ArrayWheelAdapter<String>(
                                    getActivity(), arrstr_xilie);
                            array.setTextSize(12);
                            array.setTextColor(getResources().getColor(R.color.black));
                            xl_wheelview.setViewAdapter(array);

                            // The remaining four levels are maps of lists. The first series' id
                            // seeds the voltage wheel, matching wheel position 0.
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
                    // With no cached data, every wheel gets a one-item "暂无数据" adapter and its flag
                    // is set to 1, so no wheel is ever left with zero items.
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
            // Same online-or-cache split as the other branch, but starting from the brand list.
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
                        // An empty brand list is handled like a missing cache: all six wheels show
                        // the placeholder.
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
                            // Real brands are present, so the brand flags go to 0 and the brand
                            // labels follow list order.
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
                            // The first brand's factory user id loads the series, matching the
                            // brand wheel's initial position 0.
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
}
