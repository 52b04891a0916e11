/*
 * One carousel page that inflates carousel_page_view into itself in every constructor. bind then
 * sizes the page from the model and applies an optional background through the view helper. Last,
 * it appends one view per content item to the layout's content container. bind only adds views and
 * never clears earlier ones.
 */
package com.fentatia.paywall.view.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fentatia.paywall.R;
import com.fentatia.paywall.model.carousel.PaywallCarouselPage;
import com.fentatia.paywall.model.item.PaywallItem;
import com.fentatia.paywall.view.PaywallActionAdapter;
import com.fentatia.paywall.view.PaywallViewHelper;

import java.util.List;

public class PaywallCarouselPageView extends RelativeLayout {

    public PaywallCarouselPageView(Context context) {
        super(context);
        init(context);
    }

    public PaywallCarouselPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaywallCarouselPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflating with this as root attaches the layout's children directly, so the findViewById
        // lookups in bind resolve against them.
        inflater.inflate(R.layout.carousel_page_view, this);
    }

    public void bind(PaywallCarouselPage paywallCarouselPage, PaywallViewHelper viewHelper, PaywallActionAdapter actionAdapter) {

        // Plain ViewGroup params sized from the page model replace any params the page had.
        setLayoutParams(new ViewGroup.LayoutParams(paywallCarouselPage.getWidth(), paywallCarouselPage.getHeight()));

        ImageView backgroundImage = findViewById(R.id.backgroundImage);
        if (paywallCarouselPage.getBackground() != null) {
            viewHelper.applyBackground(paywallCarouselPage.getBackground(), this,
                    backgroundImage,
                    findViewById(R.id.backgroundOverlay));
        }

        // FIT_XY is set whether or not a background was applied, stretching any image to the page
        // bounds without keeping its aspect ratio.
        if (backgroundImage != null) {
            backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // A null or empty content list leaves the container untouched, padding included.
        if (paywallCarouselPage.getContent() != null && !paywallCarouselPage.getContent().isEmpty()) {
            LinearLayout contentContainer = findViewById(R.id.contentContainer);

            if (paywallCarouselPage.getPadding() != null) {
                int[] padding = paywallCarouselPage.getPadding();
                // The padding array is read in left, top, right, bottom order to match setPadding,
                // so it needs at least four entries.
                contentContainer.setPadding(padding[0], padding[1], padding[2], padding[3]);
            }

            List<PaywallItem> contentItems = paywallCarouselPage.getContent();
            for (PaywallItem paywallItem : contentItems) {
                contentContainer.addView(viewHelper.createPaywallViewForType(paywallItem, actionAdapter));
            }
        }
    }
}
