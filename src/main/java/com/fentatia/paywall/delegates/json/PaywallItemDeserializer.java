/*
 * Builds a plain PaywallItem by applying the delegate's mutations and then letting the base
 * deserializer fill all fields. It defaults to full parent width and height.
 */
package com.fentatia.paywall.delegates.json;

import android.view.ViewGroup;

import com.fentatia.paywall.model.item.PaywallItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class PaywallItemDeserializer extends BamPaywallDeserializer<PaywallItem> {

    public PaywallItemDeserializer(BamJsonDelegate delegate) {
        super(delegate);
    }

    @Override
    public PaywallItem createViewModel() {
        return new PaywallItem();
    }

    @Override
    public PaywallItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Mutations are applied before the base parse, so mutated values override the raw JSON for
        // every common field.
        return super.deserialize(jsonDelegate.applyMutations(json), typeOfT, context);
    }

    @Override
    public int getDefHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDefWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
