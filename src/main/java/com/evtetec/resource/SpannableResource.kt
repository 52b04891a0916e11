/*
 * Models text either alone or paired with a DrawableResource; both cases hold their text as a
 * StringResource.
 */
package com.evtetec.resource

sealed class SpannableResource {
    data class TextSpan(val value: StringResource): SpannableResource()
    data class TextWithInterpolatedDrawableSpan(
        val value: StringResource,
        val drawableResource: DrawableResource
    ): SpannableResource()
}
