/*
 * Builds the commerce component catalog, which maps each component data class to a layout resource
 * and a factory that turns a view into a typed binder, layered as an extension over a default
 * catalog. createCommerceComponentCatalog is the only non-private function and registers every
 * entry. Each private createComponentLayout helper pairs one layout with one binder factory, and
 * the create*Binder helpers are only passed as factories here, never called. Dependencies reach
 * only the helpers that need them: ActivityHelper goes to the image binders, the container
 * configuration to the hero binder, and a ComponentCatalog Provider to the three group binders.
 */
package com.evtetec.commerce.prism.components

import android.view.View

import com.evtetec.commerce.container.configuration.CommerceContainerConfiguration
import com.evtetec.commerce.prism.components.binder.CardGroupComponentBinder
import com.evtetec.commerce.prism.components.binder.CarouselComponentBinder
import com.evtetec.commerce.prism.components.binder.DemotedButtonComponentBinder
import com.evtetec.commerce.prism.components.binder.DummyComponentBinder
import com.evtetec.commerce.prism.components.binder.HighlightedGroupComponentBinder
import com.evtetec.commerce.prism.components.binder.PrismActionListComponentBinder
import com.evtetec.commerce.prism.components.binder.PrismBulletsComponentBinder
import com.evtetec.commerce.prism.components.binder.PrismTextComponentBinder
import com.evtetec.commerce.prism.components.binder.PromotedButtonComponentBinder
import com.evtetec.commerce.prism.components.binder.RegularGroupComponentBinder
import com.evtetec.commerce.prism.components.binder.SpacerComponentBinder
import com.evtetec.commerce.prism.components.binder.ToggleComponentBinder
import com.evtetec.commerce.prism.components.binder.ToggleTilesComponentBinder
import com.evtetec.commerce.prism.components.binder.image.HeroImageComponentBinder
import com.evtetec.commerce.prism.components.binder.image.IconImageComponentBinder
import com.evtetec.commerce.prism.components.binder.image.RegularImageComponentBinder
import com.evtetec.commerce.prism.components.binder.image.RemoteImageComponentBinder
import com.evtetec.commerce.prism.components.binder.legacy.LegacyButtonComponentBinder
import com.evtetec.commerce.prism.components.binder.legacy.LegacyCallToActionSuccessComponentBinder
import com.evtetec.commerce.prism.components.binder.legacy.LegacyDividerComponentBinder
import com.evtetec.commerce.prism.components.binder.legacy.LegacyEventHeroImageComponentBinder
import com.evtetec.commerce.prism.components.binder.legacy.LegacyGroupedCallToActionComponentBinder
import com.evtetec.commerce.prism.components.binder.legacy.LegacyGumstickComponentBinder
import com.evtetec.commerce.prism.components.binder.legacy.LegacyTextActionComponentBinder
import com.evtetec.commerce.prism.components.binder.legacy.LegacyTextComponentBinder
import com.evtetec.commerce.prism.components.data.CarouselData
import com.evtetec.commerce.prism.components.data.DummyData
import com.evtetec.commerce.prism.components.data.GroupData
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.commerce.prism.components.data.PrismActionListData
import com.evtetec.commerce.prism.components.data.PrismBulletsData
import com.evtetec.commerce.prism.components.data.PrismButtonData
import com.evtetec.commerce.prism.components.data.PrismDividerData
import com.evtetec.commerce.prism.components.data.PrismTextData
import com.evtetec.commerce.prism.components.data.SpacerData
import com.evtetec.commerce.prism.components.data.ToggleData
import com.evtetec.commerce.prism.components.data.legacy.LegacyButtonData
import com.evtetec.commerce.prism.components.data.legacy.LegacyCallToActionSuccessData
import com.evtetec.commerce.prism.components.data.legacy.LegacyDividerData
import com.evtetec.commerce.prism.components.data.legacy.LegacyEventHeroImageData
import com.evtetec.commerce.prism.components.data.legacy.LegacyGroupedCallToActionData
import com.evtetec.commerce.prism.components.data.legacy.LegacyGumstickData
import com.evtetec.commerce.prism.components.data.legacy.LegacyTextActionData
import com.evtetec.commerce.prism.components.data.legacy.LegacyTextData
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.libCommerce.R
import com.evtetec.libCommerce.databinding.CommerceGroupCardViewBinding
import com.evtetec.libCommerce.databinding.CommerceGroupViewBinding
import com.evtetec.libCommerce.databinding.CommerceHighlightedGroupCardViewBinding
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentLayout
import com.evtetec.prism.card.ComponentViewBinder
import com.evtetec.prism.cards.ui.createComponentLayoutPlaceHolder

import javax.inject.Provider

/**
 * Fills a fresh Store with one ComponentLayout per data class and wraps it with defaultCatalog in
 * a ComponentCatalog.Extension. The parameters are only captured by helper lambdas, and this
 * function never calls get() on the provider itself.
 */
fun createCommerceComponentCatalog(
    defaultCatalog: ComponentCatalog,
    activityHelper: ActivityHelper,
    commerceContainerConfiguration: CommerceContainerConfiguration,
    commerceComponentCatalogProvider: Provider<ComponentCatalog>
): ComponentCatalog.Extension {
    // Keys are concrete classes, so subtypes get separate entries with different layouts:
    // PrismButtonData.Promoted and .Demoted, the four ImageData kinds, the three GroupData kinds
    // and both ToggleData kinds. Each of the 26 keys appears once. A new data type needs its own
    // set call here before this store has a layout for it.
    val componentStore = ComponentCatalog.Store().apply {
        set(DummyData::class.java, createComponentLayoutDummy())
        set(PrismDividerData::class.java, createComponentLayoutPlaceHolder(R.layout.commerce_prism_divider))
        set(SpacerData::class.java, createComponentLayoutSpacer())
        set(CarouselData::class.java, createComponentLayoutCarousel())
        set(PrismTextData::class.java, createComponentLayoutPrismText())
        set(PrismActionListData::class.java, createComponentLayoutPrismActionList())
        set(PrismBulletsData::class.java, createComponentLayoutPrismButtlets())
        set(PrismButtonData.Promoted::class.java, createComponentLayoutPromotedButton())
        set(PrismButtonData.Demoted::class.java, createComponentLayoutDemotedButton())
        set(ImageData.Icon::class.java, createComponentLayoutIconImage(activityHelper))
        set(ImageData.Hero::class.java, createComponentLayoutHeroImage(activityHelper, commerceContainerConfiguration))
        set(ImageData.Remote::class.java, createComponentLayoutRemoteImage(activityHelper))
        set(ImageData.Regular::class.java, createComponentLayoutRegularImage(activityHelper))
        set(GroupData.Regular::class.java, createComponentLayoutRegularGroup(commerceComponentCatalogProvider))
        set(GroupData.Card::class.java, createComponentLayoutCardGroup(commerceComponentCatalogProvider))
        set(GroupData.HighlightedCard::class.java, createComponentLayoutCardHighlightedGroup(commerceComponentCatalogProvider))
        set(ToggleData.Default::class.java, createComponentLayoutToggle())
        set(ToggleData.Stacked::class.java, createComponentLayoutToggleTiles())
        set(LegacyDividerData::class.java, createComponentLayoutLegacyDivider())
        set(LegacyTextData::class.java, createComponentLayoutLegacyText())
        set(LegacyGumstickData::class.java, createComponentLayoutLegacyGumstick())
        set(LegacyCallToActionSuccessData::class.java, createComponentLayoutLegacyCallToActionSuccess())
        set(LegacyTextActionData::class.java, createComponentLayoutLegacyTextAction())
        set(LegacyEventHeroImageData::class.java, createComponentLayoutLegacyEventHeroImage())
        set(LegacyButtonData::class.java, createComponentLayoutLegacyButton())
        set(LegacyGroupedCallToActionData::class.java, createComponentLayoutLegacyGroupedCallToAction())
    }
    // The extension pairs the default catalog with this store, and ComponentCatalog.Extension
    // decides how a lookup is split between the two.
    val componentCatalogExtension = ComponentCatalog.Extension(defaultCatalog, componentStore)
    return componentCatalogExtension
}

private fun createComponentLayoutCardGroup(
    catalog: Provider<ComponentCatalog>
): ComponentLayout<GroupData.Card> {
    // A lambda is used instead of a function reference because the factory must capture the
    // catalog provider besides the view.
    return ComponentLayout(R.layout.commerce_group_card_view) { createCardGroupBinder(catalog, it) }
}

private fun createCardGroupBinder(
    catalog: Provider<ComponentCatalog>,
    view: View
): ComponentViewBinder<GroupData.Card> {
    // CommerceGroupCardViewBinding is generated from commerce_group_card_view, so the view must
    // come from that layout. The generated bind throws if a required id is missing.
    val binding = CommerceGroupCardViewBinding.bind(view)
    // catalog.get() runs each time a card group binder is made, after
    // createCommerceComponentCatalog has returned, so the provider need not be ready when the
    // catalog is built.
    return CardGroupComponentBinder(binding, catalog.get())
}

private fun createComponentLayoutCardHighlightedGroup(
    catalog: Provider<ComponentCatalog>
): ComponentLayout<GroupData.HighlightedCard> {
    // Same shape as the card group but with commerce_highlighted_group_card_view. This layout id
    // and the binding class below must be changed together.
    return ComponentLayout(R.layout.commerce_highlighted_group_card_view) { createCardHighlightedGroupBinder(catalog, it) }
}

private fun createCardHighlightedGroupBinder(
    catalog: Provider<ComponentCatalog>,
    view: View
): ComponentViewBinder<GroupData.HighlightedCard> {
    val binding = CommerceHighlightedGroupCardViewBinding.bind(view)
    // As with the card group, the provider is queried only here, once per binder created.
    return HighlightedGroupComponentBinder(binding, catalog.get())
}

private fun createComponentLayoutCarousel(): ComponentLayout<CarouselData> {
    // A function reference fits binders whose constructor takes only the view. Compare the lambdas
    // used where extra dependencies are captured.
    return ComponentLayout(R.layout.commerce_carousel_view, ::createCarouselBinder)
}

private fun createCarouselBinder(view: View): ComponentViewBinder<CarouselData> {
    return CarouselComponentBinder(view)
}

/**
 * Demoted and promoted buttons have separate layouts and binders, chosen by their PrismButtonData
 * subtype key.
 */
private fun createComponentLayoutDemotedButton(): ComponentLayout<PrismButtonData.Demoted> {
    return ComponentLayout(R.layout.commerce_prism_button_demoted, ::createDemotedButtonBinder)
}

private fun createDemotedButtonBinder(view: View): ComponentViewBinder<PrismButtonData.Demoted> {
    return DemotedButtonComponentBinder(view)
}

private fun createComponentLayoutDummy(): ComponentLayout<DummyData> {
    // DummyData is the only entry using commerce_stepper, so changes to that layout affect only
    // this entry.
    return ComponentLayout(R.layout.commerce_stepper, ::createDummyBinder)
}

private fun createDummyBinder(view: View): ComponentViewBinder<DummyData> {
    return DummyComponentBinder(view)
}

private fun createComponentLayoutHeroImage(
    activityHelper: ActivityHelper,
    commerceContainerConfiguration: CommerceContainerConfiguration
): ComponentLayout<ImageData.Hero> {
    // The lambda captures both dependencies so that the factory still has the single-View shape
    // that ComponentLayout takes.
    return ComponentLayout(R.layout.commerce_hero) { createHeroImageBinder(activityHelper, commerceContainerConfiguration, it) }
}

private fun createHeroImageBinder(
    activityHelper: ActivityHelper,
    commerceContainerConfiguration: CommerceContainerConfiguration,
    view: View
): ComponentViewBinder<ImageData.Hero> {
    // showHeroScrim is read here, each time a hero binder is created rather than when the catalog
    // is built, and the binder receives only that value, not the whole configuration.
    return HeroImageComponentBinder(view, activityHelper, commerceContainerConfiguration.showHeroScrim)
}

private fun createComponentLayoutIconImage(
    activityHelper: ActivityHelper
): ComponentLayout<ImageData.Icon> {
    // The icon, regular and remote image layouts all capture activityHelper the same way and
    // differ only in layout id and binder class.
    return ComponentLayout(R.layout.commerce_icon) { createIconImageBinder(activityHelper, it) }
}

private fun createIconImageBinder(
    activityHelper: ActivityHelper,
    view: View
): ComponentViewBinder<ImageData.Icon> {
    return IconImageComponentBinder(view, activityHelper)
}

/**
 * The legacy helpers below follow the view-only pattern: each maps one Legacy*Data class to its
 * own layout and binder with no captured dependencies. Legacy buttons use commerce_button, apart
 * from the Prism button layouts.
 */
private fun createComponentLayoutLegacyButton(): ComponentLayout<LegacyButtonData> {
    return ComponentLayout(R.layout.commerce_button, ::createLegacyButtonBinder)
}

private fun createLegacyButtonBinder(view: View): ComponentViewBinder<LegacyButtonData> {
    return LegacyButtonComponentBinder(view)
}

private fun createComponentLayoutLegacyCallToActionSuccess(): ComponentLayout<LegacyCallToActionSuccessData> {
    return ComponentLayout(R.layout.commerce_legacy_call_to_action_success, ::createLegacyCallToActionSuccessBinder)
}

private fun createLegacyCallToActionSuccessBinder(view: View): ComponentViewBinder<LegacyCallToActionSuccessData> {
    return LegacyCallToActionSuccessComponentBinder(view)
}

private fun createComponentLayoutLegacyDivider(): ComponentLayout<LegacyDividerData> {
    return ComponentLayout(R.layout.commerce_divider, ::createLegacyDividerBinder)
}

private fun createLegacyDividerBinder(view: View): ComponentViewBinder<LegacyDividerData> {
    return LegacyDividerComponentBinder(view)
}

private fun createComponentLayoutLegacyEventHeroImage(): ComponentLayout<LegacyEventHeroImageData> {
    return ComponentLayout(R.layout.commerce_event_hero_image, ::createLegacyEventHeroImageBinder)
}

private fun createLegacyEventHeroImageBinder(view: View): ComponentViewBinder<LegacyEventHeroImageData> {
    return LegacyEventHeroImageComponentBinder(view)
}

private fun createComponentLayoutLegacyGroupedCallToAction(): ComponentLayout<LegacyGroupedCallToActionData> {
    return ComponentLayout(R.layout.commerce_grouped_cta_view, ::createLegacyGroupedCallToActionBinder)
}

private fun createLegacyGroupedCallToActionBinder(view: View): ComponentViewBinder<LegacyGroupedCallToActionData> {
    return LegacyGroupedCallToActionComponentBinder(view)
}

private fun createComponentLayoutLegacyGumstick(): ComponentLayout<LegacyGumstickData> {
    return ComponentLayout(R.layout.commerce_gumstick, ::createLegacyGumstickBinder)
}

private fun createLegacyGumstickBinder(view: View): ComponentViewBinder<LegacyGumstickData> {
    return LegacyGumstickComponentBinder(view)
}

private fun createComponentLayoutLegacyText(): ComponentLayout<LegacyTextData> {
    // PrismTextData also uses commerce_text_view, so both entries inflate the same layout but bind
    // it with different binders. Edits to that layout must suit both LegacyTextComponentBinder and
    // PrismTextComponentBinder.
    return ComponentLayout(R.layout.commerce_text_view, ::createLegacyTextBinder)
}

private fun createLegacyTextBinder(view: View): ComponentViewBinder<LegacyTextData> {
    return LegacyTextComponentBinder(view)
}

private fun createComponentLayoutLegacyTextAction(): ComponentLayout<LegacyTextActionData> {
    return ComponentLayout(R.layout.commerce_text_action, ::createLegacyTextActionBinder)
}

private fun createLegacyTextActionBinder(view: View): ComponentViewBinder<LegacyTextActionData> {
    return LegacyTextActionComponentBinder(view)
}

private fun createComponentLayoutPrismActionList(): ComponentLayout<PrismActionListData> {
    return ComponentLayout(R.layout.commerce_prism_action_list, ::createPrismActionListBinder)
}

private fun createPrismActionListBinder(view: View): ComponentViewBinder<PrismActionListData> {
    return PrismActionListComponentBinder(view)
}

private fun createComponentLayoutPrismButtlets(): ComponentLayout<PrismBulletsData> {
    return ComponentLayout(R.layout.commerce_bullets_view, ::createPrismBulletsBinder)
}

private fun createPrismBulletsBinder(view: View): ComponentViewBinder<PrismBulletsData> {
    return PrismBulletsComponentBinder(view)
}

private fun createComponentLayoutPrismText(): ComponentLayout<PrismTextData> {
    // This is the same layout as the legacy text entry. See createComponentLayoutLegacyText before
    // changing it.
    return ComponentLayout(R.layout.commerce_text_view, ::createPrismTextBinder)
}

private fun createPrismTextBinder(view: View): ComponentViewBinder<PrismTextData> {
    return PrismTextComponentBinder(view)
}

private fun createComponentLayoutPromotedButton(): ComponentLayout<PrismButtonData.Promoted> {
    return ComponentLayout(R.layout.commerce_prism_button_promoted, ::createPromotedButtonBinder)
}

private fun createPromotedButtonBinder(view: View): ComponentViewBinder<PrismButtonData.Promoted> {
    return PromotedButtonComponentBinder(view)
}

private fun createComponentLayoutRegularGroup(
    catalog: Provider<ComponentCatalog>
): ComponentLayout<GroupData.Regular> {
    // The regular group mirrors the card group, using commerce_group_view with its generated
    // CommerceGroupViewBinding.
    return ComponentLayout(R.layout.commerce_group_view) { createRegularGroupBinder(catalog, it) }
}

private fun createRegularGroupBinder(
    catalog: Provider<ComponentCatalog>,
    view: View
): ComponentViewBinder<GroupData.Regular> {
    val binding = CommerceGroupViewBinding.bind(view)
    // Like the other two group binders, this one takes the catalog from the provider at creation,
    // so it holds whatever catalog the provider returns at that moment.
    return RegularGroupComponentBinder(binding, catalog.get())
}

private fun createComponentLayoutRegularImage(
    activityHelper: ActivityHelper
): ComponentLayout<ImageData.Regular> {
    return ComponentLayout(R.layout.commerce_image) { createRegularImageBinder(activityHelper, it) }
}

private fun createRegularImageBinder(
    activityHelper: ActivityHelper,
    view: View
): ComponentViewBinder<ImageData.Regular> {
    return RegularImageComponentBinder(view, activityHelper)
}

private fun createComponentLayoutRemoteImage(
    activityHelper: ActivityHelper
): ComponentLayout<ImageData.Remote> {
    // Remote images use commerce_image_remote, a different layout from the commerce_image used by
    // ImageData.Regular.
    return ComponentLayout(R.layout.commerce_image_remote) { createRemoteImageBinder(activityHelper, it) }
}

private fun createRemoteImageBinder(
    activityHelper: ActivityHelper,
    view: View
): ComponentViewBinder<ImageData.Remote> {
    return RemoteImageComponentBinder(view, activityHelper)
}

private fun createComponentLayoutSpacer(): ComponentLayout<SpacerData> {
    return ComponentLayout(R.layout.commerce_spacer_view, ::createSpacerBinder)
}

private fun createSpacerBinder(view: View): ComponentViewBinder<SpacerData> {
    return SpacerComponentBinder(view)
}

private fun createComponentLayoutToggle(): ComponentLayout<ToggleData.Default> {
    return ComponentLayout(R.layout.commerce_toggle, ::createToggleBinder)
}

private fun createToggleBinder(view: View): ComponentViewBinder<ToggleData.Default> {
    return ToggleComponentBinder(view)
}

/**
 * Stacked toggles use commerce_toggle_tiles_holder with ToggleTilesComponentBinder, while
 * ToggleData.Default uses commerce_toggle, so the two subtypes never share a layout or binder.
 */
private fun createComponentLayoutToggleTiles(): ComponentLayout<ToggleData.Stacked> {
    return ComponentLayout(R.layout.commerce_toggle_tiles_holder, ::createToggleTilesBinder)
}

private fun createToggleTilesBinder(view: View): ComponentViewBinder<ToggleData.Stacked> {
    return ToggleTilesComponentBinder(view)
}
