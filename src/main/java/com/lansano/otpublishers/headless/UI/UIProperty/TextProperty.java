package com.lansano.otpublishers.headless.UI.UIProperty;

import android.view.View;

/**
 * One configured text of the consent screens: its text, colour, alignment (a View text alignment)
 * and font, whether the configuration shows it ("true" or "false") and the visibility of its view.
 * A text the configuration leaves out stays hidden.
 */
public class TextProperty {
    public String text;

    public String textColor;

    public int textAlignment = View.TEXT_ALIGNMENT_INHERIT;

    public String show;

    public int visibility = View.GONE;

    public FontProperty fontProperty = new FontProperty();
}
