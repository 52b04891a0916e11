/*
 * Paywall layout node tagged Type.horizontal. It holds an ordered list of child items, a separator
 * item and a respectAlignment flag, and only stores these values for whatever code lays it out.
 */
package com.fentatia.paywall.model.group;

import com.fentatia.paywall.model.item.PaywallItem;

import java.util.List;

public class PaywallHorizontalStack extends PaywallItem {
    public boolean respectAlignment;
    public List<PaywallItem> content;
    public PaywallItem separator;

    public PaywallHorizontalStack() {
        super(Type.horizontal);
    }

    public List<PaywallItem> getContent() {
        return this.content;
    }

    public PaywallItem getSeparator() {
        return this.separator;
    }

    public boolean isRespectAlignment() {
        return this.respectAlignment;
    }

    public void setContent(List<PaywallItem> paywallItemList) {
        // Keeps the caller's list reference as it is, so later changes to that list show through
        // getContent.
        this.content = paywallItemList;
    }

    public void setRespectAlignment(boolean respectAlignment) {
        this.respectAlignment = respectAlignment;
    }

    public void setSeparator(PaywallItem paywallItem) {
        this.separator = paywallItem;
    }
}
