/*
 * Turns the "background" field of a JSON object into a PaywallBackground that holds one drawable
 * entity. The deserializer is handed the parent object, not the background value, and reads its
 * "background" key itself. After running the delegate's mutations, deserialize branches on the
 * value's shape. A "#" string becomes a PaywallColor, an object typed as image becomes a
 * PaywallImage, and a "states" object becomes a PaywallDrawableStateList built through
 * parseDrawableEntity. Objects with color, image or gradient keys go to setCompositeBackground,
 * and any other object is parsed as a PaywallGradient.
 */
package com.fentatia.paywall.delegates.json;

import android.util.Log;

import com.fentatia.paywall.model.PaywallBackground;
import com.fentatia.paywall.model.PaywallBackgroundEntity;
import com.fentatia.paywall.model.PaywallColor;
import com.fentatia.paywall.model.PaywallDrawableStateList;
import com.fentatia.paywall.model.PaywallGradient;
import com.fentatia.paywall.model.item.PaywallImage;
import com.fentatia.paywall.model.item.PaywallItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;

public class PaywallBackgroundDeserializer implements JsonDeserializer<PaywallBackground> {

    /**
     * Log tag used when a colour string cannot be turned into a PaywallColor.
     */
    public static final String TAG = PaywallBackgroundDeserializer.class.getName();

    public static final String KEY_COLOR = "color";
    public static final String KEY_STATE_LIST = "states";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_GRADIENT = "gradient";

    public BamJsonDelegate jsonDelegate;

    public PaywallBackgroundDeserializer(BamJsonDelegate jsonDelegate) {
        this.jsonDelegate = jsonDelegate;
    }

    @Override
    public PaywallBackground deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        JsonObject jsonObject = jsonDelegate.applyMutations(json);

        // A missing or JSON-null background yields null rather than an empty PaywallBackground, so
        // callers must handle null.
        if (!jsonObject.has("background") || jsonObject.get("background").isJsonNull()) {
            return null;
        }

        PaywallBackground background = new PaywallBackground();

        // A string that does not start with "#" leaves the background without a drawable entity,
        // but the object is still returned: "#FF0000" gets a colour and "red" gets nothing.
        if (jsonObject.get("background").isJsonPrimitive()) {
            try {
                String colour = jsonObject.get("background").getAsString();

                if (colour.startsWith("#")) {
                    background.setDrawableEntity(new PaywallColor(colour));
                }
            } catch (Exception e) {
                // A failure here is only logged, so the caller receives a background with no
                // drawable entity instead of an exception.
                Log.e(TAG, "CALVETRA PAYWALL -> FAILED TO PARSE COLOR", e);
            }
        } else if (jsonObject.get("background").isJsonObject()) {
            JsonObject bgJsonObject = jsonObject.get("background").getAsJsonObject();
            if (bgJsonObject.has("type") && !bgJsonObject.get("type").isJsonNull()) {

                if (bgJsonObject.get("type").getAsString().equals(PaywallItem.Type.image.name())) {
                    // This is the same object as bgJsonObject, so addProperty writes fallbackUrl
                    // into the shared parsed tree.
                    JsonObject imageObject = jsonObject.get("background").getAsJsonObject();
                    // Gson's addProperty stores a null URL as JsonNull, which
                    // PaywallImageDeserializer skips because of its isJsonNull check on
                    // fallbackUrl.
                    imageObject.addProperty("fallbackUrl", jsonDelegate.deserializeImageUrl(imageObject));

                    background.setDrawableEntity(context.deserialize(jsonDelegate.applyMutations(imageObject), PaywallImage.class));
                    // Returning early makes "type": "image" win even if the object also carries
                    // "states" or colour, image or gradient keys.
                    return background;
                }

            }

            // Every entry of "states" maps a state name to an object, because getAsJsonObject is
            // called on each value.
            if (bgJsonObject.has(KEY_STATE_LIST)) {
                JsonObject statesList = bgJsonObject.getAsJsonObject(KEY_STATE_LIST);

                PaywallDrawableStateList drawableStateList = new PaywallDrawableStateList();
                for (Map.Entry<String, JsonElement> drawable : statesList.entrySet()) {
                    drawableStateList.putState(drawable.getKey(), parseDrawableEntity(context, drawable.getValue().getAsJsonObject()));
                }

                background.setDrawableEntity(drawableStateList);
            } else if (bgJsonObject.has(KEY_COLOR) || bgJsonObject.has(KEY_IMAGE) || bgJsonObject.has(KEY_GRADIENT)) {
                setCompositeBackground(context, bgJsonObject, background);
            } else {
                // With no recognised keys, the whole background object is given to Gson as a
                // gradient.
                background.setDrawableEntity(context.deserialize(jsonObject.get("background"), PaywallGradient.class));
            }

        }

        return background;
    }

    /**
     * Checks keys in the order image, colour, gradient. For an image it parses only the "image"
     * value, without the fallbackUrl or mutation step used elsewhere. For a gradient it parses the
     * whole state object.
     */
    private PaywallBackgroundEntity parseDrawableEntity(JsonDeserializationContext context, JsonObject drawable) {
        if (drawable.has(KEY_IMAGE)) {
            return context.deserialize(drawable.get(KEY_IMAGE), PaywallImage.class);
        } else if (drawable.has(KEY_COLOR)) {
            return new PaywallColor(drawable.get(KEY_COLOR).getAsString());
        } else {
            return context.deserialize(drawable, PaywallGradient.class);
        }
    }

    /**
     * setDrawableEntity is called once for each key present, in the order color, image, gradient,
     * so with several keys present the gradient call comes last.
     */
    private void setCompositeBackground(JsonDeserializationContext context, JsonObject bgJsonObject, PaywallBackground background) {
        if (bgJsonObject.has(KEY_COLOR)) {
            background.setDrawableEntity(new PaywallColor(bgJsonObject.get(KEY_COLOR).getAsString()));
        }

        if (bgJsonObject.has(KEY_IMAGE)) {
            JsonObject imageObject = bgJsonObject.get(KEY_IMAGE).getAsJsonObject();
            // The fallback URL is injected before mutations run, so PaywallImageDeserializer can
            // read it back from the mutated copy.
            imageObject.addProperty("fallbackUrl", jsonDelegate.deserializeImageUrl(imageObject));
            background.setDrawableEntity(context.deserialize(jsonDelegate.applyMutations(imageObject), PaywallImage.class));
        }

        if (bgJsonObject.has(KEY_GRADIENT)) {
            background.setDrawableEntity(context.deserialize(bgJsonObject.get(KEY_GRADIENT), PaywallGradient.class));
        }
    }
}
