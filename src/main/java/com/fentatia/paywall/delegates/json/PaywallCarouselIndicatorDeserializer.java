/*
 * Builds a carousel page indicator without calling the base deserializer. Only width, height and
 * margins are read for the indicator itself. Each optional default or selected background becomes
 * a PaywallItem that copies those dimensions and carries a gradient background. The fromBottom and
 * fromTop offsets are then read if they are primitives. Both dimensions default to wrap content.
 */
package com.fentatia.paywall.delegates.json;

import android.view.ViewGroup;

import com.fentatia.paywall.model.PaywallBackground;
import com.fentatia.paywall.model.PaywallGradient;
import com.fentatia.paywall.model.carousel.PaywallCarouselIndicator;
import com.fentatia.paywall.model.item.PaywallItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PaywallCarouselIndicatorDeserializer extends BamPaywallDeserializer<PaywallCarouselIndicator> {

    public static final String KEY_IND_BG_DEF = "defaultBackground";
    public static final String KEY_IND_BG_SEL = "selectedBackground";
    public static final String KEY_IND_FROM_BOTTOM = "fromBottom";
    public static final String KEY_IND_FROM_TOP = "fromTop";

    public PaywallCarouselIndicatorDeserializer(BamJsonDelegate jsonDelegate) {
        super(jsonDelegate);
    }

    @Override
    public PaywallCarouselIndicator createViewModel() {
        return new PaywallCarouselIndicator();
    }

    @Override
    public PaywallCarouselIndicator deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();

        // createViewModel is used directly instead of super.deserialize, so no other common item
        // properties are read from this JSON.
        final PaywallCarouselIndicator indicator = createViewModel();

        indicator.setWidth(deserializeWidth(jsonObject, getDefWidth()));
        indicator.setHeight(deserializeHeight(jsonObject, getDefHeight()));
        indicator.setMargins(deserializeMargins(jsonObject));

        if (jsonObject.has(KEY_IND_BG_DEF) && !jsonObject.get(KEY_IND_BG_DEF).isJsonNull()) {
            final PaywallItem defaultIndicator = new PaywallItem();
            // The default dot takes its size and margins from the indicator read just above, so
            // these three steps must follow the setWidth, setHeight and setMargins calls.
            defaultIndicator.setWidth(indicator.getWidth());
            defaultIndicator.setHeight(indicator.getHeight());
            defaultIndicator.setMargins(indicator.getMargins());

            final PaywallBackground background = new PaywallBackground();
            // The value is parsed straight as a PaywallGradient, so the colour-string, image and
            // state-list forms of PaywallBackgroundDeserializer do not apply here.
            final PaywallGradient gradient = context.deserialize(jsonObject.get(KEY_IND_BG_DEF), PaywallGradient.class);
            background.setDrawableEntity(gradient);
            defaultIndicator.setBackground(background);

            indicator.setDefaultIndicator(defaultIndicator);
        }

        if (jsonObject.has(KEY_IND_BG_SEL) && !jsonObject.get(KEY_IND_BG_SEL).isJsonNull()) {
            final PaywallItem selectedIndicator = new PaywallItem();
            // The selected dot is built the same way as the default one, so both share the
            // indicator's size and margins and differ only in gradient.
            selectedIndicator.setWidth(indicator.getWidth());
            selectedIndicator.setHeight(indicator.getHeight());
            selectedIndicator.setMargins(indicator.getMargins());

            final PaywallBackground background = new PaywallBackground();
            final PaywallGradient gradient = context.deserialize(jsonObject.get(KEY_IND_BG_SEL), PaywallGradient.class);
            background.setDrawableEntity(gradient);
            selectedIndicator.setBackground(background);

            indicator.setSelectedIndicator(selectedIndicator);
        }

        // The isJsonPrimitive check ignores objects and arrays instead of throwing. A string such
        // as "12" is still primitive and getAsInt parses it to 12.
        if (jsonObject.has(KEY_IND_FROM_BOTTOM) && !jsonObject.get(KEY_IND_FROM_BOTTOM).isJsonNull() && jsonObject.get(KEY_IND_FROM_BOTTOM).isJsonPrimitive()) {
            indicator.setFromBottom(jsonObject.get(KEY_IND_FROM_BOTTOM).getAsInt());
        }

        if (jsonObject.has(KEY_IND_FROM_TOP) && !jsonObject.get(KEY_IND_FROM_TOP).isJsonNull() && jsonObject.get(KEY_IND_FROM_TOP).isJsonPrimitive()) {
            indicator.setFromTop(jsonObject.get(KEY_IND_FROM_TOP).getAsInt());
        }

        return indicator;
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
