/*
 * Subclasses CheckedTextView so that both XML inflation constructors forward the layout
 * attributes, this class's styleable array and its customFont index to FontUtils.
 */
package com.solrotix.widgets.fontable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import com.solrotix.sharedcomponents.R;

import com.solrotix.widgets.utilities.FontUtils;

/**
 * The single-argument constructor skips FontUtils because there is no AttributeSet to read
 * customFont from, so the default typeface stays.
 */
public class EspnFontableCheckedTextView extends CheckedTextView {
    public EspnFontableCheckedTextView(Context context) {
        super(context);
    }

    public EspnFontableCheckedTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Called after super so the base view is fully built; the styleable array and index must
        // match this class's declared attributes for customFont to be found.
        FontUtils.setCustomFont(this, context, attrs,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableCheckedTextView,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableCheckedTextView_customFont);
    }

    public EspnFontableCheckedTextView(final Context context, final AttributeSet attrs, final
    int defStyle) {
        super(context, attrs, defStyle);
        // Identical to the two-argument path, with defStyle applied by super before the font step.
        FontUtils.setCustomFont(this, context, attrs,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableCheckedTextView,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableCheckedTextView_customFont);
    }
}
