/*
 * Signs a user in by phone number and password, then stores the returned account data for other
 * screens. login checks the number's length, shows a progress dialog and calls HomeAPI.login.
 * onSuccess then chains requests by method number: 1 is the login reply, 28 stores the returned
 * message as IdNum and sends it with the user id as request 29, whose reply is only logged. On a
 * good login the account fields are saved and mHandler opens MainActivity, finishes this screen
 * and closes the dialog. The register and forgot-password buttons each open their own activity.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.A_dengluList;
import com.kn.jldl_app.json.bean.A_duokaiList;
import com.kn.jldl_app.json.bean.Login;

public class LoginActivity extends Activity implements View.OnClickListener, ApiAsyncTask.ApiRequestListener {
    private SharePreferenceUtil sharePreferenceUtil;
    private TextView login_regist_button, login_forget_button;
    private Button loginS;
    private EditText edit_phone = null;// 手机号
    private EditText edit_password = null;// 密码
    Message message;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        sharePreferenceUtil = new SharePreferenceUtil(getApplicationContext(),
                "saveUserTeacher");
        sharePreferenceUtil.setIsFirstIn("no");
        login_regist_button = (TextView) this
                .findViewById(R.id.login_regist_button);
        login_forget_button = (TextView) this
                .findViewById(R.id.login_forget_button);
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        edit_password = (EditText) findViewById(R.id.edit_pwd);
        loginS = (Button) this.findViewById(R.id.login_button);
        loginS.setOnClickListener(this);
        login_regist_button.setOnClickListener(this);
        login_forget_button.setOnClickListener(this);
        // The one Message built here is sent to mHandler from onSuccess once login code "1"
        // arrives.
        message = new Message();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:
                login();

                break;
            case R.id.login_regist_button:

                Intent myIntent = new Intent();
                myIntent.setClass(this, RegisterActivity.class);
                this.startActivity(myIntent);
                break;
            case R.id.login_forget_button:
                Intent myIntent1 = new Intent();
                myIntent1.setClass(this, ForgetPwdActivity.class);
                this.startActivity(myIntent1);
                break;
        }

    }

    public void login() {
        String phone = edit_phone.getText().toString();
        String password = edit_password.getText().toString();
        // Only the length is checked, so any 11 characters pass, and the password may be empty.
        if (phone.length() != 11) {
            Toast.makeText(getApplicationContext(), "请输入11位手机号码",
                    Toast.LENGTH_SHORT).show();
        } else {
            // The dialog stays up until onSuccess, onError or the back key dismisses it.
            dialog = ProgressDialog.show(this, "登录中", "请稍后。。。");
            HomeAPI.login(getApplicationContext(), this, phone, password);
        }
    }

    private void loginSucc() {
        Intent myIntent = new Intent();
        myIntent.setClass(this, MainActivity.class);
        this.startActivity(myIntent);
        finish();
    }

    @Override
    public void onSuccess(int method, Object obj) {
        switch (method) {
            case 1:
                Login login = (Login) obj;
                if (!"1".equals(login.getError())) {
                    // Result code "0" means the credentials were rejected, "1" means success, and
                    // any other code closes the dialog without a message.
                    if ("0".equals(login.getResult().getCode())) {
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "抱歉，账号密码验证失败",
                                Toast.LENGTH_SHORT).show();
                    } else if ("1".equals(login.getResult().getCode())) {
                        // These values are read by other screens, for example KuCunActivity uses
                        // the id, city id and level.
                        sharePreferenceUtil.setLevel(login.getResult()
                                .getLevel());// 等级
                        sharePreferenceUtil.setId(login.getResult().getUserId());// 登陆关键ID
                        sharePreferenceUtil.setPwd(edit_password.getText()
                                .toString().trim());
                        sharePreferenceUtil.setCityId(login.getResult().getCityId());
                        sharePreferenceUtil.setPhone(edit_phone.getText().toString().trim());
                        // The message is handled later on mHandler's looper, so the get_denglu
                        // call below is issued before MainActivity is started.
                        message.what = 1;
                        mHandler.sendMessage(message);
                        HomeAPI.get_denglu(getApplicationContext(), this, login.getResult().getUserId());
                    } else {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), login.getMsg(),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 28:
                // Its reply may arrive after this screen has finished, since finishing was queued
                // when login succeeded.
                A_dengluList denglu = (A_dengluList) obj;
                Log.e("TAG", denglu.getMsg());
                sharePreferenceUtil.setIdNum(denglu.getMsg());

                // The IdNum just stored is sent again together with the stored user id.
                HomeAPI.get_duokai(getApplicationContext(), this, sharePreferenceUtil.getId(), denglu.getMsg());
                break;
            case 29:
                A_duokaiList duokai = (A_duokaiList) obj;
                Log.e("TAG", duokai.getMsg());
                break;
        }

    }

    /**
     * Created while the activity is built, so it runs on that thread's looper; it dismisses the
     * dialog after finishing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Intent mIntent = new Intent();
                mIntent.setClass(LoginActivity.this, MainActivity.class);
                LoginActivity.this.startActivity(mIntent);
                finish();
                dialog.dismiss();
            }
        }
    };

    @Override
    public void onError(int method, int statusCode) {
        // Any failed request, including 28 and 29, ends here: the message is always 0, so the
        // dialog is closed and a login-failure toast is shown.
        Handler errorHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    dialog.dismiss();
                }
                Toast.makeText(getApplicationContext(), "抱歉，登录失败",
                        Toast.LENGTH_SHORT).show();
            }
        };
        errorHandler.sendEmptyMessage(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 进度框显示时返回键只关闭进度框
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                return true;
            }
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
