/*
 * Paywall text item that holds the text and its styling as raw values: colors and style names as
 * strings, a float size, font family and font resource names, and a state list for text color. It
 * only stores these values; nothing here parses or validates them.
 */
package com.fentatia.paywall.model.item;

import com.fentatia.paywall.model.PaywallDrawableStateList;

public class PaywallText extends PaywallItem {
    public String fontFamily;
    public String fontRes;
    public String linkTextColor;
    public String text;
    public String textColor;
    public PaywallDrawableStateList textColorStates;
    /**
     * A primitive float, so it reads as 0 when never set; there is no null to mark it as unset.
     */
    public float textSize;
    public String textStyle;

    public PaywallText() {
        super(Type.text);
    }

    /**
     * Lets subclasses such as PaywallButton keep all the text fields while tagging themselves with
     * their own type.
     */
    public PaywallText(Type type) {
        super(type);
    }

    public String getFontFamily() {
        return this.fontFamily;
    }

    public String getFontRes() {
        return this.fontRes;
    }

    public String getLinkTextColor() {
        return this.linkTextColor;
    }

    public String getText() {
        return this.text;
    }

    public String getTextColor() {
        return this.textColor;
    }

    public PaywallDrawableStateList getTextColorStates() {
        return this.textColorStates;
    }

    public float getTextSize() {
        return this.textSize;
    }

    public String getTextStyle() {
        return this.textStyle;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void setFontRes(String fontRes) {
        this.fontRes = fontRes;
    }

    public void setLinkTextColor(String linkTextColor) {
        this.linkTextColor = linkTextColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextColorStates(PaywallDrawableStateList paywallDrawableStateList) {
        this.textColorStates = paywallDrawableStateList;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextStyle(String textStyle) {
        this.textStyle = textStyle;
    }
}
