/*
 * Plays a three-image intro in a ViewFlipper that advances every 2 seconds until the screen is
 * touched. A row of dots tracks the current page, and a button appears on the last page. count
 * holds the page index; it is updated from animation listeners attached in autoStop for automatic
 * flips and in onFling for swipes, and setCurrentDot moves the disabled dot to match. Reaching the
 * last page or pressing the button opens LoginActivity when "saveUserMsg" has no login flag.
 * Otherwise it logs in with the stored phone and password, and onSuccess then chooses
 * LoginActivity or MainActivity.
 */
package com.kn.jldl_app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.kn.jldl_app.common.net.ApiAsyncTask;
import com.kn.jldl_app.common.net.HomeAPI;
import com.kn.jldl_app.activity.LoginActivity;
import com.kn.jldl_app.common.utils.SharePreferenceUtil;
import com.kn.jldl_app.json.bean.ErrorMsg;

import java.util.Timer;
import java.util.TimerTask;

public class GuideActivity extends Activity implements GestureDetector.OnGestureListener,ApiAsyncTask.ApiRequestListener{
	/**
	 * Drawable ids of the guide pages. Its length bounds count, the dots array and the number of
	 * flipper children.
	 */
	private int[] views = {R.drawable.guide_1, R.drawable.guide_2,R.drawable.guide_3};
    private  GestureDetector gestureDetector = null;
    private  ViewFlipper viewFlipper = null;
    private  Activity mActivity = null;
    private Button btn_gomain;
    /**
     * Zero-based index of the page shown. It changes only in animation-start callbacks, so it
     * updates when a flip's animation begins.
     */
    private  int count = 0;
    private LinearLayout lv_spot;
    /**
     * Index of the dot currently disabled to mark the active page.
     */
    private  int currentIndex;
    private  ImageView[] dots;
    private SharePreferenceUtil sharePreferenceUtil;
    /**
     * Delays the automatic jump to LoginActivity. It is cancelled on button press and in onDestroy
     * so a pending task does not start another activity.
     */
    private Timer timer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity);
        this.mActivity = this;
        sharePreferenceUtil = new SharePreferenceUtil(
				getApplicationContext(),
				"saveUserMsg");
        
        this.viewFlipper = (ViewFlipper)this.findViewById(R.id.viewflipper);
        btn_gomain=(Button)findViewById(R.id.btn_gomain);
        this.gestureDetector = new GestureDetector(this, this);
        // initDots reads the first views.length children of lv_spot as ImageViews, so the layout
        // must contain at least three.
        initDots();
        this.addViews();
        this.viewFlipper.setAutoStart(true);
        this.viewFlipper.setFlipInterval(2000);
        // Installs the left-push animations before flipping starts, so autoStop hooks the
        // in-animation that automatic flips use.
        this.setUnGestureAnimation();
        
        // Starts flipping explicitly when it is not already running, then attaches autoStop's
        // listener to the in-animation.
        if(this.viewFlipper.isAutoStart() && !this.viewFlipper.isFlipping())
        {
            this.viewFlipper.startFlipping();
            autoStop();
        }
        setGuided();
    }
    
    public void setGuided()
    {
    	btn_gomain.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (timer != null) timer.cancel();
				// An empty login flag sends the user to the login screen. Otherwise the saved
				// phone and password log in directly, with the result going to onSuccess or
				// onError.
				if(TextUtils.isEmpty(sharePreferenceUtil.getIslogin())){
					Intent localIntent = new Intent(getApplicationContext(), LoginActivity.class);
					startActivity(localIntent);
					finish();
				}
				else{
					
					Toast.makeText(getApplicationContext(), "正在进入，请稍后...", Toast.LENGTH_SHORT).show();
					HomeAPI.login(getApplicationContext(), GuideActivity.this, sharePreferenceUtil.getPhone(), sharePreferenceUtil.getHXPwd());
				}
			}
		});
    }
    
    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Any touch ends automatic flipping for good, leaving page changes to onFling.
        this.viewFlipper.stopFlipping();
        this.viewFlipper.setAutoStart(false);
        return this.gestureDetector.onTouchEvent(event);
    }

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		// A drag of more than 120 pixels to the right goes back one page, unless already on the
		// first page; for example, moving from x = 300 to x = 450 is 150 and qualifies.
		if (e2.getX() - e1.getX() > 120 && this.count > 0) 
        {
            // 从左向右滑动（前一页）
            Animation rInAnim = AnimationUtils.loadAnimation(mActivity,R.anim.push_right_in);
            Animation rOutAnim = AnimationUtils.loadAnimation(mActivity,R.anim.push_right_out);
            
            this.viewFlipper.setInAnimation(rInAnim);
            this.viewFlipper.setOutAnimation(rOutAnim);
            
            // The listener goes on the out-animation: count drops when it starts, and the dot
            // moves when it ends.
            this.viewFlipper.showPrevious();
            
            Animation animation = this.viewFlipper.getOutAnimation();
            animation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					count --;
					// Leaving the last page hides the enter button again.
					if( count < views.length -1 && btn_gomain.getVisibility() == View.VISIBLE){
						btn_gomain.setVisibility(View.GONE);
					}
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					setCurrentDot(count);
				}
            });
        }
		else if (e2.getX() - e1.getX() < -120 && this.count < views.length - 1) 
        {
            // 从右向左滑动（后一页）

            Animation lInAnim = AnimationUtils.loadAnimation(mActivity,R.anim.push_left_in);
            Animation lOutAnim = AnimationUtils.loadAnimation(mActivity,R.anim.push_left_out);
            
            this.viewFlipper.setInAnimation(lInAnim);
            this.viewFlipper.setOutAnimation(lOutAnim);

            // Mirrors the backward case: a leftward drag of more than 120 pixels advances unless
            // already on the last page, and this time the listener goes on the in-animation.
            this.viewFlipper.showNext();
            
            Animation animation = this.viewFlipper.getInAnimation();
            animation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					count ++;
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					setCurrentDot(count);
					// Arriving on the last page reveals the enter button.
					if( count == views.length -1){
						btn_gomain.setVisibility(View.VISIBLE);
					}
				}
            	
            });
        }
		// Returns true even for flings below the threshold, so every fling is consumed.
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	public void setUnGestureAnimation()
	{
		Animation lInAnim = AnimationUtils.loadAnimation(mActivity,R.anim.push_left_in);
        Animation lOutAnim = AnimationUtils.loadAnimation(mActivity,R.anim.push_left_out);
        this.viewFlipper.setInAnimation(lInAnim);
        this.viewFlipper.setOutAnimation(lOutAnim);
	}
	
	public void addViews()
	{
		for (int i=0; i<views.length; i++) 
        {
            ImageView iv = new ImageView(this);
            iv.setImageResource(views[i]);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each page fills the flipper and is stretched by FIT_XY regardless of its aspect
            // ratio.
            this.viewFlipper.addView(iv,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        }
	}
	
	private  void setCurrentDot(int position){
		// Ignores out-of-range positions and moves to the dot already active, which keeps dots[]
		// from being indexed with -1 or 3.
		if (position < 0 || position > views.length  - 1 ||  currentIndex == position) 
		{
			return;
		}
		// The active page's dot is disabled and the previous one is re-enabled.
		dots[position].setEnabled(false);
		dots[currentIndex].setEnabled(true);
		currentIndex = position;
	}		
		
	private void initDots(){
		lv_spot = (LinearLayout) findViewById(R.id.lv_spot);
		dots = new ImageView[views.length];
		for (int i = 0; i < views.length; i++) 
		{
			dots[i] = (ImageView) lv_spot.getChildAt(i);
			dots[i].setEnabled(true);
		}
		currentIndex = 0;
		dots[currentIndex].setEnabled(false);
	}
	
	/**
	 * Counts automatic flips. It relies on the in-animation set by setUnGestureAnimation, while
	 * the flipper's 2 s interval sets the pace.
	 */
	public void autoStop(){
		 Animation animation = this.viewFlipper.getInAnimation();
        animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				count ++;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				setCurrentDot(count);
				// count > length - 2 means the last page (index 2 of 3) is showing; flipping stops
				// there so the flipper does not wrap to the first image.
				if( count > views.length -2 ){
					
					 viewFlipper.stopFlipping();
			            viewFlipper.setAutoStart(false);
			            btn_gomain.setVisibility(View.VISIBLE);
			            if(TextUtils.isEmpty(sharePreferenceUtil.getIslogin())){
					            final Intent localIntent = new Intent(getApplicationContext(), LoginActivity.class);
			            		// The jump to LoginActivity runs 2 000 ms later on a Timer thread,
			            		// so the last page and its button stay visible until then.
			            		timer = new Timer();
			        			TimerTask tast = new TimerTask() {
			        				
			        				@Override
			        				public void run() {
			        					startActivity(localIntent);
			        					finish();
			        				}
			        			};
			        			timer.schedule(tast, 2000);
			            	}
			            	else{
			                		Toast.makeText(getApplicationContext(), "正在进入，请稍后...", Toast.LENGTH_SHORT).show();
			                		HomeAPI.login(getApplicationContext(), GuideActivity.this, sharePreferenceUtil.getPhone(), sharePreferenceUtil.getHXPwd());
			            	}
				}
			}
        	
        });
	}

	@Override
	public void onSuccess(int method, Object obj) {
        switch (method) {
            case 1:
                // A non-zero HomeAPI.isCls shows the ErrorMsg text and falls back to
                // LoginActivity; zero goes to MainActivity.
                if (HomeAPI.isCls != 0) {
                		Toast.makeText(getApplicationContext(), ((ErrorMsg) obj).getMsg(), Toast.LENGTH_SHORT).show();
                		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            			startActivity(intent);
            			finish();
                	}
                	else {
                		Intent mIntent = new Intent();
                		mIntent.setClass(getApplicationContext(), MainActivity.class);
            			startActivity(mIntent);
            			finish();
                	}
                break;
            default:
                break;
        }
		
	}

	@Override
	public void onError(int method, int statusCode) {
		// The activity stays open, so the enter button can be pressed again to retry.
		Toast.makeText(getApplicationContext(), "登录失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
		
	}
}
