/*
 * Extension helpers that read card component data without knowing its concrete variant. Content
 * lookups all start from asHasContentOrNull, which checks the data object first and then its
 * detail, so later helpers narrow that content step by step and return null as soon as any step
 * fails. The helpers also cover swapping a personalization, reading associated data by section and
 * key, and replacing an unknown personalization with a factory default.
 */
package com.evtetec.prism.card

import com.evtetec.extension.takeIfInstance
import com.evtetec.model.Sharable
import com.evtetec.model.core.Content
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.asIdentifiableOrNull
import com.evtetec.model.core.referenceOrNull
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.UnknownPersonalization
import com.evtetec.share.Share

val ComponentData<*>.detailId get() = detail.id

/**
 * Only the Standard and Card variants can be copied with a new personalization; any other variant
 * throws IllegalStateException, and the unchecked cast hands back the caller's own Data type.
 */
@Suppress("UNCHECKED_CAST")
fun <Detail : ComponentDetail, Data : ComponentData<out Detail>> Data.withPersonalization(
    personalization: Personalization
): Data = when (this) {
    is ComponentData.Standard -> copy(personalization = personalization) as Data
    is ComponentData.Card -> copy(personalization = personalization) as Data
    else -> error("Unexpected data $this")
}

/**
 * The data object's own HasContent wins; its detail is consulted only when the data itself does
 * not implement HasContent.
 */
fun ComponentData<*>.asHasContentOrNull(): HasContent? =
    takeIfInstance<HasContent>() ?: detail.takeIfInstance<HasContent>()

fun ComponentData<*>.contentOrNull() = asHasContentOrNull()?.content

/**
 * Only a Content.Instance carries a value, so any other kind of content yields null here.
 */
fun ComponentData<*>.contentValueOrNull(): Identifiable? =
    contentOrNull()?.takeIfInstance<Content.Instance<*>>()?.value

fun ComponentData<*>.contentTypeOrNull() = contentOrNull()?.type?.kotlin

fun ComponentData<*>.contentIdOrNull() = contentOrNull()?.asIdentifiableOrNull()?.id

fun ComponentData<*>.contentReferenceOrNull() = contentOrNull()?.referenceOrNull()

fun ComponentData<*>.asSharableOrNull(): Sharable? =
    contentValueOrNull()?.takeIfInstance<Sharable>()

/**
 * True only when the content value exists and implements Sharable, matching exactly when
 * toShareOrNull can build a Share.
 */
fun ComponentData<*>.sharable() = asSharableOrNull() != null

fun ComponentData<*>.toShareOrNull(): Share? =
    asSharableOrNull()?.share()

/**
 * Two-level lookup that returns null when either the section or the key inside it is missing.
 */
fun ComponentData<*>.associatedData(sectionKey: String, key: String) =
    associatedData[sectionKey]?.get(key)

/**
 * The default factory receives this data and runs only when the current personalization is an
 * UnknownPersonalization.
 */
fun ComponentData<*>.personalizationOrDefaultIfUnknown(
    defaultFactory: Personalization.Factory
): Personalization = personalization
    // An unknown personalization falls back to the one built by the default factory.
    .takeIf { it !is UnknownPersonalization }
    ?: defaultFactory(this)
