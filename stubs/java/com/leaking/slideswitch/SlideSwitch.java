// Stand-in for the SlideSwitch library (com.leaking.slideswitch): a small working on/off switch
// with the app's own txtstr label; written for this project, not the real library.
package com.leaking.slideswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SlideSwitch extends View {

	public interface SlideListener {
		void open();

		void close();
	}

	/** Text drawn on the track, beside the knob. */
	public String txtstr;

	private boolean isOpen;
	private SlideListener listener;
	private float downX;
	private final int touchSlop;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public SlideSwitch(Context context) {
		this(context, null);
	}

	public SlideSwitch(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setSlideListener(SlideListener listener) {
		this.listener = listener;
	}

	/** Sets the state and tells the listener, as the library does. */
	public void setState(boolean isOpen) {
		this.isOpen = isOpen;
		invalidate();
		if (listener != null) {
			if (isOpen) {
				listener.open();
			} else {
				listener.close();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float d = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (100 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth(), h = getHeight();
		float r = h / 2f;
		paint.setColor(isOpen ? 0xFF3D579E : 0xFFBBBBBB);
		rect.set(0, 0, w, h);
		canvas.drawRoundRect(rect, r, r, paint);
		paint.setColor(0xFFFFFFFF);
		float knobX = isOpen ? w - r : r;
		canvas.drawCircle(knobX, r, r - 3, paint);
		if (txtstr != null && txtstr.length() > 0) {
			paint.setTextSize(h * 0.4f);
			paint.setTextAlign(Paint.Align.CENTER);
			float textX = isOpen ? (w - h) / 2f : h + (w - h) / 2f;
			canvas.drawText(txtstr, textX, r - (paint.ascent() + paint.descent()) / 2, paint);
		}
	}

	/** A tap toggles the switch; a sideways drag turns it on (right) or off (left). */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			return true;
		case MotionEvent.ACTION_UP:
			float dx = event.getX() - downX;
			if (Math.abs(dx) > touchSlop) {
				setState(dx > 0);
			} else {
				performClick();
			}
			return true;
		}
		return true;
	}

	@Override
	public boolean performClick() {
		boolean handled = super.performClick();
		setState(!isOpen);
		return handled;
	}
}
