/*
 * Subclasses CheckBox so that a customFont attribute set in layout XML is handed to FontUtils
 * while the view is inflated.
 */
package com.solrotix.widgets.fontable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.solrotix.sharedcomponents.R;

import com.solrotix.widgets.utilities.FontUtils;

public class EspnFontableCheckBox extends CheckBox {
	public EspnFontableCheckBox(Context context) {
		super(context);
	}

	public EspnFontableCheckBox(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		// FontUtils runs only after the base CheckBox is built, and reads customFont through this
		// class's own styleable array.
		FontUtils
				.setCustomFont(
						this,
						context,
						attrs,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableCheckBox,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableCheckBox_customFont);
	}

	public EspnFontableCheckBox(final Context context,
			final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		// Same font step as the two-argument constructor, now after the default style has been
		// applied by super.
		FontUtils
				.setCustomFont(
						this,
						context,
						attrs,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableCheckBox,
						R.styleable.com_solrotix_widgets_fontable_EspnFontableCheckBox_customFont);
	}
}
