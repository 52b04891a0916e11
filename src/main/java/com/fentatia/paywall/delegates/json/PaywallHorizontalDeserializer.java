/*
 * Builds a horizontal stack. The base deserializer supplies common fields, and the main content
 * supplies the children. When a "separator" object is present, it becomes a PaywallItem with its
 * own size, margins and background. Otherwise respectElementAlignment decides whether the
 * children's own alignments should be honoured.
 */
package com.fentatia.paywall.delegates.json;

import android.view.Gravity;
import android.view.ViewGroup;

import com.fentatia.paywall.model.PaywallBackground;
import com.fentatia.paywall.model.group.PaywallHorizontalStack;
import com.fentatia.paywall.model.item.PaywallItem;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

public class PaywallHorizontalDeserializer extends BamPaywallDeserializer<PaywallHorizontalStack> {

    public static final String KEY_SEPARATOR = "separator";

    public PaywallHorizontalDeserializer(BamJsonDelegate delegate) {
        super(delegate);
    }

    /**
     * Returns true only for one to three children whose alignments include at least one LEFT,
     * RIGHT or CENTER, with none of those repeated. For example, [LEFT, RIGHT] is true, [LEFT,
     * LEFT] is false, a single TOP gives a sum of 0 and so false, and four children are always
     * false.
     */
    private boolean respectElementAlignment(List<PaywallItem> elements) {
        final int[] gravityCounts = new int[]{0, 0, 0};

        if (!elements.isEmpty() && elements.size() < 4) {

            for (PaywallItem item : elements) {
                // Only exact LEFT, RIGHT and CENTER values are counted, and any other alignment
                // value is ignored.
                switch (item.getAlignment()) {
                    case Gravity.LEFT:
                        gravityCounts[0]++;
                        break;
                    case Gravity.RIGHT:
                        gravityCounts[1]++;
                        break;
                    case Gravity.CENTER:
                        gravityCounts[2]++;
                        break;
                }
            }

            int gravitySum = gravityCounts[0] + gravityCounts[1] + gravityCounts[2];
            return gravitySum > 0 && gravityCounts[0] <= 1 && gravityCounts[1] <= 1 && gravityCounts[2] <= 1;
        }

        return false;
    }

    @Override
    public PaywallHorizontalStack createViewModel() {
        return new PaywallHorizontalStack();
    }

    @Override
    public PaywallHorizontalStack deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();

        PaywallHorizontalStack horizontalLayout = super.deserialize(json, typeOfT, context);
        // Content is set before the alignment check because respectElementAlignment reads the
        // stack's content list.
        horizontalLayout.setContent(deserializeMainContent(jsonObject, context));

        if (jsonObject.has(KEY_SEPARATOR) && !jsonObject.get(KEY_SEPARATOR).isJsonNull()) {
            final JsonObject separator = jsonObject.get(KEY_SEPARATOR).getAsJsonObject();

            final PaywallItem separatorView = new PaywallItem();
            // Without explicit sizes, the separator gets width 2 and height -1, passed as the
            // defaults to the shared width and height helpers.
            separatorView.setWidth(deserializeWidth(separator, 2));
            separatorView.setHeight(deserializeHeight(separator, -1));
            separatorView.setMargins(deserializeMargins(separator));
            // The separator object is handed to PaywallBackgroundDeserializer, which reads the
            // "background" key inside it and returns null when that key is missing.
            final PaywallBackground background = context.deserialize(separator, PaywallBackground.class);
            separatorView.setBackground(background);
            horizontalLayout.setSeparator(separatorView);
        } else {
            // Alignment is evaluated only when there is no separator, so a stack with a separator
            // keeps the model's default for respecting alignment.
            horizontalLayout.setRespectAlignment(respectElementAlignment(horizontalLayout.getContent()));
        }

        return horizontalLayout;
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
