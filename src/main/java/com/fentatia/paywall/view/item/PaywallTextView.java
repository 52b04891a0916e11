/*
 * Binds a PaywallText model to a text view in a LinearLayout. bind sets the layout and gravity,
 * fills the text from HTML, then hands styling to PaywallTextHelper. Padding, the tag for linked
 * or actionable text, and the optional background come afterwards.
 */
package com.fentatia.paywall.view.item;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.fentatia.paywall.model.item.PaywallText;
import com.fentatia.paywall.view.PaywallViewHelper;

public class PaywallTextView extends AppCompatTextView {
    public PaywallTextView(Context context) {
        super(context);
    }

    public PaywallTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaywallTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(PaywallText text, PaywallViewHelper viewHelper) {
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(text.getWidth(), text.getHeight());
        int[] margins = text.getMargins();
        lp.setMargins(margins[0], margins[1], margins[2], margins[3]);
        setLayoutParams(lp);
        setGravity(text.getAlignment());
        // The text is parsed as HTML, so markup such as <b> or <a href> becomes styled spans; the
        // helper's link setup depends on these spans already being present.
        setText(Html.fromHtml(text.getText()));
        // The size is also applied again by PaywallTextHelper with the same rule, so the outcome
        // is the same either way.
        if (text.getTextSize() > 0) {
            setTextSize(text.getTextSize());
        }
        PaywallTextHelper
                paywallTextHelper = new PaywallTextHelper(this, text);
        paywallTextHelper.applyTextAttributes();
        int[] padding = text.getPadding();
        setPadding(padding[0], padding[1], padding[2], padding[3]);
        // The model is stored as the tag only when it has a link or an action, so untagged text
        // views can be told apart as static text.
        if (text.getHref() != null || text.getAction() != null) {
            setTag(text);
        }
        if (text.getBackground() != null) {
            text.getBackground().applyDrawable(this, viewHelper);
        }
    }
}
