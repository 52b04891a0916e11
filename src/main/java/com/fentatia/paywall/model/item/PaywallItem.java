package com.fentatia.paywall.model.item;

import com.fentatia.paywall.model.PaywallAction;
import com.fentatia.paywall.model.PaywallBackground;

/**
 * An element of a paywall screen: its type, size, margins and padding (left, top, right,
 * bottom), gravity alignment, background, and the action and link it triggers. An item made
 * without a type is of unknown type, and an item without an action has the fallback action.
 */
public class PaywallItem {
    /**
     * The element types a paywall knows; unkown is the fallback for any other type name.
     */
    public enum Type {
        text,
        image,
        button,
        carousel,
        carouselPage,
        horizontal,
        vertical,
        unkown
    }

    public Type itemType;
    public int width;
    public int height;
    public int[] margins;
    public int[] padding;
    public int alignment;
    public PaywallBackground background;
    public PaywallAction action = PaywallAction.unknown;
    public String href;

    public PaywallItem() {
        this(Type.unkown);
    }

    public PaywallItem(Type itemType) {
        this.itemType = itemType;
    }

    public PaywallAction getAction() {
        return this.action;
    }

    public int getAlignment() {
        return this.alignment;
    }

    public PaywallBackground getBackground() {
        return this.background;
    }

    public int getHeight() {
        return this.height;
    }

    public String getHref() {
        return this.href;
    }

    public Type getItemType() {
        return this.itemType;
    }

    public int[] getMargins() {
        return this.margins;
    }

    public int[] getPadding() {
        return this.padding;
    }

    public int getWidth() {
        return this.width;
    }

    public void setAction(PaywallAction action) {
        this.action = action;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setBackground(PaywallBackground background) {
        this.background = background;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public void setPadding(int[] padding) {
        this.padding = padding;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
