/*
 * Builds RecyclerView-style view holders for screen items from an integer view type, by inflating
 * a layout resource into a parent ViewGroup and wrapping the resulting view in a matching holder
 * class. Factories sit in two maps of functions from ViewGroup to holder: a caller-supplied custom
 * map and a default map keyed by ScreenItemViewType ordinals, and create consults the custom map
 * first. Shared inputs flow from the constructor into individual factories: the activity helper
 * goes to the image holders, the configuration's hero-scrim flag goes to the hero holder, and the
 * scheduler goes to the screen carousel holder. Group holders receive the delegate itself, so
 * their nested items are built through the same lookup, custom overrides included.
 */
package com.evtetec.commerce.screen.view

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evtetec.commerce.container.configuration.CommerceContainerConfiguration
import com.evtetec.commerce.screen.view.items.ImageViewHolder
import com.evtetec.commerce.screen.view.items.PrismActionListViewHolder
import com.evtetec.commerce.screen.view.items.PrismBulletsViewHolder
import com.evtetec.commerce.screen.view.items.PrismButtonViewHolder
import com.evtetec.commerce.screen.view.items.PrismTextViewHolder
import com.evtetec.commerce.screen.view.items.ScreenDummyHeaderViewHolder
import com.evtetec.commerce.screen.view.items.ScreenEmptyViewHolder
import com.evtetec.commerce.screen.view.items.ScreenGroupViewHolder
import com.evtetec.commerce.screen.view.items.ScreenToggleTilesViewHolder
import com.evtetec.commerce.screen.view.items.ScreenToggleViewHolder
import com.evtetec.commerce.screen.view.items.SpacerViewHolder
import com.evtetec.commerce.screen.view.items.carousel.CarouselViewHolder
import com.evtetec.commerce.screen.view.items.legacy.ButtonViewHolder
import com.evtetec.commerce.screen.view.items.legacy.CallToActionSuccessViewHolder
import com.evtetec.commerce.screen.view.items.legacy.EventHeroImageViewHolder
import com.evtetec.commerce.screen.view.items.legacy.ScreenActionViewHolder
import com.evtetec.commerce.screen.view.items.legacy.ScreenCommerceTextViewHolder
import com.evtetec.commerce.screen.view.items.legacy.ScreenDividerViewHolder
import com.evtetec.commerce.screen.view.items.legacy.ScreenGroupedCallToActionViewHolder
import com.evtetec.commerce.screen.view.items.legacy.ScreenGumstickViewHolder
import com.evtetec.commerce.screen.view.items.legacy.TextActionViewHolder
import com.evtetec.commerce.screen.view.items.screencarousel.ScreenCarouselViewHolder
import com.evtetec.libCommerce.R
import com.evtetec.mvi.view.helper.activity.ActivityHelper

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Constructor inputs are held for the delegate's lifetime and read each time a factory runs; the
 * custom map defaults to empty, so only the default factories apply unless a caller supplies
 * overrides, and the scheduler defaults to the Android main thread but a caller can pass another.
 */
class ScreenViewHolderDelegate(
    private val activityHelper: ActivityHelper,
    private val configuration: CommerceContainerConfiguration,
    private val customViewHolders: Map<Int, (ViewGroup) -> ScreenViewHolder<*>> = emptyMap(),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread()
) {

    // Keyed by the ordinal of the view type
    val defaultViewHolders: Map<Int, (ViewGroup) -> ScreenViewHolder<out ScreenItem>> = mapOf(
            ScreenItemViewType.SCREEN_GROUPED_CTA_VIEW_TYPE.ordinal to ::createScreenGroupedCallToActionViewHolder,
            ScreenItemViewType.PRISM_BULLET_VIEW_TYPE.ordinal to ::createScreenBulletsViewHolder,
            ScreenItemViewType.BUTTON_VIEW_TYPE.ordinal to ::createButtonViewHolder,
            ScreenItemViewType.PRISM_BUTTON_PROMOTED_VIEW_TYPE.ordinal to ::createPrismButtonPromotedViewHolder,
            ScreenItemViewType.PRISM_BUTTON_DEMOTED_VIEW_TYPE.ordinal to ::createPrismButtonDemotedViewHolder,
            ScreenItemViewType.SCREEN_TOGGLE_VIEW_TYPE.ordinal to ::createScreenToggleViewHolder,
            ScreenItemViewType.SCREEN_TOGGLE_TILES_VIEW_TYPE.ordinal to ::createScreenToggleTilesViewHolder,
            ScreenItemViewType.SCREEN_DIVIDER_VIEW_TYPE.ordinal to ::createScreenDividerViewHolder,
            ScreenItemViewType.SCREEN_COMMERCE_TEXT_VIEW_TYPE.ordinal to ::createScreenCommerceTextViewHolder,
            ScreenItemViewType.SCREEN_CALL_TO_ACTION_SUCCESS.ordinal to ::createCallToActionSuccessViewHolder,
            ScreenItemViewType.SCREEN_ACTION_VIEW_TYPE.ordinal to ::createScreenActionViewHolder,
            ScreenItemViewType.IMAGE_VIEW_TYPE.ordinal to ::createImageViewHolder,
            ScreenItemViewType.REMOTE_IMAGE_VIEW_TYPE.ordinal to ::createRemoteImageViewHolder,
            ScreenItemViewType.ICON_IMAGE_VIEW_TYPE.ordinal to ::createIconViewHolder,
            ScreenItemViewType.HERO_IMAGE_VIEW_TYPE.ordinal to ::createHeroViewHolder,
            ScreenItemViewType.EVENT_HERO_IMAGE_VIEW_TYPE.ordinal to ::createEventHeroImageViewHolder,
            ScreenItemViewType.TEXT_ACTION_VIEW_TYPE.ordinal to ::createTextActionViewHolder,
            ScreenItemViewType.LEGACY_CAROUSEL_VIEW_TYPE.ordinal to ::createCarouselViewHolder,
            ScreenItemViewType.SCREEN_GUMSTICK_VIEW_TYPE.ordinal to ::createGumStickViewHolder,
            ScreenItemViewType.SCREEN_DUMMY_HEADER.ordinal to ::createDummyHeaderViewHolder,
            ScreenItemViewType.SCREEN_GROUP.ordinal to ::createScreenGroup,
            ScreenItemViewType.SCREEN_CARD_GROUP.ordinal to ::createScreenCardGroup,
            ScreenItemViewType.PRISM_TEXT_VIEW_TYPE.ordinal to ::createPrismTextViewHolder,
            ScreenItemViewType.PRISM_ACTION_LIST_VIEW_TYPE.ordinal to ::createPrismActionListViewHolder,
            ScreenItemViewType.PRISM_DIVIDER_VIEW_TYPE.ordinal to ::createPrismDividerViewHolder,
            ScreenItemViewType.SPACER_VIEW_TYPE.ordinal to ::createSpacerViewHolder,
            ScreenItemViewType.SCREEN_CAROUSEL_VIEW_TYPE.ordinal to ::createScreenCarouselViewHolder
    )

    // Custom view holders take precedence over the default ones
    fun create(parent: ViewGroup, viewType: Int): ScreenViewHolder<ScreenItem>? {
        // The elvis operator means a custom entry with the same key as a default ordinal replaces
        // it; for example, a custom factory registered under SPACER_VIEW_TYPE.ordinal is used
        // instead of createSpacerViewHolder. When neither map has the key, the result is null.
        // Because of type erasure, the as? cast checks only that the result is a ScreenViewHolder,
        // not its item type argument.
        return (customViewHolders[viewType] ?: defaultViewHolders[viewType])?.invoke(parent) as? ScreenViewHolder<ScreenItem>
    }

    /**
     * Each default factory follows the same two steps: inflate a fixed layout, then hand the view
     * to a holder constructor.
     */
    private fun createScreenGroupedCallToActionViewHolder(parent: ViewGroup): ScreenGroupedCallToActionViewHolder {
        // Passing parent with attachToRoot false lets the layout root's layout parameters be
        // generated for the parent's type without adding the view to it; the caller attaches the
        // view later.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.commerce_grouped_cta_view, parent, false)
        return ScreenGroupedCallToActionViewHolder(itemView)
    }

    /**
     * Backs PRISM_BULLET_VIEW_TYPE, pairing the bullets layout with PrismBulletsViewHolder.
     */
    private fun createScreenBulletsViewHolder(parent: ViewGroup): PrismBulletsViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.commerce_bullets_view, parent, false)
        return PrismBulletsViewHolder(itemView)
    }

    /**
     * SCREEN_DUMMY_HEADER is rendered from the stepper layout.
     */
    private fun createDummyHeaderViewHolder(parent: ViewGroup): ScreenDummyHeaderViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.commerce_stepper, parent, false)
        return ScreenDummyHeaderViewHolder(itemView)
    }

    private fun createButtonViewHolder(parent: ViewGroup): ButtonViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.commerce_button, parent, false)
        return ButtonViewHolder(itemView)
    }

    /**
     * The single toggle and the toggle tiles use separate layouts and separate holder classes.
     */
    private fun createScreenToggleViewHolder(parent: ViewGroup): ScreenToggleViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.commerce_toggle, parent, false)
        return ScreenToggleViewHolder(itemView)
    }

    private fun createScreenToggleTilesViewHolder(parent: ViewGroup): ScreenToggleTilesViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.commerce_toggle_tiles_holder, parent, false)
        return ScreenToggleTilesViewHolder(itemView)
    }

    private fun createScreenDividerViewHolder(parent: ViewGroup): ScreenDividerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.commerce_divider, parent, false)
        return ScreenDividerViewHolder(itemView)
    }

    /**
     * Shares the commerce_text_view layout with createPrismTextViewHolder; only the holder class
     * differs between the two view types.
     */
    private fun createScreenCommerceTextViewHolder(parent: ViewGroup): ScreenCommerceTextViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.commerce_text_view, parent, false)
        return ScreenCommerceTextViewHolder(itemView)
    }

    private fun createCallToActionSuccessViewHolder(parent: ViewGroup): CallToActionSuccessViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.call_to_action_success, parent, false)
        return CallToActionSuccessViewHolder(itemView)
    }

    private fun createScreenActionViewHolder(parent: ViewGroup): ScreenActionViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.screen_action, parent, false)
        return ScreenActionViewHolder(itemView)
    }

    /**
     * Four view types (IMAGE, REMOTE_IMAGE, ICON_IMAGE, HERO_IMAGE) share ImageViewHolder and
     * differ only in the inflated layout, plus the scrim flag for the hero.
     */
    private fun createImageViewHolder(parent: ViewGroup): ImageViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.commerce_image, parent, false)
        // The activity helper passed here is the same instance for every image holder this
        // delegate creates.
        return ImageViewHolder(itemView, activityHelper)
    }

    private fun createRemoteImageViewHolder(parent: ViewGroup): ImageViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.commerce_image_remote, parent, false)
        return ImageViewHolder(itemView, activityHelper)
    }

    private fun createIconViewHolder(parent: ViewGroup): ImageViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.commerce_icon, parent, false)
        return ImageViewHolder(itemView, activityHelper)
    }

    private fun createHeroViewHolder(parent: ViewGroup): ImageViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.commerce_hero, parent, false)
        // The hero is the only holder given the third argument, taken from
        // configuration.showHeroScrim at creation time, so a holder keeps the value it was built
        // with.
        return ImageViewHolder(itemView, activityHelper, configuration.showHeroScrim)
    }

    /**
     * The event hero uses its own holder class rather than ImageViewHolder and receives no
     * activity helper.
     */
    private fun createEventHeroImageViewHolder(parent: ViewGroup): EventHeroImageViewHolder {
        val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.commerce_event_hero_image, parent, false)
        return EventHeroImageViewHolder(itemView)
    }

    private fun createTextActionViewHolder(parent: ViewGroup): TextActionViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.commerce_text_action, parent, false)
        return TextActionViewHolder(itemView)
    }

    /**
     * Backs LEGACY_CAROUSEL_VIEW_TYPE; the newer screen carousel has a separate factory further
     * down.
     */
    private fun createCarouselViewHolder(parent: ViewGroup): CarouselViewHolder {
        val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.commerce_carousel_view, parent, false)
        return CarouselViewHolder(itemView)
    }

    private fun createGumStickViewHolder(parent: ViewGroup): ScreenGumstickViewHolder {
        val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.commerce_gumstick, parent, false)
        return ScreenGumstickViewHolder(itemView)
    }

    /**
     * SCREEN_GROUP and SCREEN_CARD_GROUP both produce ScreenGroupViewHolder; only the inflated
     * layout differs.
     */
    private fun createScreenGroup(parent: ViewGroup): ScreenGroupViewHolder {
        val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.commerce_group_view, parent, false)
        // Passing this lets the group holder call back into create for its children, so group
        // contents resolve through the same custom-then-default lookup.
        return ScreenGroupViewHolder(itemView, this)
    }

    private fun createScreenCardGroup(parent: ViewGroup): ScreenGroupViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.commerce_group_card_view, parent, false)
        // Same delegate reference as the plain group, so card groups also build their children
        // through this instance.
        return ScreenGroupViewHolder(itemView, this)
    }

    private fun createPrismTextViewHolder(parent: ViewGroup): PrismTextViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.commerce_text_view, parent, false)
        // Inflates the same layout as createScreenCommerceTextViewHolder but binds it with
        // PrismTextViewHolder.
        return PrismTextViewHolder(itemView)
    }

    /**
     * Promoted and demoted buttons share PrismButtonViewHolder; the visual difference comes from
     * the two layout resources.
     */
    private fun createPrismButtonPromotedViewHolder(parent: ViewGroup): PrismButtonViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.commerce_prism_button_promoted, parent, false)
        return PrismButtonViewHolder(itemView)
    }

    private fun createPrismButtonDemotedViewHolder(parent: ViewGroup): PrismButtonViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.commerce_prism_button_demoted, parent, false)
        return PrismButtonViewHolder(itemView)
    }

    private fun createPrismActionListViewHolder(parent: ViewGroup): PrismActionListViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.commerce_prism_action_list, parent, false)
        return PrismActionListViewHolder(itemView)
    }

    /**
     * PRISM_DIVIDER_VIEW_TYPE pairs the prism divider layout with ScreenEmptyViewHolder instead of
     * a divider-specific holder.
     */
    private fun createPrismDividerViewHolder(parent: ViewGroup): ScreenEmptyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.commerce_prism_divider, parent, false)
        return ScreenEmptyViewHolder(itemView)
    }

    /**
     * Backs SPACER_VIEW_TYPE with its own layout and holder.
     */
    private fun createSpacerViewHolder(parent: ViewGroup): SpacerViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.commerce_spacer_view, parent, false)
        return SpacerViewHolder(itemView)
    }

    /**
     * Backs SCREEN_CAROUSEL_VIEW_TYPE, the one default factory that depends on the injected
     * scheduler.
     */
    private fun createScreenCarouselViewHolder(parent: ViewGroup): ScreenCarouselViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.commerce_screen_carousel_view, parent, false)
        // The constructor's scheduler, the Android main thread unless a caller passed another, is
        // handed to the carousel holder here.
        return ScreenCarouselViewHolder(itemView, mainScheduler)
    }
}
