package com.solrotix.android.media.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * This FrameLayout class provides an easy way to overload the setVisibility call on a frame layout. When this method
 * call is invoked the default implementation is triggered, but a callback method is also called to allow
 * other items to respond to the change.
 */
public class VisibilityChangeFrameLayout extends FrameLayout {

	public interface OnVisibilityChangeListener{
		void onVisibilityChange(int visibility);
	}

	private OnVisibilityChangeListener onVisibilityChangeListener;

	public VisibilityChangeFrameLayout(Context context) {
		super(context);
	}

	public VisibilityChangeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public VisibilityChangeFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VisibilityChangeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * The listener runs after the super call, so it sees the new visibility already applied.
	 */
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// With one listener slot, setting a new one replaces the old; null stops the callbacks.
		if (onVisibilityChangeListener != null) {
			onVisibilityChangeListener.onVisibilityChange(visibility);
		}
	}

	public void setOnVisibilityChangeListener(OnVisibilityChangeListener onVisibilityChangeListener) {
		this.onVisibilityChangeListener = onVisibilityChangeListener;
	}
}
