/*
 * Builds a PaywallButton from JSON. The text base deserializer fills the shared text fields first.
 * This class then adds the action or link, text attributes, SKU and tracking string.
 */
package com.fentatia.paywall.delegates.json;

import com.fentatia.paywall.model.PaywallAction;
import com.fentatia.paywall.model.item.PaywallButton;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PaywallButtonDeserializer extends PaywallTextBaseDeserializer<PaywallButton> {

    public static final String KEY_ACTION = "action";
    public static final String KEY_TRACKING = "trackingString";
    public static final String KEY_SKU = "sku";

    public PaywallButtonDeserializer(BamJsonDelegate delegate) {
        super(delegate);
    }

    @Override
    public PaywallButton createViewModel() {
        return new PaywallButton();
    }

    @Override
    public PaywallButton deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        // The base call is made first so the steps below only add button-specific fields on top of
        // the text model.
        PaywallButton button = super.deserialize(json, typeOfT, context);

        if (jsonObject.has(KEY_ACTION) && !jsonObject.get(KEY_ACTION).isJsonNull()) {
            try {
                // valueOf throws for any name that is not a PaywallAction constant, and the catch
                // maps that to unknown instead of failing the whole parse.
                button.setAction(PaywallAction.valueOf(jsonObject.get(KEY_ACTION).getAsString()));
            } catch (Exception e) {
                button.setAction(PaywallAction.unknown);
            }
        } else {
            // Without an explicit action, a parsed URI turns the button into a view action. If
            // there is no URI, the action keeps whatever default the model has.
            button.setHref(deserializeUri(jsonObject));
            if (button.getHref() != null) {
                button.setAction(PaywallAction.view);
            }
        }

        applyTextAttributes(jsonObject, button);

        // The "sku" key takes precedence over the delegate's vendor-specific SKU key, which is
        // read only when "sku" is absent or null.
        if (jsonObject.has(KEY_SKU) && !jsonObject.get(KEY_SKU).isJsonNull()) {
            button.setSku(jsonObject.get(KEY_SKU).getAsString());
        } else if (jsonObject.has(jsonDelegate.vendorSkuKey) && !jsonObject.get(jsonDelegate.vendorSkuKey).isJsonNull()) {
            button.setSku(jsonObject.get(jsonDelegate.vendorSkuKey).getAsString());
        }

        if (jsonObject.has(KEY_TRACKING) && !jsonObject.get(KEY_TRACKING).isJsonNull()) {
            button.setTrackingString(jsonObject.get(KEY_TRACKING).getAsString());
        }

        return button;
    }
}
