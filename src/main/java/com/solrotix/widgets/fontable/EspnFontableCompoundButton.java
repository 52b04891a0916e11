/*
 * Subclasses CompoundButton so that a customFont attribute declared in layout XML reaches
 * FontUtils through both inflation constructors.
 */
package com.solrotix.widgets.fontable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.solrotix.sharedcomponents.R;

import com.solrotix.widgets.utilities.FontUtils;

/**
 * With no AttributeSet, the code-only constructor cannot read customFont, so only the two
 * inflation constructors call FontUtils.
 */
public class EspnFontableCompoundButton extends CompoundButton {
    public EspnFontableCompoundButton(Context context) {
        super(context);
    }

    public EspnFontableCompoundButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // FontUtils follows super, so it acts on a fully constructed button, and reads customFont
        // through the styleable array named after this class.
        FontUtils.setCustomFont(this, context, attrs,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableCompoundButton,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableCompoundButton_customFont);
    }

    public EspnFontableCompoundButton(final Context context, final AttributeSet attrs, final int
            defStyle) {
        super(context, attrs, defStyle);
        // Same font step as the two-argument constructor, after super has applied defStyle; both
        // paths must stay in step if the attribute names change.
        FontUtils.setCustomFont(this, context, attrs,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableCompoundButton,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableCompoundButton_customFont);
    }
}
