/*
 * Subclasses EditText so that a customFont attribute given in layout XML is handed to FontUtils
 * while the field is inflated.
 */
package com.solrotix.widgets.fontable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.solrotix.sharedcomponents.R;

import com.solrotix.widgets.utilities.FontUtils;

public class EspnFontableEditText extends EditText {
	/**
	 * Built in code with no AttributeSet, so the inherited typeface is kept.
	 */
	public EspnFontableEditText(Context context) {
		super(context);
	}

	public EspnFontableEditText(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		// Runs once the base EditText exists, and reads customFont through this class's own
		// styleable array and index.
		FontUtils
				.setCustomFont(
						this,
						context,
						attrs,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableEditText,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableEditText_customFont);
	}

	public EspnFontableEditText(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);

		FontUtils
				.setCustomFont(
						this,
						context,
						attrs,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableEditText,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableEditText_customFont);
	}
}
