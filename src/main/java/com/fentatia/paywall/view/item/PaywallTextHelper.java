/*
 * Applies a PaywallText model's colour, size, font, style and link colour to any TextView. Colour
 * comes from an explicit string first, or else from a colour state list. The font comes from an
 * asset path, then a family name plus style, and otherwise only the style is applied to the
 * current typeface. applyTextAttributes must run after the text is set, since setupLinks only
 * affects links already in the text.
 */
package com.fentatia.paywall.view.item;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import com.fentatia.paywall.model.item.PaywallText;

public class PaywallTextHelper {
    public static final String TAG = PaywallTextHelper.class.getName();

    public final TextView textView;
    public final PaywallText attributeModel;

    public PaywallTextHelper(TextView textView, PaywallText attributeModel) {
        this.textView = textView;
        this.attributeModel = attributeModel;
    }

    /**
     * Case-insensitive lookup, so "Bold" and "BOLD_ITALIC" map to their typefaces. Empty, null or
     * unknown values such as "bolditalic" all give NORMAL.
     */
    private int parseTextStyle(String styleStr) {
        if (TextUtils.isEmpty(styleStr)) {
            return Typeface.NORMAL;
        }
        if ("bold".equalsIgnoreCase(styleStr)) {
            return Typeface.BOLD;
        }
        if ("italic".equalsIgnoreCase(styleStr)) {
            return Typeface.ITALIC;
        }
        if ("bold_italic".equalsIgnoreCase(styleStr)) {
            return Typeface.BOLD_ITALIC;
        }
        return Typeface.NORMAL;
    }

    public void applyTextAttributes() {
        // A non-empty colour string takes precedence, and the state list is used only when the
        // string is empty or null. Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB".
        if (!TextUtils.isEmpty(attributeModel.getTextColor())) {
            this.textView.setTextColor(Color.parseColor(attributeModel.getTextColor()));
        }
        else if(attributeModel.getTextColorStates() != null){
            this.textView.setTextColor(attributeModel.getTextColorStates().asColorStateList());
        }
        // A size of zero or less keeps the view's current size. The single-argument setTextSize
        // treats the value as scaled pixels.
        if (attributeModel.getTextSize() > 0) {
            this.textView.setTextSize(attributeModel.getTextSize());
        }

        Typeface font = null;
        // createFromAsset throws a RuntimeException when the path is missing; catching it and
        // logging it leaves font null, so the family-name fallback below still gets a chance.
        try {
            if (!TextUtils.isEmpty(attributeModel.getFontRes())) {
                font = Typeface.createFromAsset(this.textView.getContext().getAssets(),
                        attributeModel.getFontRes());
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "Could not find asset file in path:"+attributeModel.getFontRes());
        }

        // The style is applied here only when a family name is used; an asset font is set as
        // loaded, with no style applied.
        if (font == null && !TextUtils.isEmpty(attributeModel.getFontFamily())) {
            font = Typeface.create(attributeModel.getFontFamily(),
                    parseTextStyle(attributeModel.getTextStyle()));
        }

        if (font == null) {
            // With no font at all, a null style leaves the typeface alone, while an empty style
            // string still resets the current typeface to NORMAL.
            if (attributeModel.getTextStyle() != null) {
                this.textView
                        .setTypeface(this.textView.getTypeface(),
                                parseTextStyle(attributeModel.getTextStyle()));
            }
        } else {
            this.textView.setTypeface(font);
        }

        setupLinks();
    }

    private void setupLinks() {
        String linkColorStr = attributeModel.getLinkTextColor();
        // Links are made clickable only when a link colour is given; otherwise link spans in the
        // text render but do not respond to taps.
        if (!TextUtils.isEmpty(linkColorStr)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setLinkTextColor(Color.parseColor(linkColorStr));
        }
    }
}
