/*
 * Defines a closed tree of immutable detail records that describe what one component shows, each
 * with an id and a tag list. Card holds the card variants and Standard holds content blocks such
 * as text, media, ads and web views. Because both hierarchies are sealed, a when over a detail can
 * check every variant, while Custom stays open for subclasses declared elsewhere. ListNode, Node
 * and Group hold ComponentData wrappers of further details, so details nest into trees.
 * standardDetailType maps any detail to a Class key.
 */
package com.evtetec.prism.card

import android.net.Uri
import com.evtetec.model.core.Actions
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.AvailabilityBadge
import com.evtetec.model.core.Contribution
import com.evtetec.model.core.DateSemantic
import com.evtetec.model.core.DateType
import com.evtetec.model.core.Dimensions
import com.evtetec.model.core.DurationBadge
import com.evtetec.model.core.GroupCardSection
import com.evtetec.model.core.HeadlineLevel
import com.evtetec.model.core.Icon
import com.evtetec.model.core.Link
import com.evtetec.model.core.MetadataTag
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.widget.styleabletext.StylingInfo

/**
 * Every subtype is a data class except Custom, so equality and copy compare and rebuild all
 * constructor fields, including tags.
 */
sealed class ComponentDetail {

    // Card details map to their own card class; every other detail reports its runtime class.
    fun standardDetailType(): Class<out ComponentDetail> {
        // Error is declared inside GroupPlaceholder but extends Card directly, so the
        // GroupPlaceholder check is false for it and it reaches its own branch. The order of these
        // two checks therefore has no effect. Data classes are final, so each card branch returns
        // the same class that javaClass would. A subclass of Custom falls to else and reports its
        // own concrete class, not Custom.
        return when (this) {
            is Card.Condensed -> Card.Condensed::class.java
            is Card.Regular -> Card.Regular::class.java
            is Card.Enhanced -> Card.Enhanced::class.java
            is Card.Group -> Card.Group::class.java
            is Card.GroupPlaceholder -> Card.GroupPlaceholder::class.java
            is Card.GroupPlaceholder.Error -> Card.GroupPlaceholder.Error::class.java
            is Card.Placeholder -> Card.Placeholder::class.java
            else -> javaClass
        }
    }

    /**
     * Each subtype takes the id as a required constructor parameter.
     */
    abstract val id: String
    /**
     * Each data class shown defaults this to an empty list, so a detail built without tags never
     * holds null here.
     */
    abstract val tags: List<String>

    /**
     * Every card except Placeholder also implements an attributes interface, and its constructor
     * overrides that interface's properties.
     */
    sealed class Card: ComponentDetail() {
        // Carries the smallest card field set: text, availability, type, tap target, media badge
        // and style, with no thumbnail or badges.
        data class Condensed(
            override val id: String,
            override val primaryText: String,
            override val availabilityIndicator: String,
            override val type: CardContentType,
            override val detailTags: List<String>,
            override val tapAction: Uri,
            override val mediaBadge: MediaBadge,
            override val cardStyle: CardStyle,
            override val tags: List<String> = emptyList()
        ) : Card(), CondensedAttributes

        // Extends the condensed fields with thumbnail, metadata, badges and playback flags. Only
        // durationBadge, stateBadge and tags have defaults, so every flag must be passed
        // explicitly.
        data class Regular(
            override val id: String,
            override val primaryText: String,
            override val availabilityIndicator: String,
            override val type: CardContentType,
            override val detailTags: List<String>,
            override val tapAction: Uri,
            override val mediaBadge: MediaBadge,
            override val cardStyle: CardStyle,
            override val thumbnail: com.evtetec.model.core.Image?,
            override val metadataTags: List<MetadataTag>,
            override val displayProgress: Boolean,
            override val purchaseBadge: Boolean,
            override val titleLogoUrl: String,
            override val availabilityBadge: AvailabilityBadge?,
            override val action: Actions?,
            override val exclusive: Boolean,
            override val deviceAspectRatio: DeviceAspectRatio,
            override val premium: Boolean,
            override val inlineInteractive: Boolean,
            override val overflowMenu: Boolean,
            override val continueReading: Boolean,
            override val followButton: Boolean,
            override val inlinePlayable: Boolean,
            override val autoplay: Boolean,
            override val tapToPlayInline: Boolean,
            override val durationBadge: DurationBadge? = null,
            override val stateBadge: StateBadge = StateBadge.NONE,
            override val tags: List<String> = emptyList()
        ) : Card(), RegularAttributes

        // Holds only an id and tags, with no content fields.
        data class Placeholder(
            override val id: String,
            override val tags: List<String> = emptyList()
        ) : Card()

        // Has the same fields as Regular, some in a different order, plus a required secondaryText
        // and an optional contentId. Positional construction therefore cannot be copied between
        // the two classes, but named arguments can.
        data class Enhanced(
            override val id: String,
            override val primaryText: String,
            override val availabilityIndicator: String,
            override val type: CardContentType,
            override val detailTags: List<String>,
            override val tapAction: Uri,
            override val mediaBadge: MediaBadge,
            override val cardStyle: CardStyle,
            override val thumbnail: com.evtetec.model.core.Image?,
            override val metadataTags: List<MetadataTag>,
            override val displayProgress: Boolean,
            override val purchaseBadge: Boolean,
            override val titleLogoUrl: String,
            override val availabilityBadge: AvailabilityBadge?,
            override val action: Actions?,
            override val exclusive: Boolean,
            override val deviceAspectRatio: DeviceAspectRatio,
            override val premium: Boolean,
            override val inlineInteractive: Boolean,
            override val inlinePlayable: Boolean,
            override val tapToPlayInline: Boolean,
            override val autoplay: Boolean,
            override val overflowMenu: Boolean,
            override val continueReading: Boolean,
            override val followButton: Boolean,
            override val secondaryText: String,
            override val contentId: String? = null,
            override val durationBadge: DurationBadge? = null,
            override val stateBadge: StateBadge = StateBadge.NONE,
            override val tags: List<String> = emptyList()
        ) : Card(), EnhancedAttributes

        // Each child is a ComponentData wrapper of a card detail, so a group can contain any card
        // variant, including another Group. Header and footer are optional.
        data class Group(
            override val id: String,
            override val cards: List<ComponentData.Card<out Card>>,
            override val header: GroupCardSection?,
            override val footer: GroupCardSection?,
            override val prismContentConfiguration: PrismContentConfiguration,
            override val tags: List<String> = emptyList()
        ) : Card(), GroupCardAttributes

        // Carries the group layout and a url in place of the child cards.
        data class GroupPlaceholder(
            override val id: String,
            override val prismContentConfiguration: PrismContentConfiguration,
            override val header: GroupCardSection?,
            override val footer: GroupCardSection?,
            override val url: String,
            override val tags: List<String> = emptyList()
        ) : Card(), GroupPlaceholderAttributes {
            /**
             * Has the group placeholder's fields without url, and implements GroupAttributes
             * rather than the placeholder interface. A type check against GroupPlaceholder
             * therefore does not match it.
             */
            data class Error(
                override val id: String,
                override val prismContentConfiguration: PrismContentConfiguration,
                override val header: GroupCardSection?,
                override val footer: GroupCardSection?,
                override val tags: List<String> = emptyList()
            ) : Card(), GroupAttributes
        }
    }

    /**
     * Standard details fall to the else branch of standardDetailType and report their runtime
     * class.
     */
    sealed class Standard: ComponentDetail() {

        /**
         * Only id and adSystem are required. The default pathSuffix is null, parameters is an
         * empty map and adProfile is an empty string.
         */
        data class AdSlot(
            override val id: String,
            val adSystem: String,
            val pathSuffix: String? = null,
            val parameters: Map<String, String> = emptyMap(),
            val adProfile: String = "",
            override val tags: List<String> = emptyList()
        ) : Standard()

        /**
         * Date, Byline and Photo implement HasContent by overriding content with a core Content
         * value. Photo narrows that to Content of a core Photo.
         */
        data class Date(
            override val id: String,
            override val content: com.evtetec.model.core.Content<*>,
            val type: DateType,
            val semantics: DateSemantic,
            override val tags: List<String> = emptyList()
        ) : Standard(), HasContent

        /**
         * Because Custom is abstract and not sealed, its subclasses may be declared in any file,
         * outside the sealed set.
         */
        abstract class Custom : Standard()

        /**
         * The text may be null. Links and styles default to empty lists.
         */
        data class Body(
            override val id: String,
            val text: String?,
            val behaviors: List<Behavior>,
            val links: List<Link> = emptyList(),
            val styles: List<StylingInfo> = emptyList(),
            override val tags: List<String> = emptyList()
        ) : Standard() {
            /**
             * This interface declares no members, so any class may implement it and act as a
             * behavior.
             */
            interface Behavior
        }

        data class Byline(
            override val id: String,
            override val content: com.evtetec.model.core.Content<*>,
            val contributions: List<Contribution>,
            val override: String = "",
            override val tags: List<String> = emptyList()
        ) : Standard(), HasContent

        /**
         * Components may be any detail wrapped in ComponentData, so lists can nest other lists or
         * nodes.
         */
        data class ListNode(
            override val id: String,
            val style: Style,
            val components: List<ComponentData<out ComponentDetail>>,
            val title: String?,
            val icons: List<Icon> = emptyList(),
            override val tags: List<String> = emptyList()
        ) : Standard() {
            /**
             * Selects the item marker. ICON pairs with the icons list, which defaults to empty.
             */
            enum class Style {
                NONE,
                BULLET,
                NUMBER,
                ICON
            }
        }

        data class Empty(
            override val id: String,
            val title: String,
            override val tags: List<String> = emptyList()
        ) : Standard()

        /**
         * Holds nested components with an optional header, footer and background color id, laid
         * out by the given configuration.
         */
        data class Node(
            override val id: String,
            val components: List<ComponentData<out ComponentDetail>>,
            val header: GroupCardSection?,
            val footer: GroupCardSection?,
            val prismContentConfiguration: PrismContentConfiguration,
            val backgroundColorId: String? = null,
            override val tags: List<String> = emptyList()
        ) : Standard()

        data class Dek(
            override val id: String,
            val text: String,
            override val tags: List<String> = emptyList()
        ) : Standard()

        data class Heading(
            override val id: String,
            val text: String,
            val level: HeadlineLevel = HeadlineLevel.Headline,
            val links: List<Link> = emptyList(),
            override val tags: List<String> = emptyList()
        ) : Standard()

        data class Photo(
            override val id: String,
            override val content: com.evtetec.model.core.Content<com.evtetec.model.core.Photo>,
            val aspectRatio: AspectRatio,
            override val tags: List<String> = emptyList()
        ) : Standard(), HasContent

        /**
         * Tags comes before tapAction and caption here, so positional callers must supply tags
         * before those optional values.
         */
        data class Image(
            override val id: String,
            val image: com.evtetec.model.core.Image,
            override val tags: List<String> = emptyList(),
            val tapAction: Uri? = null,
            val caption: String? = null
        ) : Standard()

        /**
         * Tags has a default but precedes the required attributionImageUrl, so a caller that skips
         * tags must pass attributionImageUrl by name.
         */
        data class PullQuote(
            override val id: String,
            val text: String,
            val attribution: String,
            val title: String,
            override val tags: List<String> = emptyList(),
            val attributionImageUrl: String
        ) : Standard()

        /**
         * The content is either a remote url or inline HTML with a base url, and each form carries
         * its own sizing.
         */
        data class WebView(
            override val id: String,
            val content: Content,
            override val tags: List<String> = emptyList()
        ) : Standard() {

            /**
             * Every subtype must supply sizeConfiguration through the abstract property declared
             * below.
             */
            sealed class Content {
                data class Url(
                    val url: String, override val sizeConfiguration: SizeConfiguration
                ) : Content()

                data class Html(
                    val html: String,
                    val baseUrl: String,
                    override val sizeConfiguration: SizeConfiguration
                ) :
                    Content()

                /**
                 * Declared abstract so that a when over Content can read the sizing without
                 * checking whether it is Url or Html.
                 */
                abstract val sizeConfiguration: SizeConfiguration
            }

            /**
             * Sizing is either fixed dimensions or an aspect ratio, never both.
             */
            sealed class SizeConfiguration {
                data class Size(val size: Dimensions) : SizeConfiguration()
                data class Ratio(val ratio: AspectRatio) : SizeConfiguration()
            }
        }

        data class Title(
            override val id: String,
            val text: String,
            override val tags: List<String> = emptyList()
        ) : Standard()

        /**
         * Text and title are both required. Links and styles default to empty lists, as they do in
         * Body.
         */
        data class Note(
            override val id: String,
            val text: String,
            val title: String,
            val links: List<Link> = emptyList(),
            val styles: List<StylingInfo> = emptyList(),
            override val tags: List<String> = emptyList()
        ) : Standard()
    }
}
