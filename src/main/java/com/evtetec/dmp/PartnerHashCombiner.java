package com.evtetec.dmp;

import com.jalnovo.sdk.pqoe.models.Partner;

/**
 * Hash step helper for {@link Partner} fields.
 */
public final class PartnerHashCombiner {

    /**
     * Adds the field's hash to {@code hashCode} and multiplies the sum by {@code prime}.
     */
    public static int combineHash(Partner field, int hashCode, int prime) {
        // Throws NullPointerException when field is null; for hashCode 3, field hash 4, prime 31
        // the result is 217.
        return prime * (hashCode + field.hashCode());
    }
}
