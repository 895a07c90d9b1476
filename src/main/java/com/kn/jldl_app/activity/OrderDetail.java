/*
 * Shows one order's details, for either of two order kinds chosen by the "iswhichorder" extra, and
 * lets the user go on to payment. onCreate registers the activity in MyOrder.orderJL, binds the
 * views, sets the item-list column headers for the order kind and starts an asynchronous HomeAPI
 * request. The reply comes back through onSuccess or onError, and onSuccess fills every view from
 * one OrderDetailRslt. The back icon, the back key and onDestroy each take the activity out of
 * MyOrder.orderJL again, so the entry is dropped however the screen closes.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.adapter.OrderDetailAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.OrderDetailRslt;
import com.kn.jldl_app.json.bean.OrderDetailRslt2;
import com.kn.jldl_app.myviewlyt.OrderDetaillytv;
import com.kn.jldl_app.ui.R;

public class OrderDetail extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {

    /**
     * Back arrow in the title bar; its click is handled in onClick.
     */
    private ImageView ddxqback;

    /**
     * Order number, order date and order status. They are filled only once a successful reply
     * reaches onSuccess.
     */
    private TextView xqddbhstr;
    private TextView xqxdsjstr;
    private TextView xqddztstr;

    /**
     * Column headers above the item list. onCreate relabels them per order kind so they match the
     * columns OrderDetailAdapter draws for that kind.
     */
    private TextView biao1;
    private TextView biao2;
    private TextView biao3;

    /**
     * Row holding the total weight and total price. onCreate hides it for order kind 1.
     */
    private LinearLayout zlishide;
    private TextView all_weight;
    private TextView all_price;

    private TextView xqghppstr;

    private TextView xqmjzsstr;

    private TextView xqpeople;
    private TextView xqphone;
    private TextView xqaddress;
    private TextView xqtruck;
    private TextView xqtruckPhone;
    /**
     * Shown only while the order's status name equals "待支付"; xqpayhoulyt takes its place
     * otherwise.
     */
    private Button Button_pay;
    /**
     * Panel with payment time, payment method, paid amount and remaining balance. Its visibility
     * is always the opposite of Button_pay's.
     */
    private LinearLayout xqpayhoulyt;
    private TextView xq_zhifushijian;
    private TextView xq_jiaoyileixing;
    private TextView xq_zhifujine;
    private TextView xq_shengyuweikuan;

    /**
     * Custom list view that receives its adapter through setOrderDetailAdapter, not through a
     * standard setAdapter call.
     */
    OrderDetaillytv ddxqmylv;
    OrderDetailAdapter ddxqadp;

    private int whichOrder;// 订单类型：0为产品订单，1为原材料订单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initObject, or every findViewById call there returns
        // null.
        setContentView(R.layout.main_order_detail);
        // 登记到MyOrder.orderJL中
        MyOrder.orderJL.add(this);

        // Only writes the incoming extras to the log. Nothing here checks them.
        Log.v("orderId = ", getIntent().getStringExtra("orderId"));
        Log.v("供货品牌 = ", getIntent().getStringExtra("ghpp"));

        // Must run before the switch below, which uses zlishide and biao1 to biao3.
        initObject();

        // Falls back to 0, the first branch below, when the caller passes no "iswhichorder" extra.
        whichOrder = getIntent().getIntExtra("iswhichorder", 0);
        Log.e("详情", "=" + whichOrder);

        // Each order kind gets its own header labels and its own HomeAPI endpoint. Any other value
        // leaves the headers as the layout defines them and sends no request.
        switch (whichOrder) {
            case 0:
                // 产品订单的列表表头：型号、规格、电压
                zlishide.setVisibility(View.VISIBLE);
                biao1.setText("型号");
                biao2.setText("规格");
                biao3.setText("电压");

                // When offline, only a toast is shown and no request is made. The screen then
                // keeps its layout defaults except for the brand set in initObject.
                if (Utils.isNetworkAvailable(OrderDetail.this)) {
                    // Returns at once. The parsed reply is delivered later to onSuccess, with the
                    // request's method code deciding which case handles it.
                    HomeAPI.getOrderDetail(getApplicationContext(), OrderDetail.this, getIntent().getStringExtra("orderId"));
                } else {
                    Toast.makeText(OrderDetail.this, "请检查网络！", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                // 原材料订单的列表表头：系列、名称、规格，并隐藏zlishide
                zlishide.setVisibility(View.GONE);
                biao1.setText("系列");
                biao2.setText("名称");
                biao3.setText("规格");

                if (Utils.isNetworkAvailable(OrderDetail.this)) {
                    HomeAPI.getYclOrderDetail(getApplicationContext(), OrderDetail.this, getIntent().getStringExtra("orderId"));
                } else {
                    Toast.makeText(OrderDetail.this, "请检查网络！", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Looks up every view once and wires the two click targets, so onClick and onSuccess can use
     * the fields directly.
     */
    private void initObject() {
        ddxqback = (ImageView) findViewById(R.id.ddxqback);
        ddxqback.setOnClickListener(this);

        xqddbhstr = (TextView) findViewById(R.id.xqddbhstr);
        xqxdsjstr = (TextView) findViewById(R.id.xqxdsjstr);
        xqddztstr = (TextView) findViewById(R.id.xqddztstr);

        biao1 = (TextView) findViewById(R.id.biao1);
        biao2 = (TextView) findViewById(R.id.biao2);
        biao3 = (TextView) findViewById(R.id.biao3);

        zlishide = (LinearLayout) findViewById(R.id.zlishide);
        all_weight = (TextView) findViewById(R.id.all_weight);
        all_price = (TextView) findViewById(R.id.all_price);

        xqghppstr = (TextView) findViewById(R.id.xqghppstr);
        // The supplier brand comes from the launching intent, not from the server reply, so it
        // shows even if the request fails.
        xqghppstr.setText(getIntent().getStringExtra("ghpp"));

        xqmjzsstr = (TextView) findViewById(R.id.xqmjzsstr);

        xqpeople = (TextView) findViewById(R.id.xqpeople);
        xqphone = (TextView) findViewById(R.id.xqphone);
        xqaddress = (TextView) findViewById(R.id.xqaddress);
        xqtruck = (TextView) findViewById(R.id.xqtruck);
        xqtruckPhone = (TextView) findViewById(R.id.xqtruckPhone);

        Button_pay = (Button) findViewById(R.id.Button_pay);
        Button_pay.setOnClickListener(this);

        xqpayhoulyt = (LinearLayout) findViewById(R.id.xqpayhoulyt);
        xq_zhifushijian = (TextView) findViewById(R.id.xq_zhifushijian);
        xq_jiaoyileixing = (TextView) findViewById(R.id.xq_jiaoyileixing);
        xq_zhifujine = (TextView) findViewById(R.id.xq_zhifujine);
        xq_shengyuweikuan = (TextView) findViewById(R.id.xq_shengyuweikuan);

        ddxqmylv = (OrderDetaillytv) findViewById(R.id.ddxqmylv);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view. Only the back arrow and the pay button
        // registered this activity as their listener.
        switch (v.getId()) {
            case R.id.ddxqback://订单标题栏后退
                MyOrder.orderJL.remove(this);
                finish();
                break;

            case R.id.Button_pay://跳转到支付页面
                // Opens PayActivity without finishing this screen, so returning from payment comes
                // back here. This screen does not reload on its own.
                Intent myIntent = new Intent();
                myIntent.setClass(OrderDetail.this, PayActivity.class);
                // "cptype" repeats whichOrder. For any value other than 0 or 1, PayActivity starts
                // with neither extra.
                switch (whichOrder) {
                    case 0:
                        myIntent.putExtra("cptype", 0);
                        // The outgoing key is "orderID", spelled differently from the incoming
                        // "orderId"; PayActivity reads the former.
                        myIntent.putExtra("orderID", getIntent().getStringExtra("orderId"));
                        break;
                    case 1:
                        myIntent.putExtra("cptype", 1);
                        myIntent.putExtra("orderID", getIntent().getStringExtra("orderId"));
                        break;

                    default:
                        break;
                }
                startActivity(myIntent);
                break;

            default:
                break;
        }
    }

    // 重写返回键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the back key the entry is removed and the activity finished here. The event still
        // goes on to the superclass afterwards.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            MyOrder.orderJL.remove(this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Repeats the removal so the entry also goes when the system destroys the activity without
        // either back path.
        MyOrder.orderJL.remove(this);
        super.onDestroy();
    }

    /**
     * Both cases fill the same views. They differ in the total weight, which case 27 sums from the
     * items while case 31 fixes at "0". Method codes with no case are ignored.
     */
    @Override
    public void onSuccess(int method, Object obj) {
        switch (method) {
            case 27:
                // HomeAPI.isCls is a shared static flag that tells whether obj holds the parsed
                // result (0) or an ErrorMsg. It has to describe this reply when onSuccess runs.
                if (HomeAPI.isCls == 0) {
                    OrderDetailRslt ddxqslt = (OrderDetailRslt) obj;

                    Log.d("dlcp订单编号", ddxqslt.getMsg().getBianhao());
                    Log.d("买家指示", ddxqslt.getMsg().getBeizhu() + "");
                    Log.d("订单状态", ddxqslt.getMsg().getDingdanzhuangtai());
                    Log.d("下单时间", ddxqslt.getMsg().getXiadanriqi());
                    Log.d("收货人", ddxqslt.getMsg().getXiadanren());
                    Log.d("联系电话", ddxqslt.getMsg().getXiadanrenshoujihao());
                    Log.d("收货地址", ddxqslt.getMsg().getShouhuodizhi());
                    Log.d("配送车辆", ddxqslt.getMsg().getChepaihaoma() + "");
                    Log.d("司机电话", ddxqslt.getMsg().getSijidianhua() + "");
                    Log.d("支付时间", ddxqslt.getMsg().getZhifushijian());
                    Log.d("支付方式", ddxqslt.getMsg().getZhifufangshi());
                    Log.d("支付金额", ddxqslt.getMsg().getDingjin() + "");
                    Log.d("剩余尾款", ddxqslt.getMsg().getWeikuan() + "");

                    xqddbhstr.setText(ddxqslt.getMsg().getBianhao());
                    xqxdsjstr.setText(ddxqslt.getMsg().getXiadanriqi());
                    // Status codes other than "3", "6" and "7" leave the status text as it was.
                    if ("3".equals(ddxqslt.getMsg().getDingdanzhuangtai())) {
                        xqddztstr.setText("待发货");
                    } else if ("6".equals(ddxqslt.getMsg().getDingdanzhuangtai())) {
                        xqddztstr.setText("待收货");
                    } else if ("7".equals(ddxqslt.getMsg().getDingdanzhuangtai())) {
                        xqddztstr.setText("已收货");
                    }

                    // Adds up the float weights of all line items. For example, items of 1.5 and
                    // 2.25 give 3.75, shown as "3.75". An empty list shows "0.0".
                    float zzlvale = 0.0f;
                    for (int i = 0; i < ddxqslt.getMsg().getXiangxi().size(); i++) {
                        zzlvale = zzlvale + ((OrderDetailRslt2) ddxqslt.getMsg().getXiangxi().get(i))
                                .getZhongliang();
                    }
                    all_weight.setText(zzlvale + "");

                    all_price.setText(ddxqslt.getMsg().getHeji() + "");

                    xqmjzsstr.setText(ddxqslt.getMsg().getBeizhu());

                    xqpeople.setText(ddxqslt.getMsg().getXiadanren());
                    xqphone.setText(ddxqslt.getMsg().getXiadanrenshoujihao());
                    xqaddress.setText(ddxqslt.getMsg().getShouhuodizhi());

                    // TextUtils.isEmpty treats both null and "" as missing, so either one shows
                    // the placeholder "暂无".
                    if (TextUtils.isEmpty(ddxqslt.getMsg().getChepaihaoma())) {
                        xqtruck.setText("暂无");
                    } else {
                        xqtruck.setText(ddxqslt.getMsg().getChepaihaoma());
                    }

                    if (TextUtils.isEmpty(ddxqslt.getMsg().getSijidianhua())) {
                        xqtruckPhone.setText("暂无");
                    } else {
                        xqtruckPhone.setText(ddxqslt.getMsg().getSijidianhua());
                    }

                    // The pay button depends on the status name, not on the numeric status code
                    // checked above. The payment fields below are filled in both cases, even
                    // though their panel is hidden while unpaid.
                    if ("待支付".equals(ddxqslt.getMsg()
                            .getDingdanzhuangtai_mingcheng())) {
                        Button_pay.setVisibility(View.VISIBLE);
                        xqpayhoulyt.setVisibility(View.INVISIBLE);
                    } else {
                        Button_pay.setVisibility(View.INVISIBLE);
                        xqpayhoulyt.setVisibility(View.VISIBLE);
                    }
                    xq_zhifushijian.setText(ddxqslt.getMsg().getZhifushijian());
                    xq_jiaoyileixing.setText(ddxqslt.getMsg().getZhifufangshi());
                    xq_zhifujine.setText(ddxqslt.getMsg().getDingjin() + "");
                    xq_shengyuweikuan.setText(ddxqslt.getMsg().getWeikuan() + "");

                    // A new adapter is built on each reply. It is given whichOrder so that its
                    // rows match the headers set in onCreate.
                    ddxqadp = new OrderDetailAdapter(this, ddxqslt.getMsg().getXiangxi(), whichOrder);
                    ddxqmylv.setOrderDetailAdapter(ddxqadp);
                } else {
                    ErrorMsg ermsg = (ErrorMsg) obj;
                    Toast.makeText(OrderDetail.this, ermsg.getMsg(), Toast.LENGTH_SHORT)
                            .show();
                }
                break;

            // 原材料订单详情，总重量显示为0
            case 31:
                // Same flag check as case 27. An error reply only shows the server's message, and
                // the previous view contents stay.
                if (HomeAPI.isCls == 0) {
                    OrderDetailRslt yclddxqslt = (OrderDetailRslt) obj;

                    Log.d("ycl订单编号", yclddxqslt.getMsg().getBianhao());
                    Log.d("买家指示", yclddxqslt.getMsg().getBeizhu() + "");
                    Log.d("订单状态", yclddxqslt.getMsg().getDingdanzhuangtai());
                    Log.d("下单时间", yclddxqslt.getMsg().getXiadanriqi());
                    Log.d("收货人", yclddxqslt.getMsg().getXiadanren());
                    Log.d("联系电话", yclddxqslt.getMsg().getXiadanrenshoujihao());
                    Log.d("收货地址", yclddxqslt.getMsg().getShouhuodizhi());
                    Log.d("配送车辆", yclddxqslt.getMsg().getChepaihaoma() + "");
                    Log.d("司机电话", yclddxqslt.getMsg().getSijidianhua() + "");
                    Log.d("支付时间", yclddxqslt.getMsg().getZhifushijian());
                    Log.d("支付方式", yclddxqslt.getMsg().getZhifufangshi());
                    Log.d("支付金额", yclddxqslt.getMsg().getDingjin() + "");
                    Log.d("剩余尾款", yclddxqslt.getMsg().getWeikuan() + "");

                    xqddbhstr.setText(yclddxqslt.getMsg().getBianhao());
                    xqxdsjstr.setText(yclddxqslt.getMsg().getXiadanriqi());
                    if ("3".equals(yclddxqslt.getMsg().getDingdanzhuangtai())) {
                        xqddztstr.setText("待发货");
                    } else if ("6".equals(yclddxqslt.getMsg().getDingdanzhuangtai())) {
                        xqddztstr.setText("待收货");
                    } else if ("7".equals(yclddxqslt.getMsg().getDingdanzhuangtai())) {
                        xqddztstr.setText("已收货");
                    }

                    // A fixed "0" with no decimal part, unlike the "0.0" that the summing loop in
                    // case 27 produces for an empty list. The row is hidden for order kind 1
                    // anyway.
                    all_weight.setText("0");

                    all_price.setText(yclddxqslt.getMsg().getHeji() + "");

                    xqmjzsstr.setText(yclddxqslt.getMsg().getBeizhu());

                    xqpeople.setText(yclddxqslt.getMsg().getXiadanren());
                    xqphone.setText(yclddxqslt.getMsg().getXiadanrenshoujihao());
                    xqaddress.setText(yclddxqslt.getMsg().getShouhuodizhi());

                    if (TextUtils.isEmpty(yclddxqslt.getMsg().getChepaihaoma())) {
                        xqtruck.setText("暂无");
                    } else {
                        xqtruck.setText(yclddxqslt.getMsg().getChepaihaoma());
                    }

                    if (TextUtils.isEmpty(yclddxqslt.getMsg().getSijidianhua())) {
                        xqtruckPhone.setText("暂无");
                    } else {
                        xqtruckPhone.setText(yclddxqslt.getMsg().getSijidianhua());
                    }

                    if ("待支付".equals(yclddxqslt.getMsg().getDingdanzhuangtai_mingcheng())) {
                        Button_pay.setVisibility(View.VISIBLE);
                        xqpayhoulyt.setVisibility(View.INVISIBLE);
                    } else {
                        Button_pay.setVisibility(View.INVISIBLE);
                        xqpayhoulyt.setVisibility(View.VISIBLE);
                    }
                    xq_zhifushijian.setText(yclddxqslt.getMsg().getZhifushijian());
                    xq_jiaoyileixing.setText(yclddxqslt.getMsg().getZhifufangshi());
                    xq_zhifujine.setText(yclddxqslt.getMsg().getDingjin() + "");
                    xq_shengyuweikuan.setText(yclddxqslt.getMsg().getWeikuan() + "");

                    ddxqadp = new OrderDetailAdapter(this, yclddxqslt.getMsg().getXiangxi(), whichOrder);
                    ddxqmylv.setOrderDetailAdapter(ddxqadp);
                } else {
                    ErrorMsg ermsg = (ErrorMsg) obj;
                    Toast.makeText(OrderDetail.this, ermsg.getMsg(), Toast.LENGTH_SHORT)
                            .show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onError(int method, int statusCode) {
        // Status 600 is reported as a timeout and every other code as a general network failure.
        // No view is reset, and the request is not retried.
        if (statusCode == 600) {
            Toast.makeText(OrderDetail.this, "网络超时！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(OrderDetail.this, "网络异常！", Toast.LENGTH_SHORT).show();
        }

    }

}
