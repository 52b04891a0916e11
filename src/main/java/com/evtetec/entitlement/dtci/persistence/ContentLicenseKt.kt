/*
 * Names the license table and converts between ContentLicense.Key and Content.Reference. Callers
 * supply the mapping between the stored content-type string and the Identifiable class, so both
 * directions must agree for a key to round-trip.
 */
@file:JvmName("ContentLicenseKt")

package com.evtetec.entitlement.dtci.persistence

import com.evtetec.model.core.Content
import com.evtetec.model.core.Identifiable

public const val TABLE_NAME_CONTENT_LICENSE: String = "content_licenses"

private const val COLUMN_NAME_CONTENT_ID = "content_id"

private const val COLUMN_NAME_CONTENT_TYPE = "content_type"

public fun ContentLicense.Key.asContentReference(asContentType: (String) -> Class<out Identifiable>): Content.Reference<*> =
    Content.Reference(
        asContentType(contentType),
        contentId
    )

public fun Content.Reference<*>.asKey(contentTypeName: (Content.Reference<out Identifiable>) -> String): ContentLicense.Key =
    ContentLicense.Key(
        contentId = id,
        contentType = contentTypeName(this)
    )
