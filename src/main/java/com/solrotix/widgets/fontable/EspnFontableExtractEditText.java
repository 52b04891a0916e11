/*
 * Subclasses the input-method ExtractEditText so that a customFont attribute from layout XML is
 * forwarded to FontUtils when the view is inflated.
 */
package com.solrotix.widgets.fontable;

import android.content.Context;
import android.inputmethodservice.ExtractEditText;
import android.util.AttributeSet;

import com.solrotix.sharedcomponents.R;

import com.solrotix.widgets.utilities.FontUtils;

public class EspnFontableExtractEditText extends ExtractEditText {
    /**
     * Has no attributes to read, so FontUtils is not called and the default typeface stays.
     */
    public EspnFontableExtractEditText(Context context) {
        super(context);
    }

    public EspnFontableExtractEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Called after super so the view is fully built; the styleable array and customFont index
        // are this class's own generated resource entries.
        FontUtils.setCustomFont(this, context, attrs,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableExtractEditText,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableExtractEditText_customFont);
    }

    public EspnFontableExtractEditText(final Context context, final AttributeSet attrs, final int
            defStyle) {
        super(context, attrs, defStyle);
        // Repeats the font step after super has applied defStyle.
        FontUtils.setCustomFont(this, context, attrs,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableExtractEditText,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableExtractEditText_customFont);
    }
}
