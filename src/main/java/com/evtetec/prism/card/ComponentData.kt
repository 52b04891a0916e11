package com.evtetec.prism.card

import com.evtetec.model.core.Content
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.UnknownPersonalization

/**
 * Input for a catalog lookup; Card entries are resolved by detail level, format and content type,
 * Standard entries by the detail class alone.
 */
sealed class ComponentData<DetailType : ComponentDetail>() {

    abstract val detail: DetailType
    abstract val personalization: Personalization
    abstract val associatedData: Map<String, Map<String, String>>

    /**
     * As a data class, equality and hashing include content, personalization and associatedData,
     * not just the lookup keys.
     */
    data class Card<DetailType : ComponentDetail.Card>(
        override val detail: DetailType,
        val format: CardFormat,
        override val content: Content<*>,
        override val personalization: Personalization = UnknownPersonalization,
        override val associatedData: Map<String, Map<String, String>> = mapOf()
    ) : ComponentData<DetailType>(), HasContent

    /**
     * Only the runtime class of detail is used for the layout lookup.
     */
    data class Standard<DetailType : ComponentDetail.Standard>(
        override val detail: DetailType,
        override val personalization: Personalization = UnknownPersonalization,
        override val associatedData: Map<String, Map<String, String>> = mapOf(),
    ) : ComponentData<DetailType>()
}
