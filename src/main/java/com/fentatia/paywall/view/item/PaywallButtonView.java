/*
 * Turns a PaywallButton model into a styled button. bind sizes the view for a LinearLayout parent,
 * applies margins, then either draws the model's background or clears it to transparent. It then
 * delegates colour, size, font and link styling to PaywallTextHelper. Last, it stores the model as
 * the view tag so click handling can find it.
 */
package com.fentatia.paywall.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.fentatia.paywall.model.item.PaywallButton;
import com.fentatia.paywall.view.PaywallViewHelper;

public class PaywallButtonView extends AppCompatButton {
    public PaywallButtonView(Context context) {
        super(context);
    }

    public PaywallButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaywallButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(PaywallButton button, PaywallViewHelper viewHelper) {
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(button.getWidth(), button.getHeight());
        int[] margins = button.getMargins();
        // The margins array is read as left, top, right, bottom and must hold at least four
        // entries; unlike PaywallItemView, a null array is not tolerated here.
        lp.setMargins(margins[0], margins[1], margins[2], margins[3]);
        setLayoutParams(lp);
        // Turns off the platform button's default upper-casing so the label shows exactly as the
        // model spells it.
        setAllCaps(false);
        if (button.getBackground() != null) {
            button.getBackground().applyDrawable(this, viewHelper);
        } else {
            // Without a model background, the theme's default button drawable is replaced with a
            // plain transparent colour.
            setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }

        PaywallTextHelper
                paywallTextHelper = new PaywallTextHelper(this, button);
        paywallTextHelper.applyTextAttributes();
        // The tag is set for every button, whereas the image and text views tag only linked or
        // actionable items.
        setTag(button);
    }
}
