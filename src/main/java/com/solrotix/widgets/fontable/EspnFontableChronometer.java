/*
 * Subclasses Chronometer so that a customFont attribute in layout XML is forwarded to FontUtils
 * when the view is inflated.
 */
package com.solrotix.widgets.fontable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

import com.solrotix.sharedcomponents.R;

import com.solrotix.widgets.utilities.FontUtils;

public class EspnFontableChronometer extends Chronometer {
	/**
	 * Created from code without attributes, so FontUtils is skipped and the inherited typeface
	 * remains.
	 */
	public EspnFontableChronometer(Context context) {
		super(context);
	}

	public EspnFontableChronometer(final Context context,
			final AttributeSet attrs) {
		super(context, attrs);
		// Runs after super and passes this class's own styleable array and customFont index, so
		// renaming the class requires matching resource names.
		FontUtils
				.setCustomFont(
						this,
						context,
						attrs,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableChronometer,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableChronometer_customFont);
	}

	public EspnFontableChronometer(final Context context,
			final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		FontUtils
				.setCustomFont(
						this,
						context,
						attrs,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableChronometer,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableChronometer_customFont);
	}
}
