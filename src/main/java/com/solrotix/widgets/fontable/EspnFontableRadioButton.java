/*
 * Subclasses RadioButton so that a customFont attribute set in layout XML is forwarded to
 * FontUtils when the button is inflated.
 */
package com.solrotix.widgets.fontable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.solrotix.sharedcomponents.R;

import com.solrotix.widgets.utilities.FontUtils;

public class EspnFontableRadioButton extends RadioButton {
	/**
	 * No AttributeSet is available here, so the inherited typeface remains.
	 */
	public EspnFontableRadioButton(Context context) {
		super(context);
	}

	public EspnFontableRadioButton(final Context context,
			final AttributeSet attrs) {
		super(context, attrs);
		// Runs after super and passes this class's styleable array and its customFont index, so
		// the attribute must be declared under this class's name.
		FontUtils
				.setCustomFont(
						this,
						context,
						attrs,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableRadioButton,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableRadioButton_customFont);
	}

	public EspnFontableRadioButton(final Context context,
			final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		FontUtils
				.setCustomFont(
						this,
						context,
						attrs,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableRadioButton,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableRadioButton_customFont);
	}
}
