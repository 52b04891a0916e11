/*
 * Subclasses Button so that a customFont attribute from layout XML is passed to FontUtils during
 * inflation.
 */
package com.solrotix.widgets.fontable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.solrotix.sharedcomponents.R;

import com.solrotix.widgets.utilities.FontUtils;

public class EspnFontableButton extends Button {
	/**
	 * No AttributeSet reaches this constructor, so no custom font is applied.
	 */
	public EspnFontableButton(Context context) {
		super(context);
	}

	public EspnFontableButton(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		// Passes the inflated attributes with this button's styleable array and the index of its
		// customFont entry.
		FontUtils.setCustomFont(
				this,
				context,
				attrs,
				R.styleable.com_solrotix_widgets_fontable_EspnFontableButton,
				R.styleable.com_solrotix_widgets_fontable_EspnFontableButton_customFont);
	}

	public EspnFontableButton(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		FontUtils.setCustomFont(
				this,
				context,
				attrs,
				R.styleable.com_solrotix_widgets_fontable_EspnFontableButton,
				R.styleable.com_solrotix_widgets_fontable_EspnFontableButton_customFont);
	}
}
