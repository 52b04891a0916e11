/*
 * Holds page and content attributes for a feature, built either through the constructor or through
 * a fluent Builder. The class exposes three of its strings, contentId, mediaPlacement and
 * pageName, as wrapper types through the context interfaces. Each Builder setter stores one field
 * and returns the same builder, so calls can chain in any order and later calls overwrite earlier
 * ones. build() reads whatever was set and uses defaults for the rest, and each accessor wraps its
 * stored string with FromString on every call.
 */
package com.evtetec.model.core

data class DefaultFeatureContext(
        val pageName: String,
        val contentType: String,
        val contentId: String,
        val contentName: String,
        val mediaPlacement: String = ATTRIBUTE_VALUE_NOT_APPLICABLE
) : ContentPageContext, ContentIdContext, ContentMediaPlacementContext {

    class Builder {
        private var pageName: String = ""
        private var contentType: String = ""
        /**
         * contentId and mediaPlacement start as the not-applicable marker. The other fields start
         * empty, so a bare build() gives empty names and type.
         */
        private var contentId: String = ATTRIBUTE_VALUE_NOT_APPLICABLE
        private var contentName: String = ""
        private var mediaPlacement: String = ATTRIBUTE_VALUE_NOT_APPLICABLE

        fun build(): DefaultFeatureContext {
            return DefaultFeatureContext(pageName, contentType, contentId, contentName, mediaPlacement)
        }

        fun contentId(contentId: String): Builder {
            this.contentId = contentId
            return this
        }

        fun contentName(contentName: String): Builder {
            this.contentName = contentName

            return this
        }

        fun contentType(contentType: String): Builder {
            this.contentType = contentType

            return this
        }

        fun mediaPlacement(mediaPlacement: String): Builder {
            this.mediaPlacement = mediaPlacement

            return this
        }

        fun pageName(pageName: String): Builder {
            this.pageName = pageName

            return this
        }
    }

    override fun contentId(): ContentId {
        return ContentId.FromString(contentId)
    }

    override fun mediaPlacement(): MediaPlacement {
        return MediaPlacement.FromString(mediaPlacement)
    }

    override fun pageName(): PageName {
        return PageName.FromString(pageName)
    }
}
