/*
 * Outgoing push-clicked event built from a JSON object, with every field set by the base event
 * constructor.
 */
package com.braze.models.outgoing.event.push;

import com.braze.enums.e;

import org.json.JSONObject;

public final class b extends com.braze.models.outgoing.event.b {
    public static final int j = 0;

    public b(JSONObject jSONObject) {
        // The 0.0 and 12 are fixed arguments that the base constructor receives for every
        // push-clicked event.
        super(e.PUSH_CLICKED, jSONObject, 0.0d, 12);
    }
}
