/*
 * Binds a PaywallImage model to an image view laid out inside a LinearLayout. It applies size,
 * margins and gravity, then lets the model draw itself into the view. The model is stored as the
 * tag only when the image carries a link.
 */
package com.fentatia.paywall.view.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.fentatia.paywall.model.item.PaywallImage;

public class PaywallImageView extends AppCompatImageView {
    public PaywallImageView(Context context) {
        super(context);
    }

    public PaywallImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaywallImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void bind(final PaywallImage image) {
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(image.getWidth(), image.getHeight());
        int[] margins = image.getMargins();
        lp.setMargins(margins[0], margins[1], margins[2], margins[3]);
        // The model's alignment becomes the view's gravity within its LinearLayout parent, not the
        // gravity of the image inside the view.
        lp.gravity = image.getAlignment();
        setLayoutParams(lp);
        // Passes no PaywallViewHelper, unlike the button, text and item views; applyDrawable has
        // to cope with a null helper here.
        image.applyDrawable(this, null);
        if (image.getHref() != null) {
            setTag(image);
        }
    }
}
