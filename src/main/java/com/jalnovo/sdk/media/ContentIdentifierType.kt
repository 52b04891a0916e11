/*
 * Kinds of content identifier, named in the ":type:id" form.
 */
package com.jalnovo.sdk.media

enum class ContentIdentifierType {
    contentId, availId
}
