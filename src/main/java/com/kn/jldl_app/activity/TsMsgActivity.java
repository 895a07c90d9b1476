/*
 * Shows the user's pushed messages in a swipe list, fetched page by page through HomeAPI, and lets
 * each row be opened or deleted. onCreate, pull-to-refresh, load-more and the return from the
 * detail screen each call HomeAPI.getTsxx. Every reply arrives in onSuccess or onError, which read
 * isrefreshm (0 plain load, 1 refresh, 2 load-more) to decide whether to replace or append the
 * list and which spinner to close. xlnumber holds the page last asked for and is stepped back when
 * a load-more fails or returns nothing. A delete stores its row position in jldeletenum so the
 * reply can remove that row.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.kn.jldl_app.common.adapter.TsMsgAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.TsMsgRslt;
import com.kn.jldl_app.json.bean.TsMsgRslt1;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.refresh.PullToRefreshLayout;
import com.kn.jldl_app.tools.Tools;
import com.kn.jldl_app.ui.R;
import com.ixvetro.swipeview.SwipeMenu;
import com.ixvetro.swipeview.SwipeMenuCreator;
import com.ixvetro.swipeview.SwipeMenuItem;
import com.ixvetro.swipeview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息推送
 */
public class TsMsgActivity extends Activity implements View.OnClickListener,
        ApiAsyncTask.ApiRequestListener {

    /**
     * Preferences under "saveUserMsg"; they supply the user id sent with every list and delete
     * request.
     */
    private SharePreferenceUtil spf;
    private Context context;
    private SwipeMenuListView tsmsglv;
    /**
     * Shown only for plain loads (isrefreshm 0); pull actions rely on the refresh layout's own
     * spinner instead.
     */
    private CustomProgressDialog dialog;
    private ImageView tsmsgback; //返回
    PullToRefreshLayout tspullrelyt; //上拉加载、下拉刷新
    private TsMsgAdapter tsmsgadp;
    /**
     * Set by whichever action started the current list request and read when its reply arrives; 0
     * is the starting value and is set again by xzdzhandler before a reload.
     */
    private int isrefreshm = 0; //1刷新 2加载
    /**
     * Row position of the pending delete, read by onSuccess case 58 to remove that row from the
     * adapter.
     */
    private int jldeletenum;
    /**
     * Page number of the last requested page; starts at 1, onLoadMore raises it before asking, and
     * a refresh reply sets it back to 1.
     */
    private int xlnumber = 1;

    /**
     * Rows behind the list; replaced on a fresh load, appended to on load-more, and indexed by
     * position for deletes and item clicks.
     */
    List<TsMsgRslt1> msgrsltlv = new ArrayList<TsMsgRslt1>();
    private List<String> mListcs = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.main_tsmsg); // 加载主UI界面
        context = this;
        spf = new SharePreferenceUtil(TsMsgActivity.this.getApplicationContext(), "saveUserMsg");// 获取配置文件实例
        if (dialog == null) {
            dialog = CustomProgressDialog.createDialog(TsMsgActivity.this);
            dialog.setMessage("加载中");
        }

        initObject();

        // 如果网络正常则获取推送消息
        if (Utils.isNetworkAvailable(TsMsgActivity.this)
                ) {
            // The first load asks for page 1 with isrefreshm still 0, so its reply dismisses this
            // dialog rather than a pull spinner.
            dialog.show();
            HomeAPI.getTsxx(TsMsgActivity.this, this, 1, spf.getUserId());

        } else {
            Toast.makeText(TsMsgActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化变量对象
     */
    private void initObject() {
        tsmsgback = (ImageView) findViewById(R.id.tsmsgback);
        tsmsgback.setOnClickListener(this);

        tspullrelyt = (PullToRefreshLayout) findViewById(R.id.tsrefresh_view);
        tspullrelyt.setOnRefreshListener(new MyListener());

        //第一步，创建菜单项
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Each row gets one red delete item, 90 dp converted to pixels, so menu index 0 is
                // always delete.
                SwipeMenuItem deleteitem = new SwipeMenuItem(context
                );
                deleteitem.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.red)));
                deleteitem.setWidth(Tools.dip2px(context, 90));
                deleteitem.setTitle("删除");
                deleteitem.setTitleSize(18);
                deleteitem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteitem);
            }
        };

        tsmsglv = (SwipeMenuListView) findViewById(R.id.tsmsglv);
// 设置creator
        tsmsglv.setMenuCreator(creator);
// 第二步：监听item事件
        tsmsglv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item the creator adds. The message id string is parsed to
                // int, so a non-numeric id throws NumberFormatException.
                switch (index) {
                    case 0:
                        //删除
                        if (Utils.isNetworkAvailable(TsMsgActivity.this)) {
                            // The position is saved before the request because the reply arrives
                            // later in onSuccess, which has only this field to know which row to
                            // drop.
                            jldeletenum = position;
                            HomeAPI.getDeletemsg(getApplicationContext(), TsMsgActivity.this, Integer.parseInt(msgrsltlv.get(position).getId()), spf.getUserId());
                        } else {
                            Toast.makeText(TsMsgActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                return false;

            }
        });

        tsmsglv.setOnItemClickListener(new areaItemListener());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tsmsgback:
                this.finish();
                break;

            default:
                break;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity while a view holds focus only hides the soft keyboard
        // and returns whether it was hidden; it goes to super only when nothing has focus.
        boolean flag = true;
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) this
                    .getSystemService(INPUT_METHOD_SERVICE);
            flag = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        } else {
            flag = super.onTouchEvent(event);
        }
        return flag;
    }

    /**
     * 返回键退出事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)// 当按下的是回退键时
        {
            this.finish();// 关闭当前Activity
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSuccess(int method, Object obj) {

        switch (method) {
            case 57://消息推送
                // isCls is read from HomeAPI after the call; when it is 0 obj is a TsMsgRslt,
                // otherwise an ErrorMsg whose text is shown.
                if (HomeAPI.isCls == 0) {
                    TsMsgRslt tsr = (TsMsgRslt) obj;

                    // A nonzero errcode leaves the list untouched and shows no message, but the
                    // spinner handling below still runs.
                    if (tsr.getErrcode() == 0) {//请求成功
                        if (tsr.getMsg() != null && tsr.getMsg().size() > 0) {


                            // Appending happens only for load-more with an existing adapter;
                            // otherwise, as for a refresh or plain load, the list is rebuilt from
                            // this page.
                            if (isrefreshm == 2 && tsmsgadp != null) {
                                msgrsltlv.addAll(tsr.getMsg());
                                tsmsgadp.notifyDataSetChanged();


                            } else {
                                if (msgrsltlv.size() > 0) {
                                    msgrsltlv.clear();
                                }

                                // The field is pointed at the reply's list and a new adapter is
                                // built from it, so later load-more pages are appended to this
                                // list object.
                                msgrsltlv = tsr.getMsg();

                                tsmsgadp = new TsMsgAdapter(TsMsgActivity.this, this, this.msgrsltlv);
                                tsmsglv.setAdapter(tsmsgadp);


                            }

                        } else {
                            //无数据
                            if (isrefreshm == 2) {
                                xlnumber--;
                            } else {
                                msgrsltlv.clear();
                                tsmsgadp = new TsMsgAdapter(TsMsgActivity.this, this, this.msgrsltlv);
                                tsmsglv.setAdapter(tsmsgadp);
                            }
                            // An empty load-more page undoes the increment made in onLoadMore, so
                            // the next pull asks for the same page again. An empty refresh or
                            // reload clears the shown list and keeps the counter at 1.
                            Toast.makeText(TsMsgActivity.this, "暂无更多！", Toast.LENGTH_SHORT).show();
                        }

                    }

                } else {
                    ErrorMsg ermsg = (ErrorMsg) obj;
                    Toast.makeText(TsMsgActivity.this, ermsg.getMsg(), Toast.LENGTH_SHORT).show();

                }


                // This runs for every case 57 reply, error or not. Example: after two load-mores
                // xlnumber is 3; a refresh reply reaches here with isrefreshm 1 and resets it to
                // 1, so the next load-more asks for page 2.
                if (isrefreshm == 1) {//刷新
                    xlnumber = 1;
                    // The finish call is queued on a Handler and runs after 10 ms instead of being
                    // made inline.
                    Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            tspullrelyt.refreshFinish(0);
                        }

                    };
                    handler.sendEmptyMessageDelayed(0, 10);
                } else if (isrefreshm == 2) {//加载
                    Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            tspullrelyt.loadmoreFinish(0);
                        }

                    };
                    handler.sendEmptyMessageDelayed(0, 10);
                } else {
                    // Only plain loads showed the dialog, so only they dismiss it here.
                    dialog.dismiss();
                }

                break;

            case 58://删除
                ErrorMsg scrslt = (ErrorMsg) obj;
                // The saved row is removed only on errcode 0; the server's message is shown either
                // way.
                if (scrslt.getErrcode() == 0) {
                    tsmsgadp.scfunc(jldeletenum);
                }
                Toast.makeText(TsMsgActivity.this, scrslt.getMsg(), Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }
    }


    @Override
    public void onError(int method, int statusCode) {
        // Dismissed for any failed request, whichever action started it.
        dialog.dismiss();

        // Status 600 is shown as a timeout, any other code as a general network failure. A failed
        // list request also closes its pull spinner, and a failed load-more steps the page back.
        if (method == 57) {
            if (isrefreshm == 1) {
                tspullrelyt.refreshFinish(0);
            } else if (isrefreshm == 2) {
                xlnumber--;
                tspullrelyt.loadmoreFinish(0);
            }
        }
        if (statusCode == 600) {
            Toast.makeText(TsMsgActivity.this, "网络超时！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(TsMsgActivity.this, "网络异常！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 下拉刷新和上拉加载
     */

    public class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {

            // 下拉刷新操作
            isrefreshm = 1;
            if (Utils.isNetworkAvailable(TsMsgActivity.this)) {    //网络好
                // A refresh always asks for page 1; xlnumber itself is reset only when the reply
                // arrives.
                HomeAPI.getTsxx(TsMsgActivity.this, TsMsgActivity.this, 1, spf.getUserId());

            } else {
                Toast.makeText(TsMsgActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        pullToRefreshLayout.refreshFinish(0);
                    }
                };
                handler.sendEmptyMessageDelayed(0, 10);
            }
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            isrefreshm = 2;
            // Example: with xlnumber 1 this asks for page 2; if the network check fails it is
            // stepped back to 1 at once, so the next pull tries page 2 again.
            xlnumber++;
            Log.e("下拉页数", "=" + xlnumber);
            if (Utils.isNetworkAvailable(TsMsgActivity.this)) {
                HomeAPI.getTsxx(TsMsgActivity.this, TsMsgActivity.this, xlnumber, spf.getUserId());

            } else {
                Toast.makeText(TsMsgActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
                xlnumber--;
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                };
                handler.sendEmptyMessageDelayed(0, 10);
            }


        }

    }

    /**
     * 点击item监听
     */
    public class areaItemListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {


            Intent intenth5 = new Intent(TsMsgActivity.this, TsMsgWeb.class);
            // The clicked row's title and id go to TsMsgWeb, started with request code 1 so
            // onActivityResult can reload the list when it returns.
            intenth5.putExtra("webbiaoti", msgrsltlv.get(position).getBiao_ti());
            intenth5.putExtra("webid", msgrsltlv.get(position).getId());
            startActivityForResult(intenth5, 1);
        }
    }

    /**
     * Receives message 1 from onActivityResult and reloads page 1 as a plain load with the dialog
     * shown.
     */
    private Handler xzdzhandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 1:
                    Log.v("选择地址", "0");

                    if (Utils.isNetworkAvailable(TsMsgActivity.this)) {//网络可用
                        // Mode 0 makes the reply replace the list and dismiss the dialog instead
                        // of a pull spinner.
                        isrefreshm = 0;
                        dialog.show();
                        HomeAPI.getTsxx(TsMsgActivity.this, TsMsgActivity.this, 1, spf.getUserId());

                    } else {
                        Toast.makeText(TsMsgActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // The reload happens only when the detail screen returned a result Intent; with
                // null data nothing is refreshed.
                if (data != null) {
                    Log.e("ddsdsds", "sx");

                    xzdzhandler.sendEmptyMessage(1);
                }

                break;

        }

        super.onActivityResult(requestCode, resultCode, data);
    }


}
