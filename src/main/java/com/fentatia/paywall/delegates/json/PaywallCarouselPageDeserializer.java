/*
 * Builds one carousel page. The base deserializer supplies the common item fields, and the JSON's
 * main content becomes the page's children. A page defaults to full parent width and content
 * height.
 */
package com.fentatia.paywall.delegates.json;

import android.view.ViewGroup;

import com.fentatia.paywall.model.carousel.PaywallCarouselPage;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PaywallCarouselPageDeserializer extends BamPaywallDeserializer<PaywallCarouselPage> {

    public PaywallCarouselPageDeserializer(BamJsonDelegate delegate) {
        super(delegate);
    }

    @Override
    public PaywallCarouselPage createViewModel() {
        return new PaywallCarouselPage();
    }

    @Override
    public PaywallCarouselPage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();

        // The base call runs first so content is added to an already populated page.
        PaywallCarouselPage carouselPage = super.deserialize(json, typeOfT, context);
        carouselPage.setContent(deserializeMainContent(jsonObject, context));
        return carouselPage;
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
