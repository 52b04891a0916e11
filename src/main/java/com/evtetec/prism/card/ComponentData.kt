/*
 * Carries what a component is built from: a detail, a personalization and associated data nested
 * by section and key, with Card data adding a format and its content. The extension functions
 * derive content, sharing and lookup values from either variant and return null when the data
 * lacks them. The content helpers build on asHasContentOrNull, and the sharing helpers build on
 * contentValueOrNull.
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

sealed class ComponentData<DetailType : ComponentDetail>() {

    abstract val detail: DetailType
    abstract val personalization: Personalization
    abstract val associatedData: Map<String, Map<String, String>>

    /**
     * Implements HasContent itself, so content lookups find it without consulting the detail.
     */
    data class Card<DetailType : ComponentDetail.Card>(
        override val detail: DetailType,
        val format: CardFormat,
        override val content: Content<*>,
        override val personalization: Personalization = UnknownPersonalization,
        override val associatedData: Map<String, Map<String, String>> = mapOf()
    ) : ComponentData<DetailType>(), HasContent

    /**
     * Has no content field; any content comes from a detail that implements HasContent.
     */
    data class Standard<DetailType : ComponentDetail.Standard>(
        override val detail: DetailType,
        override val personalization: Personalization = UnknownPersonalization,
        override val associatedData: Map<String, Map<String, String>> = mapOf(),
    ) : ComponentData<DetailType>()
}

val ComponentData<*>.detailId get() = detail.id

/**
 * Uses each data class's copy to change only the personalization, then casts back to the caller's
 * own type; any other value throws IllegalStateException through error.
 */
@Suppress("UNCHECKED_CAST")
fun <Detail : ComponentDetail, Data : ComponentData<out Detail>> Data.withPersonalization(
    personalization: Personalization
): Data = when (this) {
    is ComponentData.Standard<*> -> copy(personalization = personalization) as Data
    is ComponentData.Card<*> -> copy(personalization = personalization) as Data
    else -> error("Unexpected data $this")
}

/**
 * Tried on the data first and on the detail only when that yields null, so for Card data its own
 * content is the one returned.
 */
fun ComponentData<*>.asHasContentOrNull(): HasContent? =
    takeIfInstance(HasContent::class) ?: detail.takeIfInstance(HasContent::class)

fun ComponentData<*>.contentOrNull() = asHasContentOrNull()?.content

/**
 * Only a Content.Instance carries a value here; any other kind of Content gives null.
 */
fun ComponentData<*>.contentValueOrNull(): Identifiable? =
    contentOrNull()?.takeIfInstance(Content.Instance::class)?.value

/**
 * Converts the content's Java class to a KClass, or gives null when there is no content.
 */
fun ComponentData<*>.contentTypeOrNull() = (contentOrNull()?.type as Class<*>?)?.kotlin

fun ComponentData<*>.contentIdOrNull() = contentOrNull()?.asIdentifiableOrNull()?.id

fun ComponentData<*>.contentReferenceOrNull() = contentOrNull()?.referenceOrNull()

fun ComponentData<*>.asSharableOrNull(): Sharable? =
    contentValueOrNull()?.takeIfInstance(Sharable::class)

fun ComponentData<*>.sharable() = asSharableOrNull() != null

fun ComponentData<*>.toShareOrNull(): Share? =
    asSharableOrNull()?.share()

/**
 * Two-level lookup, section first and then key; the result is null if either one is missing.
 */
fun ComponentData<*>.associatedData(sectionKey: String, key: String) =
    associatedData[sectionKey]?.get(key)

/**
 * The factory runs only when the personalization is UnknownPersonalization, and it receives this
 * data as its argument.
 */
fun ComponentData<*>.personalizationOrDefaultIfUnknown(
    defaultFactory: Personalization.Factory
): Personalization = personalization
    // An unknown personalization falls back to the one built by the default factory.
    .takeIf { it !is UnknownPersonalization }
    ?: defaultFactory(this)
