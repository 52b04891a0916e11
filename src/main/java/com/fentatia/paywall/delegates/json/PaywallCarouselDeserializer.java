/*
 * Builds a PaywallCarousel. The base deserializer fills the common item fields. The main content
 * becomes the carousel's pages, and the optional indicator, autoScroll and infiniteScroll keys are
 * then applied. A carousel defaults to full parent width and content height.
 */
package com.fentatia.paywall.delegates.json;

import android.view.ViewGroup;

import com.fentatia.paywall.model.carousel.PaywallCarousel;
import com.fentatia.paywall.model.carousel.PaywallCarouselIndicator;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PaywallCarouselDeserializer extends BamPaywallDeserializer<PaywallCarousel> {

    public static final String KEY_INDICATOR = "indicator";
    public static final String KEY_AUTO_SCROLL = "autoScroll";
    public static final String KEY_INFINITE_SCROLL = "infiniteScroll";

    public PaywallCarouselDeserializer(BamJsonDelegate delegate) {
        super(delegate);
    }

    @Override
    public PaywallCarousel createViewModel() {
        return new PaywallCarousel();
    }

    @Override
    public PaywallCarousel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();

        PaywallCarousel carousel = super.deserialize(json, typeOfT, context);
        // Content is read after the base call so the pages attach to the already populated
        // carousel model.
        carousel.setContentItems(deserializeMainContent(jsonObject, context));

        if (jsonObject.has(KEY_INDICATOR) && !jsonObject.get(KEY_INDICATOR).isJsonNull()) {
            // The indicator object is parsed through the Gson context rather than directly, so
            // whichever deserializer is registered for PaywallCarouselIndicator handles it.
            carousel.setIndicator(context.<PaywallCarouselIndicator>deserialize(jsonObject.get(KEY_INDICATOR), PaywallCarouselIndicator.class));
        }

        if (jsonObject.has(KEY_AUTO_SCROLL) && !jsonObject.get(KEY_AUTO_SCROLL).isJsonNull()) {
            // The integer is stored as given, for example 3000 stays 3000. An absent or null key
            // leaves the model's own default untouched.
            carousel.setAutoScroll(jsonObject.get(KEY_AUTO_SCROLL).getAsInt());
        }

        if (jsonObject.has(KEY_INFINITE_SCROLL) && !jsonObject.get(KEY_INFINITE_SCROLL).isJsonNull()) {
            // Only an explicit non-null value overrides the model default for infinite scrolling.
            carousel.setInfiniteScroll(jsonObject.get(KEY_INFINITE_SCROLL).getAsBoolean());
        }

        return carousel;
    }

    @Override
    public int getDefHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDefWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
