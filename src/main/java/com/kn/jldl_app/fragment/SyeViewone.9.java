package com.kn.jldl_app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.kn.jldl_app.common.adapter.BxcpAdapter;
import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.utils.ScreenUtils;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.common.utils.Utils;
import com.kn.jldl_app.json.bean.AlldlcpRslt1;
import com.kn.jldl_app.json.bean.BxcpItem;
import com.kn.jldl_app.myviewlyt.BxcpLinelytv;
import com.kn.jldl_app.ui.MainActivity;
import com.kn.jldl_app.ui.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class SyeViewone extends Fragment implements View.OnClickListener, OnWheelChangedListener, OnWheelScrollListener,  ApiAsyncTask.ApiRequestListener {
    private boolean isBack;
    private int headerState;
    /**
     * Static, so the list is shared by every instance and outlives the fragment.
     */
    public static List<BxcpItem> bxcplist = new ArrayList<BxcpItem>();
    private int headerHeight;
    private LinearLayout sumbtnlyt;
    BxcpAdapter bxcpadp;
    private TextView hjstr;
    private TextView zzstr;
    BxcpAdapter.onTouchDeleItem ontouchaaa;

    @Override
    public void onError(int method, int statusCode) {
        if (MainActivity.dialog != null && MainActivity.dialog.isShowing()) {
            MainActivity.dialog.dismiss();
        }
        // Only status 600 shows a timeout toast; every error dismisses the shared dialog.
        if (statusCode == 600) {
            Toast.makeText(getActivity(), "网络超时！", 0).show();
        }

    }

    /**
     * Adjusts the header padding based on scrolling and state of the list
     * 根据滚动和列表的状态，调整头部的填充
     */
    private void changeHeaderViewByState() {
        // State 2 shows the header fully with zero top padding. State 3 hides it with a negative
        // padding equal to its height; a 120-pixel header gets -120. headerHeight must be measured
        // before state 3 is used.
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


    /**
     * Measures a view that has not been laid out yet, so its measured height can be read. A
     * positive fixed height is measured exactly; WRAP_CONTENT or MATCH_PARENT is measured
     * unbounded, giving the natural height.
     */
    private void measureView(View childView) {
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

        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;

        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
                    View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }

        childView.measure(childWidthSpec, childHeightSpec);
    }

    private WheelView xl_wheelview;

    private ImageView topaddpic;
    private LinearLayout header;

    private final File PHOTO_DIR = new File("/sdcard/myPhotos/");
    List<AlldlcpRslt1> children_xilie1;
    List<AlldlcpRslt1> children_xilienoqb;
    List<AlldlcpRslt1> children_xilieqb;

    private int issxxlie;
    private int lastHeaderPadding;
    private String[] arrstr_xilie;

    /**
     * 确认拍照生成文件
     */
    File mCurrentPhotoFile;

    protected void doTakePhoto() {
        try {
            if (!PHOTO_DIR.exists()) {
                PHOTO_DIR.mkdirs();
            }

            // The path is kept in a field because the result for PHOTOGRAPH reads the file, not
            // the returned intent.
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
        // A random name keeps each capture from overwriting an earlier file.
        UUID uuid = UUID.randomUUID();
        return uuid + ".png";

    }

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

        // Cancelled or failed camera and gallery results are ignored, so the current picture
        // stays.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PHOTOGRAPH:
                    try {
                        // The camera writes to mCurrentPhotoFile, so that field must still hold
                        // the path given as EXTRA_OUTPUT. insertImage copies the file into the
                        // media store and returns its content URI, and the bitmap is read back
                        // from there.
                        Uri urig = Uri.parse(MediaStore.Images.Media.insertImage(
                                getActivity().getContentResolver(),
                                mCurrentPhotoFile.getAbsolutePath(), null, null));
                        Bitmap bitmap = BitmapFactory.decodeStream(getActivity()
                                .getContentResolver().openInputStream(urig));
                        Bitmap mBitmap;
                        // A photo taller than the screen is scaled to the full screen width and
                        // height. Any other photo is scaled to the screen width by 500 pixels.
                        // Neither branch keeps the aspect ratio. For example, a 3000-pixel-tall
                        // photo on a 1920-pixel screen becomes screen-sized, while an
                        // 800-pixel-tall one is stretched to the screen width by 500.
                        if (bitmap.getHeight() > ScreenUtils.getScreenHeight(getActivity())) {
                            // 缩放图片到屏幕尺寸
                            mBitmap = Bitmap.createScaledBitmap(bitmap, ScreenUtils.getScreenWidth(getActivity()), ScreenUtils.getScreenHeight(getActivity()), true);
                        } else {
                            mBitmap = Bitmap.createScaledBitmap(bitmap, ScreenUtils.getScreenWidth(getActivity()), 500, true);
                        }
                        topaddpic.setBackgroundResource(R.drawable.transparent);
                        topaddpic.setImageBitmap(mBitmap);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }


                    break;
                // If getBitmap throws, photos stays null and the image view is cleared rather than
                // left unchanged.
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
                    topaddpic.setBackgroundResource(R.drawable.transparent);
                    topaddpic.setImageBitmap(photos);
                    break;


            }

        }
    }

    /**
     * 用来判断调用摄像头后，回调方法中是哪一项操作
     */
    private final static int REQUESTCODE_FALLPIC = 2;


    public void mxaddbx(int xstoast) {
        // Builds a new adapter over the static bxcplist on each call. Passing 1 suppresses the
        // success toast.
        bxcpadp = new BxcpAdapter(getActivity(), this, bxcplist, hjstr, zzstr);
        bxcpadp.setTouchDeleItem(ontouchaaa);
        bxcpmylyt.setBxcpAdapter(bxcpadp);
        sumbtnlyt.setVisibility(View.VISIBLE);
        if (xstoast != 1) {
            Toast.makeText(getActivity().getApplicationContext(), "成功加入备选",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private BxcpLinelytv bxcpmylyt;
    private SharePreferenceUtil spf;

    private class bxcplaytClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = Integer.parseInt(v.getTag().toString());
        }

    }

    private int tj_time = 0;
    Handler tjhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // Setting tj_time to 4 and removing the runnable stops any pending statistics
                    // post.
                    tj_time = 4;
                    tjhandler.removeCallbacks(networkTask_tongji);
                    break;

                default:
                    break;
            }

        }
    };
    Runnable networkTask_tongji;

    /**
     * Returns null on any non-200 response or any exception. The connection is disconnected on
     * every path. The body is sent with the platform default charset.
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
            JSONObject obj = new JSONObject(json);
            return null;
        } catch (JSONException e) {
            // Invalid JSON becomes a RuntimeException, which postTj catches and turns into null.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The wheel is refreshed on resume only when the network is up and issxxlie is 1.
        if (Utils.isNetworkAvailable(getActivity()) && issxxlie == 1) {
            String qbids = spf.getQbIdstr();
            // Level 10 always gets the list without qb. Level 9 gets it only when getQbId is 0,
            // otherwise the qb list. Levels 8 and 3 get the qb list. Any other level keeps
            // whatever children_xilie1 already held.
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
            // An empty list returns before the adapter is replaced, so the wheel keeps its
            // previous items.
            arrstr_xilie = new String[children_xilie1.size()];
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
            // The dependent wheel is loaded for the first series, matching setCurrentItem(0).
            updateDianya(children_xilie1.get(0).getId());
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        // Repeats the stop done by message 1, so no statistics task runs after the fragment is
        // destroyed.
        tj_time = 4;
        tjhandler.removeCallbacks(networkTask_tongji);

        super.onDestroy();
    }

}
