/*
 * Builds a PaywallImage. When the image is enabled, base properties, crop mode, local resource,
 * URL, link and fallback URL are read on top of what the base deserializer produced. The
 * fallbackUrl key may have been injected by PaywallBackgroundDeserializer before this runs. Images
 * default to wrap content in both dimensions.
 */
package com.fentatia.paywall.delegates.json;

import android.view.ViewGroup;

import com.fentatia.paywall.model.PaywallAction;
import com.fentatia.paywall.model.item.PaywallImage;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PaywallImageDeserializer extends BamPaywallDeserializer<PaywallImage> {

    public PaywallImageDeserializer(BamJsonDelegate delegate) {
        super(delegate);
    }

    @Override
    public PaywallImage createViewModel() {
        return new PaywallImage();
    }

    @Override
    public PaywallImage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();

        final PaywallImage image = super.deserialize(json, typeOfT, context);

        // With "enabled": false, only the fields from the base call are set, and the image gets no
        // source, link or fallback.
        if (!jsonObject.has("enabled") || jsonObject.get("enabled").getAsBoolean()) {
            deserializeBaseProperties(image, jsonObject, context);

            if (jsonObject.has("centerCrop")) {
                image.setCenterCrop(jsonObject.get("centerCrop").getAsBoolean());
            }

            if (jsonObject.has("res")) {
                image.setSrcRes(jsonObject.get("res").getAsString());
            }

            // The source URL is always assigned from the delegate while enabled, even if "res" was
            // also given, so both sources may be set together.
            image.setSrcUrl(jsonDelegate.deserializeImageUrl(jsonObject));

            image.setHref(deserializeUri(jsonObject));
            // A non-null link makes the image clickable with the view action, as
            // PaywallButtonDeserializer does.
            if (image.getHref() != null) {
                image.setAction(PaywallAction.view);
            }

            // The null check skips the JsonNull that PaywallBackgroundDeserializer writes when no
            // URL could be resolved.
            if (jsonObject.has("fallbackUrl") && !jsonObject.get("fallbackUrl").isJsonNull()) {
                image.setFallbackUrl(jsonObject.get("fallbackUrl").getAsString());
            }
        }

        return image;
    }

    @Override
    public int getDefHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDefWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
