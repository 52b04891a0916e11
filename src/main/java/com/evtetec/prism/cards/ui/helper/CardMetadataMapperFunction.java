/*
 * Lets one class serve as two mapping callbacks. Type 0 sends a MetadataTag to
 * CardExtensionsKt.mapMetadataTag, and any other type sends a DrmInitData.SchemeData to
 * TemporaryDrmSession.getSchemeDataBytes.
 */
package com.evtetec.prism.cards.ui.helper;

import androidx.media3.common.DrmInitData;

import com.evtetec.model.core.MetadataTag;
import com.jalnovo.sdk.internal.media.offline.TemporaryDrmSession;

import kotlin.jvm.functions.Function1;

// Shared function object; type selects which mapping is applied.
public final class CardMetadataMapperFunction implements Function1 {
    public final int type;

    public CardMetadataMapperFunction(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.type) {
            case 0:
                // The input's runtime type must match the type chosen at construction, or the cast
                // throws ClassCastException.
                return CardExtensionsKt.mapMetadataTag((MetadataTag) input);
            default:
                return TemporaryDrmSession.getSchemeDataBytes((DrmInitData.SchemeData) input);
        }
    }
}
