/*
 * Gson model of a logging response; success stays false when the field is absent.
 */
package com.evtetec.id.android.log;

import com.evtetec.id.android.processor.DIDInternalElement;
import com.google.gson.annotations.SerializedName;

@DIDInternalElement
class DIDNewRelicResponse {
    @SerializedName("success")
    public boolean success = false;
}
