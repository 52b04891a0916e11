/*
 * Plain spacer or background view for a PaywallItem. bind sizes it for a LinearLayout parent,
 * applies margins if any, and draws the model's background if one is set.
 */
package com.fentatia.paywall.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fentatia.paywall.model.item.PaywallItem;
import com.fentatia.paywall.view.PaywallViewHelper;

public class PaywallItemView extends View {

    public PaywallItemView(Context context) {
        super(context);
    }

    public PaywallItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaywallItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(PaywallItem item, PaywallViewHelper viewHelper) {
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(item.getWidth(), item.getHeight());
        // A null margins array leaves the layout params at zero margins; the button, image and
        // text views read the array without this check.
        if (item.getMargins() != null) {
            int[] margins = item.getMargins();
            lp.setMargins(margins[0], margins[1],
                    margins[2], margins[3]);
        }
        setLayoutParams(lp);
        // With no background the view keeps whatever background it already had, with no
        // transparent fallback as in the button.
        if (item.getBackground() != null) {
            item.getBackground().applyDrawable(this, viewHelper);
        }
    }
}
