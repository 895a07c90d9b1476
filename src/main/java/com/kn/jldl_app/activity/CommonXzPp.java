/*
 * Lets the user pick a brand and manufacturer from a server-supplied list and hands the choice
 * back to the activity that started it. onCreate prepares the progress dialog, then initObject
 * wires the views and, when a network is available, requests the list for the stored area id. The
 * reply arrives in onSuccess under action 11, which fills two parallel lists and the ListView
 * adapter, or in onError, which only reports the failure. onItemClick reads both lists at the
 * tapped position and finishes with RESULT_OK.
 */
package com.kn.jldl_app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.PinpaiFactory;
import com.kn.jldl_app.json.bean.PinpaiFactoryResult;
import com.kn.jldl_app.myviewlyt.CustomProgressDialog;
import com.kn.jldl_app.myviewlyt.CzsmPop;
import com.kn.jldl_app.ui.R;

import java.util.ArrayList;
import java.util.List;

//品牌选择
public class CommonXzPp extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener,ApiAsyncTask.ApiRequestListener {

    private CustomProgressDialog dialogpp;//提示框
    private CzsmPop czsmpopwindow;
    private TextView nopptxt;
    private ImageView xzppback;
    private ListView ckcjlv;
    /**
     * Manufacturer user ids, appended in the same order as the rows of the adapter, so list
     * position i maps to entry i here; returned as "cjuidstr".
     */
    private List<String> cjuidarr=new ArrayList<String>();
    /**
     * Brand names in row order, the same strings the rows show; returned as "ppidstr".
     */
    private List<String> cjpparr=new ArrayList<String>();

    private SharePreferenceUtil spf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_erye);
        spf = new SharePreferenceUtil(this.getApplicationContext(),
                "saveUserMsg");
        // The dialog has to exist before initObject runs, because the request path there calls
        // show on it.
        if (dialogpp == null) {
            dialogpp = CustomProgressDialog.createDialog(this);
            dialogpp.setMessage("数据加载中，先整口小河庄酒吧!");
        }
        initObject();
    }

    private void initObject() {
        xzppback = (ImageView) findViewById(R.id.xzppback);
        xzppback.setOnClickListener(this);
        ckcjlv = (ListView) findViewById(R.id.ckcjlv);
        ckcjlv.setOnItemClickListener(this);
        nopptxt = (TextView) findViewById(R.id.nopptxt);
        if (Utils.isNetworkAvailable(this)) {
            Log.v("常见报价", "11");
            // With a stored area id of 5 this yields "huoqushoujihao=1&area_id=5".
            String strparam = "huoqushoujihao=" + 1+ "&area_id="+spf.getAreaId();
            dialogpp.show();
            // This activity is passed as the listener, so the reply comes back through onSuccess
            // or onError with the request's action code.
            HomeAPI.getAgentTouch(this,this,strparam);
        }
        else{
            // Without a network no request is sent, so the list stays empty and no item can be
            // chosen.
            Toast.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.xzppback:
                finish();
                break;

        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that no child view consumed hides the soft keyboard while some view has focus,
        // and returns the hide call's result instead of the default handling.
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // The activity finishes, and the key event is still passed on to the default handling.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(int action, Object result) {
        switch (action) {

            // 厂家/品牌列表请求
            case 11:
                PinpaiFactory ppcj=(PinpaiFactory) result;
                // For a nonzero errcode nothing is shown and the no-data text is left as it is,
                // but the dialog is still dismissed below.
                if(ppcj.getErrcode() == 0){
                    if(ppcj.getMsg() != null && ppcj.getMsg().size() != 0) {
                        nopptxt.setVisibility(View.GONE);
                        // The array feeds the adapter, while the two lists gain one entry per item
                        // in the same order, which keeps them aligned with the rows.
                        String[] ppbjstr=new String[ppcj.getMsg().size()];
                        for(int i=0;i<ppcj.getMsg().size();i++){
                            ppbjstr[i]=((PinpaiFactoryResult) ppcj.getMsg().get(i)).getMingcheng();
                            cjuidarr.add(((PinpaiFactoryResult) ppcj.getMsg().get(i)).getChangjia_user_id());
                            cjpparr.add(((PinpaiFactoryResult) ppcj.getMsg().get(i)).getMingcheng());
                        }

                        ckcjlv.setAdapter(new ArrayAdapter<String>(this, R.layout.mylv_simple_item,ppbjstr));
                    }else{
                        // A null or empty msg list shows the no-data text instead of rows.
                        nopptxt.setVisibility(View.VISIBLE);
                    }

                }

                dialogpp.dismiss();
                break;

            default:
                break;
        }

    }



    @Override
    public void onError(int action, int errode) {
        dialogpp.dismiss();
        // Code 600 is reported as a timeout, and every other code as a general network error.
        if (errode == 600) {
            Toast.makeText(this, "网络超时！", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "网络异常！", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
        Intent intentpp=new Intent();
        // arg2 is the tapped row position, valid here only because both lists were filled in
        // adapter order.
        intentpp.putExtra("cjuidstr",cjuidarr.get(arg2));
        intentpp.putExtra("ppidstr",cjpparr.get(arg2));
        setResult(RESULT_OK,intentpp);
        finish();

    }

}
