/*
 * Maps one argument by kind: 0 binds a toggle View, 1 turns profile update callback data into a
 * OneId event, and any other value maps cached offline media. Each branch returns its static
 * helper's result unchanged.
 */
package com.evtetec.commerce.prism.components;

import android.view.View;

import com.evtetec.id.android.UpdateProfileCallbackData;
import com.evtetec.mydisney.OneIdService;
import com.jalnovo.sdk.internal.media.offline.DefaultOfflineMediaApi;
import com.jalnovo.sdk.media.offline.CachedMedia;

import kotlin.jvm.functions.Function1;

public final class ProfileUpdateFunction implements Function1 {
    public final int kind;

    public ProfileUpdateFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 are exact matches, and 2 or any other value reaches the cached media
        // branch.
        switch (this.kind) {
            case 0:
                return CommerceComponentCatalogKt.bindToggle((View) obj);
            case 1:
                return OneIdService.mapUpdateProfileToEvent((UpdateProfileCallbackData) obj);
            default:
                return DefaultOfflineMediaApi.mapCachedMedia((CachedMedia) obj);
        }
    }
}
