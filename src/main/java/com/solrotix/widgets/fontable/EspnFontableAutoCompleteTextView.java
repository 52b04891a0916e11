/*
 * Subclasses AutoCompleteTextView so that a customFont attribute declared in layout XML can be
 * applied through FontUtils when the view is inflated.
 */
package com.solrotix.widgets.fontable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.solrotix.sharedcomponents.R;

import com.solrotix.widgets.utilities.FontUtils;

public class EspnFontableAutoCompleteTextView extends AutoCompleteTextView {
    /**
     * Built from code with no attributes, so FontUtils is not called and the inherited typeface
     * stays.
     */
    public EspnFontableAutoCompleteTextView(Context context) {
        super(context);
    }

    public EspnFontableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, as Java requires, so FontUtils works on a fully constructed view and
        // reads customFont through this class's own styleable array.
        FontUtils.setCustomFont(this, context, attrs,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableAutoCompleteTextView,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableAutoCompleteTextView_customFont);
    }

    public EspnFontableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FontUtils.setCustomFont(this, context, attrs,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableAutoCompleteTextView,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableAutoCompleteTextView_customFont);
    }
}
