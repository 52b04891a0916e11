/*
 * Subclasses DigitalClock so that a customFont attribute set in layout XML is forwarded to
 * FontUtils when the view is inflated.
 */
package com.solrotix.widgets.fontable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DigitalClock;

import com.solrotix.sharedcomponents.R;

import com.solrotix.widgets.utilities.FontUtils;

public class EspnFontableDigitalClock extends DigitalClock {
    public EspnFontableDigitalClock(Context context) {
        // Without attributes no font is applied.
        super(context);
    }

    public EspnFontableDigitalClock(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Called after super, passing this class's styleable array and the index of its customFont
        // entry.
        FontUtils.setCustomFont(this, context, attrs,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableDigitalClock,
                R.styleable.com_solrotix_widgets_fontable_EspnFontableDigitalClock_customFont);
    }
}
