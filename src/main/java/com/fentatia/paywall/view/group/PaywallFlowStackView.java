/*
 * Horizontal stack on a LinearLayout that places its items side by side, with an optional
 * separator view from the model between them. When the stack width is anything but WRAP_CONTENT,
 * each child gets width 0 and weight 1, so the row is split evenly. A WRAP_CONTENT stack keeps its
 * children at their natural width and centres itself in its parent instead. Children are built
 * through the view helper by item type; vertical, text, image and button are the only types that
 * produce a view.
 */
package com.fentatia.paywall.view.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.fentatia.paywall.model.group.PaywallHorizontalStack;
import com.fentatia.paywall.model.group.PaywallVerticalStack;
import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.model.item.PaywallImage;
import com.fentatia.paywall.model.item.PaywallItem;
import com.fentatia.paywall.model.item.PaywallText;
import com.fentatia.paywall.view.PaywallActionAdapter;
import com.fentatia.paywall.view.PaywallViewHelper;

public class PaywallFlowStackView extends LinearLayout {

    public PaywallFlowStackView(Context context) {
        super(context);
    }

    public PaywallFlowStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaywallFlowStackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Edits the child's existing params in place without calling setLayoutParams; addView runs
     * afterwards and picks them up. The cast needs the helper to have given the child LinearLayout
     * params. For example, three children in a 300px row get 100px each. Separators keep their own
     * width, and the weighted children share what is left.
     */
    private View flowStackView(View v) {
        LayoutParams params = (LayoutParams) v.getLayoutParams();
        params.width = 0;
        params.weight = 1;
        return v;
    }

    public void bind(PaywallHorizontalStack paywallHorizontalStack, PaywallViewHelper viewHelper, PaywallActionAdapter actionAdapter) {

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        LayoutParams viewParams = new LayoutParams(paywallHorizontalStack.getWidth(), paywallHorizontalStack.getHeight());

        boolean isStretchy = true;
        // Only WRAP_CONTENT turns stretching off, because a row sized to its content has no spare
        // width for weights to share.
        if (paywallHorizontalStack.getWidth() == LayoutParams.WRAP_CONTENT) {
            viewParams.gravity = Gravity.CENTER;
            isStretchy = false; // don't let the items stretch to fill width
        }

        int[] margins = paywallHorizontalStack.getMargins();
        viewParams.setMargins(margins[0], margins[1], margins[2], margins[3]);

        if (paywallHorizontalStack.getBackground() != null) {
            viewHelper.applyBackground(paywallHorizontalStack.getBackground(), this, null);
        }

        setLayoutParams(viewParams);

        int[] padding = paywallHorizontalStack.getPadding();
        setPadding(padding[0], padding[1], padding[2], padding[3]);

        // see if we need to add a separator between items
        PaywallItem separator = paywallHorizontalStack.getSeparator();

        for (int i = 0; i < paywallHorizontalStack.getContent().size(); i++) {
            PaywallItem paywallItem = paywallHorizontalStack.getContent().get(i);

            // add a seperator between items
            if (separator != null && i > 0) {
                // A separator goes before each item except the first, so n items get n-1
                // separators, each a fresh view.
                addView(viewHelper.createGenericPaywallView(separator));
            }

            View v = null;
            switch (paywallItem.getItemType()) {
                case vertical:
                    v = viewHelper.createVerticalStackView((PaywallVerticalStack) paywallItem, actionAdapter);
                    break;
                case text:
                    v = viewHelper.createPaywallTextView((PaywallText) paywallItem, actionAdapter);
                    break;
                case image:
                    v = viewHelper.createPaywallImageView((PaywallImage) paywallItem, actionAdapter);
                    break;
                case button:
                    v = viewHelper.createPaywallButtonView((PaywallButton) paywallItem, actionAdapter);
                    break;
            }

            // An unhandled type leaves v null and adds no view for that item, though a separator
            // may already have been added ahead of it.
            if (v != null) {
                if (isStretchy) {
                    // this stretches the views out to evenly fill the available width
                    v = flowStackView(v);
                }

                addView(v);
            }
        }
    }
}
