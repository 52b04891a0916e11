/*
 * Builds a plain text item: super.deserialize yields the PaywallText, applyTextAttributes copies
 * the text settings onto it, and the link is read last.
 */
package com.fentatia.paywall.delegates.json;

import com.fentatia.paywall.model.PaywallAction;
import com.fentatia.paywall.model.item.PaywallText;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * A text item; one with a link opens it when tapped.
 */
public class PaywallTextDeserializer extends PaywallTextBaseDeserializer<PaywallText> {

    public PaywallTextDeserializer(BamJsonDelegate delegate) {
        super(delegate);
    }

    @Override
    public PaywallText createViewModel() {
        return new PaywallText();
    }

    @Override
    public PaywallText deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        PaywallText text = super.deserialize(json, typeOfT, context);
        applyTextAttributes(jsonObject, text);
        // setHref runs even when no link is found, storing null; the action then becomes view only
        // for a non-null href and otherwise keeps the value it already had.
        text.setHref(deserializeUri(jsonObject));
        if (text.getHref() != null) {
            text.setAction(PaywallAction.view);
        }
        return text;
    }
}
