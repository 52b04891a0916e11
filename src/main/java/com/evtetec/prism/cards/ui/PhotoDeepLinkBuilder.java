/*
 * Implements PhotoDeepLinkFactory by delegating to DefaultComponentCatalogKt.photoUri, and
 * provides a static helper that writes a long value through a Moshi adapter.
 */
package com.evtetec.prism.cards.ui;

import android.net.Uri;

import com.evtetec.model.core.Photo;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class PhotoDeepLinkBuilder implements PhotoDeepLinkFactory {
    @Override
    public Uri invoke(Photo photo) {
        return DefaultComponentCatalogKt.photoUri(photo);
    }

    /**
     * Writes writeId through longAdapter first, then passes name to the writer; an IOException
     * from either call propagates.
     */
    public static void writeLongAndName(long writeId, JsonAdapter longAdapter, JsonWriter writer, String name) throws IOException {
        longAdapter.toJson(writer, writeId);
        writer.j(name);
    }
}
