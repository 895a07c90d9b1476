/*
 * Shows a price view for one brand: the brand, then a series picked in a spinner, then up to three
 * models from a horizontal grid, whose prices are shown in an embedded WebView. Requests go out
 * through HomeAPI and come back to onSuccess, tagged by a method code; each reply starts the next
 * request, in the order brand (11), series (38), models (39), and then the price page load.
 * Picking another brand, series or model restarts the chain from that point. The shared
 * MainActivity.dialog is shown when a chain starts and dismissed on any failure or empty reply, or
 * in onPageFinished once the page has loaded. Pages can call back into Java through the "toJava"
 * bridge to open a stock query screen.
 */
package com.kn.jldl_app.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.activity.CommonXzPp;
import com.kn.jldl_app.activity.KucunCx;
import com.kn.jldl_app.common.adapter.Price_TopAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.CommonBjXhao;
import com.kn.jldl_app.json.bean.CommonBjXl;
import com.kn.jldl_app.json.bean.PinpaiFactory;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

import java.util.ArrayList;
import java.util.List;

public class SecondViewFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, ApiAsyncTask.ApiRequestListener {
    /**
     * Static handle to the instance most recently built in onCreateView, so other classes can
     * reach this fragment and call, for example, initTwoFrg.
     */
    public static SecondViewFragment secondcon;
    private ImageView commonpriceback;
    private ArrayAdapter adapter_co;
    private ArrayList< String > xlid_list;
    private ArrayList< String > xlname_List;
    private ArrayList< String > xinghao_List;
    private ArrayList< String > xhid_List;
    /**
     * Models shown in text1..text3, at most three, most recently clicked first; xhid_List3 holds
     * their ids at the same indexes, so both lists must be changed together.
     */
    private ArrayList< String > xinghao_List3;
    private ArrayList< String > xhid_List3;
    private TextView bjppname;
    private TextView text1;
    private TextView text2;
    private TextView text3;
    /**
     * Request code for the brand picker; onActivityResult only acts on results that carry this
     * code.
     */
    private static final int XZPP_ACT = 1;
    /**
     * Only links to this host, over http or https, stay inside the WebView;
     * shouldOverrideUrlLoading sends every other link to the system.
     */
    private static final String PRICE_HOST = "api.pricing.example";
    private Spinner cehua;
    private ListView lv;
    private GridView listviewgrid;
    List< String > keygg = new ArrayList< String >();
    List< List< String > > keyjglist = new ArrayList< List< String > >();
    List< List< String > > keyuidlist = new ArrayList< List< String > >();
    private Price_TopAdapter mAdapter;
    private  SharePreferenceUtil spf;
    private String jlxhid;
    /**
     * Id of the selected brand's maker, sent with every series, model and price request; empty
     * until initTwoFrg's chain or the brand picker fills it.
     */
    private String jlcjuidstr="";
    private String  jlpinpaistr="";

    /*h4套做成h5页面*/
    private WebView cjbjwV;

    public SecondViewFragment() {
        super();
    }

    /**
     * 找控件 初始化设置
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // initView runs before initSettings, but cjbjwV is only assigned in initSettings; this
        // works because the listeners set in initView read cjbjwV only later, when they fire.
        View rootView = inflater.inflate(R.layout.main_commonprice, container, false);
        secondcon = this;
        spf = new SharePreferenceUtil(getActivity(), "saveUserMsg");
        initView(rootView);
        initSettings(rootView);
        return rootView;
    }

    public void initView(View view) {
        commonpriceback = (ImageView) view.findViewById(R.id.commonpriceback);
        commonpriceback.setOnClickListener(this);
        bjppname = (TextView) view.findViewById(R.id.bjppname);
        bjppname.setText("");
        bjppname.setOnClickListener(this);
        text1 = (TextView) view.findViewById(R.id.text1);
        text2 = (TextView) view.findViewById(R.id.text2);
        text3 = (TextView) view.findViewById(R.id.text3);

        cehua = (Spinner) view.findViewById(R.id.cehua);
        lv = (ListView) view.findViewById(R.id.price_lv);
        listviewgrid = (GridView) view.findViewById(R.id.listviewgrid);
        // Clicking a model marks it in the adapter, moves it to the front of the three shown
        // models and reloads the price page for them.
        listviewgrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                mAdapter.setSelectItem(position);
                mAdapter.notifyDataSetChanged();
                StringBuffer xhbufstr1 = new StringBuffer("");
                // Example: if the shown models are [A,B,C] and C is clicked, C sits at index 2, so
                // it is removed and put back at the front, giving [C,A,B]. If the clicked model is
                // already first (a == 0), the lists stay the same, but the page is still reloaded.
                if (xinghao_List3.contains(xinghao_List.get(position)))//如果有一个相同的
                {
                    int a = xinghao_List3.indexOf(xinghao_List.get(position));//得到下标
                    if (a != 0)
                    {
                        xinghao_List3.remove(a);
                        xhid_List3.remove(a);
                        xinghao_List3.add(0, xinghao_List.get(position));
                        xhid_List3.add(0, xhid_List.get(position));
                        if(xinghao_List3.size()==2)
                        {
                            text1.setText(xinghao_List3.get(0));
                            text2.setText(xinghao_List3.get(1));
                        }
                        else {
                            text1.setText(xinghao_List3.get(0));
                            text2.setText(xinghao_List3.get(1));
                            text3.setText(xinghao_List3.get(2));
                        }

                    }
                } else
                {
                    // For a model not yet shown, the one at index 2 is dropped and the new one
                    // goes to the front: [A,B,C] plus D gives [D,A,B].
                    xinghao_List3.remove(2);
                    xhid_List3.remove(2);
                    xinghao_List3.add(0, xinghao_List.get(position));
                    xhid_List3.add(0, xhid_List.get(position));
                    if(xinghao_List3.size()==2)
                    {
                        text1.setText(xinghao_List3.get(0));
                        text2.setText(xinghao_List3.get(1));
                    }
                    else {
                        text1.setText(xinghao_List3.get(0));
                        text2.setText(xinghao_List3.get(1));
                        text3.setText(xinghao_List3.get(2));
                    }

                }

                // Builds a comma-separated id list in display order, e.g. "idC,idA,idB", so the
                // price page lists the models in the order they are shown.
                for (int i = 0; i < xhid_List3.size(); i++)
                {
                    if (i != 0)
                        xhbufstr1.append(',');
                    xhbufstr1.append(xhid_List3.get(i));
                }
                jlxhid = xhbufstr1.toString();
                Log.d("排序后分类id", "=" + jlxhid);
                // The query string carries the model ids plus the user, area and jibie values from
                // this fragment's saved-user preferences, and the maker id from the current brand.
                String priceurl1 = "http://api.pricing.example:9090/api/changjianbaojia/get_baojia?xinghao_id="+ jlxhid + "&user_id=" + spf.getUserId()+ "&area_id=" + spf.getAreaId()+"&jibie="+spf.getJibie()+"&changjia_user_id="+jlcjuidstr;
                Log.e("url点击=", priceurl1);
                cjbjwV.loadUrl(priceurl1);
            }
        });
        // Choosing a series asks for its models; the reply comes back as code 39, which rebuilds
        // the grid and reloads prices.
        cehua.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (Utils.isNetworkAvailable(getActivity())) {
                    MainActivity.dialog.show();
                    // Spinner positions line up with xlid_list because both come from the same
                    // loop in the code-38 branch.
                    HomeAPI.getCommXinghao(getActivity().getApplicationContext(), SecondViewFragment.this,xlid_list.get(position),jlcjuidstr);
                } else
                    Toast.makeText(getActivity().getApplicationContext(), "无网络连接", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }



    /**
     * Starts the whole chain without user input: asks for the first brand for the user's area,
     * with the reply arriving as code 11. With no network the dialog is dismissed here, because no
     * reply will come to do it.
     */
    public void initTwoFrg() {
        if (Utils.isNetworkAvailable(getActivity().getApplicationContext())) {
            MainActivity.dialog.show();
            // Reads the area from MainActivity.spf, not from this fragment's own spf.
            String strparam = "huoqushoujihao=1&area_id=" + MainActivity.spf.getAreaId();
            HomeAPI.getAgentTouch(getActivity().getApplicationContext(), SecondViewFragment.this, strparam);
        } else {
            MainActivity.dialog.dismiss();
            Toast.makeText(getActivity().getApplicationContext(), "请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the brand name opens the brand picker; its choice comes back in
            // onActivityResult.
            case R.id.bjppname:
				/*弹出品牌*/
                Intent intentxzpp = new Intent(getActivity(), CommonXzPp.class);
                startActivityForResult(intentxzpp, XZPP_ACT);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case XZPP_ACT:
                // Acts whenever the picker returns data, whatever the resultCode. It stores the
                // chosen maker id and brand name, then asks for that maker's series, which arrive
                // as code 38.
                if (data != null) {
                    jlcjuidstr = data.getStringExtra("cjuidstr");
                    jlpinpaistr = data.getStringExtra("ppidstr");
                    bjppname.setText(jlpinpaistr);
                    if (Utils.isNetworkAvailable(getActivity()))
                    {
                        MainActivity.dialog.show();
                        HomeAPI.getCommXilie(getActivity().getApplicationContext(), this,jlcjuidstr);
                    } else {
                        if (MainActivity.dialog.isShowing())
                            MainActivity.dialog.dismiss();
                        Toast.makeText(getActivity(), "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(int method, Object obj) {
        // Each case casts obj to the reply type for that code, and continues the chain only when
        // errcode is 0 and the message list is non-empty; otherwise it just dismisses the dialog.
        switch (method) {
            case 11:
                PinpaiFactory ppcj = (PinpaiFactory) obj;
                if (ppcj.getErrcode() == 0) {
                    if (ppcj.getMsg() != null
                            && ppcj.getMsg().size() > 0) {
                        // Only the first brand in the reply is used; it becomes the current brand,
                        // just as a picker choice would.
                        jlcjuidstr = ppcj.getMsg().get(0).getChangjia_user_id();
                        jlpinpaistr = ppcj.getMsg().get(0).getMingcheng();
                        bjppname.setText(jlpinpaistr);
                        if (Utils.isNetworkAvailable(getActivity())) {
                            HomeAPI.getCommXilie(getActivity().getApplicationContext(),SecondViewFragment.this,jlcjuidstr);
                        } else {
                            if (MainActivity.dialog.isShowing())
                                MainActivity.dialog.dismiss();
                            Toast.makeText(getActivity(), "无网络连接", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (MainActivity.dialog.isShowing())
                            MainActivity.dialog.dismiss();
                    }
                } else {
                    if (MainActivity.dialog.isShowing())
                        MainActivity.dialog.dismiss();
                }
                break;
            case 38:
                CommonBjXl bjxl = (CommonBjXl) obj;
                if (bjxl.getErrcode() == 0) {
                    if (bjxl.getMsg() != null && !"0".equals(bjxl.getMsg().size())
                            && bjxl.getMsg().size() > 0) {
                        // The name and id lists are rebuilt together so that a spinner position
                        // indexes both.
                        xlname_List = new ArrayList< String >();
                        xlid_list = new ArrayList< String >();
                        for (int i = 0; i < bjxl.getMsg().size(); i++) {
                            xlname_List.add(bjxl.getMsg().get(i).getName());
                            xlid_list.add(bjxl.getMsg().get(i).getFenlei_id());
                        }

                        adapter_co = new ArrayAdapter(getActivity(), R.layout.myprice_spinner_item, xlname_List);
                        adapter_co.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cehua.setAdapter(adapter_co);
                        if (Utils.isNetworkAvailable(getActivity()))
                        {
                            // Loads the models of the first series straight away, so the page
                            // fills without the user touching the spinner.
                            HomeAPI.getCommXinghao(getActivity().getApplicationContext(),SecondViewFragment.this,bjxl.getMsg().get(0).getFenlei_id(),jlcjuidstr);
                        } else {
                            if (MainActivity.dialog.isShowing())
                                MainActivity.dialog.dismiss();
                            Toast.makeText(getActivity(), "无网络连接", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (MainActivity.dialog.isShowing())
                            MainActivity.dialog.dismiss();
                    }
                } else {
                    if (MainActivity.dialog.isShowing())
                        MainActivity.dialog.dismiss();
                }
                break;
            case 39:
                CommonBjXhao bjxh = (CommonBjXhao) obj;
                if (bjxh.getErrcode() == 0) {
                    if (bjxh.getMsg() != null
                            && bjxh.getMsg().size() > 0) {
                        // All four model lists are replaced, so picks made under an earlier series
                        // are lost.
                        xinghao_List = new ArrayList< String >();
                        xinghao_List3 = new ArrayList< String >();
                        xhid_List = new ArrayList< String >();
                        xhid_List3 = new ArrayList< String >();
                        int size = bjxh.getMsg().size();
                        DisplayMetrics dm = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                        float density = dm.density;
                        // The grid is sized to hold every model in one row: with 4 models at
                        // density 2.0 it gets 4*115*2 = 920 px, each column 110*2 = 220 px, and 5
                        // dp per model is left as spacing. NO_STRETCH keeps the columns at that
                        // width so the row can scroll sideways.
                        int gridviewWidth = (int) (size * (115) * density);
                        int itemWidth = (int) (110 * density);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                        listviewgrid.setLayoutParams(params);
                        listviewgrid.setColumnWidth(itemWidth);
                        listviewgrid.setStretchMode(GridView.NO_STRETCH);
                        listviewgrid.setNumColumns(size);
                        mAdapter = new Price_TopAdapter(getActivity(),getActivity(), bjxh.getMsg());
                        listviewgrid.setAdapter(mAdapter);
                        text1.setText("");
                        text2.setText("");
                        text3.setText("");
                        // The first three models fill text1..text3 and the top-three lists; every
                        // model goes into the full lists that the grid click reads by position.
                        for (int i = 0; i < size; i++) {
                            switch (i) {
                                case 0:
                                    text1.setText(bjxh.getMsg().get(0).getName());
                                    break;
                                case 1:
                                    text2.setText(bjxh.getMsg().get(1).getName());
                                    break;
                                case 2:
                                    text3.setText(bjxh.getMsg().get(2).getName());
                                    break;
                                default:
                                    break;
                            }

                            if (i <= 2) {
                                xinghao_List3.add(bjxh.getMsg().get(i).getName());
                                xhid_List3.add(bjxh.getMsg().get(i).getFenlei_id());
                            }
                            xinghao_List.add(bjxh.getMsg().get(i).getName());
                            xhid_List.add(bjxh.getMsg().get(i).getFenlei_id());
                        }
                        StringBuffer xhbufstr = new StringBuffer("");
                        // Joins the ids of at most the first three models: 2 models give
                        // "id0,id1", 5 models give "id0,id1,id2".
                        if (size < 3) {
                            for (int i = 0; i < bjxh.getMsg().size(); i++) {
                                if (i != 0)
                                    xhbufstr.append(',');
                                xhbufstr.append(bjxh.getMsg().get(i).getFenlei_id());
                            }
                        } else
                        {
                            for (int i = 0; i < 3; i++) {
                                if (i != 0)
                                    xhbufstr.append(',');
                                xhbufstr.append(bjxh.getMsg().get(i).getFenlei_id());
                            }
                        }
                        jlxhid = xhbufstr.toString();
                        String priceurl = "http://api.pricing.example:9090/api/changjianbaojia/get_baojia?xinghao_id="+ jlxhid + "&user_id=" + spf.getUserId()+ "&area_id=" + spf.getAreaId()+"&jibie="+spf.getJibie()+"&changjia_user_id="+jlcjuidstr;
                        Log.e("url初=", priceurl);
                        // The dialog shown for this chain is dismissed in onPageFinished after
                        // this load.
                        cjbjwV.loadUrl(priceurl);
                    } else {
                        if (MainActivity.dialog.isShowing())
                            MainActivity.dialog.dismiss();
                    }
                } else {
                    if (MainActivity.dialog.isShowing())
                        MainActivity.dialog.dismiss();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onError(int method, int statusCode) {
        // Any failed request ends the chain: the dialog is closed and a toast is shown, a timeout
        // message for status 600 and a general network error otherwise.
        if (MainActivity.dialog.isShowing())
            MainActivity.dialog.dismiss();
        if (statusCode == 600)
            Toast.makeText(getActivity(), "网络超时！", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(getActivity(), "网络异常！", Toast.LENGTH_SHORT).show();
    }
    /*加载网页数据*/
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links to PRICE_HOST over http or https are loaded into the WebView; any other link
            // is given to whatever activity handles ACTION_VIEW, and if none exists the URL is
            // only logged.
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                    && PRICE_HOST.equalsIgnoreCase(uri.getHost())) {
                cjbjwV.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    Log.e("url打开失败=", url);
                }
            }
            // Returning true tells the WebView not to load the URL itself, because the branches
            // above have already dealt with it.
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Ends the loading dialog for the whole request chain once a price page has loaded.
            if (MainActivity.dialog.isShowing()) {
                MainActivity.dialog.dismiss();
            }
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    };

    private WebChromeClient mChromeClient = new WebChromeClient() {
        @Override
        public void onExceededDatabaseQuota(String url,
                                            String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the size the page asked for: an estimate of 5 MB gets a 10 MB quota.
            quotaUpdater.updateQuota(estimatedSize * 2);
        }

        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded,
                                             long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Same rule for the app cache: twice the space the page needs.
            quotaUpdater.updateQuota(spaceNeeded * 2);
        }

        private View myView = null;
        private CustomViewCallback myCallback = null;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback)
        {
            // If a custom view is already showing, the callback for it is told it is hidden and
            // this call returns without showing the new view. Otherwise the WebView is swapped out
            // of its parent for the page's view, and both are kept for onHideCustomView.
            if (myCallback != null)
            {
                myCallback.onCustomViewHidden();
                myCallback = null;
                return;
            }
            ViewGroup parent = (ViewGroup) cjbjwV.getParent();
            parent.removeView(cjbjwV);
            parent.addView(view);
            myView = view;
            myCallback = callback;
            mChromeClient = this;
        }
        @Override
        public void onHideCustomView()
        {
            // Undoes onShowCustomView: tells the page its view is hidden, then puts the WebView
            // back into the parent in place of that view.
            if (myView != null)
            {
                if (myCallback != null)
                {
                    myCallback.onCustomViewHidden();
                    myCallback = null;
                }
                ViewGroup parent = (ViewGroup) myView.getParent();
                parent.removeView(myView);
                parent.addView(cjbjwV);
                myView = null;
            }
        }
    };

    @JavascriptInterface
    private void initSettings(View view) {
        // Turns on JavaScript, DOM storage, zoom, app cache, database and geolocation storage,
        // then attaches the two clients. It must run before any loadUrl call, because cjbjwV is
        // only assigned here.
        cjbjwV = (WebView) view.findViewById(R.id.cjbjwV);
        WebSettings webSettings = cjbjwV.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Page scripts reach toJavaclass as window.toJava; only the methods marked
        // @JavascriptInterface there can be called.
        cjbjwV.addJavascriptInterface(new toJavaclass(), "toJava");
        // ////// 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // //// 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // ////// 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // /////自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setBlockNetworkImage(false);

        /* 设置应用缓存路径 */
        webSettings.setAppCacheEnabled(true);
        // The app cache goes under the app's private "cache" directory; setAppCacheMaxSize below
        // caps it at 1024*1024*10 = 10,485,760 bytes.
        String appCacheDir = getActivity().getApplicationContext().getDir("cache",
                Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCacheDir);
        /* 设置缓存模式 */
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // ////// 设置最大缓存
        webSettings.setAppCacheMaxSize(1024 * 1024 * 10);
        // ///////// 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        /* 设置数据库路径 */
        webSettings.setDatabaseEnabled(true);
        // The web database and the geolocation database share one private "database" directory.
        String databaseDir = getActivity().getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databaseDir);
        /* 启用地理定位并设置定位的数据库路径 */
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(databaseDir);
        // ///////// 启用插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // ///////// 设置网页优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        cjbjwV.setWebChromeClient(mChromeClient);
        cjbjwV.setWebViewClient(mWebViewClient);
    }

    /**
     * 设置JS交互接口
     */
    public class toJavaclass {
        toJavaclass() {
        }

        /**
         * Called from page scripts with a model id. It opens the stock query screen for that id,
         * the current maker id and the brand name; the price, quantity and type extras are fixed
         * values.
         */
        @JavascriptInterface
        public void chakan_kucun(String aa) {
            Intent intent = new Intent();
            Intent intent1 = new Intent(getActivity(), KucunCx.class);
            intent1.putExtra("tznum", 1);
            intent1.putExtra("istype", 0);
            intent1.putExtra("cjiaid", jlcjuidstr);
            intent1.putExtra("fenleiid", aa);
            intent1.putExtra("danjia", "1");
            intent1.putExtra("tongyijia", "1.0");
            intent1.putExtra("baijinjia", "1.0");
            intent1.putExtra("huangjinjia", "1.0");
            intent1.putExtra("jinpaifwsjia", "1.0");
            intent1.putExtra("zliang", "5");
            intent1.putExtra("pinpai", jlpinpaistr);
            getActivity().startActivity(intent1);
        }
    }
}
