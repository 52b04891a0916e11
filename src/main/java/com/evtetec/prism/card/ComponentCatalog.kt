/*
 * Resolves a ComponentData to the ComponentLayout that renders it and wraps both in a Component.
 * Root fills a Store with one layout per standard detail class and one per card level and format,
 * registering each card layout under the Any content type so it acts as the default for that slot.
 * An Extension answers from its own Store first and otherwise asks its parent, so lookups walk the
 * chain toward a Root, whose get throws when nothing matches. Store keys standard layouts by the
 * detail's exact class, and card layouts by level, then format, then content type.
 */
package com.evtetec.prism.card

import com.evtetec.prism.card.ComponentDetail.Card
import com.evtetec.prism.card.ComponentDetail.Standard

/**
 * Catalog of all [Component]s.
 */
sealed class ComponentCatalog(private val store: Store) {

    abstract fun <DetailType : ComponentDetail> get(componentData: ComponentData<DetailType>): Component<DetailType>?

    fun <DetailType : ComponentDetail> internalGet(cardData: ComponentData<DetailType>): ComponentLayout<DetailType>? {
        // Looks only in this catalog's own Store; parent catalogs are reached by the get
        // overrides, not here.
        return store[cardData]
    }

    /** True if the root of this catalog chain is a [Root] */
    abstract val rooted: Boolean

    // -------------------------------------------------------------------------------- Root

    class Root(
        condensedInline: ComponentLayout<Card.Condensed>,
        condensedStacked: ComponentLayout<Card.Condensed>,
        condensedImmersive: ComponentLayout<Card.Condensed>,
        regularInline: ComponentLayout<Card.Regular>,
        regularStacked: ComponentLayout<Card.Regular>,
        regularImmersive: ComponentLayout<Card.Regular>,
        enhancedInline: ComponentLayout<Card.Enhanced>,
        enhancedStacked: ComponentLayout<Card.Enhanced>,
        enhancedImmersive: ComponentLayout<Card.Enhanced>,
        group: ComponentLayout<Card.Group>,
        groupPlaceholder: ComponentLayout<Card.GroupPlaceholder>,
        groupPlaceholderError: ComponentLayout<Card.GroupPlaceholder.Error>,
        placeholder: ComponentLayout<Card.Placeholder>,
        title: ComponentLayout<Standard.Title>,
        body: ComponentLayout<Standard.Body>,
        node: ComponentLayout<Standard.Node>,
        webView: ComponentLayout<Standard.WebView>,
        image: ComponentLayout<Standard.Image>,
        photo: ComponentLayout<Standard.Photo>,
        dek: ComponentLayout<Standard.Dek>,
        note: ComponentLayout<Standard.Note>,
        pullQuote: ComponentLayout<Standard.PullQuote>,
        date: ComponentLayout<Standard.Date>,
        byline: ComponentLayout<Standard.Byline>,
        heading: ComponentLayout<Standard.Heading>

    ): ComponentCatalog(Store().apply {

            set(Standard.Title::class.java, title)
            set(Standard.Body::class.java, body)
            set(Standard.Node::class.java, node)
            set(Standard.WebView::class.java, webView)
            set(Standard.Image::class.java, image)
            set(Standard.Photo::class.java, photo)
            set(Standard.Dek::class.java, dek)
            set(Standard.Note::class.java, note)
            set(Standard.PullQuote::class.java, pullQuote)
            set(Standard.Date::class.java, date)
            set(Standard.Byline::class.java, byline)
            set(Standard.Heading::class.java, heading)

            set(Card.Condensed::class.java, CardFormat.INLINE, Any::class.java, condensedInline)
            set(Card.Condensed::class.java, CardFormat.STACKED, Any::class.java, condensedStacked)
            set(Card.Condensed::class.java, CardFormat.IMMERSIVE, Any::class.java, condensedImmersive)
            set(Card.Regular::class.java, CardFormat.INLINE, Any::class.java, regularInline)
            set(Card.Regular::class.java, CardFormat.STACKED, Any::class.java, regularStacked)
            set(Card.Regular::class.java, CardFormat.IMMERSIVE, Any::class.java, regularImmersive)
            set(Card.Enhanced::class.java, CardFormat.INLINE, Any::class.java, enhancedInline)
            set(Card.Enhanced::class.java, CardFormat.STACKED, Any::class.java, enhancedStacked)
            set(Card.Enhanced::class.java, CardFormat.IMMERSIVE, Any::class.java, enhancedImmersive)
            set(Card.Group::class.java, CardFormat.STACKED, Any::class.java, group)
            set(Card.GroupPlaceholder::class.java, CardFormat.STACKED, Any::class.java, groupPlaceholder)
            set(Card.GroupPlaceholder.Error::class.java, CardFormat.STACKED, Any::class.java, groupPlaceholderError)
            set(Card.Placeholder::class.java, CardFormat.STACKED, Any::class.java, placeholder)
        }) {

        override fun <DetailType : ComponentDetail> get(componentData: ComponentData<DetailType>): Component<DetailType> {

            val cardLayout = internalGet(componentData)
            // A missing layout fails with IllegalArgumentException, since Root has no parent to
            // fall back on.
            require(cardLayout != null) { "Unable to find CardLayout for $componentData." }

            return Component(cardLayout, componentData)
        }

        override val rooted: Boolean
            get() = true
    }

    /**
     * Layers extra layouts over a parent catalog; when a key is registered in both, this catalog's
     * layout is returned, so an extension can replace a layout the Root provides.
     */
    class Extension(
        private val parent: ComponentCatalog,
        builder: Store
    ) : ComponentCatalog(builder.copy()) {

        init {
            // rooted walks parent links up to the Root; if the chain does not report true, check
            // throws IllegalStateException during construction.
            check(rooted) { "ComponentCatalog chain must be rooted by a DefaultComponentCatalog." }
        }

        override fun <DetailType : ComponentDetail> get(componentData: ComponentData<DetailType>): Component<DetailType>? {

            val cardLayout = internalGet(componentData)
            if (cardLayout != null) {
                return Component(cardLayout, componentData)
            }

            // Falls through to the parent, so a chain of extensions is searched nearest-first and
            // ends at the Root.
            return parent.get(componentData)
        }

        /**
         * Delegates up the chain; only Root answers true directly.
         */
        override val rooted: Boolean
            get() = parent.rooted
    }

    // -------------------------------------------------------------------------------- Store

    class Store private constructor(
        private val standardMap: MutableMap<Class<out Standard>, ComponentLayout<*>>,
        private val cardMap: MutableMap<Class<out Card>, MutableMap<CardFormat, MutableMap<Class<*>, ComponentLayout<*>>>>
    ) {

        constructor() : this(mutableMapOf(), mutableMapOf())

        /** Maps a card detail class to the standard card level it is registered under. */
        private fun standardDetailType(clazz: Class<out Card>): Class<out Card> =
            when {
                // The first matching branch wins, so a class assignable to several listed levels
                // maps to the earliest one; a Card class matching none fails with
                // IllegalStateException from error.
                Card.Condensed::class.java.isAssignableFrom(clazz) -> Card.Condensed::class.java
                Card.Regular::class.java.isAssignableFrom(clazz) -> Card.Regular::class.java
                Card.Enhanced::class.java.isAssignableFrom(clazz) -> Card.Enhanced::class.java
                Card.Group::class.java.isAssignableFrom(clazz) -> Card.Group::class.java
                Card.GroupPlaceholder::class.java.isAssignableFrom(clazz) -> Card.GroupPlaceholder::class.java
                Card.GroupPlaceholder.Error::class.java.isAssignableFrom(clazz) -> Card.GroupPlaceholder.Error::class.java
                Card.Placeholder::class.java.isAssignableFrom(clazz) -> Card.Placeholder::class.java

                else -> error("Unexpected type $clazz.  Does not map to standard CardDetail level.")
            }

        @Suppress("UNCHECKED_CAST")
        internal operator fun <DetailType : ComponentDetail> get(componentData: ComponentData<DetailType>): ComponentLayout<DetailType>? {

            // Card lookup uses the key from detail.standardDetailType(), then the format, then the
            // content's exact type, falling back to the Any entry; for example, INLINE content
            // whose type has no entry of its own resolves to the layout Root stored under Any for
            // that level and INLINE. Standard lookup uses the detail's exact runtime class with no
            // supertype fallback, and as? yields null when no entry exists.
            val architecture = when (componentData) {
                is ComponentData.Card<*> -> cardMap[componentData.detail.standardDetailType()]?.get(componentData.format)?.run { this[componentData.content.type] ?: this[Any::class.java] }
                is ComponentData.Standard<*> -> standardMap[componentData.detail::class.java]

            } as? ComponentLayout<DetailType>

            return architecture
        }

        internal fun copy(): Store {
            // toMutableMap copies only the outer maps; the nested format and content-type maps of
            // cardMap are the same objects in both Stores.
            return Store(standardMap.toMutableMap(), cardMap.toMutableMap())
        }

        fun <DetailType : Standard> set(
            detailType: Class<DetailType>,
            cardLayout: ComponentLayout<DetailType>
        ) {
            // getOrPut keeps the first layout stored for a key; registering an equal layout again
            // passes, while a different one makes check throw IllegalStateException and leaves the
            // first one in place.
            val existingLayout = standardMap.getOrPut(detailType) { cardLayout }

            check(existingLayout == cardLayout) { "A ComponentLayout for key [${detailType}] already exists." }
        }

        fun <DetailType : Card> set(
            detailType: Class<DetailType>,
            format: CardFormat,
            contentType: Class<*>,
            cardLayout: ComponentLayout<DetailType>
        ) {
            // Stored under the level returned by standardDetailType rather than the exact class,
            // so a subclass detail shares its level's slot; Root passes Any::class.java as
            // contentType to create the default for each level and format.
            val existingLayout = cardMap.getOrPut(standardDetailType(detailType)) { mutableMapOf() }
                .getOrPut(format) { mutableMapOf() }
                .getOrPut(contentType) { cardLayout }

            // Same duplicate rule as the standard overload: an equal layout passes, a different
            // one throws.
            check(existingLayout == cardLayout) { "A ComponentLayout for key [${detailType} ${format} ${contentType}] already exists." }
        }
    }
}
