/*
 * Builds the top-level PaywallConfig. Any mutableProperties are stored on the shared delegate
 * before mutations run, so this and every nested deserializer calling applyMutations later in the
 * same parse sees them. An enabled background carousel is preferred. Otherwise the regular
 * background is parsed. Padding, content, bottom content and translations follow.
 */
package com.fentatia.paywall.delegates.json;

import com.calvetra.config.strings.LanguageStrings;
import com.fentatia.paywall.model.PaywallBackground;
import com.fentatia.paywall.model.PaywallConfig;
import com.fentatia.paywall.model.carousel.PaywallCarousel;
import com.fentatia.paywall.model.item.PaywallItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PaywallConfigDeserializer extends BamPaywallDeserializer<PaywallConfig> {

    public static final String KEY_BACKGROUND_CAROUSEL = "backgroundCarousel";
    public static final String KEY_MUTABLE_PROPERTIES = "mutableProperties";

    public PaywallConfigDeserializer(BamJsonDelegate delegate) {
        super(delegate);
    }

    @Override
    public PaywallConfig createViewModel() {
        return new PaywallConfig();
    }

    @Override
    public PaywallConfig deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final JsonObject originalJsonObject = json.getAsJsonObject();
        if (originalJsonObject.has(KEY_MUTABLE_PROPERTIES)) {
            // This must happen before applyMutations below and before any child is parsed, or the
            // mutations would use whatever properties the delegate held before.
            jsonDelegate.mutableProperties = context.deserialize(originalJsonObject.get(KEY_MUTABLE_PROPERTIES), JsonObject.class);
        }

        final JsonObject jsonObject = jsonDelegate.applyMutations(originalJsonObject);

        PaywallConfig paywallConfig = createViewModel();

        // first check for background carousel
        if (jsonObject.has(KEY_BACKGROUND_CAROUSEL) && !jsonObject.get(KEY_BACKGROUND_CAROUSEL).isJsonNull() && jsonObject.get(KEY_BACKGROUND_CAROUSEL).isJsonObject()) {
            // Mutations are applied again to the carousel object itself before its type and
            // enabled flag are checked.
            final JsonObject carouselObject = jsonDelegate.applyMutations(jsonObject.get(KEY_BACKGROUND_CAROUSEL).getAsJsonObject());

            if (carouselObject.has("type") && !carouselObject.get("type").isJsonNull() && carouselObject.get("type").getAsString().equals(PaywallItem.Type.carousel.name())) {

                // A missing "enabled" counts as enabled. With "enabled": false no carousel is set,
                // and the regular background is parsed below instead.
                if (!carouselObject.has("enabled") || carouselObject.get("enabled").getAsBoolean()) {
                    final PaywallCarousel backgroundCarousel = context.deserialize(carouselObject,  PaywallCarousel.class);
                    paywallConfig.setBackgroundCarousel(backgroundCarousel);
                }
            }
        }

        // then check for regular background if carousel is null
        if (paywallConfig.getBackgroundCarousel() == null) {
            // The whole object is passed, not its "background" value, because
            // PaywallBackgroundDeserializer looks up the "background" key itself.
            paywallConfig.setBackground((PaywallBackground) context.deserialize(jsonObject, PaywallBackground.class));
        }

        paywallConfig.setPadding(deserializePadding(jsonObject));
        // The same helper reads the "content" and "bottomContent" arrays, keeping the two item
        // lists separate.
        paywallConfig.setContentItems(deserializeContentItems(jsonObject, "content", context));
        paywallConfig.setBottomContentItems(deserializeContentItems(jsonObject, "bottomContent", context));

        if (jsonObject.has("translations")) {
            LanguageStrings languageStrings = context.deserialize(jsonObject.get("translations"), LanguageStrings.class);
            paywallConfig.setTranslations(languageStrings);
        }

        return paywallConfig;
    }

    @Override
    public int getDefHeight() {
        // The config is built with createViewModel rather than the base deserialize, so these zero
        // defaults are not applied to any width or height read here.
        return 0;
    }

    @Override
    public int getDefWidth() {
        return 0;
    }
}
