/*
 * Shared MetadataKey instances created once, on first use of this object. One is built from 0 with
 * no arguments. Three are built from 3, each naming a user metadata field through a
 * user_metadata_name argument.
 */
package com.solrotix.auth.adobe.model

import android.util.Pair
import com.adobe.adobepass.accessenabler.models.MetadataKey

object AdobeMetadataKeys {
    val emptyKey = MetadataKey(0)
    val hbaStatusKey = MetadataKey(3).apply {
        addArgument(Pair.create("user_metadata_name", "hba_status"))
    }
    val upstreamUserIdKey = MetadataKey(3).apply {
        addArgument(Pair.create("user_metadata_name", "upstreamUserID"))
    }
    val packageIdKey = MetadataKey(3).apply {
        addArgument(Pair.create("user_metadata_name", "packageId"))
    }
}
