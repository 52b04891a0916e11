/*
 * Content ID tagged with a type. Plain strings map to contentId, and typed ones follow the
 * ":type:id" form. toString writes ids back in the same string forms.
 */
package com.jalnovo.sdk.media

import kotlin.text.Regex

class ContentIdentifier(val type: ContentIdentifierType, val id: String) {

    companion object {
        fun fromStringId(stringId: String): ContentIdentifier {
            // For example, ":availId:42" splits into ["", "availId", "42"] and gives availId with
            // id 42. Input such as "abc" or "a:b:c" fails the regex and becomes a contentId
            // holding the whole string. A type segment that is not an enum name makes valueOf
            // throw.
            return if (regex.containsMatchIn(stringId)) {
                val idSplit = stringId.split(':')
                ContentIdentifier(ContentIdentifierType.valueOf(idSplit[1]), idSplit[2])
            } else {
                ContentIdentifier(ContentIdentifierType.contentId, stringId)
            }
        }

        val UNKNOWN = ContentIdentifier(ContentIdentifierType.contentId, "unknown")

        // Typed ids are written as ":type:id"
        private val regex = Regex("^:[^:]*:[^:]*\$")

    }

    /**
     * The no-argument form gives a contentId with an empty id.
     */
    constructor() : this(ContentIdentifierType.contentId, "")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentIdentifier) return false

        if (type != other.type) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * contentId prints the bare id, so ":contentId:x" parses to an identifier whose string form is
     * "x".
     */
    override fun toString(): String {
        return  when (type) {
            ContentIdentifierType.contentId -> id
            else -> ":$type:$id"
        }
    }
}
