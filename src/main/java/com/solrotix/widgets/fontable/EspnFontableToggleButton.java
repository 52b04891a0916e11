/*
 * Subclasses ToggleButton so that a customFont attribute given in layout XML is handed to
 * FontUtils during inflation.
 */
package com.solrotix.widgets.fontable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.solrotix.sharedcomponents.R;

import com.solrotix.widgets.utilities.FontUtils;

public class EspnFontableToggleButton extends ToggleButton {
	/**
	 * Built in code with no attributes, so FontUtils is skipped.
	 */
	public EspnFontableToggleButton(Context context) {
		super(context);
	}

	public EspnFontableToggleButton(final Context context,
			final AttributeSet attrs) {
		super(context, attrs);
		// Called after super so the button is fully constructed, reading customFont through the
		// styleable array generated for this class.
		FontUtils
				.setCustomFont(
						this,
						context,
						attrs,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableToggleButton,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableToggleButton_customFont);
	}

	public EspnFontableToggleButton(final Context context,
			final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		// Same font step as the two-argument constructor, after super has applied defStyle.
		FontUtils
				.setCustomFont(
						this,
						context,
						attrs,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableToggleButton,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableToggleButton_customFont);
	}
}
