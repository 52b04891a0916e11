/*
 * A TextView that, when built from XML attributes, passes them with its customFont styleable
 * indices to FontUtils.setCustomFont.
 */
package com.solrotix.widgets.fontable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solrotix.sharedcomponents.R;
import com.solrotix.widgets.utilities.FontUtils;

public class EspnFontableTextView extends TextView {
    /**
     * Only this attribute-set constructor exists, so code must supply an AttributeSet to create
     * the view.
     */
    public EspnFontableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontUtils.setCustomFont(this, context, attrs, R.styleable.com_solrotix_widgets_fontable_EspnFontableTextView, R.styleable.com_solrotix_widgets_fontable_EspnFontableTextView_customFont);
    }
}
