package com.evtetec.model.core

import com.evtetec.extension.takeIfInstance

/**
 * Convenience function for turning an Identifiable object into an actual instance of a piece of content.
 */
fun <T : Identifiable> T.asContentInstance() = Content.Instance(this)

/**
 * Instance and Reference both implement Identifiable while Unknown does not, so only Unknown can
 * give null here.
 */
fun Content<*>.asIdentifiableOrNull(): Identifiable? = takeIfInstance(Identifiable::class)

/**
 * Convenience function for turning an Content object into the id of a piece of content,
 * regardless of whether the value is a Reference or an Instance.
 */
fun Content<*>.idOrNull(): String? = this.asIdentifiableOrNull()?.id

/**
 * Convenience function for getting a content reference regardless of whether the object is
 * an Instance or a Reference.
 */
fun Content<*>.referenceOrNull(): Content.Reference<*>? = when (this) {
    is Content.Instance -> reference
    is Content.Reference -> this
    // Unknown has no id to build a reference from, so there is no reference for it.
    Content.Unknown -> null
}

/**
 * Same mapping as referenceOrNull: an Instance gives its cached reference, and a Reference is
 * returned as is.
 */
fun <T : Identifiable> Content<*>.toReferenceOrNull(): Content.Reference<*>? = when (this) {
    is Content.Instance -> reference
    is Content.Reference -> this
    Content.Unknown -> null
}
