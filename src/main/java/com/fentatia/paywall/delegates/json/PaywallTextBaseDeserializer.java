/*
 * Copies the text settings of text-like paywall items from a JSON object onto an item that the
 * subclass's deserialize has already built; PaywallTextDeserializer calls applyTextAttributes
 * right after super.deserialize. Every key is checked through has(), and the text is run through
 * the JSON delegate's translation before it is stored.
 */
package com.fentatia.paywall.delegates.json;

import android.view.ViewGroup;

import com.fentatia.paywall.model.PaywallColor;
import com.fentatia.paywall.model.PaywallDrawableStateList;
import com.fentatia.paywall.model.item.PaywallText;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Shared parsing of the text attributes of text and button items.
 */
public abstract class PaywallTextBaseDeserializer<T extends PaywallText> extends BamPaywallDeserializer<T> {

    public PaywallTextBaseDeserializer(BamJsonDelegate delegate) {
        super(delegate);
    }

    /**
     * Copies only keys present with a non-null value, so defaults already on the item survive.
     */
    public void applyTextAttributes(JsonObject jsonObject, T paywallText) {
        if (has(jsonObject, KEY_TEXT)) {
            // translateText runs on the raw config string, so the item keeps the translated text
            // rather than the string as written in the config.
            paywallText.setText(jsonDelegate.translateText(jsonObject.get(KEY_TEXT).getAsString()));
        }
        if (has(jsonObject, KEY_TEXT_SIZE)) {
            paywallText.setTextSize(jsonObject.get(KEY_TEXT_SIZE).getAsFloat());
        }
        if (has(jsonObject, KEY_TEXT_COLOR)) {
            JsonElement textColor = jsonObject.get(KEY_TEXT_COLOR);
            // An object is read as state name to color; a plain value is a single color.
            if (textColor.isJsonObject()) {
                // An object with keys a and b yields a state list of two entries under a and b,
                // each string value wrapped in a PaywallColor.
                PaywallDrawableStateList states = new PaywallDrawableStateList();
                for (Map.Entry<String, JsonElement> state : textColor.getAsJsonObject().entrySet()) {
                    states.putState(state.getKey(), new PaywallColor(state.getValue().getAsString()));
                }
                paywallText.setTextColorStates(states);
            } else {
                paywallText.setTextColor(textColor.getAsString());
            }
        }
        if (has(jsonObject, KEY_TEXT_STYLE)) {
            paywallText.setTextStyle(jsonObject.get(KEY_TEXT_STYLE).getAsString());
        }
        if (has(jsonObject, KEY_FONT_FAMILY)) {
            paywallText.setFontFamily(jsonObject.get(KEY_FONT_FAMILY).getAsString());
        }
        if (has(jsonObject, KEY_FONT_RES)) {
            paywallText.setFontRes(jsonObject.get(KEY_FONT_RES).getAsString());
        }
        if (has(jsonObject, KEY_TEXT_LINK_COLOR)) {
            paywallText.setLinkTextColor(jsonObject.get(KEY_TEXT_LINK_COLOR).getAsString());
        }
    }

    private static boolean has(JsonObject jsonObject, String key) {
        // Gson's has() is also true for a key set to null; isJsonNull rules that out, since
        // getAsString on a JsonNull throws UnsupportedOperationException.
        return jsonObject.has(key) && !jsonObject.get(key).isJsonNull();
    }

    @Override
    public int getDefHeight() {
        // Text items default to wrapping their height to the content and filling the parent's
        // width.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getDefWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
