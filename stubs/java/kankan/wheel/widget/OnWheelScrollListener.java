// Stand-in for the kankan android-wheel library: the scroll listener of WheelView; not the real library.
package kankan.wheel.widget;

public interface OnWheelScrollListener {
	/** Called when the user starts dragging the wheel. */
	void onScrollingStarted(WheelView wheel);

	/** Called when the wheel has come to rest after a user drag or fling. */
	void onScrollingFinished(WheelView wheel);
}
