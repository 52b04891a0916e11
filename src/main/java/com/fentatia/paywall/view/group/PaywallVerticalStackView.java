/*
 * Vertical stack that lays its content items out top to bottom and leaves the choice of view for
 * each item to the view helper's createPaywallViewForType.
 */
package com.fentatia.paywall.view.group;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fentatia.paywall.model.group.PaywallVerticalStack;
import com.fentatia.paywall.model.item.PaywallItem;
import com.fentatia.paywall.view.PaywallActionAdapter;
import com.fentatia.paywall.view.PaywallViewHelper;

import java.util.List;

public class PaywallVerticalStackView extends LinearLayout {

    public PaywallVerticalStackView(Context context) {
        super(context);
    }

    public PaywallVerticalStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaywallVerticalStackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(PaywallVerticalStack paywallVerticalStack, PaywallViewHelper viewHelper, PaywallActionAdapter actionAdapter) {
        setOrientation(VERTICAL);

        // A null content list gives an empty stack; unlike the horizontal stacks, no size, margin,
        // padding or background is applied here.
        if (paywallVerticalStack.getContent() != null) {
            List<PaywallItem> paywallItems = paywallVerticalStack.getContent();
            for (PaywallItem paywallItem : paywallItems) {
                addView(viewHelper.createPaywallViewForType(paywallItem, actionAdapter));
            }
        }
    }
}
