/*
 * Assembles the component catalog that pairs each detail type and card variant with an Android
 * layout resource and a factory that builds a view binder for an inflated view. The public builder
 * hands each layout to ComponentCatalog.Root by position, so the argument order must follow that
 * constructor's parameters. The group, group placeholder and node layouts call the public builder
 * again inside their binder factories. A new nested catalog is therefore made each time such a
 * binder is created, not when the root is built, which is what stops the recursion from running
 * without end. The four optional dependencies are passed unchanged into every nested catalog.
 */
package com.evtetec.prism.cards.ui

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentLayout
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.R
import com.evtetec.prism.cards.ui.helper.DefaultImageResourceIdProvider
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.evtetec.prism.cards.ui.privacy.NoOpPrivacyConfiguration
import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration
import com.evtetec.prism.cards.ui.webview.LinkLanguageCallbackHandler
import io.reactivex.Observable

/**
 * Builds the root catalog with one layout per detail type and variant. Nested catalogs for group,
 * group placeholder and node views are created from this same function on demand, passing on the
 * same arguments.
 */
fun createDefaultComponentCatalog(
    imageResourceIdProvider: ImageResourceIdProvider = DefaultImageResourceIdProvider(),
    photoDeepLinkFactory: PhotoDeepLinkFactory = PhotoDeepLinkFactory { null },
    privacyConfiguration: PrivacyConfiguration = NoOpPrivacyConfiguration,
    linkLanguageCallbackHandler: LinkLanguageCallbackHandler? = null
): ComponentCatalog.Root = ComponentCatalog.Root(
    createCardLayoutCondensedInline(),
    createCardLayoutCondensedStacked(),
    createCardLayoutCondensedImmersive(),
    createCardLayoutRegularInline(),
    createCardLayoutRegularStacked(),
    createCardLayoutRegularImmersive(),
    createCardLayoutEnhancedInline(),
    createCardLayoutEnhancedStacked(),
    createCardLayoutEnhancedImmersive(),
    createCardLayoutGroup(imageResourceIdProvider, photoDeepLinkFactory, privacyConfiguration, linkLanguageCallbackHandler),
    createCardLayoutGroupPlaceholder(imageResourceIdProvider, photoDeepLinkFactory, privacyConfiguration, linkLanguageCallbackHandler),
    createCardLayoutGroupPlaceholderError(),
    createPlaceholder(),
    createLayoutTitle(),
    createLayoutBody(),
    createLayoutNode(imageResourceIdProvider, photoDeepLinkFactory, privacyConfiguration, linkLanguageCallbackHandler),
    createLayoutWebView(
        privacyConfiguration,
        linkLanguageCallbackHandler
    ),
    createLayoutImageView(),
    createLayoutPhoto(photoDeepLinkFactory),
    createLayoutDek(),
    createLayoutNote(),
    createLayoutPullQuote(),
    createLayoutDate(),
    createLayoutByline(),
    createLayoutHeading()
)

/**
 * The constructor reference means ImageComponentBinder must be callable with the inflated view
 * alone.
 */
private fun createLayoutImageView() =
    ComponentLayout<ComponentDetail.Standard.Image>(R.layout.component_image, ::ImageComponentBinder)

/**
 * A lambda is needed because PhotoComponentBinder also takes the deep-link factory. With the
 * public builder's default factory, that factory yields null for every photo.
 */
private fun createLayoutPhoto(photoDeepLinkFactory: PhotoDeepLinkFactory) =
    ComponentLayout<ComponentDetail.Standard.Photo>(R.layout.component_photo) { view ->
        PhotoComponentBinder(
            view,
            photoDeepLinkFactory
        )
    }

/**
 * Like the other constructor-reference layouts, NoteComponentBinder receives only the inflated
 * view.
 */
private fun createLayoutNote() =
    ComponentLayout<ComponentDetail.Standard.Note>(R.layout.component_note, ::NoteComponentBinder)

/**
 * The handler may be null, which is the builder's default, and is passed by name. The privacy
 * configuration defaults to NoOpPrivacyConfiguration.
 */
private fun createLayoutWebView(
    privacyConfiguration: PrivacyConfiguration,
    linkLanguageCallbackHandler: LinkLanguageCallbackHandler?
) =
    ComponentLayout<ComponentDetail.Standard.WebView>(R.layout.component_inline_webview) { view ->
        WebViewComponentBinder(
            view,
            privacyConfiguration,
            linkLanguageCallbackHandler = linkLanguageCallbackHandler
        )
    }

/**
 * Every placeholder detail uses the stacked regular placeholder resource, whatever the card
 * variant.
 */
private fun createPlaceholder() = ComponentLayout<ComponentDetail.Card.Placeholder>(
    R.layout.card_stacked_regular_placeholder
) { view -> DefaultPlaceholderBinder(view) }

/**
 * The body, dek, byline, heading, title and pull quote layouts each pair one resource with a
 * binder built from the view alone.
 */
private fun createLayoutBody() =
    ComponentLayout<ComponentDetail.Standard.Body>(R.layout.component_body, ::BodyComponentBinder)

private fun createLayoutDek() =
    ComponentLayout<ComponentDetail.Standard.Dek>(R.layout.component_dek, ::DekComponentBinder)

private fun createLayoutByline() =
    ComponentLayout<ComponentDetail.Standard.Byline>(R.layout.component_byline, ::BylineComponentBinder)

// The date binder never emits any event.
private fun createLayoutDate() =
    ComponentLayout<ComponentDetail.Standard.Date>(R.layout.component_date) {
        // The factory ignores the inflated view and returns the same kind of silent binder that
        // createComponentLayoutPlaceHolder uses.
        ComponentViewBinder { Observable.never() }
    }

private fun createLayoutHeading() =
    ComponentLayout<ComponentDetail.Standard.Heading>(R.layout.component_heading, ::HeadingComponentBinder)

private fun createLayoutTitle() =
    ComponentLayout<ComponentDetail.Standard.Title>(R.layout.component_title, ::TitleComponentBinder)

/**
 * Pull quotes get their own resource and binder, separate from body text.
 */
private fun createLayoutPullQuote() =
    ComponentLayout<ComponentDetail.Standard.PullQuote>(R.layout.component_pull_quote, ::PullQuoteComponentBinder)

/**
 * Each node binder gets its own new RecycledViewPool and its own nested catalog, unlike the group
 * layout, whose pool is shared. For example, inflating three node views makes three pools and
 * three catalogs.
 */
private fun createLayoutNode(
    imageResourceIdProvider: ImageResourceIdProvider,
    photoDeepLinkFactory: PhotoDeepLinkFactory,
    privacyConfiguration: PrivacyConfiguration,
    linkLanguageCallbackHandler: LinkLanguageCallbackHandler?
) =
    ComponentLayout<ComponentDetail.Standard.Node>(R.layout.component_node) { view ->
        NodeComponentBinder(
            RecyclerView.RecycledViewPool(),
            view,
            createDefaultComponentCatalog(imageResourceIdProvider, photoDeepLinkFactory, privacyConfiguration, linkLanguageCallbackHandler),
            GroupRecyclerViewStylistDefaultImpl(1)
        )
    }

/**
 * All three condensed variants use the same resource and the same binder, so the variant does not
 * change how a condensed card is inflated or bound.
 */
private fun createCardLayoutCondensedInline() =
    ComponentLayout<ComponentDetail.Card.Condensed>(R.layout.card_condensed) { CondensedCardBinder(it) }

private fun createCardLayoutCondensedStacked() =
    ComponentLayout<ComponentDetail.Card.Condensed>(R.layout.card_condensed) { CondensedCardBinder(it) }

private fun createCardLayoutCondensedImmersive() =
    ComponentLayout<ComponentDetail.Card.Condensed>(R.layout.card_condensed) { CondensedCardBinder(it) }

/**
 * Each regular variant has its own resource and its own binder class.
 */
private fun createCardLayoutRegularInline() =
    ComponentLayout<ComponentDetail.Card.Regular>(R.layout.card_inline_regular) { RegularInlineBinder(it) }

private fun createCardLayoutRegularStacked() =
    ComponentLayout<ComponentDetail.Card.Regular>(R.layout.card_stacked_regular) { RegularStackedCardBinder(it) }

private fun createCardLayoutRegularImmersive() =
    ComponentLayout<ComponentDetail.Card.Regular>(R.layout.card_immersive_regular) { RegularImmersiveCardBinder(it) }

/**
 * Of the enhanced variants, only the inline binder takes an extra flag, which is fixed to true
 * here.
 */
private fun createCardLayoutEnhancedInline() =
    ComponentLayout<ComponentDetail.Card.Enhanced>(R.layout.card_inline_enhanced) { EnhancedInlineCardBinder(it, true) }

private fun createCardLayoutEnhancedStacked() =
    ComponentLayout<ComponentDetail.Card.Enhanced>(R.layout.card_stacked_enhanced) { EnhancedStackedCardBinder(it) }

private fun createCardLayoutEnhancedImmersive() =
    ComponentLayout<ComponentDetail.Card.Enhanced>(R.layout.card_immersive_enhanced) { EnhancedImmersiveCardBinder(it) }

/**
 * The pool is created once, when this layout is built and outside the factory lambda, so every
 * group binder made from one root catalog shares it. Each binder still gets a fresh nested
 * catalog. The imageResourceIdProvider goes to the binder directly as well as into that nested
 * catalog.
 */
private fun createCardLayoutGroup(
    imageResourceIdProvider: ImageResourceIdProvider,
    photoDeepLinkFactory: PhotoDeepLinkFactory,
    privacyConfiguration: PrivacyConfiguration,
    linkLanguageCallbackHandler: LinkLanguageCallbackHandler?
) =
    RecyclerView.RecycledViewPool().let { recycledViewPool ->
        ComponentLayout<ComponentDetail.Card.Group>(R.layout.card_group) { view ->
            DefaultGroupCardBinder(
                recycledViewPool,
                view,
                createDefaultComponentCatalog(imageResourceIdProvider, photoDeepLinkFactory, privacyConfiguration, linkLanguageCallbackHandler),
                GroupRecyclerViewStylistDefaultImpl(1),
                imageResourceIdProvider
            )
        }
    }

/**
 * Unlike the group layout, no RecycledViewPool is passed here. The placeholder binder gets only
 * the view, a nested catalog and the stylist.
 */
private fun createCardLayoutGroupPlaceholder(
    imageResourceIdProvider: ImageResourceIdProvider,
    photoDeepLinkFactory: PhotoDeepLinkFactory,
    privacyConfiguration: PrivacyConfiguration,
    linkLanguageCallbackHandler: LinkLanguageCallbackHandler?
) =
    ComponentLayout<ComponentDetail.Card.GroupPlaceholder>(R.layout.card_group_placeholder) { view ->
        DefaultGroupPlaceholderComponentBinder(
            view,
            createDefaultComponentCatalog(imageResourceIdProvider, photoDeepLinkFactory, privacyConfiguration, linkLanguageCallbackHandler),
            GroupRecyclerViewStylistDefaultImpl(1)
        )
    }

/**
 * The error state of a group placeholder has its own resource and a binder built from the view
 * alone, with no nested catalog.
 */
private fun createCardLayoutGroupPlaceholderError() =
    ComponentLayout<ComponentDetail.Card.GroupPlaceholder.Error>(
        R.layout.card_group_placeholder_error,
        ::GroupPlaceholderErrorBinder
    )

// Placeholder layouts use a binder that never emits any event.
fun <T : ComponentDetail> createComponentLayoutPlaceHolder(res: Int): ComponentLayout<T> =
    ComponentLayout<T>(res) { ComponentViewBinder { Observable.never() } }
