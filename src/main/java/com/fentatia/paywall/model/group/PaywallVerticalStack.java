/*
 * Paywall layout node tagged Type.vertical that only stores its child items as a list.
 */
package com.fentatia.paywall.model.group;

import com.fentatia.paywall.model.item.PaywallItem;

import java.util.List;

public class PaywallVerticalStack extends PaywallItem {
    public List<PaywallItem> content;

    public PaywallVerticalStack() {
        super(Type.vertical);
    }

    public List<PaywallItem> getContent() {
        return this.content;
    }

    public void setContent(List<PaywallItem> paywallItemList) {
        this.content = paywallItemList;
    }
}
