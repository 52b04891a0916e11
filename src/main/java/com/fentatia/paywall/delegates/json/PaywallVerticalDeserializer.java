/*
 * Builds a vertical stack from its JSON: super.deserialize yields the stack, then
 * deserializeMainContent reads its children with the same Gson context. The content is set after
 * the base step, so the setContent call here decides the stack's final content.
 */
package com.fentatia.paywall.delegates.json;

import android.view.ViewGroup;

import com.fentatia.paywall.model.group.PaywallVerticalStack;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * A vertical stack wraps its content on both axes by default.
 */
public class PaywallVerticalDeserializer extends BamPaywallDeserializer<PaywallVerticalStack> {

    public PaywallVerticalDeserializer(BamJsonDelegate delegate) {
        super(delegate);
    }

    @Override
    public PaywallVerticalStack createViewModel() {
        return new PaywallVerticalStack();
    }

    @Override
    public PaywallVerticalStack deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        PaywallVerticalStack stack = super.deserialize(json, typeOfT, context);
        // getAsJsonObject throws IllegalStateException when the element is not a JSON object.
        stack.setContent(deserializeMainContent(json.getAsJsonObject(), context));
        return stack;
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
