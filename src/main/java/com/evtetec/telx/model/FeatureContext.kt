/*
 * Holds a feature's telemetry context: lead type, page name, content type and editorial content
 * id. It can be built directly or through a chainable builder with defaults.
 */
package com.evtetec.telx.model

/**
 * Default editorial content id used by the builder when none is set.
 */
const val ATTRIBUTE_VALUE_NOT_APPLICABLE = "not applicable"

data class FeatureContext(

    val leadType: LeadType = LeadType.NONE,

    /**
     * name of the page
     */
    val pageName: String,

    /**
     * name of the content type
     */
    val contentType: String,

    /**
     * content identifier
     */
    val editorialContentId: String


) {
    /**
     * Starts with LeadType.NONE, empty page name and content type, and the not-applicable marker
     * for the content id.
     */
    class Builder () {

        private var leadType = LeadType.NONE
        private var pageName = ""
        private var contentType = ""
        private var editorialContentId = ATTRIBUTE_VALUE_NOT_APPLICABLE

        fun leadType(leadType: LeadType) = apply { this.leadType = leadType }
        fun pageName(pageName: String) = apply { this.pageName = pageName }
        fun contentType(contentType: String) = apply { this.contentType = contentType }
        fun editorialContentId(editorialContentId: String) = apply { this.editorialContentId = editorialContentId }
        /**
         * Each setter returns this builder through apply, so calls chain, and any field left unset
         * keeps its default here.
         */
        fun build() = FeatureContext(leadType, pageName, contentType, editorialContentId)
    }
}
