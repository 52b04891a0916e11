package com.solrotix.widgets.fontable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import core.ui.res.Styleable;
import core.ui.text.font.FontHelper;

/**
 * The font attribute is read from the same attrs the TextView constructor consumes, so only
 * inflated views get the custom font.
 */
public class EspnFontableTextView extends TextView {
    public EspnFontableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontHelper.applyCustomFont(this, context, attrs, Styleable.com_solrotix_widgets_fontable_EspnFontableTextView, Styleable.com_solrotix_widgets_fontable_EspnFontableTextView_customFont);
    }
}
