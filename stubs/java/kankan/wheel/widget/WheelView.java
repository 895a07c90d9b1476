// Stand-in for the kankan android-wheel library: a small working wheel (draws its items, drag and
// fling, settles on an item); written for this project, not the real library.
package kankan.wheel.widget;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A wheel bound only to an ArrayWheelAdapter, unlike kankan's WheelView, whose setViewAdapter
 * takes any WheelViewAdapter.
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;

	private ArrayWheelAdapter<?> adapter;
	private int currentItem;
	/** How far (px) the items have moved up from the current item's centred place. */
	private float scrollY;
	private boolean scrolling, dragging;
	private float downY, lastY;
	private int target;
	private VelocityTracker velocity;
	private final int touchSlop;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	/** Moves the wheel a step towards target each frame; stops there and reports the end. */
	private final Runnable settle = new Runnable() {
		@Override
		public void run() {
			float remaining = (target - currentItem) * itemHeight() - scrollY;
			if (Math.abs(remaining) < 1) {
				scrollY = 0;
				invalidate();
				scrolling = false;
				for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
					l.onScrollingFinished(WheelView.this);
				}
				return;
			}
			float step = Math.abs(remaining) <= 2 ? remaining : remaining / 3;
			if (Math.abs(step) < 2 && Math.abs(remaining) > 2) {
				step = Math.signum(remaining) * 2;
			}
			doScroll(step);
			postDelayed(this, 16);
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		textPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(0xFFCCCCCC);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
		adapter = viewAdapter;
		removeCallbacks(settle);
		scrollY = 0;
		int count = itemsCount();
		currentItem = count == 0 ? 0 : Math.min(currentItem, count - 1);
		requestLayout();
		invalidate();
	}

	public ArrayWheelAdapter<?> getViewAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Selects index, kept inside [0, count); listeners hear of a real change. */
	public void setCurrentItem(int index) {
		int count = itemsCount();
		// An index out of range is clamped to the nearest end here, whereas kankan's WheelView,
		// when it is not cyclic, ignores such an index and keeps its current item.
		index = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
		stopScrolling();
		changeCurrent(index);
	}

	public void stopScrolling() {
		removeCallbacks(settle);
		scrolling = false;
		dragging = false;
		scrollY = 0;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private int itemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private float textSizePx() {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, adapter == null ? 24 : adapter.getTextSize(),
				getResources().getDisplayMetrics());
	}

	private int itemHeight() {
		return Math.max(4, (int) (textSizePx() * 2.2f));
	}

	private void changeCurrent(int index) {
		int old = currentItem;
		currentItem = index;
		invalidate();
		if (old != index) {
			for (OnWheelChangedListener l : new ArrayList<OnWheelChangedListener>(changingListeners)) {
				l.onChanged(this, old, index);
			}
		}
	}

	/** Moves the items up by delta px, stepping the current item as they pass the middle. */
	private void doScroll(float delta) {
		int ih = itemHeight(), count = itemsCount();
		scrollY += delta;
		while (scrollY > ih / 2f && currentItem < count - 1) {
			scrollY -= ih;
			changeCurrent(currentItem + 1);
		}
		while (scrollY < -ih / 2f && currentItem > 0) {
			scrollY += ih;
			changeCurrent(currentItem - 1);
		}
		if ((currentItem <= 0 && scrollY < 0) || (currentItem >= count - 1 && scrollY > 0)) {
			scrollY = 0;
		}
		invalidate();
	}

	private void settleTo(int index) {
		target = Math.max(0, Math.min(index, itemsCount() - 1));
		removeCallbacks(settle);
		post(settle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = resolveSize((int) (textSizePx() * 6), widthMeasureSpec);
		setMeasuredDimension(width, resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int ih = itemHeight();
		float cy = getHeight() / 2f;
		canvas.drawLine(0, cy - ih / 2f, getWidth(), cy - ih / 2f, linePaint);
		canvas.drawLine(0, cy + ih / 2f, getWidth(), cy + ih / 2f, linePaint);
		if (adapter == null) {
			return;
		}
		textPaint.setTextSize(textSizePx());
		int color = adapter.getTextColor();
		int half = getHeight() / ih / 2 + 2;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (index < 0 || index >= itemsCount()) {
				continue;
			}
			// The current item is drawn bold and in full colour, the others faded.
			textPaint.setColor(i == 0 ? color : (color & 0x00FFFFFF) | 0x66000000);
			textPaint.setFakeBoldText(i == 0);
			CharSequence text = adapter.getItemText(index);
			float y = cy + i * ih - scrollY - (textPaint.ascent() + textPaint.descent()) / 2;
			canvas.drawText(text, 0, text.length(), getWidth() / 2f, y, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || itemsCount() == 0) {
			return false;
		}
		if (velocity == null) {
			velocity = VelocityTracker.obtain();
		}
		velocity.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			removeCallbacks(settle);
			downY = lastY = event.getY();
			dragging = false;
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			float y = event.getY();
			if (!dragging && Math.abs(y - downY) > touchSlop) {
				dragging = true;
				if (!scrolling) {
					scrolling = true;
					for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
						l.onScrollingStarted(this);
					}
				}
			}
			if (dragging) {
				doScroll(lastY - y);
				lastY = y;
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int extra = 0;
			if (dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
				velocity.computeCurrentVelocity(1000);
				// A fling goes on for about a quarter of a second's worth of its speed.
				extra = Math.round(-velocity.getYVelocity() * 0.25f / itemHeight());
			} else if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
				performClick();
			}
			velocity.recycle();
			velocity = null;
			if (scrolling) {
				dragging = false;
				settleTo(currentItem + extra);
			}
			return true;
		}
		return true;
	}
}
