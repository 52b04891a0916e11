/*
 * Horizontal stack built on a RelativeLayout. bind sizes and pads the view from the model and
 * applies its background. It then builds each child through the view helper according to item
 * type, and pins the child left, centre or right from the item's alignment. RelativeLayout does
 * not flow its children, so the items are placed independently of each other rather than one after
 * another. Only vertical, text, image and button items are rendered; any other type is skipped
 * without a view.
 */
package com.fentatia.paywall.view.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fentatia.paywall.model.group.PaywallHorizontalStack;
import com.fentatia.paywall.model.group.PaywallVerticalStack;
import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.model.item.PaywallImage;
import com.fentatia.paywall.model.item.PaywallItem;
import com.fentatia.paywall.model.item.PaywallText;
import com.fentatia.paywall.view.PaywallActionAdapter;
import com.fentatia.paywall.view.PaywallViewHelper;

public class PaywallAlignStackView extends RelativeLayout {

    public PaywallAlignStackView(Context context) {
        super(context);
    }

    public PaywallAlignStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaywallAlignStackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Copies the child's current size into RelativeLayout params and adds a horizontal rule from
     * the item's Gravity alignment. Any other alignment value adds no rule and leaves the child at
     * the layout's default top-left position. The copy constructor requires the child to already
     * carry layout params.
     */
    private View alignStackView(View v, PaywallItem paywallItem) {
        LayoutParams params = new LayoutParams(v.getLayoutParams());
        switch (paywallItem.getAlignment()) {
            case Gravity.RIGHT:
                params.addRule(ALIGN_PARENT_RIGHT);
                break;
            case Gravity.CENTER:
                params.addRule(CENTER_HORIZONTAL);
                break;
            case Gravity.LEFT:
                params.addRule(ALIGN_PARENT_LEFT);
        }
        v.setLayoutParams(params);
        return v;
    }

    public void bind(PaywallHorizontalStack paywallHorizontalStack, PaywallViewHelper viewHelper, PaywallActionAdapter actionAdapter) {

        // LinearLayout params with margins in left, top, right, bottom order, so they only take
        // effect inside a LinearLayout parent.
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(paywallHorizontalStack.getWidth(), paywallHorizontalStack.getHeight());
        int[] margins = paywallHorizontalStack.getMargins();
        viewParams.setMargins(margins[0], margins[1], margins[2], margins[3]);
        setLayoutParams(viewParams);

        int[] padding = paywallHorizontalStack.getPadding();
        // Padding is read in the same left, top, right, bottom order and needs four entries.
        setPadding(padding[0], padding[1], padding[2], padding[3]);

        if (paywallHorizontalStack.getBackground() != null) {
            viewHelper.applyBackground(paywallHorizontalStack.getBackground(), this, null);
        }

        // The content list is read without a null check, so the model must supply a list, possibly
        // empty.
        for (int i = 0; i < paywallHorizontalStack.getContent().size(); i++) {
            PaywallItem paywallItem = paywallHorizontalStack.getContent().get(i);
            // Each case casts the item to the concrete model class that matches its item type.
            switch (paywallItem.getItemType()) {
                case vertical:
                    addView(alignStackView(viewHelper.createVerticalStackView((PaywallVerticalStack) paywallItem, actionAdapter), paywallItem));
                    break;
                case text:
                    addView(alignStackView(viewHelper.createPaywallTextView((PaywallText) paywallItem, actionAdapter), paywallItem));
                    break;
                case image:
                    addView(alignStackView(viewHelper.createPaywallImageView((PaywallImage) paywallItem, actionAdapter), paywallItem));
                    break;
                case button:
                    addView(alignStackView(viewHelper.createPaywallButtonView((PaywallButton) paywallItem, actionAdapter), paywallItem));
                    break;

            }
        }
    }
}
