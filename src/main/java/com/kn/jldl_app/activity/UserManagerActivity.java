/*
 * Lists the accounts linked to the logged-in user and lets them switch to one or log out.
 * initObject requests the list through HomeAPI.getLoginJibie, and onSuccess builds a UserAdapter
 * whose zhgljk callback stores the chosen account's fields and sets ispress to 1. The switch
 * button needs that selection first. It then writes the fields into the saveUserMsg preferences on
 * a background thread, closes every activity in MainActivity.activityJLend and opens MainActivity.
 * Logging out overwrites the login state, closes the same activities and opens LoginActivity.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.adapter.UserAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.ErrorMsg;
import com.kn.jldl_app.json.bean.SelectZhaoResult;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.myviewlyt.CzsmPop;
import com.kn.jldl_app.ui.DemoApplication;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

/**
 * 账户管理的切换页面
 */
public class UserManagerActivity extends Activity implements View.OnClickListener,
        ApiAsyncTask.ApiRequestListener{
    private ImageView zhglback;
    private TextView usernamezhgl;
    private TextView changezhtxt;
    private ListView zhao_lv;
    private SharePreferenceUtil spf;
    private UserAdapter useradp;
    private TextView exitzhtxt;
    private CustomProgressDialog dialog;//进度对话框

   //传递数据到用户管理界面
    private String areaidparam,jlzhinfo,jlbjcjuidstr;
    /**
     * With areaidparam, jlzhinfo, jlbjcjuidstr and jlxsjbuser, this holds the account last picked
     * in the list; these reach the preferences only when the switch button is pressed.
     */
    private int jibieparam;
    private int jlxsjbuser;
    /**
     * A static field; it is created for each switch and is dismissed in this file only when the
     * switch thread throws.
     */
    public static ProgressDialog dialogzhqh;
    /**
     * 0 until an account row is picked through zhgljk, then 1; the switch button refuses to act
     * while it is 0.
     */
    private int ispress;

    private TextView czsmzhglText;
    private CzsmPop czsmpopwindow;//常见问题 操作说明
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_usermanager);

        if (dialog == null) {
            dialog = CustomProgressDialog.createDialog(UserManagerActivity.this);
            dialog.setMessage("加载中,请稍后...");
        }
        spf = new SharePreferenceUtil(UserManagerActivity.this.getApplicationContext(), "saveUserMsg");

        ispress=0;
        initObject();
    }

    private void initObject() {

        czsmzhglText= (TextView) findViewById(R.id.czsmzhglText);
        czsmzhglText.setOnClickListener(this);

        zhglback= (ImageView) findViewById(R.id.zhglback);
        zhglback.setOnClickListener(this);
        usernamezhgl= (TextView) findViewById(R.id.usernamezhgl);
        // The current account name comes from the launching Intent's "dqzh" extra and is compared
        // with the picked account before switching.
        usernamezhgl.setText(getIntent().getStringExtra("dqzh"));

        changezhtxt= (TextView) findViewById(R.id.changezhtxt);
        changezhtxt.setOnClickListener(this);
        exitzhtxt= (TextView) findViewById(R.id.exitzhtxt);
        exitzhtxt.setOnClickListener(this);


        zhao_lv= (ListView) findViewById(R.id.zhao_lv);
        // 如果网络正常则调用获取账号列表接口
        if (Utils.isNetworkAvailable(UserManagerActivity.this)) {
            dialog.show();
            HomeAPI.getLoginJibie(this, this,spf.getUserId());  //接口获取账号
        } else {
            Toast.makeText(UserManagerActivity.this, "请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.zhglback:
                this.finish();
                break;
            case R.id.czsmzhglText:
                //常见问题
                czsmpopwindow = new CzsmPop(UserManagerActivity.this, 9);
                // 显示窗口
                czsmpopwindow.showAtLocation(UserManagerActivity.this
                                .findViewById(R.id.zhglilyttou),
                        Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置

                break;

            case R.id.changezhtxt:
                //切换账户
                if(ispress==1){
                    // Picking the account already shown is rejected, so a switch needs a different
                    // account.
                    if(jlzhinfo.equals(usernamezhgl.getText().toString())){
                        Toast.makeText(UserManagerActivity.this,"不能切换同一账号!", Toast.LENGTH_SHORT).show();
                    }else{
                          dialogzhqh = ProgressDialog.show(UserManagerActivity.this, "", "帐号切换中...");
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    // The one-second sleep runs on the new thread, so the UI
                                    // thread stays free while the progress dialog is showing.
                                    sleep(1000);
                                    spf.setZhxx(jlzhinfo);

                                    spf.setAreaId(areaidparam);
                                    spf.setJibie(jibieparam);
                                    spf.setXSJibie(jlxsjbuser);
                                    // The same bjcjuid value is stored both as Bjcjuid and as
                                    // CjUid.
                                    spf.setBjcjuid(jlbjcjuidstr);
                                    spf.setCjUid(jlbjcjuidstr);


                                    // Every activity tracked in MainActivity.activityJLend is
                                    // finished, then a new MainActivity is started and this screen
                                    // closes.
                                    for (Activity a : MainActivity.activityJLend) {
                                        a.finish();
                                    }
                                    Intent intent = new Intent(UserManagerActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    dialogzhqh.dismiss();
                                }
                            }
                        }.start();
                    }

                }else {
                    Toast.makeText(UserManagerActivity.this,"请选择您的账号!", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.exitzhtxt:
                //退出当前账号
                spf.setIslogin("");

                // After the stored login flag is overwritten, the application's logout is called
                // with a null argument, then the tracked activities close and LoginActivity opens.
                DemoApplication.getInstance().logout(null);

                for (Activity a : MainActivity.activityJLend) {
                    a.finish();
                }
                Intent intent = new Intent(UserManagerActivity.this, LoginActivity.class);
                startActivity(intent);

                finish();


                break;
        }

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
            case 21:
                dialog.dismiss();
                // The dialog is dismissed first for any reply; isCls 0 means obj is a
                // SelectZhaoResult, otherwise an ErrorMsg whose text is shown.
                if (HomeAPI.isCls == 0) {
                SelectZhaoResult xzzhslt = (SelectZhaoResult) obj;
                // A nonzero errcode shows nothing; a null or empty account list shows a toast and
                // leaves the list without an adapter.
                if (xzzhslt.getErrcode() == 0) {//请求成功
                    if (xzzhslt.getMsg() != null && xzzhslt.getMsg().size() != 0) {
                        useradp = new UserAdapter(getApplicationContext(), this, xzzhslt.getMsg());
                        // The callback is attached to each new adapter, and it is the only place
                        // where ispress becomes 1.
                        useradp.setGLZhjk(zhgljk);
                        zhao_lv.setAdapter(useradp);
                    } else {
                        Toast.makeText(UserManagerActivity.this, "没有账号!", Toast.LENGTH_SHORT).show();
                    }
                }
                } else {
                    ErrorMsg ermsg = (ErrorMsg) obj;
                    Toast.makeText(getApplicationContext(),ermsg.getMsg(), Toast.LENGTH_SHORT).show();
                }


                break;
            }

    }



    @Override
    public void onError(int method, int statusCode) {
        dialog.dismiss();

        if (statusCode == 600) {
            Toast.makeText(UserManagerActivity.this, "网络超时！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(UserManagerActivity.this, "网络异常！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 选择账号回调
     */
    UserAdapter.GLZhJk zhgljk = new UserAdapter.GLZhJk() {
        @Override
        public void sendStrGl(String areaidstr, String jibiestr, int xsjbuser, String zhinfo, String bjcjuid) {
            areaidparam=areaidstr;//areaid
            // The level arrives as a string and is parsed here, so a non-numeric value throws
            // NumberFormatException before ispress is set.
            jibieparam=Integer.parseInt(jibiestr);//级别
            jlzhinfo=zhinfo;//账号
            jlxsjbuser=xsjbuser;//显示级别
            jlbjcjuidstr=bjcjuid;
            ispress=1;
        }
    };
}
