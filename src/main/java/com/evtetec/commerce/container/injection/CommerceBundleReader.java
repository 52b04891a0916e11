/*
 * Pulls typed parcelables out of a Bundle under fixed keys, one key per method; each result is
 * returned as Object, and is null when the key is missing or holds another type.
 */
package com.evtetec.commerce.container.injection;

import android.os.Bundle;

import com.evtetec.commerce.container.CommerceArguments;
import com.evtetec.player.data.PlayableMediaContent;

/**
 * Reads commerce parcelables from a bundle.
 */
public final class CommerceBundleReader {
    public static Object getCommerceArguments(Bundle bundle) {
        return bundle.getParcelable("ARGUMENTS_COMMERCE", CommerceArguments.class);
    }

    public static Object getPlayableMediaContent(Bundle bundle) {
        return bundle.getParcelable("ARGUMENT_DMP_PLAYABLE_MEDIA_CONTENT", PlayableMediaContent.class);
    }
}
