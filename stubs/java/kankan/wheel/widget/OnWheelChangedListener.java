// Stand-in for the kankan android-wheel library: the change listener of WheelView; not the real library.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
	/** Called when the current item of the wheel changes. */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
