/*
 * Subclasses MultiAutoCompleteTextView so that a customFont attribute declared in layout XML is
 * passed to FontUtils during inflation.
 */
package com.solrotix.widgets.fontable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import com.solrotix.sharedcomponents.R;

import com.solrotix.widgets.utilities.FontUtils;

public class EspnFontableMultiAutoCompleteTextView extends MultiAutoCompleteTextView {
    /**
     * Created from code without attributes, so no custom font is applied.
     */
    public EspnFontableMultiAutoCompleteTextView(Context context) {
        super(context);
    }

    public EspnFontableMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FontUtils runs after super and reads customFont through the styleable array generated
        // for this class, so resource names must track the class name.
        FontUtils.setCustomFont(this, context, attrs,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableMultiAutoCompleteTextView,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableMultiAutoCompleteTextView_customFont);
    }

    public EspnFontableMultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Same font step as the two-argument constructor, applied after super has used defStyle.
        FontUtils.setCustomFont(this, context, attrs,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableMultiAutoCompleteTextView,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableMultiAutoCompleteTextView_customFont);
    }
}
